package unnamed;

import android.opengl.GLSurfaceView;

/**
 * A GL renderer tied back to the render view that hosts it.
 */
public abstract class GLRenderer implements GLSurfaceView.Renderer {

    public Snapshotable renderListener;
    public RenderView host;
}
