/*
 * A layer group that draws its first child frame through two TrackAnimators, each built from a
 * list of programs. On each draw the secondary track runs first, then the primary. Both tracks
 * share the breakpoints 0.3205282 and 0.6002401 in their curves and segments. updateLayout sizes
 * and prepares both tracks from bounds, and release frees both tracks as well as the inherited
 * resources.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class PopAnimation extends BitmapLayerGroup {
    public TrackAnimator primaryTrack;
    public final TrackAnimator secondaryTrack;

    public PopAnimation(int argb) {
        this(argb, 0);
    }

    public PopAnimation(int argb, int filter) {
        super(argb, filter);

        ArrayList<SimpleTextureProgram> alphaShaders = new ArrayList<>();
        // The alpha curve's control points fall on the shared breakpoints, so its changes line up
        // with the scale keyframe and the secondary track.
        alphaShaders.add(new AlphaProgram(new BezierInterpolator2(new PointF(0.0F, 0.6F),
                new PointF(0.3205282F, 0.0F),
                new PointF(0.56062424F, 0.03F),
                new PointF(0.6002401F, 0.3F),
                new PointF(1.0F, 0.0F)), null));

        ArrayList<SegmentKeyframe> scaleMatrix = new ArrayList<>();
        SegmentKeyframe keyframe = new SegmentKeyframe(8);
        keyframe.value = new BezierInterpolator2(new PointF(0.0F, 1.9F),
                new PointF(0.6002401F, 1.0F),
                new PointF(0.75990397F, 1.9F),
                new PointF(1.0F, 1.9F));
        // A looping keyframe lets the scale curve repeat over the animation, rather than running
        // once.
        keyframe.loop = true;
        scaleMatrix.add(keyframe);
        alphaShaders.add(new SimpleMatrixProgram(scaleMatrix));
        primaryTrack = new TrackAnimator(alphaShaders);

        // create the secondary track
        ArrayList<ColorKeyframes.ColorSegment> colorKeyframe = new ArrayList<>();
        // Three colour segments split 0 to 1 at the shared breakpoints, with a constant middle
        // segment. They become the easing of the keyframe below.
        colorKeyframe.add(new ColorKeyframes.ColorSegment(0.0F, 0.3205282F, new CubicBezierInterpolator(0.04F, 0.58F, 0.53F, 1.0F)));
        colorKeyframe.add(new ColorKeyframes.ColorSegment(0.3205282F, 0.6002401F, new ConstantFloatValue()));
        colorKeyframe.add(new ColorKeyframes.ColorSegment(0.6002401F, 1.0F, new CubicBezierInterpolator(0.71F, 0.0F, 0.97F, 0.61F)));
        ColorKeyframes colorKeyframes = new ColorKeyframes(colorKeyframe);
        ArrayList<PathKeyframes.PathSegment> pathSegments = new ArrayList<>();
        // The path segments use the same three ranges as the colour segments, with a constant 1.0
        // in the middle range.
        pathSegments.add(new PathKeyframes.PathSegment(0.0F, 0.3205282F, new BezierInterpolator2(1.9F, 1.0F)));
        pathSegments.add(new PathKeyframes.PathSegment(0.3205282F, 0.6002401F, new ConstantValue(1.0F)));
        pathSegments.add(new PathKeyframes.PathSegment(0.6002401F, 1.0F, new BezierInterpolator2(1.0F, 1.9F)));
        PathKeyframes pathKeyframes = new PathKeyframes(pathSegments);

        ArrayList<SimpleTextureProgram> alphaShaders2 = new ArrayList<>();
        alphaShaders2.add(new CurveProgram(new BezierInterpolator2(new PointF(0.0F, 4.0F),
                new PointF(0.3205282F, 0.0F),
                new PointF(0.6002401F, 0.0F),
                new PointF(1.0F, 4.0F)), null));

        ArrayList<SegmentKeyframe> sourceRect = new ArrayList<>();
        SegmentKeyframe alphaKeyframe = new SegmentKeyframe(8);
        // The path segments give the keyframe's value and the colour segments its easing, so each
        // range has its own pair.
        alphaKeyframe.value = pathKeyframes;
        alphaKeyframe.easing = colorKeyframes;
        alphaKeyframe.loop = true;
        sourceRect.add(alphaKeyframe);

        alphaShaders2.add(new SimpleMatrixProgram(sourceRect));
        secondaryTrack = new TrackAnimator(alphaShaders2);
    }

    @Override
    public void release() {
        super.release();

        if (secondaryTrack != null) {
            secondaryTrack.release();
        }

        if (primaryTrack != null) {
            primaryTrack.release();
        }

        prepared = false;
    }

    @Override
    public void drawContent(DrawContext canvas, float progress, boolean filter) {
        // Only the first child is drawn; with no children nothing is bound or drawn.
        List<AspectFitCalculator> frames = collectChildren();

        if (frames != null && frames.size() > 0) {
            AspectFitCalculator frame = frames.get(0);
            // The cast requires the draw context to be a RenderTarget.
            RenderTarget target = (RenderTarget)canvas;

            target.bind();

            // canDraw is checked again before each track. bind and unbind bracket both draws.
            if (canDraw(target, frame)) {
                secondaryTrack.draw(frame.config.textureId,
                        frame.sourceRect,
                        frame.targetRect,
                        bounds,
                        progress);
            }

            if (canDraw(target, frame)) {
                primaryTrack.draw(frame.config.textureId,
                        frame.sourceRect,
                        frame.targetRect,
                        bounds,
                        progress);
            }

            target.unbind();
        }
    }

    @Override
    public boolean updateLayout() {
        // Empty bounds leave both tracks unsized and unprepared, but true is returned either way.
        if (!bounds.isEmpty()) {
            primaryTrack.setBounds((int) bounds.left, (int) bounds.top,
                    (int) bounds.right, (int) bounds.bottom);
            primaryTrack.prepare();

            secondaryTrack.setBounds((int) bounds.left, (int) bounds.top,
                    (int) bounds.right, (int) bounds.bottom);
            secondaryTrack.prepare();
        }

        return true;
    }
}
