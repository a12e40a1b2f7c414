package unnamed;

import android.os.Bundle;

import com.calnonex.video.maker.ui.PreviewTemplateActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PreviewPhotosUpdateTask implements Runnable {
   public final List photos;
   public final BeautyResultCallback holder;

   public PreviewPhotosUpdateTask(BeautyResultCallback holder, List photos) {
      this.holder = holder;
      this.photos = photos;
   }

   /**
    * The loading view is hidden and processing is cleared even if the activity is no longer
    * active.
    */
   @Override
   public void run() {
      this.holder.activity.loadingView.hide();
      this.holder.activity.setProcessing(false, false);
      if (this.holder.activity.isActive()) {
         PreviewTemplateActivity activity = this.holder.activity;
         ImageListAdapter adapter = activity.adapter;
         // With no adapter the photo list is not replaced, so photoCount below reports the
         // previous list.
         if (adapter != null) {
            ArrayList photoList = activity.photoList = (ArrayList)this.photos;
            adapter.items = photoList;
            adapter.a.b();
            PreviewPresenter presenter = this.holder.activity.presenter;
            if (presenter != null) {
               Iterator iterator = presenter.scene.renderers.iterator();

               while(iterator.hasNext()) {
                  BaseRenderer renderer = (BaseRenderer)iterator.next();
                  // Renderer names are re-resolved after the photo list changes.
                  renderer.names = NameMapper.resolveAll(renderer.names);
               }
            }

            this.holder.activity.refreshPreview(false);
            this.holder.activity.applyButton.setEnabled(true);
         }
      }

      Bundle bundle = new Bundle();
      // Elapsed milliseconds since the holder's start. The event is logged whether or not the
      // preview was updated.
      long elapsed = System.currentTimeMillis() - this.holder.startTime;
      bundle.putString("time", String.valueOf(elapsed));
      if (VibeUtils.isListNotEmpty(this.holder.activity.photoList)) {
         bundle.putString("photoCount", String.valueOf(this.holder.activity.photoList.size()));
      } else {
         bundle.putString("photoCount", "0");
      }

      Analytics.Holder.INSTANCE.logEvent("magic_beauty_finished", bundle);
   }
}
