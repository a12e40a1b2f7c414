package unnamed;

import com.calnonex.video.maker.bean.HomeBannerInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Type of a banner list, for reading the banner section of the home response.
 */
public final class HomeBannerListResult extends TypeToken<List<HomeBannerInfo>> {
}
