/*
 * Gson TypeToken subclass that captures the generic type List<VideoInfo> for deserializing JSON
 * lists.
 */
package unnamed;

import com.calnonex.video.maker.bean.VideoInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class VideoInfoListToken extends TypeToken<List<VideoInfo>> {
}
