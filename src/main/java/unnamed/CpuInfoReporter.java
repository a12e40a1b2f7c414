/*
 * Logs device, CPU, SoC and GPU details to Firebase Analytics as one "cpu_info" event. It does
 * this at most once, gated by a flag stored in the "v_encoder" MMKV store under prefKey. The
 * singleton is built lazily by SingletonHolder on first access. Building it needs
 * AppContext.getContext() to be usable, because the analytics field is initialised then.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralrilor.app.common.encoder.CpuInfoUtil;
import com.tencent.mmkv.MMKV;

public class CpuInfoReporter {

    public FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppContext.getContext());
    public String prefKey = "Pjwejd";

    public static class SingletonHolder {
        public static final CpuInfoReporter instance = new CpuInfoReporter();
    }

    /**
     * 上报CPU信息，包括GPU信息
     */
    public void reportCpuInfo() {

        try {
            // If the stored flag is true, nothing else runs. Any exception in this block is caught
            // and ignored, so callers never see a failure.
            boolean report = MMKV.mmkvWithID("v_encoder").b(prefKey, false);
            if (!report) {
                final Bundle bundle = new Bundle();
                bundle.putString("d_manufacturer", Build.MANUFACTURER);
                bundle.putString("d_model", Build.MODEL);
                bundle.putString("c_vendor", CpuInfoUtil.getCpuVendor());
                bundle.putString("c_family", CpuInfoUtil.getCpuFamily());
                bundle.putString("c_machine", CpuInfoUtil.getCpuMachine());
                bundle.putString("soc", CpuInfoUtil.getSoc());

                // The same bundle is filled in two stages: device and CPU fields now, GPU fields
                // in the callback. The event is logged only once all three GPU values have
                // arrived.
                CpuInfoUtil.getGpuInfo(new CpuInfoUtil.GpuInfoCallback() {

                    @Override
                    public void onGpuInfo(String vendor, String renderer, String version) {
                        bundle.putString("g_vendor", vendor);
                        bundle.putString("g_renderer", renderer);
                        bundle.putString("g_version", version);

                        // The flag is written only after logEvent runs. If analytics is null or
                        // the callback never fires, a later call tries again.
                        if (analytics != null) {
                            analytics.logEvent("cpu_info", bundle);
                            MMKV.mmkvWithID("v_encoder").k(prefKey, true);
                        }
                    }
                });
            }
        } catch (Exception e) {

        }
    }
}
