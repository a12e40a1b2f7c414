/*
 * Iterates over exactly one value, which may be null. After next returns it once, hasNext is false
 * and further next calls throw NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

public class SingleValueIterator extends ReadOnlyIterator {
   public final Object value;
   public boolean consumed;

   public SingleValueIterator(Object value) {
      this.value = value;
   }

   @Override
   public boolean hasNext() {
      return !this.consumed;
   }

   @Override
   public Object next() {
      if (this.consumed) {
         throw new NoSuchElementException();
      } else {
         this.consumed = true;
         return this.value;
      }
   }
}
