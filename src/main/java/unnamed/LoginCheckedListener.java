/*
 * Ties the sign-in controls of LoginActivity to a checkbox: checking it enables both sign-in
 * buttons and hides the mask, and unchecking it disables them and shows the mask.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.calnonex.video.maker.ui.LoginActivity;

public class LoginCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final LoginActivity activity;

    public LoginCheckedListener(LoginActivity activity){
        this.activity=activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.facebookButton.setEnabled(isChecked);
        activity.googleButton.setEnabled(isChecked);
        activity.maskView.setVisibility(isChecked ? View.GONE : View.VISIBLE);
    }
}
