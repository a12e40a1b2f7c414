/*
 * Trims a path with each visible keyframe in the list, scaling its animated start, end and offset
 * into fractions for GraphicsUtils.applyTrimPath.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class PathAnimator {

    public List<TrimPathContent2> keyframes = new ArrayList<>();

    public void applyTo(Path path) {
        // Keyframes are applied from last to first; null and hidden entries are skipped.
        for (int i = keyframes.size() - 1; i >= 0; --i) {
            TrimPathContent2 trimPath = keyframes.get(i);
            // Start and end are percentages, offset is in degrees
            if (trimPath != null && !trimPath.hidden) {
                // For example start 25, end 75 and offset 90 become 0.25, 0.75 and 0.25.
                GraphicsUtils.applyTrimPath(
                        path,
                        ((FloatValueAnimation) trimPath.start).getFloatValue() / 100.0f,
                        ((FloatValueAnimation) trimPath.end).getFloatValue() / 100.0f,
                        ((FloatValueAnimation) trimPath.offset).getFloatValue() / 360.0f);
            }
        }
    }
}
