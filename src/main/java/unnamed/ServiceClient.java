/*
 * GmsClient subclass for a service interface T whose constructor passes null or zero for every
 * superclass argument.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class ServiceClient<T extends IInterface> extends GmsClient<T> {
    protected ServiceClient() {
        super(null, null, 0, null, null, null);
    }

    @Override
    public String u() {
        throw null;
    }

    @Override
    public T p(IBinder iBinder) {
        throw null;
    }

    @Override
    public void w(int i, T t) {
        throw null;
    }

    @Override
    public String v() {
        throw null;
    }
}
