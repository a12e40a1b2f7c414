/*
 * Builds a tree of child layers from a list of layer models, then does drawing, bounds, progress
 * and key-path resolution by delegating to those children. The constructor walks the models from
 * last to first and creates a layer for each known type. A layer flagged for a matte is paired
 * with the next layer created, and parents are linked by id through a map afterwards. Incoming
 * progress is remapped before it goes to every child, either through the time-remap animation or
 * by the model's offset and divisor. Drawing saves the canvas, optionally into an offscreen layer
 * that applies the alpha once, and restores it after the children.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.airbnb.lottie.model.layer.Layer;

import java.util.ArrayList;
import java.util.List;

public class CompositionLayer extends BaseLayer {
  public final List<BaseLayer> childLayers = new ArrayList<>();
  public final RectF tempRect = new RectF();
  public Paint layerPaint = new Paint();
  public final RectF clipRect = new RectF();
  public AnimatableValue<Float, Float> timeRemapping;

  public CompositionLayer(LottieDrawable lottieDrawable, Layer layerModel, List<Layer> layerModels, Composition composition) {
    super(lottieDrawable, layerModel);

    // A time-remap model becomes an animation that is added to this layer and listened to. Without
    // one, setProgress shifts progress by the model's offset instead.
    if (layerModel.s != null) {
      timeRemapping = layerModel.s.createAnimation();
      addAnimation(timeRemapping);
      timeRemapping.listeners.add(this);
    } else {
      timeRemapping = null;
    }

    // Keyed by each layer model's d value, so the second pass can find parents by that id.
    LayerMap layerMap = new LayerMap(composition.layerMap.size());

    BaseLayer tempLayer = null;
    // Walking backwards and inserting at index 0 keeps childLayers in model order. For example,
    // models A, B, C give C, then B, C, then A, B, C.
    for (int i = layerModels.size() - 1; i >= 0; i--) {
      Layer lm = layerModels.get(i);
      BaseLayer layer = null;
      switch (lm.e.ordinal()) {
          case 0:
            String refId = lm.g;
            layer = new CompositionLayer(lottieDrawable, lm, composition.precompLayers.get(refId), composition);
            break;
          case 1:
            layer = new SolidLayer(lottieDrawable, lm);
            break;
          case 2:
            layer = new ImageLayer(lottieDrawable, lm);
            break;
          case 3:
            layer = new NullLayer(lottieDrawable, lm);
            break;
          case 4:
            layer = new TextLayer(lottieDrawable, lm);
            break;
          case 5:
            layer = new ContainerLayer(lottieDrawable, lm);
            break;
          default:
            // An unknown type creates no layer. Any pending tempLayer stays set, so the next layer
            // created still becomes its matte.
            Logger.warning("Unknown layer type " + lm.e);
      }
      if (layer != null) {
        layerMap.put(layer.layerModel.d, layer);
        // A layer created while tempLayer is set becomes that layer's matte. It is not added to
        // childLayers and is not checked for a matte of its own, but it stays in layerMap so it
        // can still be a parent.
        if (tempLayer != null) {
          tempLayer.matteLayer = layer;
          tempLayer = null;
        } else {
          childLayers.add(0, layer);
          // The next layer becomes the matte of this one
          switch (lm.u.ordinal()) {
            case 1:
            case 2:
              tempLayer = layer;
              break;
            default:
          }
        }
      }
    }
    // Parents are linked in a second pass so a parent id can name a layer created before or after
    // the child. An id with no match leaves parentLayer untouched.
    for (int i = 0; i < layerMap.size(); i++) {
      BaseLayer layer = (BaseLayer) layerMap.get(layerMap.keyAt(i));
      if (layer == null) continue;

      BaseLayer parentLayer = (BaseLayer) layerMap.get(layer.layerModel.f);
      if (parentLayer != null) {
        layer.parentLayer = parentLayer;
      }
    }
  }



  @Override public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    super.getBounds(outBounds, parentMatrix, applyParents);
    // tempRect is zeroed for every child so one child's bounds can't leak into the next union.
    // Children are measured with the inherited boundsMatrix rather than parentMatrix.
    for (int i = childLayers.size() - 1; i >= 0; i--) {
      tempRect.set(0, 0, 0, 0);
      BaseLayer layer = childLayers.get(i);
      layer.getBounds(tempRect, boundsMatrix, true);
      outBounds.union(tempRect);
    }
  }

  @Override public <T> void addValueCallback(
      T property, ValueCallback2<T> callback) {
    transform.applyValueCallback(property, callback);
    // Only the time-remap property touches the remapping. A null callback clears the callback on
    // the existing animation but keeps that animation. A non-null one swaps in a static animation,
    // registered and listened to like the constructor's.
    if (property == LottieProperty.TIME_REMAP) {
      if (callback == null) {
        if (timeRemapping != null) {
          timeRemapping.setValueCallback(null);
        }
      } else {
        timeRemapping = new StaticValueAnimation<>(
            callback, null);
        timeRemapping.listeners.add(this);
        addAnimation(timeRemapping);
      }
    }
  }

  @Override public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    Trace.beginSection("CompositionLayer#draw");
    // The clip is the model's o by p box, mapped through the parent matrix into canvas
    // coordinates.
    clipRect.set(0, 0, layerModel.o, layerModel.p);
    parentMatrix.mapRect(clipRect);

    // The offscreen buffer is used only when per-layer opacity is on, there are at least two
    // children and the alpha is below 255. In every other case children get parentAlpha directly.
    boolean isDrawingWithOffscreenLayer = lottieDrawable.applyOpacityToLayers
        && childLayers.size() > 1
        && parentAlpha != 255;
    int alpha = parentAlpha;
    if (isDrawingWithOffscreenLayer) {
      layerPaint.setAlpha(parentAlpha);
      GraphicsUtils.saveLayer(canvas, clipRect, layerPaint, Canvas.ALL_SAVE_FLAG);
      // Until restore() is called, children layers will draw to the offscreen buffer and then the
      // offscreen buffer will be drawn back onto the main canvas,
      // with the alpha applied when drawing back onto the main canvas.
      alpha = 255;
    } else {
      canvas.save();
    }

    // Children are drawn from last index to first, so the first child in the list ends up on top.
    for (int i = childLayers.size() - 1; i >= 0; i--) {
      // An empty clip rect means no clipping; otherwise skip children clipped away entirely
      boolean drawChild = clipRect.isEmpty() || canvas.clipRect(clipRect);
      if (drawChild) {
        childLayers.get(i).draw(canvas, parentMatrix, alpha);
      }
    }
    // A single restore matches either branch's save, so both paths leave the canvas state as it
    // was on entry.
    canvas.restore();
    Trace.endSection("CompositionLayer#draw");
  }

  @Override
  public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
      KeyPath currentPartialKeyPath) {
    for (int i = 0; i < childLayers.size(); i++) {
      childLayers.get(i).resolveLayerKeyPath(keyPath, depth, accumulator, currentPartialKeyPath);
    }
  }

  @Override public void setRenderingEnabled(boolean enabled) {
    // The XferPaint is created the first time rendering is enabled and kept afterwards. The flag
    // then goes to every child.
    if (enabled && xferPaint == null) {
      xferPaint = new XferPaint();
    }
    this.renderingEnabled = enabled;

    for (BaseLayer layer : childLayers) {
      layer.setRenderingEnabled(enabled);
    }
  }

  @Override public void setProgress(float progress) {
    super.setProgress(progress);
    float adjustedProgress = progress;
    if (timeRemapping != null) {
      // With remapping, the remapped value times the frame rate, minus the start frame, is divided
      // by the total frames plus 0.01. For example, value 2 at 30 fps, start 0 and 120 frames
      // gives 60 / 120.01 ≈ 0.49996.
      float duration = lottieDrawable.composition.getDurationFrames() + 0.01f;
      float startFrame = layerModel.b.startFrame;
      adjustedProgress = (timeRemapping.getValue() * layerModel.b.frameRate - startFrame) / duration;
    }
    // Without remapping, progress moves back by the model's n frames as a fraction of the
    // duration. For example, n = 30 over 120 frames subtracts 0.25.
    if (timeRemapping == null) {
      adjustedProgress -= layerModel.n / layerModel.b.getDurationFrames();
    }
    // A nonzero m divides the result, so m = 2 turns 0.5 into 0.25. Zero is skipped so progress
    // never becomes infinite.
    if (layerModel.m != 0) {
      adjustedProgress /= layerModel.m;
    }
    for (int i = childLayers.size() - 1; i >= 0; i--) {
      childLayers.get(i).setProgress(adjustedProgress);
    }
  }
}
