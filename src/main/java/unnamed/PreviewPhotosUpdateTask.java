/*
 * Applies a finished photo list to the preview screen and logs how long the work took. It always
 * removes the screen's mask and input interception first. The list, adapter, renderer paths,
 * player and clear button change only while the activity is alive and has an adapter.
 */
package unnamed;

import android.os.Bundle;

import com.calnonex.video.maker.ui.PreviewTemplateActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PreviewPhotosUpdateTask implements Runnable {
   public final List photos;
   public final RendererListener holder;

   public PreviewPhotosUpdateTask(RendererListener holder, List photos) {
      this.holder = holder;
      this.photos = photos;
   }

   @Override
   public void run() {
      this.holder.activity.hideClearMask();
      this.holder.activity.setIntercept(false, false);
      if (this.holder.activity.isActivityAlive()) {
         PreviewTemplateActivity activity = this.holder.activity;
         ImageListAdapter adapter = activity.imageAdapter;
         if (adapter != null) {
            // The cast requires the given List to be an ArrayList, and the same instance becomes
            // both imagePaths and the adapter's items.
            ArrayList photoList = activity.imagePaths = (ArrayList)this.photos;
            adapter.items = photoList;
            adapter.notifyDataSetChanged();
            PreviewPresenter presenter = this.holder.activity.presenter;
            if (presenter != null) {
               Iterator iterator = presenter.movieController.segments.iterator();

               while(iterator.hasNext()) {
                  BaseRenderer renderer = (BaseRenderer)iterator.next();
                  renderer.cartoonPaths = NameMapper.resolveAll(renderer.cartoonPaths);
               }
            }

            this.holder.activity.refreshPlayer(false);
            this.holder.activity.clearButton.setEnabled(true);
         }
      }

      Bundle bundle = new Bundle();
      // Elapsed milliseconds since holder.startTime, so a startTime 1000 ms ago yields "1000".
      // photoCount comes from imagePaths, which keeps its earlier value when the update above was
      // skipped.
      long elapsed = System.currentTimeMillis() - this.holder.startTime;
      bundle.putString("time", String.valueOf(elapsed));
      if (VibeUtils.isListNotEmpty(this.holder.activity.imagePaths)) {
         bundle.putString("photoCount", String.valueOf(this.holder.activity.imagePaths.size()));
      } else {
         bundle.putString("photoCount", "0");
      }

      Analytics.Holder.INSTANCE.logEvent("magic_beauty_finished", bundle);
   }
}
