/*
 * Upper-cases any text a view shows through it, using the locale read from the context's
 * configuration when the object is built; null text stays null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public class AllCapsTransformationMethod implements TransformationMethod {

    /**
     * Fixed at construction, so a later locale change in the configuration is not picked up by
     * this instance.
     */
    public Locale locale;

    public AllCapsTransformationMethod(Context c) {
        locale = c.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return source != null ? source.toString().toUpperCase(locale) : null;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused,
                               int direction, Rect previouslyFocusedRect) {}
}
