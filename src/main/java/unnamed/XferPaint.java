/*
 * Paint whose constructors can set the flags, a Porter-Duff transfer mode, or both. setTextLocales
 * does nothing, so text locales can't be changed through this paint.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

public class XferPaint extends Paint {
    public XferPaint() { }

    public XferPaint(int flags) { super(flags); }

    public XferPaint(PorterDuff.Mode mode) {
        // Wraps the mode in a new PorterDuffXfermode and sets it as this paint's transfer mode.
        setXfermode(new PorterDuffXfermode(mode));
    }

    public XferPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setTextLocales(LocaleList locales) {
        // Locale changes are ignored.
    }
}
