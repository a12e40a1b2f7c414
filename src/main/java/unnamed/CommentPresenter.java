/*
 * Shows a dialog from dialog_comment_input, pinned to the bottom of the screen at full width, with
 * the soft keyboard shown on open and the constructor's title above the input. The publish button
 * gets a CommentPublishClickListener. The owner sets publishListener and calls onPublished once
 * the text has been posted.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.calnonex.video.maker.R;

/**
 * Bottom input dialog for writing a comment or a reply; the publish button hands the text to
 * publishListener.
 */
public class CommentPresenter extends Dialog {
    public String title;
    public TextView titleView;
    public EditText commentInput;
    public long lastPublishTime;
    public OnPublishListener publishListener;

    public CommentPresenter(Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to come before setContentView, because Android refuses window feature requests
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_comment_input);
        titleView = findViewById(R.id.tv_title);
        commentInput = findViewById(R.id.et_comment);
        titleView.setText(title);
        findViewById(R.id.tv_publish).setOnClickListener(new CommentPublishClickListener(this));
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    /**
     * After a publish the input is cleared and the dialog closes.
     */
    public void onPublished() {
        // The text is cleared before dismiss because the dialog keeps its views, so a reopened
        // dialog starts empty.
        commentInput.setText("");
        dismiss();
    }

    public interface OnPublishListener {
        void onPublish(String text);
    }
}
