/*
 * Click listener that calls finish() on the activity given to its constructor, whichever view was
 * clicked.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Closes the activity it was made for.
 */
public class FinishOnClickListener implements View.OnClickListener {

    public final Activity activity;

    public FinishOnClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
