/*
 * Plays a layered progress animation by splitting the draw fraction into four consecutive phases,
 * each driving a different program with its own rescaled progress. The first phase runs
 * alphaAnimator over all children. Then scaleAnimator runs with earlyKeyframes on leadingElements,
 * shapeAnimator on middleElements, and scaleAnimator with lateKeyframes on trailingElements. The
 * element lists, the extra dot frame and both keyframe sets are filled lazily inside drawContent.
 * release frees the lists' configs and clears the lists so the next cycle rebuilds them, while the
 * keyframe sets stay cached.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class ProgressIndicatorElement extends BitmapLayerGroup {
   /**
    * Child 1 plus the generated dot, added on the first frame of phase two and scaled with
    * earlyKeyframes.
    */
   public List<AspectFitCalculator> leadingElements = new ArrayList<>();
   /**
    * Children 1 and 2, drawn through shapeAnimator in phase three.
    */
   public List<AspectFitCalculator> middleElements = new ArrayList<>();
   /**
    * Child 2 only, scaled with lateKeyframes in the last phase.
    */
   public List<AspectFitCalculator> trailingElements = new ArrayList<>();
   public FourCellMaskProgram alphaAnimator = new FourCellMaskProgram();
   public LatticeMoveRenderer shapeAnimator = new LatticeMoveRenderer(3, false, true, new BezierInterpolator2(new PointF(0.0F, 1.0F), new PointF(0.26666668F, 0.0F), new PointF(1.0F, 0.0F)));
   public MatrixEffectFilter scaleAnimator = new MatrixEffectFilter();
   /**
    * Null until phase two first runs; while it is null, a phase-two frame does setup instead of
    * animating.
    */
   public AspectFitCalculator dotElement;
   public KeyframeSet earlyKeyframes;
   public KeyframeSet lateKeyframes;

   public ProgressIndicatorElement(int id, int flags) {
      super(id, flags);
   }

   @Override
   public int getFrameCount() {
      return 5;
   }

   @Override
   public boolean updateLayout() {
      // Skipped while bounds are empty; otherwise each program is prepared and then given the
      // bounds truncated to ints. Returns true either way.
      if (!this.bounds.isEmpty()) {
         this.alphaAnimator.prepare();
         FourCellMaskProgram alpha = this.alphaAnimator;
         RectF rect = this.bounds;
         alpha.setBounds((int)rect.left, (int)rect.top, (int)rect.right, (int)rect.bottom);
         this.shapeAnimator.prepare();
         LatticeMoveRenderer shape = this.shapeAnimator;
         rect = this.bounds;
         shape.setBounds((int)rect.left, (int)rect.top, (int)rect.right, (int)rect.bottom);
         this.scaleAnimator.prepare();
         MatrixEffectFilter scale = this.scaleAnimator;
         rect = this.bounds;
         scale.setBounds((int)rect.left, (int)rect.top, (int)rect.right, (int)rect.bottom);
      }

      return true;
   }

   // The animation runs in four phases, each with its own local progress
   @Override
   public void drawContent(DrawContext context, float fraction, boolean redraw) {
      float progress;
      float lateProgress;
      // The phase widths 0.22535211, 0.1971831, 0.2112676 and 0.36619717 add up to 1, so each
      // branch maps its slice of fraction onto a local progress from 0 to 1. For example, fraction
      // 0.1 gives 0.1 / 0.22535211 ≈ 0.444 here.
      if (fraction < 0.22535211F) {
         progress = fraction / 0.22535211F;
         FourCellMaskProgram alpha = this.alphaAnimator;
         float[] params = new float[1];
         params[0] = progress;
         this.drawChildren(context, alpha, this.collectChildren(), params);
      } else if (fraction < 0.4225352F) {
         progress = (fraction - 0.22535211F) / 0.1971831F;
         // The first frame in this phase does not animate. It draws all children at full alpha,
         // creates dotElement from getFrameBitmap(), and records child 1 and the dot as
         // leadingElements. Scaling starts on the following frame.
         if (this.dotElement == null) {
            FourCellMaskProgram alpha = this.alphaAnimator;
            float[] params = new float[1];
            params[0] = 1.0F;
            this.drawChildren(context, alpha, this.collectChildren(), params);
            AspectFitCalculator element = this.createFrame(this.getFrameBitmap(), true);
            this.dotElement = element;
            this.canDraw(context, element);
            List children = this.collectChildren();
            // collectChildren must return at least two children here, and at least three in the
            // later phases that read index 2, or get throws IndexOutOfBoundsException.
            this.leadingElements.add((AspectFitCalculator)children.get(1));
            this.leadingElements.add(this.dotElement);
         } else {
            // Built once and kept across cycles, because release does not reset it. Each segment
            // is stored under its own index, 0 and 1, with the split at 0.42857143.
            if (this.earlyKeyframes == null) {
               ArrayList<SegmentKeyframe> firstFrames = new ArrayList<>();
               SegmentKeyframe firstKeyframe = StringUtil.appendPoint(11, 0.0F, 4.0F, firstFrames, 5);
               firstKeyframe.setRange(0.0F, -95.0F);
               firstFrames.add(firstKeyframe);
               SegmentKeyframe secondKeyframe = new SegmentKeyframe(8);
               secondKeyframe.setRange(1.0F, 0.2F);
               firstFrames.add(secondKeyframe);
               Segment firstSegment = new Segment(0, 0.0F, 0.42857143F, firstFrames);
               firstSegment.mode = 0;
               ArrayList<SegmentKeyframe> secondFrames = new ArrayList<>();
               SegmentKeyframe thirdKeyframe = new SegmentKeyframe(8);
               thirdKeyframe.setValue(0.0F);
               secondFrames.add(thirdKeyframe);
               Segment secondSegment = new Segment(1, 0.42857143F, 1.0F, secondFrames);
               secondSegment.mode = 0;
               KeyframeSet keyframes = new KeyframeSet();
               keyframes.segments.put(firstSegment.index, firstSegment);
               keyframes.segments.put(secondSegment.index, secondSegment);
               this.earlyKeyframes = keyframes;
            }

            // scaleAnimator is shared with the last phase; only the element list and keyframe set
            // differ.
            this.applyAnimation(context, this.scaleAnimator, this.leadingElements, this.earlyKeyframes, progress);
         }
      } else if (fraction < 0.63380283F) {
         progress = (fraction - 0.4225352F) / 0.2112676F;
         // Filled only while empty, so the two children are added once per cycle rather than on
         // every frame; release clears the list to allow a refill.
         if (this.middleElements == null || this.middleElements.size() <= 0) {
            List children = this.collectChildren();
            this.middleElements.add((AspectFitCalculator)children.get(1));
            this.middleElements.add((AspectFitCalculator)children.get(2));
         }

         this.drawChildren(context, this.shapeAnimator, this.middleElements, progress);
      } else {
         // Example: fraction 0.8 gives (0.8 - 0.63380283) / 0.36619717 ≈ 0.454, just before the
         // 0.46153846 boundary of the first late segment.
         lateProgress = (fraction - 0.63380283F) / 0.36619717F;
         // Cached like earlyKeyframes, with three segments split at 0.46153846 and 0.5769231. The
         // first holds a curve built from points (0,1), (0.5,1.5) and (1,1); the other two hold
         // keyframes with all factors 1 and valueB 0.01.
         if (this.lateKeyframes == null) {
            ArrayList<SegmentKeyframe> firstFrames = new ArrayList<>();
            SegmentKeyframe firstKeyframe = new SegmentKeyframe(8);
            BezierInterpolator2 interpolator = new BezierInterpolator2(new PointF(0.0F, 1.0F), new PointF(0.5F, 1.5F), new PointF(1.0F, 1.0F));
            firstKeyframe.value = interpolator;
            firstFrames.add(firstKeyframe);
            Segment firstSegment = new Segment(0, 0.0F, 0.46153846F, firstFrames);
            ArrayList<SegmentKeyframe> secondFrames = new ArrayList<>();
            SegmentKeyframe secondKeyframe = StringUtil.appendPoint(8, 1.0F, 0.8F, secondFrames, 17);
            secondKeyframe.factors = new float[]{1.0F, 1.0F, 1.0F, 1.0F};
            secondKeyframe.valueB = 0.01F;
            secondFrames.add(secondKeyframe);
            Segment secondSegment = new Segment(1, 0.46153846F, 0.5769231F, secondFrames);
            ArrayList<SegmentKeyframe> thirdFrames = new ArrayList<>();
            SegmentKeyframe thirdKeyframe = StringUtil.appendLayer(8, 0.8F, thirdFrames, 17);
            thirdKeyframe.factors = new float[]{1.0F, 1.0F, 1.0F, 1.0F};
            thirdKeyframe.valueB = 0.01F;
            thirdFrames.add(thirdKeyframe);
            Segment thirdSegment = new Segment(2, 0.5769231F, 1.0F, thirdFrames);
            KeyframeSet keyframes = new KeyframeSet();
            keyframes.segments.put(firstSegment.index, firstSegment);
            keyframes.segments.put(secondSegment.index, secondSegment);
            keyframes.segments.put(thirdSegment.index, thirdSegment);
            this.lateKeyframes = keyframes;
         }

         // Added once while the list is empty, so only child 2 is scaled in this phase.
         if (this.trailingElements == null || this.trailingElements.size() <= 0) {
            List children = this.collectChildren();
            this.trailingElements.add((AspectFitCalculator)children.get(2));
         }

         this.applyAnimation(context, this.scaleAnimator, this.trailingElements, this.lateKeyframes, lateProgress);
      }

   }

   @Override
   public void release() {
      // super.release runs first. dotElement is cleared so phase two creates a fresh one next
      // cycle; its config is released through leadingElements, which holds it.
      super.release();
      this.dotElement = null;
      // In each list, null elements and elements without config are skipped and every remaining
      // config is released. The list is then cleared so drawContent repopulates it, while the
      // keyframe sets and programs are kept.
      if (this.leadingElements != null && this.leadingElements.size() > 0) {
         for(int index = 0; index < this.leadingElements.size(); ++index) {
            AspectFitCalculator element = this.leadingElements.get(index);
            if (element != null && element.config != null) {
               element.config.release();
            }
         }

         this.leadingElements.clear();
      }

      if (this.middleElements != null && this.middleElements.size() > 0) {
         for(int index = 0; index < this.middleElements.size(); ++index) {
            AspectFitCalculator element = this.middleElements.get(index);
            if (element != null && element.config != null) {
               element.config.release();
            }
         }

         this.middleElements.clear();
      }

      if (this.trailingElements != null && this.trailingElements.size() > 0) {
         for(int index = 0; index < this.trailingElements.size(); ++index) {
            AspectFitCalculator element = this.trailingElements.get(index);
            if (element != null && element.config != null) {
               element.config.release();
            }
         }

         this.trailingElements.clear();
      }

   }
}
