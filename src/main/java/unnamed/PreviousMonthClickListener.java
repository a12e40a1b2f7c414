/*
 * On click, takes the index one below the value read from the calendar. Only when that index is
 * zero or more is the adapter's item at it handed back; for example, 0 gives -1 and nothing
 * happens.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialCalendar;

public class PreviousMonthClickListener implements View.OnClickListener {

    public final MaterialCalendar mCalendar;

    public final MonthAdapter mAdapter;

    public PreviousMonthClickListener(MaterialCalendar calendar, MonthAdapter adapter) {
        this.mCalendar = calendar;
        this.mAdapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = mCalendar.C0().p1() - 1;
        if (position >= 0) {
            mCalendar.E0(mAdapter.getItemAt(position));
        }
    }
}
