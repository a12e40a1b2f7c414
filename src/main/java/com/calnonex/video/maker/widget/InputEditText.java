package com.calnonex.video.maker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/** An edit text that tells its listener when back is pressed while the keyboard is up. */
@SuppressWarnings("unused")
public class InputEditText extends AppCompatEditText {

    public KeyBackListener keyBackListener;

    public interface KeyBackListener {
        void onKeyBack();
    }

    public InputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputEditText(Context context) {
        super(context);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP is handled, so there is one notification per press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (null != keyBackListener) {
                keyBackListener.onKeyBack();
            }
        }
        // The event still goes to the default handling, so the keyboard closes as usual.
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnKeyBackListener (KeyBackListener keyBackListener) {
        this.keyBackListener = keyBackListener;
    }
}
