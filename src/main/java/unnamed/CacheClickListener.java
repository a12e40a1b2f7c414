/*
 * Toggles a download through DownloadSignButtonManager on each click. When the manager is not busy
 * and its checkStatus result is zero or more, the click either cancels or resumes through
 * DownloadSignHelper; otherwise the manager's tip is shown. In every case the button state is
 * refreshed afterward from the manager's current busy flag and status.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class CacheClickListener implements View.OnClickListener {
    public final DownloadSignButtonManager owner;

    public CacheClickListener(DownloadSignButtonManager downloadSignButtonManager) {
        this.owner = downloadSignButtonManager;
    }

    @Override
    public final void onClick(View view) {
        DownloadSignButtonManager downloadSignButtonManager = this.owner;
        boolean busy = downloadSignButtonManager.busy;
        boolean available = downloadSignButtonManager.checkStatus(downloadSignButtonManager.status) >= 0 && !busy;
        if (available) {
            int status = downloadSignButtonManager.status;
            try {
                if (downloadSignButtonManager.canToggle()) {
                    // Status 100 or 103 resumes with that same status. Any other status cancels
                    // the download and empties pendingItems. Exceptions from either call are
                    // swallowed, so the state update below still runs.
                    if (status != 100 && status != 103) {
                        DownloadSignHelper.cancel(new WeakReference<>(downloadSignButtonManager.host), false);
                        if (!downloadSignButtonManager.pendingItems.isEmpty()) {
                            downloadSignButtonManager.pendingItems.clear();
                        }
                    } else {
                        DownloadSignHelper.resume(new WeakReference<>(downloadSignButtonManager.host), status, true);
                    }
                }
            } catch (Exception e) {
            }
        } else {
            downloadSignButtonManager.showTip(downloadSignButtonManager.tip);
        }
        downloadSignButtonManager.updateState(downloadSignButtonManager.busy, downloadSignButtonManager.status);
    }
}
