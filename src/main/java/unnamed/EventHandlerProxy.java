/*
 * Client-side binder proxy for an event handler interface: each call fills a Parcel from the base
 * class and sends it as transaction code 2 for getVersion or code 1 for onEvent.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class EventHandlerProxy extends AbstractBinderProxy implements EventHandler {
  public EventHandlerProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
  }

  @Override
  public final int getVersion() {
    Parcel reply = transactForResult(2, createParcel());
    int version = reply.readInt();
    reply.recycle();
    return version;
  }

  @Override
  public final void onEvent(String appId, String name, Bundle params, long timestamp) {
    // The write order (appId, name, bundle, timestamp) must match the order the receiving side
    // reads.
    Parcel p = createParcel();
    p.writeString(appId);
    p.writeString(name);
    BundleParcels.writeBundle(p, params);
    p.writeLong(timestamp);
    transactVoid(1, p);
  }
}
