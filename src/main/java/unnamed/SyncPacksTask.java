/*
 * Runs one remote sync call for a pack map and routes a RemoteException to the second callback.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Map;

/**
 * Asks the pack service to sync the given packs.
 */
public final class SyncPacksTask extends ServiceTask {

    public final SessionManager client;
    public final Map packs;
    public final SessionCallback callback;

    public SyncPacksTask(SessionManager client, SessionCallback callback, Map packs, SessionCallback callback1) {
        super(callback);
        this.client = client;
        this.packs = packs;
        this.callback = callback1;
    }

    @Override
    public final void execute() {
        try {
            // bh1 receives the client and the second callback; the first callback went only to the
            // ServiceTask constructor.
            client.c.k.K(client.a, SessionManager.e(packs), new bh1(client, callback));
        } catch (RemoteException e) {
            SessionManager.f.c(e, "syncPacks");
            callback.a(new RuntimeException(e));
        }
    }
}
