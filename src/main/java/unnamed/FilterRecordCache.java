package unnamed;

import android.text.TextUtils;

import com.calnonex.video.maker.effects.model.EffectRecord;

import java.util.HashMap;

/**
 * The filter and style chosen for each beautified photo, keyed by the saved photo's path. A
 * record keeps the path of the photo it was made from.
 */
public class FilterRecordCache {

    public static HashMap<String, EffectRecord> records = new HashMap<>();

    /**
     * The photo a beautified path was made from; any other path is its own source.
     */
    public static String getSourcePath(String path) {
        EffectRecord record = TextUtils.isEmpty(path) ? null : records.get(path);
        if (record != null && !TextUtils.isEmpty(record.getOriginImgPath())) {
            return record.getOriginImgPath();
        }
        return path;
    }

    public static boolean hasEffect(String path) {
        EffectRecord record = TextUtils.isEmpty(path) ? null : records.get(path);
        return record != null && record.containsEffect();
    }
}
