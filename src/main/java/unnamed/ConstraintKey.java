package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintAttribute;

import java.util.HashMap;
import java.util.HashSet;

/**
 * {@code ConstraintKey} 关键帧抽象类.
 *
 * <p>保存帧位置、类型、标签以及自定义约束属性；子类负责收集属性名称、添加变量以及从XML加载.
 */
public abstract class ConstraintKey {

    /**
     * Both position and type start at -1, meaning unset until a subclass or load assigns them.
     */
    public int position = -1;
    public int type = -1;
    public String tag = null;

    /**
     * Custom attributes keyed by name; this field starts as null, so readers must expect it to be
     * unset.
     */
    public HashMap<String, ConstraintAttribute> constraintAttributes;

    /**
     * 收集属性的变量名称
     *
     * @param hashSet 变量名称列表
     */
    public abstract void collectNames(HashSet<String> hashSet);

    /**
     * 将变量添加到样条集合中
     *
     * @param hashMap 变量列表
     */
    public abstract void addValues(HashMap<String, AttributeSpline> hashMap);

    /**
     * 将变量的 {@link Integer} 值添加到HashMap中，默认不做任何处理
     *
     * @param hashMap 变量列表
     */
    public void addIntValues(HashMap<String, Integer> hashMap) {
    }

    /**
     * 加载ConstraintKey
     *
     * @param context 上下文.
     * @param attrs   XML属性.
     */
    public abstract void load(Context context, AttributeSet attrs);
}
