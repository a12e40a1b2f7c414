/*
 * Abstract Android Binder base implementing AdvertisingIdInterface and IInterface, with a zero
 * flags constant.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements AdvertisingIdInterface, IInterface {

  public static final int NO_FLAGS = 0;

}
