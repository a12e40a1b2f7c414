/*
 * Returns the same stored value from every apply call and ignores the locator passed in.
 */
package unnamed;

public final class ConstantFunction implements ValueFunction {
   public final Object value;

   public ConstantFunction(Object value) {
      this.value = value;
   }

   @Override
   public Object apply(ComponentLocator locator) {
      return this.value;
   }
}
