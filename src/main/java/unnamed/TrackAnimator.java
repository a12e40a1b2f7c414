/*
 * Passes every call on to its list of programs in list order, so later programs draw over earlier
 * ones with the same texture, rectangles and progress.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;

import java.util.List;

/** Draws a photo through a sequence of programs, one over the other, at the same progress. */
public class TrackAnimator {
    public final List<SimpleTextureProgram> programs;

    public TrackAnimator(List<SimpleTextureProgram> programs) {
        this.programs = programs;
    }

    public void prepare() {
        for (SimpleTextureProgram program : programs) {
            program.prepare();
        }
    }

    public void setBounds(int left, int top, int right, int bottom) {
        for (SimpleTextureProgram program : programs) {
            program.setBounds(left, top, right, bottom);
        }
    }

    public void draw(int textureId, Rect source, RectF target, RectF bounds, float progress) {
        for (SimpleTextureProgram program : programs) {
            program.draw(textureId, source, target, bounds, progress);
        }
    }

    /** Deletes the programs; prepare() builds them again. */
    public void release() {
        for (SimpleTextureProgram program : programs) {
            // A zero handle means nothing was built or it was already deleted, so calling release
            // twice deletes nothing twice.
            if (program.programHandle != 0) {
                GLES20.glDeleteProgram(program.programHandle);
                program.programHandle = 0;
            }
            // This is cleared even when the handle was zero, so every program ends up marked
            // unbuilt.
            program.initialized = false;
        }
    }
}
