package unnamed;

import android.content.Context;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 工厂接口
 */
public interface ServiceFactory {
    /**
     * 创建实例
     *
     * @param context 上下文
     * @param layout  刷新视图
     * @return 构建后的实例
     */
    FileDownloadMarker create(Context context,
                            RefreshLayout layout);
}
