package com.ralrilor.app.common.encoder;

import android.os.Build;

/**
 * Stand-in for the maker's encoder library CPU/GPU probe (native). Reports what the Android
 * build properties give and answers the GPU query at once with empty values.
 */
public class CpuInfoUtil {

    /** Receives the GPU's GL vendor, renderer and version strings. */
    public interface GpuInfoCallback {
        void onGpuInfo(String vendor, String renderer, String version);
    }

    public static String getCpuVendor() {
        return Build.MANUFACTURER;
    }

    public static String getCpuFamily() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public static String getCpuMachine() {
        return Build.HARDWARE;
    }

    public static String getSoc() {
        return Build.VERSION.SDK_INT >= 31 ? Build.SOC_MODEL : Build.BOARD;
    }

    public static void getGpuInfo(GpuInfoCallback callback) {
        callback.onGpuInfo("", "", "");
    }
}
