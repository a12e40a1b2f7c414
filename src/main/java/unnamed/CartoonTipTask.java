package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnonex.video.maker.ui.image.activity.ImagePickerActivity;

public class CartoonTipTask implements Runnable
{

    public final int position;
    public final ImagePickerActivity activity;

    @Override
    public void run()
    {
        // This runs after being posted, so each check below can end it quietly without showing the
        // popup or clearing the preference.
        if (activity.isAlive())
        {
            RecyclerView.LayoutManager layoutmanager = activity.selectedRecycler.getLayoutManager();
            // position must be below layoutmanager.y(). A null view from t() also ends the run.
            if (layoutmanager != null && position < layoutmanager.y())
            {
                View view = layoutmanager.t(position);
                if (view == null)
                {
                    return;
                }
                // The popup is created once and reused on later runs.
                if (activity.tipPopup == null)
                {
                    activity.tipPopup = new CartoonImagePickerPopup(activity);
                }
                int ai[] = new int[2];
                view.getLocationInWindow(ai);
                // The y offset reduces to screen height minus the view's top plus 8dp. For
                // example, 2000 - 1500 + 24 = 524 px when 8dp is 24 px.
                int j = AppContext.getScreenHeight() - activity.resultLayout.getHeight();
                int i = DensityUtils.dpToPx(8F);
                int k = activity.resultLayout.getHeight();
                activity.tipPopup.showAtLocation(activity.resultLayout, 0x800053, ai[0], (k - ai[1]) + j + i);
                // The flag is cleared only after the popup is shown, so any early return leaves it
                // set.
                PrefsManager.Holder.INSTANCE.putBoolean("need_show_cartoon_tip", false);
                return;
            }
        }
    }

    public CartoonTipTask(ImagePickerActivity imagepickeractivity, int i)
    {
        activity = imagepickeractivity;
        position = i;
    }
}
