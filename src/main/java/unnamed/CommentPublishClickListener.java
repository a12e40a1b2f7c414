/*
 * Handles the publish tap for a CommentPresenter. After a one-second throttle it trims the input
 * and warns on empty text; otherwise it hands the text to the presenter's publish listener,
 * records the time and calls onPublished.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.calnonex.video.maker.R;

import java.util.Objects;

public class CommentPublishClickListener implements View.OnClickListener {
    public final CommentPresenter presenter;

    public CommentPublishClickListener(CommentPresenter commentPresenter) {
        this.presenter = commentPresenter;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        CommentPresenter presenter = this.presenter;
        Objects.requireNonNull(presenter);
        // Example: with lastPublishTime at 10,000, a tap at 10,800 is dropped and one at 11,001
        // goes ahead.
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore repeated taps within one second of the last publish
        if (currentTimeMillis - presenter.lastPublishTime > 1000L) {
            String text = presenter.commentInput.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                // Empty or whitespace-only input leaves lastPublishTime unchanged, so the user can
                // retry at once.
                ToastUtils.showShort(R.string.comment_publish_tip);
            } else {
                CommentPresenter.OnPublishListener publishListener = presenter.publishListener;
                if (publishListener != null) {
                    publishListener.onPublish(text);
                }
                // The time is recorded even when no listener is set.
                presenter.lastPublishTime = currentTimeMillis;
                presenter.onPublished();
            }
        }
    }
}
