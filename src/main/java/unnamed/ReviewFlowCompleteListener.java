package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Marks the in-app review as shown once Play's review flow has ended, so it is asked for only once. */
public final class ReviewFlowCompleteListener implements OnCompleteListener<Void> {
    @Override
    public void onComplete(Task<Void> task) {
        ConfigHolder.Holder.INSTANCE.putBoolean("already_evaluation_shown", true);
    }
}
