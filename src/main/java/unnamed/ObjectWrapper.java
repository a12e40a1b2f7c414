/*
 * Exposes the dynamic object-wrapper Binder interface. asInterface returns null for a null binder.
 * It returns the local object when the binder lives in this process and implements the interface,
 * and otherwise wraps the binder in a proxy that uses the same descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * 包装器
 */
public interface ObjectWrapper extends IInterface {
    class Stub extends RemoteBinderStub implements ObjectWrapper {
        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            // queryLocalInterface finds an object in the same process, so local calls skip the
            // proxy.
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return iInterface instanceof ObjectWrapper ? (ObjectWrapper) iInterface : new Proxy2(binder);
        }

        public final static class Proxy2 extends RemoteServiceProxy2 implements ObjectWrapper {
            public Proxy2(IBinder remote) {
                super(remote, "com.google.android.gms.dynamic.IObjectWrapper");
            }
        }
    }
}
