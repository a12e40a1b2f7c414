/*
 * Receives the GPU's vendor, renderer and version strings, writes them into the caller's bundle
 * under g_vendor, g_renderer and g_version, and then sends that bundle as the video record error
 * event.
 */
package unnamed;

import android.os.Bundle;

import com.calnonex.video.maker.analytics.AnalyticsPosition;
import com.ralrilor.app.common.encoder.CpuInfoUtil;

/** Adds the GPU's strings to a failed recording's report and logs it. */
public class ErrorReportCallback implements CpuInfoUtil.GpuInfoCallback {
    public final PreviewTemplateHolder callback;
    public final Bundle params;

    public ErrorReportCallback(PreviewTemplateHolder callback, Bundle params) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void onGpuInfo(String vendor, String renderer, String version) {
        // The bundle is changed in place, so the caller's own params also hold the GPU keys
        // afterwards.
        params.putString("g_vendor", vendor);
        params.putString("g_renderer", renderer);
        params.putString("g_version", version);
        Analytics.Holder.INSTANCE.logEvent(AnalyticsPosition.VIDEO_RECORD_ERROR.eventName, params);
    }
}
