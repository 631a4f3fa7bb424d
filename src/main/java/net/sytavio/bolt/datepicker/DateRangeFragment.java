/*
 * Shows a date picker dialog that opens on today's date and is limited to a range given in epoch
 * milliseconds. The constructor stores the range in the fragment's argument bundle, and
 * onCreateDialog reads it back from there. The listener from setDateSetListener is handed to the
 * dialog only when the dialog is built, so it must be set before then.
 */
package net.sytavio.bolt.datepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DateRangeFragment extends DialogFragment {

    private DatePickerDialog.OnDateSetListener dateSetListener;
    long minDate;
    long maxDate;

    /**
     * Only newInstance sets this; it is not stored in the arguments.
     */
    private boolean useDefaultLayout = false;

    /**
     * Same as the two-argument constructor, but the view comes from DialogFragment instead of the
     * inflated layout.
     */
    public static DateRangeFragment newInstance(final long minDate, final long maxDate) {
        final DateRangeFragment dateRangeFragment = new DateRangeFragment(minDate, maxDate);
        dateRangeFragment.useDefaultLayout = true;
        return dateRangeFragment;
    }

    // For re-creation
    public DateRangeFragment() {
    }

    /**
     * Writing the bounds into the arguments bundle lets Android restore them when it re-creates
     * the fragment with the no-argument constructor.
     */
    public DateRangeFragment(final long minDate, final long maxDate) {
        this.minDate = minDate;
        this.maxDate = maxDate;
        setArguments(new Bundle());
        getArguments().putLong("minDate", minDate);
        getArguments().putLong("maxDate", maxDate);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        if (useDefaultLayout) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        return inflater.inflate(net.sytavio.brella.R.layout.fragment_create_travel_notice, container, false);
    }

    void setDateSetListener(final DatePickerDialog.OnDateSetListener listener) {
        this.dateSetListener = listener;
    }

    // Use the current date as the default date in the picker
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so no adjustment
        // is needed.
        final Calendar c = Calendar.getInstance();
        final int year = c.get(Calendar.YEAR);
        final int month = c.get(Calendar.MONTH);
        final int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        final DatePickerDialog dateDialog = new DatePickerDialog(getActivity(), dateSetListener, year, month, day);

        // The bounds are read from the arguments rather than the fields, because a re-created
        // fragment has them only there.
        minDate = getArguments().getLong("minDate");
        maxDate = getArguments().getLong("maxDate");
        dateDialog.getDatePicker().setMinDate(minDate);
        dateDialog.getDatePicker().setMaxDate(maxDate);

        return dateDialog;
    }

}
