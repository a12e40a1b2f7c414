/*
 * Treats dismissing the update dialog as a cancel only when the activity is not updating: it then
 * logs UPDATE_DIALOG_CANCEL and calls onUpdateCancelled, while a dismiss during an update does
 * nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.calnonex.video.maker.analytics.AnalyticsPosition;

public class UpdateDialogDismissListener implements DialogInterface.OnDismissListener {
   public final UpdateDialogHelper owner;

   public UpdateDialogDismissListener(UpdateDialogHelper owner) {
      this.owner = owner;
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      if (!this.owner.activity.updating) {
         Analytics.Holder.INSTANCE.logPosition(AnalyticsPosition.UPDATE_DIALOG_CANCEL);
         this.owner.activity.onUpdateCancelled();
      }

   }
}
