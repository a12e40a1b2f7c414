/*
 * Treats the alpha of a ViewGroup's children as one Float property. The value is kept in a view
 * tag so that get can read back the last value set, and an unset tag reads as 1.0.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import com.calnonex.video.maker.R;

public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

    public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty("childrenAlpha");

    public ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public Float get(ViewGroup object) {
        Float tag = (Float) object.getTag(R.id.mtrl_internal_children_alpha_tag);
        return tag != null ? tag : 1.0f;
    }

    @Override
    public void set(ViewGroup object, Float value) {
        float alpha = value;
        object.setTag(R.id.mtrl_internal_children_alpha_tag, alpha);
        int count = object.getChildCount();
        // Only the children present at this moment get the new alpha; children added later keep
        // their own.
        for (int i = 0; i < count; i++) {
            object.getChildAt(i).setAlpha(alpha);
        }
    }
}
