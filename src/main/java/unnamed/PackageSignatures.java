/*
 * Computes a SHA1 digest of an installed package's signing certificate, and returns null unless
 * the package reports exactly one signature.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PackageSignatures {
    public static byte[] getSignatureDigest(Context context, String pkgName) throws PackageManager.NameNotFoundException {
        // Flag 64 requests signatures; an unknown package throws NameNotFoundException from
        // getPackageInfo.
        PackageInfo packageInfo = HelperProvider.getHelper(context).context.getPackageManager().getPackageInfo(pkgName, 64);
        Signature[] signatures = packageInfo.signatures;
        byte[] digest = null;
        // Zero or several signatures leave digest null.
        if (signatures != null && signatures.length == 1) {
            MessageDigest digester = getMessageDigest("SHA1");
            if (digester != null) digest = digester.digest(packageInfo.signatures[0].toByteArray());
        }
        return digest;
    }

    public static MessageDigest getMessageDigest(String str) {
        // Tries the algorithm lookup twice and returns null if neither attempt yields a digest.
        for (int i = 0; i < 2; i++) {
            try {
                MessageDigest instance = MessageDigest.getInstance(str);
                if (instance != null) {
                    return instance;
                }
            } catch (NoSuchAlgorithmException unused) {
            }
        }
        return null;
    }
}
