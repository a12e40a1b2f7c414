/*
 * Renderer base that shows one bitmap frame taken from the player's bitmap cache. prepareFrame
 * loads the bitmap, releases the old frame's config, builds a new frame through createFrame and
 * marks content ready. draw calls updateLayout again whenever setBounds has cleared layoutValid,
 * and calls drawContent only when content is ready and the layout succeeded. release frees the
 * frame's config and clears prepared, so isReady is false until the next prepareFrame.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class BitmapAnimationLayer extends BaseRenderer {
   /**
    * Volatile, so a frame set by prepareFrame on one thread is visible to draw and getCurrentFrame
    * on another.
    */
   public volatile AspectFitCalculator currentFrame;

   public BitmapAnimationLayer() {
   }

   public BitmapAnimationLayer(int id, int variant) {
      this.duration = id;
      this.layerType = variant;
   }

   @Override
   public void setBounds(int left, int top, int right, int bottom) {
      this.bounds.set((float)left, (float)top, (float)right, (float)bottom);
      if (this.currentFrame != null) {
         this.currentFrame.fitInto(this.bounds);
      }

      // Makes the next draw call updateLayout again.
      this.layoutValid = false;
   }

   @Override
   public void draw(DrawContext context, float time, boolean hasMask) {
      if (!this.contentReady) return;
      else {
         if (!this.layoutValid) {
            this.layoutValid = this.updateLayout();
         }

         if (this.layoutValid && canDraw(context, this.currentFrame)) {
            this.drawContent(context, time, hasMask);
         }

      }
   }

   @Override
   public void release() {
      if (this.currentFrame != null && this.currentFrame.config != null) {
         this.currentFrame.config.release();
      }

      this.currentFrame = null;
      this.prepared = false;
   }

   @Override
   public boolean hasFrame() {
      return this.currentFrame != null && this.currentFrame.config != null;
   }

   @Override
   public void prepareFrame() {
      // Set before loading, so isReady is true even when the load fails and onLoadFinished(false)
      // is reported.
      this.prepared = true;
      System.currentTimeMillis();
      BitmapLoader loader = this.player.bitmapCache;
      int index = this.frameIndex;
      if (loader.paths.isEmpty()) {
         this.onLoadFinished(false);
      } else {
         // An index of -1 selects the last bitmap
         Bitmap tempBitmap = loader.getBitmap(index == -1 ? loader.paths.size() - 1 : index);
         if (tempBitmap != null) {
            if (BitmapUtils.isValid(tempBitmap)) {
               // The old frame's config is released before the only reference to it is replaced.
               if (this.currentFrame != null && this.currentFrame.config != null) {
                  this.currentFrame.config.release();
               }

               this.currentFrame = this.createFrame(tempBitmap, true);
               this.contentReady = true;
            }

            // Reached for any non-null bitmap, including one that failed isValid and left the
            // previous frame and contentReady unchanged.
            this.onLoadFinished(true);
         } else {
            this.onLoadFinished(false);
         }
      }
   }

   @Override
   public boolean isReady() {
      return this.prepared;
   }

   @Override
   public AspectFitCalculator getCurrentFrame() {
      return this.currentFrame;
   }
}
