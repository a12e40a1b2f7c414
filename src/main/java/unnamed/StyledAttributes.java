/*
 * Wraps a TypedArray obtained from a context and reads styled attributes from it, mostly by
 * forwarding. Colour state lists and drawables are first resolved by resource id through
 * ResourceCompat and fall back to the TypedArray's own value. getCachedDrawable goes through the
 * shared AppCompatDrawableManager, and fonts are loaded through FontLoader with a TypedValue that
 * is reused across calls.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

public class StyledAttributes {
    public final Context context;
    public final TypedArray typedArray;
    /**
     * Created on the first getFont call that finds a resource id, then reused.
     */
    public TypedValue typedValue;

    public static StyledAttributes obtain(Context context, AttributeSet set, int[] buffer) {
        return new StyledAttributes(context, context.obtainStyledAttributes(set, buffer));
    }

    /**
     * aStyle and rStyle are passed as the default style attribute and default style resource of
     * obtainStyledAttributes.
     */
    public static StyledAttributes obtainWithStyle(Context context, AttributeSet set, int[] buffer, int aStyle, int rStyle) {
        return new StyledAttributes(context, context.obtainStyledAttributes(set, buffer, aStyle, rStyle));
    }

    public StyledAttributes(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public boolean getBoolean(int index, boolean defValue) {
        return typedArray.getBoolean(index, defValue);
    }

    public int getColor(int index, int defValue) {
        return typedArray.getColor(index, defValue);
    }

    /**
     * An id of 0 means the value is not a resource reference, such as a literal colour. That case,
     * and a null result from ResourceCompat, fall through to the TypedArray.
     */
    public ColorStateList getColorStateList(int index) {
        if (typedArray.hasValue(index)) {
            final int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                final ColorStateList value = ResourceCompat.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return typedArray.getColorStateList(index);

    }

    public float getDimension(int index, float defVal) {
        return typedArray.getDimension(index, defVal);
    }

    public int getDimensionPixelOffset(int index, int defVal) {
        return typedArray.getDimensionPixelOffset(index, defVal);
    }

    public int getDimensionPixelSize(int index, int defVal) {
        return typedArray.getDimensionPixelSize(index, defVal);
    }

    public Drawable getDrawable(int index) {
        if (typedArray.hasValue(index)) {
            final int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                // Unlike getColorStateList, a null from ResourceCompat is returned as is, without
                // the fallback.
                return ResourceCompat.getDrawable(context, resourceId);
            }
        }

        return typedArray.getDrawable(index);

    }

    /**
     * Returns null when the attribute is missing or is not a resource reference. The lookup holds
     * the manager's lock, since the manager is shared.
     */
    public Drawable getCachedDrawable(int index) {
        if (typedArray.hasValue(index)) {
            final int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                final AppCompatDrawableManager manager = AppCompatDrawableManager.get();
                Drawable drawable;
                synchronized (manager) {
                    drawable = manager.mResourceManager.getDrawable(context, resourceId, true);
                }
                return drawable;
            }
        }

        return null;
    }

    /**
     * Returns null when the attribute has no resource id or the context is restricted.
     */
    public Typeface getFont(int index, int style, FontCallback callback) {
        final int resId = typedArray.getResourceId(index, 0);
        if (resId == 0) {
            return null;
        }

        if (typedValue == null) {
            typedValue = new TypedValue();
        }

        // restricted contexts cannot load font resources
        return context.isRestricted() ? null : FontLoader.loadFont(context, resId, typedValue, style, callback, null, true);
    }

    public int getInt(int index, int defVal) {
        return typedArray.getInt(index, defVal);
    }

    public int getInteger(int index, int defVal) {
        return typedArray.getInteger(index, defVal);
    }

    public int getLayoutDimension(int index, int defVal) {
        return typedArray.getLayoutDimension(index, defVal);
    }

    public int getResourceId(int index, int defVal) {
        return typedArray.getResourceId(index, defVal);
    }

    public String getString(int index) {
        return typedArray.getString(index);
    }

    public CharSequence getText(int index) {
        return typedArray.getText(index);
    }

    public boolean hasValue(int index) {
        return typedArray.hasValue(index);
    }

}
