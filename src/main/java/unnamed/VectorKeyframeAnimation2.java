/*
 * Keyframe animation for ScalePair values. For a keyframe that has both end values, it first lets
 * the value callback supply the result. Otherwise it linearly interpolates scaleX and scaleY by
 * progress into one reused object.
 */
package unnamed;

import java.util.List;

public class VectorKeyframeAnimation2 extends BaseKeyframeAnimation {
   /**
    * Returned from every default interpolation, so its contents change on the next call; callers
    * must copy it to keep a value.
    */
   public final ScalePair reusableValue = new ScalePair();

   public VectorKeyframeAnimation2(List keyframes) {
      super(keyframes);
   }

   @Override
   public Object interpolateValue(Keyframe keyframe, float progress) {
      if (keyframe.startValue != null && keyframe.endValue != null) {
         ScalePair startValue = (ScalePair)keyframe.startValue;
         ScalePair endValue = (ScalePair)keyframe.endValue;
         ValueCallback<ScalePair> valueCallback = this.valueCallback;
         if (valueCallback != null) {
            ScalePair value = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, startValue, endValue, progress, this.getInterpolatedProgress(), this.progress);
            // A null callback result falls through to the default interpolation.
            if (value != null) {
               return value;
            }
         }
         this.reusableValue.scaleX = MathUtils.lerp(startValue.scaleX, endValue.scaleX, progress);
         this.reusableValue.scaleY = MathUtils.lerp(startValue.scaleY, endValue.scaleY, progress);
         return this.reusableValue;
      } else {
         throw new IllegalStateException("Missing values for keyframe.");
      }
   }
}
