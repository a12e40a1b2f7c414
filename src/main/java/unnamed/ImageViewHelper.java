/*
 * Applies an image tint to one ImageView from a tint list and a tint mode kept in a k3 object, and
 * loads the image, tint list and tint mode from XML attributes. setTintList and setTintMode each
 * record their value with a flag and reapply the tint at once. setImageResourceCompat also
 * reapplies it after replacing the drawable. On API 21 exactly, applyTint prefers a tint set on
 * the view itself and uses the helper's own values only when the view has neither a list nor a
 * mode.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewHelper {
    private final ImageView imageView;
    /**
     * Created on the first setTintList or setTintMode call. Field a holds the list with d as its
     * flag, and b holds the mode with c as its flag.
     */
    private k3 tintList;
    /**
     * Scratch object reused on the API 21 path, so applyTint does not allocate on each call.
     */
    private k3 tempTintList;

    public ImageViewHelper(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setTintMode(PorterDuff.Mode tintMode) {
        if (tintList == null) {
            tintList = new k3();
        }

        tintList.b = tintMode;
        tintList.c = true;

        applyTint();
    }

    public void setTintList(ColorStateList tintList) {
        if (this.tintList == null) {
            this.tintList = new k3();
        }

        this.tintList.a = tintList;
        this.tintList.d = true;

        applyTint();
    }

    public void applyTint() {
        Drawable d = imageView.getDrawable();
        if (d != null) {
            PorterDuffHelper.fixDrawable(d);
        }

        if (d != null) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
                boolean applied = false;
                if (this.tempTintList == null) {
                    this.tempTintList = new k3();
                }

                // Every field is reset first, so no list or mode from an earlier call carries
                // over.
                k3 mTintInfo = this.tempTintList;
                mTintInfo.a = null;
                mTintInfo.d = false;
                mTintInfo.b = null;
                mTintInfo.c = false;
                ColorStateList tintList = imageView.getImageTintList();
                if (tintList != null) {
                    mTintInfo.d = true;
                    mTintInfo.a = tintList;
                }

                PorterDuff.Mode tintMode = imageView.getImageTintMode();
                if (tintMode != null) {
                    mTintInfo.c = true;
                    mTintInfo.b = tintMode;
                }

                // When the view has a list or mode of its own, that is applied and the helper's
                // stored tint is skipped.
                if (mTintInfo.d || mTintInfo.c) {
                    k2.f(d, mTintInfo, imageView.getDrawableState());
                    applied = true;
                }

                if (applied) {
                    return;
                }
            }

            // This is the field, not the local variable of the same name above; until a setter is
            // called it is null and no tint is applied.
            if (tintList != null) {
                k2.f(d, tintList, imageView.getDrawableState());
            }
        }
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = imageView.getContext();
        StyledAttributes attributes = StyledAttributes.obtainWithStyle(context, attrs, AttrIds.imageViewAttrs, defStyleAttr, 0);

        ea.r(imageView, imageView.getContext(), AttrIds.imageViewAttrs, attrs, attributes.typedArray, defStyleAttr, 0);


        try {
            Drawable drawable = imageView.getDrawable();
            if (drawable == null) {
                // Attribute 1 is read only when the view has no drawable yet. -1 means absent, and
                // a resource that loads as null leaves the view unchanged.
                int id = attributes.getResourceId(1, -1);
                if (id != -1) {
                    drawable = ResourceCompat.getDrawable(imageView.getContext(), id);
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            }
            if (drawable != null) {
                PorterDuffHelper.fixDrawable(drawable);
            }


            // Attribute 2 becomes the view's tint list. On API 21 the drawable then gets the
            // current drawable state, if it is stateful, and is set on the view again.
            if (attributes.hasValue(2)) {
                imageView.setImageTintList(attributes.getColorStateList(2));
                if (Build.VERSION.SDK_INT == 21) {
                    Drawable imageDrawable = imageView.getDrawable();
                    boolean hasTint = imageView.getImageTintList() != null;
                    if (imageDrawable != null && hasTint) {
                        if (imageDrawable.isStateful()) {
                            imageDrawable.setState(imageView.getDrawableState());
                        }
                        imageView.setImageDrawable(imageDrawable);
                    }
                }
            }

            if (attributes.hasValue(3)) {
                // Attribute 3 is read as an int, -1 when missing, and turned into a mode by
                // parseTintMode with null as the default.
                int tintMode = attributes.getInt(3, -1);
                imageView.setImageTintMode(PorterDuffHelper.parseTintMode(tintMode, null));
                if (Build.VERSION.SDK_INT == 21) {
                    Drawable imageDrawable = imageView.getDrawable();
                    boolean hasTint = imageView.getImageTintList() != null;
                    if (imageDrawable != null && hasTint) {
                        if (imageDrawable.isStateful()) {
                            imageDrawable.setState(imageView.getDrawableState());
                        }
                        imageView.setImageDrawable(imageDrawable);
                    }
                }
            }
        } finally {
            // Recycled in finally, so the array is returned even if loading or tinting throws.
            attributes.typedArray.recycle();
        }

    }

    public void setImageResourceCompat(int resId) {
        // resId 0 clears the image, and a non-zero id whose drawable loads as null also ends with
        // no image; either way the tint is reapplied.
        if (resId != 0) {
            Drawable drawable = ResourceCompat.getDrawable(imageView.getContext(), resId);
            if (drawable != null) {
                PorterDuffHelper.fixDrawable(drawable);
            }
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setImageDrawable(null);
        }

        applyTint();
    }
}
