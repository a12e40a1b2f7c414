/*
 * Callable that fetches a font for the request and style through FontProviderHelper. The typeface
 * is cached under the family name only when one came back, and the whole fetch result is returned
 * either way.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.concurrent.Callable;

public class FontLoader implements Callable {
    public final Context context;
    public final FontRequest request;
    public final int style;
    public final String familyName;

    public FontLoader(Context context, FontRequest request, int style, String family) {
        this.context = context;
        this.request = request;
        this.style = style;
        this.familyName = family;
    }

    @Override
    public Object call() {
        FontProviderHelper.Result result = FontProviderHelper.fetch(this.context, this.request, this.style);
        Typeface typeface = result.typeface;
        if (typeface != null) {
            FontProviderHelper.cache.put(this.familyName, typeface);
        }
        return result;
    }
}
