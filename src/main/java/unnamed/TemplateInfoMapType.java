/*
 * Gson TypeToken that captures HashMap<String, TemplateInfo>, so generic maps deserialize with
 * their value type.
 */
package unnamed;

import com.calnonex.video.maker.bean.TemplateInfo;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class TemplateInfoMapType extends TypeToken<HashMap<String, TemplateInfo>> {
}
