package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.opengl.GLES20;

import com.blankj.utilcode.util.ThreadUtils;
import com.ralrilor.app.common.ve.play.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One segment of a template's timeline: it lasts duration ms and shows getFrameCount() pictures:
 * photos taken from its player's bitmap cache from frameIndex on, its extra images (extImages) and
 * cartoon images (cartoonPaths). A segment with a transition starts from the previous segment's
 * last photo; one that merges with the previous starts from that segment's final picture, the
 * snapshot taken as it ended. Loading (prepareFrame) reports its result once to stateListener;
 * draw() lays the segment out when its bounds change and then draws its content.
 */
public abstract class BaseRenderer {
    public long duration;
    public int layerType;
    public final RectF bounds = new RectF();
    public TemplatePlayer player;
    public BaseRenderer parent;
    public volatile int state;
    public int frameIndex;
    public boolean hasNextTransition;
    public volatile boolean stopRequested;
    public volatile boolean prepared;
    public volatile boolean contentReady;
    public volatile boolean layoutValid;
    public volatile boolean started;
    public boolean looping;
    public volatile AspectFitCalculator snapshot;
    public List<String> extImages = new ArrayList<>();
    public List<Integer> cartoonIndexes = new ArrayList<>();
    public List<String> cartoonPaths = new ArrayList<>();
    public HashMap<Integer, Integer> resourceMap = new HashMap<>();
    public HashMap<Integer, Bitmap> bitmaps = new HashMap<>();
    public volatile StateListener stateListener;

    /** How many pictures the segment shows, extra and cartoon images included. */
    public int getFrameCount() {
        return 1;
    }

    public int getImageCount() {
        return extImages == null ? 0 : extImages.size();
    }

    public int getCartoonCount() {
        return cartoonIndexes == null ? 0 : cartoonIndexes.size();
    }

    /** List capacity for the pictures plus the one carried over from the previous segment. */
    public int getExtraCount() {
        return getFrameCount() + 1;
    }

    /** Whether the first picture is the previous segment's last photo. */
    public boolean hasTransition() {
        return false;
    }

    /** Whether the segment starts from the previous segment's final picture (its snapshot). */
    public boolean mergesWithPrevious() {
        return false;
    }

    public int getWidth() {
        return (int) bounds.width();
    }

    public int getHeight() {
        return (int) bounds.height();
    }

    public void setBounds(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
        layoutValid = false;
    }

    /** Sets up what draws the segment for the current bounds; true once that is done. */
    public boolean updateLayout() {
        return true;
    }

    /** Draws the segment at progress 0 to 1 of its duration, laying it out first when needed. */
    public void draw(DrawContext context, float progress, boolean playing) {
        if (!contentReady) {
            return;
        }
        if (!layoutValid) {
            layoutValid = updateLayout();
        }
        if (layoutValid) {
            drawContent(context, progress, playing);
        }
    }

    public abstract void drawContent(DrawContext context, float progress, boolean playing);

    /** Loads the segment's pictures and reports the result through onLoadFinished. */
    public void prepareFrame() {
        prepared = true;
        onLoadFinished(true);
    }

    public boolean hasFrame() {
        return false;
    }

    /** The last picture, for a following segment with a transition. */
    public AspectFitCalculator getCurrentFrame() {
        return null;
    }

    public void release() {
        AspectFitCalculator kept = snapshot;
        if (kept != null && kept.config != null) {
            kept.config.release();
        }
        snapshot = null;
    }

    /** Hands the load result once to the listener waiting for it. */
    public void onLoadFinished(boolean loaded) {
        StateListener listener = stateListener;
        stateListener = null;
        if (listener != null) {
            listener.onStateChanged(loaded);
        }
    }

    /** Loads the segment now, for a listener waiting on it. */
    public void prepare() {
        prepareFrame();
    }

    public boolean isReady() {
        return prepared;
    }

    /** Starts playing; the pictures are loaded in the background unless they are already. */
    public void start() {
        started = true;
        stopRequested = false;
        if (!isReady()) {
            prepared = true;
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                @Override
                public Object doInBackground() {
                    if (!stopRequested) {
                        prepareFrame();
                    }
                    return null;
                }

                @Override
                public void onSuccess(Object result) {
                }
            });
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void stop() {
        started = false;
    }

    public boolean isFinished() {
        return false;
    }

    public void rewind() {
    }

    public void pause() {
    }

    public void suspend() {
    }

    public void seek(long position, GLSurfaceView view) {
    }

    public void setPlayState(int state) {
        this.state = state;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setTextureMode(int mode) {
    }

    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
        if (prepared) {
            onLoadFinished(true);
        }
    }

    public void resetPlayer() {
        started = false;
    }

    public void reset() {
        layoutValid = false;
    }

    /** Frees the loaded pictures so the segment loads again when next started. */
    public void recycle() {
        release();
        prepared = false;
        contentReady = false;
    }

    public void destroy() {
        release();
    }

    /** A picture for bitmap, cropped to fit the segment's bounds when fit is set. */
    public AspectFitCalculator createFrame(Bitmap bitmap, boolean fit) {
        AspectFitCalculator frame = new AspectFitCalculator();
        frame.config = new BitmapTexture(bitmap);
        frame.sourceRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (fit) {
            frame.fitInto(bounds);
        } else {
            frame.targetRect.set(frame.sourceRect);
        }
        return frame;
    }

    /** Uploads the picture's texture if needed; false when it can't be drawn. */
    public boolean canDraw(DrawContext context, AspectFitCalculator frame) {
        return frame != null && frame.config != null && frame.config.load(context);
    }

    public boolean canDraw(DrawContext context, List<AspectFitCalculator> frames) {
        for (AspectFitCalculator frame : frames) {
            if (!canDraw(context, frame)) {
                return false;
            }
        }
        return true;
    }

    /** What the segment shows on screen now, read back from GL. */
    public Bitmap getFrameBitmap() {
        int width = Math.max(1, getWidth());
        int height = Math.max(1, getHeight());
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels((int) bounds.left, (int) bounds.top, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        pixels.position(0);
        bitmap.copyPixelsFromBuffer(pixels);
        return bitmap;
    }
}
