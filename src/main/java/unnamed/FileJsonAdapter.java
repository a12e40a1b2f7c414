/*
 * Reads one JSON object into a us1 holding a file name and Base64-decoded contents, and rejects
 * the object if either field is absent.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;
import java.util.Objects;

public final class FileJsonAdapter implements ut1.a {
    public static final FileJsonAdapter INSTANCE = new FileJsonAdapter();

    @Override
    public Object a(JsonReader reader) throws IOException {
        gv1 encoder = ut1.a;
        reader.beginObject();
        String filename = null;
        byte[] contents = null;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (!name.equals("filename")) {
                if (!name.equals("contents")) {
                    // Unknown keys are skipped, so extra fields do not break parsing.
                    reader.skipValue();
                    continue;
                }
                // The string value is decoded with NO_WRAP, and a repeated key overwrites the
                // earlier value.
                contents = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                Objects.requireNonNull(contents, "Null contents");
                continue;
            }
            filename = reader.nextString();
            Objects.requireNonNull(filename, "Null filename");
        }
        reader.endObject();
        String missing;
        if (filename == null) {
            missing = " filename";
        } else {
            missing = "";
        }
        // Missing names are collected before throwing, so an object with neither key yields
        // "Missing required properties: filename contents".
        if (contents == null) {
            missing = StringUtil.concat(missing, " contents");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(StringUtil.concat("Missing required properties:", missing));
        }
        return new us1(filename, contents, null);
    }
}
