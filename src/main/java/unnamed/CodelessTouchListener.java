/*
 * Logs a configured event each time a touch on the host view ends, then passes the touch to the
 * listener the view had before. The views are held weakly, and the logging itself runs on the
 * executor from SdkSettings.
 */
package unnamed;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.appevents.codeless.internal.EventBinding;

import java.lang.ref.WeakReference;

public class CodelessTouchListener implements View.OnTouchListener {
    public View.OnTouchListener originalListener;
    public boolean attached = false;
    public EventBinding binding;
    public WeakReference<View> hostView;
    public WeakReference<View> rootView;

    public CodelessTouchListener(EventBinding binding, View rootView, View hostView) {
        // With any argument null nothing is set, so onTouch only returns false.
        if(binding != null && rootView != null && hostView != null) {
            this.originalListener = CodelessViewUtils.getExistingOnTouchListener(hostView);
            this.binding = binding;
            this.hostView = new WeakReference(hostView);
            this.rootView = new WeakReference(rootView);
            this.attached = true;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 1 is MotionEvent.ACTION_UP.
        if(motionEvent.getAction() == 1 && this.binding != null) {
            String eventName = this.binding.a;
            Bundle params =
                    CodelessParamsBuilder.getParameters(this.binding, (View) this.rootView.get(), (View) this.hostView.get());
            // The sum arrives as a string and is stored back under the same key as a double.
            if (params.containsKey("_valueToSum")) {
                params.putDouble("_valueToSum", AppContext.toDouble(params.getString("_valueToSum")));
            }
            params.putString("_is_fb_codeless", "1");
            SdkSettings.getExecutor().execute(new LogEventTask(this,eventName,params));
        }

        return this.originalListener != null?this.originalListener.onTouch(view, motionEvent):false;
    }
}
