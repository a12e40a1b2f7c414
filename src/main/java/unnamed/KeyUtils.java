package unnamed;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * Stable keys for local files: the name a file is uploaded under is its key plus its extension.
 */
public class KeyUtils {
    /** MD5 hex of text. */
    public static String toKey(String text) {
        return EncryptUtils.encryptMD5ToString(text);
    }
}
