/*
 * Builds a path animation and an opacity animation for each mask, in mask order, so maskPaths and
 * opacities share indexes with masks.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.Mask;

import java.util.ArrayList;
import java.util.List;

public class MaskBuilder {
    public final List<Mask> masks;
    public final List<AnimatableValue<ShapeData,Path>> maskPaths;
    public final List<AnimatableValue<Integer,Integer>> opacities;

    public MaskBuilder(List<Mask> masks) {
        this.masks = masks;
        maskPaths = new ArrayList<>(masks.size());
        opacities = new ArrayList<>(masks.size());
        for (int i = 0; i < masks.size(); i++) {
            maskPaths.add(masks.get(i).maskPath.createAnimation());
            opacities.add(masks.get(i).opacity.createAnimation());
        }
    }
}
