/*
 * Fragment base that turns user-visible hints, hidden state and resume or pause into one pair of
 * hooks, onFragmentVisible and onFragmentInvisible, for subclasses to override. It keeps the host
 * Activity between onAttach and onDetach and shows a dialog only while attached and not already
 * showing. It also filters rapid repeat clicks before passing them to onViewClick.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Calendar;

public abstract class BaseVisibilityFragment extends Fragment implements View.OnClickListener {

    public String dialogTag;
    public Activity hostActivity;
    public int lastClickedId;
    public long lastClickTime;

    public BaseVisibilityFragment() {
        dialogTag = "";
        lastClickedId = 0;
        lastClickTime = 0L;
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        // Compared against the hint before super.setUserVisibleHint runs.
        boolean hasVisibilityChanged = z != getUserVisibleHint();
        super.setUserVisibleHint(z);
        // The hooks fire only for a real change while resumed; a change made before resume is
        // picked up by onResume instead.
        if (isResumed() && hasVisibilityChanged) {
            if (!getUserVisibleHint()) {
                onFragmentInvisible();
            } else {
                onFragmentVisible();
            }
        }
    }

    public void dismissDialogSafely(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isActiveFragment() {
        return isAdded() && !isDetached();
    }

    public void onFragmentInvisible() {
    }

    public void onFragmentVisible() {
    }

    public void onViewClick(View view) {
    }

    public void showDialogSafely(Dialog dialog) {
        if (dialog != null && isActiveFragment() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        hostActivity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no Activity reference after onDetach.
        hostActivity = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Unlike the resume and pause paths, this fires whether or not the fragment is resumed.
        if (!hidden) {
            onFragmentVisible();
        } else {
            onFragmentInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden or not-user-visible fragment gets no visibility hook from resume or pause.
        if (getUserVisibleHint() && !isHidden()) {
            onFragmentVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint() && !isHidden()) {
            onFragmentInvisible();
        }
    }

    @Override
    public void onClick(View view) {
        // Ignore repeated clicks on the same view within 500 ms.
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Example: taps on the same id at 1000 and 1400 ms pass only the first, while a tap on
        // another id at 1400 passes at once.
        if (lastClickedId != view.getId() || Math.abs(currentTime - lastClickTime) > 500) {
            lastClickedId = view.getId();
            lastClickTime = currentTime;
            onViewClick(view);
        }
    }
}
