package unnamed;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SDCardUtils;

/**
 * Byte and text checks and the shared-storage check, over utilcode.
 */
public class DeviceUtils2 {

    /** Upper-case hex of the bytes; empty for null. */
    public static String bytesToHex(byte[] bytes) {
        return ConvertUtils.bytes2HexString(bytes);
    }

    public static String toHexString(byte[] bytes) {
        return ConvertUtils.bytes2HexString(bytes);
    }

    /** A package name that is null or blank names no app. */
    public static boolean isInvalidPackage(String packageName) {
        return isBlank(packageName);
    }

    public static boolean isSdCardAvailable() {
        return SDCardUtils.isSDCardEnableByEnvironment();
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
