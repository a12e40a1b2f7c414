package unnamed;

import android.os.Environment;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Device and byte helpers used by the template screens.
 */
public class DeviceUtils2 {

    /** Upper-case hex of the bytes; "" for null. */
    public static String bytesToHex(byte[] bytes) {
        return ConvertUtils.bytes2HexString(bytes);
    }

    /** True when shared external storage is mounted. */
    public static boolean isSdCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
