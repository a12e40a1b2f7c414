package unnamed;

import android.graphics.Bitmap;
import android.view.View;

/**
 * A view the player draws video into. Scale types run from 1001 (fit) to 1009, mirror types
 * from 3001 (none) to 3004.
 */
public interface RenderView {

    View getView();

    void reset();

    void release();

    void setVideoSize(int videoWidth, int videoHeight);

    void setViewSize(int viewWidth, int viewHeight);

    void setMirrorType(int mirrorType);

    void setScaleType(int scaleType);

    void setVideoRotation(int rotation);

    void setHorizontalBias(float horizontalBias);

    void setVerticalBias(float verticalBias);

    Bitmap snapshot();
}
