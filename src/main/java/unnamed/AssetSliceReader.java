/*
 * Rebuilds the file list for an asset slice. Metadata files from one directory are ordered by the
 * number before the first hyphen in their names. After each one that passes the name check, the
 * asset file named in its first zip entry header is appended. The numbers must be a permutation of
 * 0 to n-1 for n files. A bad order, a missing header name or a missing asset file stops the
 * listing with an exception.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Lists the metadata files in order, each matching one followed by the asset file it refers to.
 */
public final class AssetSliceReader {
    public static final Pattern PATTERN = Pattern.compile("");

    public static List<File> listSliceFiles(File assetsDir, File metadataDir) throws IOException {
        ArrayList<File> result = new ArrayList<>();
        // A null array, as returned when the directory can't be listed, leaves both the order and
        // the result empty.
        File[] metadataFiles = metadataDir.listFiles(SliceFilters.SLICE_FILTER);
        File[] orderedFiles = new File[0];
        if (metadataFiles != null) {
            orderedFiles = new File[metadataFiles.length];
            for (File metadataFile : metadataFiles) {
                // For files named 1-b and 0-a the order becomes 0-a then 1-b; a name with no
                // number before the hyphen makes parseInt throw NumberFormatException.
                String indexText = metadataFile.getName().split("-")[0];
                int parseInt = Integer.parseInt(indexText);
                // Each index must be below the file count and unused, so n files with n distinct
                // indices fill every slot and the later loop meets no null.
                if (parseInt >= metadataFiles.length || orderedFiles[parseInt] != null) {
                    throw new com.google.android.play.core.assetpacks.bv("Metadata folder ordering corrupt.");
                }
                orderedFiles[parseInt] = metadataFile;
            }
        }

        for (File metadataFile : orderedFiles) {
            result.add(metadataFile);
            String name = metadataFile.getName();
            if (name.contains("")) {
                FileInputStream stream = new FileInputStream(metadataFile);
                try {
                    ZipEntryInputStream zipEntryInputStream = new ZipEntryInputStream(stream);
                    // Only the first entry header is read, and its name selects the asset file.
                    ZipEntry entry = zipEntryInputStream.nextEntry();
                    if (entry.name == null) {
                        throw new com.google.android.play.core.assetpacks.bv("Metadata files corrupt. Could not read local file header.");
                    }
                    File assetFile = new File(assetsDir, entry.name);
                    if (assetFile.exists()) {
                        result.add(assetFile);
                    } else {
                        throw new com.google.android.play.core.assetpacks.bv(String.format("Missing asset file %s during slice reconstruction.", assetFile.getCanonicalPath()));
                    }
                } catch (Throwable t) {
                    // On failure the stream is closed here, and any close error is passed to
                    // ThrowableSuppressor.INSTANCE.addSuppressed before the original is rethrown.
                    try {
                        stream.close();
                    } catch (Throwable t2) {
                        ThrowableSuppressor.INSTANCE.addSuppressed(t, t2);
                    }
                    throw t;
                }
                stream.close();
            }
        }
        return result;
    }
}
