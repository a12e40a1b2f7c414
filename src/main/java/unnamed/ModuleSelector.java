/*
 * Chooses between the local and remote versions of a Dynamite module, using the two versions
 * reported by the given IVersions and preferring the remote one on ties.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ModuleSelector implements DynamiteModule.VersionPolicy {
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String str, DynamiteModule.VersionPolicy.IVersions versions) throws DynamiteModule.LoadingException {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = versions.zza(context, str);
        result.remoteVersion = versions.zzb(context, str, true);
        int i = result.localVersion;
        // Both zero gives selection 0; a remote version at least as high as the local one gives 1
        // (local 3, remote 3); otherwise -1 (local 5, remote 2).
        if (i == 0 && result.remoteVersion == 0) {
            result.selection = 0;
        } else if (result.remoteVersion >= i) {
            result.selection = 1;
        } else {
            result.selection = -1;
        }
        return result;
    }

}
