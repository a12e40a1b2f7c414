/*
 * Easing that returns its input unchanged and ignores any values given to the constructor.
 */
package unnamed;

public class IdentityFloatMapper extends Easing {
   public IdentityFloatMapper() {
   }

   public IdentityFloatMapper(float[] values) {
   }

   @Override
   public float interpolate(float input) {
      return input;
   }
}
