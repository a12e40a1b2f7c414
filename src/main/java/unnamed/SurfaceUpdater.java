package unnamed;

import android.view.Surface;

import com.ralrilor.common.videoplayer.player.IPlayer;
import com.ralrilor.common.videoplayer.render.GLSurfaceRenderView;

/**
 * 将Surface设置给渲染视图的播放器
 */
public class SurfaceUpdater implements Runnable {

    public final GLRenderer owner;
    public final Surface surface;

    public SurfaceUpdater(GLRenderer owner,
                          Surface surface) {
        this.owner = owner;
        this.surface = surface;
    }

    /**
     * Does nothing if the render view or its player is not there yet. The cast assumes a
     * GLSurfaceRenderView, so any other RenderView throws ClassCastException.
     */
    @Override
    public void run() {
        RenderView renderView = owner.host;
        if (renderView != null) {
            IPlayer player = ((GLSurfaceRenderView) renderView).player;
            if (player != null) {
                player.setSurface(surface);
            }
        }
    }
}
