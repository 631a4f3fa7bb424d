/*
 * Robolectric tests for DateRangeFragment that show it in a fresh activity and then inspect its
 * DatePickerDialog: the picker's min and max dates, a default of today, and the value the date-set
 * listener receives. They also check whether the fragment has a view, which depends on how it was
 * created.
 */
package net.sytavio.bolt.datepicker;

import static java.util.Calendar.*;
import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateRangeFragmentTest {

    /**
     * Holds the last date passed to the listener, packed as year*10000 + month*100 + day with a
     * zero-based month, so a picked (2030, 4, 9) becomes 20300409.
     */
    private int set;

    private static DatePicker show(final DateRangeFragment fragment) {
        fragment.show(Robolectric.setupActivity(Activity.class).getFragmentManager(), null);
        // show() commits its transaction asynchronously, so the looper must run before getDialog()
        // returns the created dialog.
        idleMainLooper();
        return ((DatePickerDialog) fragment.getDialog()).getDatePicker();
    }

    @Test
    public void picksDateInRange() {
        final DateRangeFragment fragment = DateRangeFragment.newInstance(1L, 1L << 42);
        fragment.setDateSetListener((view, year, month, day) -> set = year * 10000 + month * 100 + day);
        final DatePicker picker = show(fragment);
        assertEquals(1L, picker.getMinDate());
        assertEquals(1L << 42, picker.getMaxDate());
        final java.util.Calendar c = getInstance();
        // Today's date is packed the same way; Calendar and DatePicker both count months from
        // zero.
        assertEquals(c.get(YEAR) * 10000 + c.get(MONTH) * 100 + c.get(DATE),
                picker.getYear() * 10000 + picker.getMonth() * 100 + picker.getDayOfMonth());
        assertNull(fragment.getView());
        picker.updateDate(2030, 4, 9);
        ((DatePickerDialog) fragment.getDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        assertEquals(20300409, set);
    }

    @Test
    public void inflatesTravelNotice() {
        // Unlike newInstance() in the other test, the constructor path must leave the fragment
        // with a view.
        final DateRangeFragment fragment = new DateRangeFragment(1L, 1L << 42);
        show(fragment);
        assertNotNull(fragment.getView());
    }
}
