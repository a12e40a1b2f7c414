package unnamed;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.effects.model.FilterItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The photo filters on offer, each an effect resource with the intensity it starts at.
 */
public class FilterRepository {

    /** Start intensity by filter resource. */
    public static HashMap<String, Float> intensityMap = new HashMap<>();

    static {
        intensityMap.put("Filter_warm", 0.8F);
        intensityMap.put("Filter_cool", 0.8F);
        intensityMap.put("Filter_mono", 1.0F);
        intensityMap.put("Filter_vivid", 0.6F);
    }

    public List<FilterItem> filterItems;

    private FilterRepository() {
    }

    /**
     * Made once; the same items (and the previews later set on them) are handed out after that.
     */
    public List<FilterItem> getFilters() {
        if (filterItems == null) {
            filterItems = new ArrayList<>();
            filterItems.add(new FilterItem("Warm", R.drawable.ic_image_default, "Filter_warm", intensityMap.get("Filter_warm")));
            filterItems.add(new FilterItem("Cool", R.drawable.ic_image_default, "Filter_cool", intensityMap.get("Filter_cool")));
            filterItems.add(new FilterItem("Mono", R.drawable.ic_image_default, "Filter_mono", intensityMap.get("Filter_mono")));
            filterItems.add(new FilterItem("Vivid", R.drawable.ic_image_default, "Filter_vivid", intensityMap.get("Filter_vivid")));
        }
        return filterItems;
    }

    public static class InstanceHolder {
        public static final FilterRepository INSTANCE = new FilterRepository();
    }
}
