package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.blankj.utilcode.util.ImageUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes the publish cover from a picked image: decoded at most 720 x 1280, cut to the video's
 * aspect (ratio as in VibeUtils.computeAspectSize), written as a JPEG within a byte limit.
 */
public class ImageCompressor {

    public static Bitmap decodeScaled(String path, int ratio) {
        Bitmap bitmap = ImageUtils.getBitmap(path, 720, 1280);
        if (bitmap == null) {
            return null;
        }
        Pair<Integer, Integer> size = VibeUtils.computeAspectSize(bitmap.getWidth(), bitmap.getHeight(), ratio);
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size.first) / 2,
                (bitmap.getHeight() - size.second) / 2, size.first, size.second);
    }

    /**
     * Lowers the JPEG quality in steps of 10 until the data fits maxBytes (quality 10 at the least).
     */
    public static void compressToFile(Bitmap bitmap, int maxBytes, String outputPath) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxBytes && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        try (FileOutputStream file = new FileOutputStream(outputPath)) {
            out.writeTo(file);
        }
    }
}
