/*
 * A gesture listener holding a TimePickerView whose onDoubleTap returns the default
 * SimpleOnGestureListener result, which is false, so the double tap is reported as not consumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.material.timepicker.TimePickerView;

import java.util.Objects;

public class TimePickerGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final TimePickerView timePickerView;

    public TimePickerGestureListener(TimePickerView timePickerView)
    {
        super();
        this.timePickerView = timePickerView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent)
    {
        boolean retVal = super.onDoubleTap(motionEvent);
        TimePickerView timePickerView = this.timePickerView;
        int x = TimePickerView.x;
        // A listener built with a null view throws NullPointerException on its first double tap.
        Objects.requireNonNull(timePickerView);
        return retVal;
    }
}
