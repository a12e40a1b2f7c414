/*
 * Keeps a view's background tint in two TintInfo records and applies them to the current
 * background drawable. The internal record comes from the drawable manager's tint list for the
 * background resource id. The explicit record comes from the tint list and tint mode setters.
 * Every setter and background change ends in applySupportBackgroundTint, where the explicit record
 * beats the internal one and, on some API levels, a tint set on the view itself is tried first.
 * loadFromAttributes reads three styled attributes once, when the view is inflated.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class AppCompatBackgroundHelper {
    public final View view;
    public final AppCompatDrawableManager drawableManager;
    /**
     * Tint derived from the background resource; null when the manager has no tint list for that
     * resource or the tint was cleared.
     */
    public TintInfo internalBackgroundTint;
    /**
     * Explicit tint from the setters; once created it is never set back to null here, so from then
     * on it always overrides the internal tint.
     */
    public TintInfo backgroundTint;
    /**
     * Scratch record reused by tintManagerBackground, so no new TintInfo is allocated on each
     * apply.
     */
    public TintInfo tmpInfo;
    /**
     * -1 means no background resource is known.
     */
    public int backgroundResId = -1;

    public AppCompatBackgroundHelper(View view) {
        this.view = view;
        this.drawableManager = AppCompatDrawableManager.get();
    }

    public void loadFromAttributes(AttributeSet set, int defStyleAttr) {
        // Attribute index 0 is the background resource, 1 the tint list and 2 the tint mode.
        StyledAttributes styledAttributes = StyledAttributes.obtainWithStyle(this.view.getContext(), set, R.styleable.ViewBackgroundHelper, defStyleAttr, 0);
        ViewCompat.saveAttributeDataForStyleable(this.view, this.view.getContext(), R.styleable.ViewBackgroundHelper, set, styledAttributes.typedArray, defStyleAttr, 0);
        try {
            if (styledAttributes.hasValue(0)) {
                this.backgroundResId = styledAttributes.getResourceId(0, -1);
                ColorStateList backgroundTintList = this.drawableManager.getTintList(this.view.getContext(), this.backgroundResId);
                if (backgroundTintList != null) {
                    setInternalBackgroundTint(backgroundTintList);
                }
            }

            if (styledAttributes.hasValue(1)) {

                View view = this.view;
                ColorStateList colorStateList = styledAttributes.getColorStateList(1);
                int sdkInt = Build.VERSION.SDK_INT;
                view.setBackgroundTintList(colorStateList);
                // Only on API 21 exactly, the existing background is set again after the tint
                // change, first synced to the view's drawable state when stateful. This is skipped
                // when there is no background or the view carries neither a tint list nor a tint
                // mode.
                if (sdkInt == 21) {
                    Drawable background = view.getBackground();
                    boolean hasTint = view.getBackgroundTintList() != null || view.getBackgroundTintMode() != null;
                    if (background != null && hasTint) {
                        if (background.isStateful()) {
                            background.setState(view.getDrawableState());
                        }

                        view.setBackground(background);
                    }
                }
            }

            if (styledAttributes.hasValue(2)) {
                View view = this.view;
                // -1 is passed when the value is absent, and null is the fallback mode handed to
                // the parser.
                PorterDuff.Mode tintMode = PorterDuffHelper.parseTintMode(styledAttributes.getInt(2, -1), (PorterDuff.Mode) null);
                int sdkInt = Build.VERSION.SDK_INT;
                view.setBackgroundTintMode(tintMode);
                if (sdkInt == 21) {
                    Drawable background = view.getBackground();
                    boolean hasTint = view.getBackgroundTintList() != null || view.getBackgroundTintMode() != null;
                    if (background != null && hasTint) {
                        if (background.isStateful()) {
                            background.setState(view.getDrawableState());
                        }

                        view.setBackground(background);
                    }
                }
            }
        } finally {
            // The typed array is recycled even when a read throws, and only after all three reads
            // are done.
            styledAttributes.typedArray.recycle();
        }
    }
    public void applySupportBackgroundTint() {
        Drawable background = this.view.getBackground();
        if (background != null) {
            // Above API 21 the view's own tint is tried only when an internal tint exists; on 21
            // it is always tried; below 21 never. Example: on API 28 with internalBackgroundTint
            // null, control goes straight to the helper's own records.
            boolean useViewTint = (Build.VERSION.SDK_INT > 21 ? this.internalBackgroundTint != null : Build.VERSION.SDK_INT == 21);
            // When the view's own tint was applied, both helper records are skipped.
            if (useViewTint && tintManagerBackground(background)) {
                return;
            }
            // The explicit tint takes priority; the internal one is only a fallback.
            if (this.backgroundTint != null) {
                AppCompatDrawableManager.tintDrawable(background, this.backgroundTint, this.view.getDrawableState());
            } else if (this.internalBackgroundTint != null) {
                AppCompatDrawableManager.tintDrawable(background, this.internalBackgroundTint, this.view.getDrawableState());
            }
        }

    }

    /** Applies the view's own background tint, if any; returns whether it was applied. */
    private boolean tintManagerBackground(Drawable background) {
        // The fields are cleared before each use so values from the previous call cannot leak in.
        // A tint mode alone, without a list, still counts as a tint and is applied.
        if (this.tmpInfo == null) {
            this.tmpInfo = new TintInfo();
        }

        TintInfo tintInfo = this.tmpInfo;
        tintInfo.tintList = null;
        tintInfo.hasTintList = false;
        tintInfo.tintMode = null;
        tintInfo.hasTintMode = false;
        View view = this.view;
        ColorStateList tintList = view.getBackgroundTintList();
        if (tintList != null) {
            tintInfo.hasTintList = true;
            tintInfo.tintList = tintList;
        }

        PorterDuff.Mode tintMode = this.view.getBackgroundTintMode();
        if (tintMode != null) {
            tintInfo.hasTintMode = true;
            tintInfo.tintMode = tintMode;
        }

        boolean hasTint = tintInfo.hasTintList || tintInfo.hasTintMode;
        boolean applied = false;
        if (hasTint) {
            AppCompatDrawableManager.tintDrawable(background, tintInfo, this.view.getDrawableState());
            applied = true;
        }

        return applied;
    }

    public void setInternalBackgroundTint(ColorStateList colorStateList) {
        // Null drops the internal record entirely rather than clearing its list, so
        // applySupportBackgroundTint then sees no internal tint.
        if (colorStateList != null) {
            if (this.internalBackgroundTint == null) {
                this.internalBackgroundTint = new TintInfo();
            }

            TintInfo tintInfo = this.internalBackgroundTint;
            tintInfo.tintList = colorStateList;
            tintInfo.hasTintList = true;
        } else {
            this.internalBackgroundTint = null;
        }

        this.applySupportBackgroundTint();
    }

    public ColorStateList getSupportBackgroundTintList() {
        // Only the explicit tint is reported; a tint derived from the resource is never returned
        // here.
        return this.backgroundTint != null ? this.backgroundTint.tintList : null;
    }

    public void setBackgroundTintList(ColorStateList colorStateList) {
        // Created lazily; setting the list keeps any mode set earlier, and setting the mode keeps
        // the list.
        if (this.backgroundTint == null) {
            this.backgroundTint = new TintInfo();
        }

        TintInfo tintInfo = this.backgroundTint;
        tintInfo.tintList = colorStateList;
        tintInfo.hasTintList = true;
        this.applySupportBackgroundTint();
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return this.backgroundTint != null ? this.backgroundTint.tintMode : null;
    }

    public void setBackgroundTintMode(PorterDuff.Mode backgroundTintMode) {
        if (this.backgroundTint == null) {
            this.backgroundTint = new TintInfo();
        }

        TintInfo tintInfo = this.backgroundTint;
        tintInfo.tintMode = backgroundTintMode;
        tintInfo.hasTintMode = true;
        this.applySupportBackgroundTint();
    }

    public void clearBackground() {
        // Drops the resource id and the internal tint; the explicit tint survives.
        this.backgroundResId = -1;
        this.setInternalBackgroundTint((ColorStateList) null);
        this.applySupportBackgroundTint();
    }

    public void onSetBackgroundResource(int backgroundResId) {
        this.backgroundResId = backgroundResId;
        ColorStateList colorStateList = null;
        // Without a drawable manager the tint stays null, which removes the internal record.
        if (this.drawableManager != null) {
            colorStateList = this.drawableManager.getTintList(this.view.getContext(), backgroundResId);
        }

        this.setInternalBackgroundTint(colorStateList);
        this.applySupportBackgroundTint();
    }
}
