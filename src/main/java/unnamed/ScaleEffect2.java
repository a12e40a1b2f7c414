/*
 * Draws a texture into a destination rectangle, scaled about that rectangle's centre by a factor
 * computed from elapsed time between startScale and endScale. When an Easing is set, it reshapes
 * the elapsed time first. The DrawContext is cast to RenderTarget, so apply accepts only contexts
 * of that type and throws ClassCastException for any other.
 */
package unnamed;

import android.graphics.RectF;
import android.opengl.Matrix;

public class ScaleEffect2 {
    public Easing interpolator;
    public float startScale;
    public float endScale;

    public ScaleEffect2(float startScale, float endScale, Easing interpolator) {
        // These 1.0 and 1.1 values are overwritten at once by the constructor arguments.
        this.startScale = 1.0f;
        this.endScale = 1.1f;
        this.interpolator = interpolator;
        this.startScale = startScale;
        this.endScale = endScale;
    }

    public void apply(DrawContext texturedContext, GlTexture texture, RectF rect, RectF rect2, float elapsedTime) {
        float actualElapsed = elapsedTime;
        if (interpolator != null) {
            // With no interpolator, the raw elapsed time feeds the scale directly.
            actualElapsed = interpolator.interpolate(actualElapsed);
        }
        float nextRender = StringUtil.lerp(endScale, startScale, actualElapsed, startScale);
        RenderTarget renderContext = (RenderTarget) texturedContext;
        renderContext.setTarget(-1);
        float centerX = rect2.centerX();
        float centerY = rect2.centerY();
        // Scale around the centre of the destination rectangle.
        renderContext.translate(centerX, centerY);
        Matrix.scaleM(renderContext.matrix, renderContext.matrixOffset, nextRender, nextRender, 1.0f);
        // Translating, scaling, then translating back keeps the centre fixed, e.g. a centre of
        // (100, 50) stays at (100, 50) while the corners move.
        renderContext.translate(-centerX, -centerY);
        renderContext.drawTexture(texture, rect, rect2);
        renderContext.finish();
    }
}
