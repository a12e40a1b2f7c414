package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ThrowableWeakReference extends WeakReference<Throwable> {

        /**
         * Хэш-код throwable, на который указывает ссылка.
         */
        public final int identityHash;

        /**
         * Creates a new weak reference that refers to the given throwable
         * and is registered with the queue.
         */
        public ThrowableWeakReference(Throwable outer, ReferenceQueue<Throwable> queue) {
            super(outer, queue);
            // The hash is taken once, so it stays the same after the throwable is collected and
            // the reference is cleared.
            identityHash = System.identityHashCode(outer);
        }

        @Override
        public final int hashCode() {
            return identityHash;
        }

        @Override
        public final boolean equals(Object object) {
            if (object == null || object.getClass() != ThrowableWeakReference.class) {
                return false;
            }
            if (this == object) {
                return true;
            }

            ThrowableWeakReference that = (ThrowableWeakReference) object;
            // Equal only to another reference to the very same throwable object, compared by
            // identity rather than equals().
            return identityHash == that.identityHash && get() == that.get();
        }
    }
