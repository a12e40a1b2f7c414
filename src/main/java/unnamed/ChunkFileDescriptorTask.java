/*
 * Makes one remote request for a chunk file descriptor through the ModuleManager's bound service,
 * naming the chunk by session id, pack, slice and chunk index. Results go to a ChunkCallback built
 * from the owner and the given callback.
 */
package unnamed;

import android.os.RemoteException;

public final class ChunkFileDescriptorTask extends ServiceTask {
    public final ModuleManager owner;
    public final String packName;
    public final String sliceName;
    public final int chunkIndex;
    public final ModuleTask callback;
    public final int sessionId;

    public ChunkFileDescriptorTask(ModuleManager service, ModuleTask next, int sessionId, String packName, String sliceName, int chunkIndex, ModuleTask callback) {
        super(next);
        this.owner = service;
        this.sessionId = sessionId;
        this.packName = packName;
        this.sliceName = sliceName;
        this.chunkIndex = chunkIndex;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            // The caller's package name comes from owner, and buildArgs combines the four
            // identifiers into the single argument the service call takes.
            this.owner.serviceHolder.service.getChunkFileDescriptor(this.owner.packageName, ModuleManager.buildArgs(this.sessionId, this.packName, sliceName, chunkIndex), ModuleManager.createCallbackArgs(), new ChunkCallback(owner, callback));
        } catch (RemoteException error) {
            ModuleManager.logger.log(6, "getChunkFileDescriptor(%s, %s, %d, session=%d)", new Object[]{this.packName, sliceName, chunkIndex, sessionId});
            // Wrapping the RemoteException lets the callback's onError receive the failure instead
            // of run throwing it.
            this.callback.onError(new RuntimeException(error));
        }
    }
}
