/*
 * Runs one asset pack state update: it asks the owner's ConfigHolder to evaluate a
 * SessionStatusResult built from the extras. Only when that result is true does it post an
 * AssetPackStateNotifier for the pack state to the owner's handler and then run the updater's
 * task.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.play.core.assetpacks.AssetPackState;

public final class AssetPackStateRunnable
        implements Runnable
{
    public final AssetPackUpdateDispatcher owner;
    public final Bundle extras;
    public final AssetPackState packState;

    @Override
    public final void run()
    {
        AssetPackUpdateDispatcher owner = this.owner;
        Bundle extras = this.extras;
        AssetPackState packState = this.packState;
        ConfigHolder holder = owner.configHolder;
        // The cast unboxes the result, so runWith must return a non-null Boolean here or the cast
        // throws.
        if ((Boolean) holder.runWith(new SessionStatusResult(holder, extras))) {
            owner.handler.post(new AssetPackStateNotifier(owner, packState));
            owner.updater.getTask().run();
        }
    }

    public AssetPackStateRunnable(
            AssetPackUpdateDispatcher owner,
            Bundle extras,
            AssetPackState packState)
    {
        this.owner = owner;
        this.extras = extras;
        this.packState = packState;
    }
}
