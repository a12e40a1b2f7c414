/*
 * Binder stub that decodes incoming transactions and hands them to EventHandlerImpl. Code 1
 * delivers an event, code 2 returns the handler's id, and any other code returns false to mark it
 * unhandled.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class EventHandlerStub extends RemoteStub implements EventHandler {
    public EventHandlerStub() {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            // Fields are read in the order origin, name, Bundle, timestamp, which must match the
            // order the caller wrote them.
            String origin = data.readString();
            String name = data.readString();
            Bundle bundle = ParcelUtils.readTypedObject(data, Bundle.CREATOR);
            long timestamp = data.readLong();
            // The cast needs the concrete subclass to be EventHandlerImpl, or a ClassCastException
            // is thrown.
            EventHandlerImpl handler = (EventHandlerImpl) this;
            handler.onEvent(origin, name, bundle, timestamp);
            reply.writeNoException();
        } else if (code != 2) {
            return false;
        } else {
            int id = ((EventHandlerImpl) this).getId();
            // The no-exception marker must come before the int, because the caller reads the two
            // in that order.
            reply.writeNoException();
            reply.writeInt(id);
        }
        return true;
    }
}
