/*
 * Static drawing helpers: trimming a Path to a fraction of its length, reading a matrix's scale,
 * resizing bitmaps, saving canvas layers across API levels, caching screen density and closing
 * streams quietly. The path and point helpers reuse a PathMeasure, two Paths and a float[4] held
 * per thread in ThreadLocals. Each call therefore overwrites its thread's scratch objects, and
 * callers must not keep references to them.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Build;

import java.io.Closeable;

public final class GraphicsUtils {
    /**
     * Per-thread scratch objects, so trimPath and getMatrixScale allocate nothing per call.
     */
    public static final ThreadLocal<PathMeasure> PATH_MEASURES;
    public static final ThreadLocal<Path> PATH_SCRATCH;
    public static final ThreadLocal<Path> PATH_SEGMENT;
    public static final ThreadLocal<float[]> POINT_BUFFERS;
    /**
     * Half the square root of two, so the vector (SQRT2_HALF, SQRT2_HALF) has length 1.
     */
    public static final float SQRT2_HALF;
    /**
     * Cached display density; -1 marks it as not yet read.
     */
    public static float density;

    static {
        PATH_MEASURES = new ThreadLocal<PathMeasure>() {
            public PathMeasure initialValue() {
                return new PathMeasure();
            }
        };
        PATH_SCRATCH = new ThreadLocal<Path>() {
            public Path initialValue() {
                return new Path();
            }
        };
        PATH_SEGMENT = new ThreadLocal<Path>() {
            public Path initialValue() {
                return new Path();
            }
        };
        POINT_BUFFERS = new ThreadLocal<float[]>() {
            public float[] initialValue() {
                return new float[4];
            }
        };
        SQRT2_HALF = (float) (Math.sqrt(2.0) / 2.0);
        GraphicsUtils.density = -1.0f;
    }

    public GraphicsUtils() {
    }

    /**
     * Trims path in place to the stretch between start and end, given as fractions of its length
     * and shifted by offset, also a fraction. A stretch that runs past either end is joined from
     * two segments. Example: length 100, start 0.2, end 0.5 and offset 0.7 give 90..120, so the
     * result is 90..100 plus 0..20.
     */
    public static void trimPath(Path path, float start, float end, float offset) {
        Tracer.beginSection("applyTrimPathIfNeeded");
        ThreadLocal measureLocal = GraphicsUtils.PATH_MEASURES;
        ThreadLocal scratchLocal = GraphicsUtils.PATH_SCRATCH;
        ThreadLocal segmentLocal = GraphicsUtils.PATH_SEGMENT;
        PathMeasure path1 = ((PathMeasure) measureLocal.get());
        Path path3 = ((Path) scratchLocal.get());
        Path path2 = ((Path) segmentLocal.get());
        path1.setPath(path, false);
        float length = path1.getLength();
        // The path is left unchanged when start is 1 and end is 0, when it is shorter than one
        // unit, or when end minus start is within 0.01 of 1.
        if(start == 1f && end == 0f || length < 1f || Math
                .abs(end - start - 1f) < 0.01) {
            Tracer.endSection("applyTrimPathIfNeeded");
            return;
        }

        start *= length;
        end *= length;
        float trimStart = Math.min(start, end) + (length * offset);
        float trimEnd = Math.max(start, end) + (length * offset);
        // When both ends lie at or beyond the length, each is passed through MathUtils2.floorMod
        // against the length.
        if(trimStart >= length && trimEnd >= length) {
            trimStart = MathUtils2.floorMod(trimStart, length);
            trimEnd = MathUtils2.floorMod(trimEnd, length);
        }

        if(trimStart < 0f) {
            trimStart = MathUtils2.floorMod(trimStart, length);
        }

        if(trimEnd < 0f) {
            trimEnd = MathUtils2.floorMod(trimEnd, length);
        }

        // Equal ends leave nothing to draw, so the path is cleared.
        if(trimStart == trimEnd) {
            path.reset();
            Tracer.endSection("applyTrimPathIfNeeded");
            return;
        }

        // A start at or after the end is moved back one length, so the stretch begins below zero
        // and the else-if below adds the wrapped part.
        if(trimStart >= trimEnd) {
            trimStart -= length;
        }

        path3.reset();
        path1.getSegment(trimStart, trimEnd, path3, true);
        // getSegment only draws within 0..length, so the part beyond the end, or before zero, is
        // fetched separately and appended.
        if(trimEnd > length) {
            path2.reset();
            path1.getSegment(0f, trimEnd % length, path2, true);
            path3.addPath(path2);
        }
        else if(trimStart < 0f) {
            path2.reset();
            path1.getSegment(trimStart + length, length, path2, true);
            path3.addPath(path2);
        }

        // Copying the result back keeps the caller's Path object, because the scratch Path is
        // reused on the next call.
        path.set(path3);
        Tracer.endSection("applyTrimPathIfNeeded");
    }

    /**
     * Null is ignored, checked exceptions from close are swallowed, and a RuntimeException is
     * rethrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if(closeable == null) {
            return;
        }

        try {
            closeable.close();
        }
        catch(RuntimeException e) {
            throw e;
        }
        catch(Exception ignored) {
        }
    }

    public static float getDensity() {
        // The system display density is read on the first call and cached for later calls.
        if(GraphicsUtils.density == -1f) {
            GraphicsUtils.density = Resources.getSystem().getDisplayMetrics().density;
        }

        return GraphicsUtils.density;
    }

    /**
     * Maps the origin and the unit vector (√2/2, √2/2) through the matrix and returns the mapped
     * vector's length. Subtracting the mapped origin cancels any translation, so a uniform scale
     * of 2 returns 2.
     */
    public static float getMatrixScale(Matrix matrix) {
        float[] points = GraphicsUtils.POINT_BUFFERS.get();
        points[0] = 0f;
        points[1] = 0f;
        points[3] = GraphicsUtils.SQRT2_HALF;
        points[2] = GraphicsUtils.SQRT2_HALF;
        matrix.mapPoints(points);
        return (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
    }

    /**
     * Returns the input when its size already matches. Otherwise it returns a filtered scaled copy
     * and recycles the input, so callers must stop using the old bitmap.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        if(bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        bitmap.recycle();

        return scaledBitmap;
    }

    public static void saveLayer(Canvas canvas, RectF bounds, Paint paint, int flags) {
        Tracer.beginSection("Utils#saveLayer");
        // Below API 23 the overload that takes flags is used; from API 23 on the flags argument is
        // not passed.
        if(Build.VERSION.SDK_INT < 23) {
            canvas.saveLayer(bounds, paint, flags);
        }
        else {
            canvas.saveLayer(bounds, paint);
        }

        Tracer.endSection("Utils#saveLayer");
    }
}
