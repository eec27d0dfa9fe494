// Small stand-in for the month/year picker library (com.github.dewinjm.monthyearpicker), which Maven
// Central does not serve; it has only the members the app calls.
package com.github.dewinjm.monthyearpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Locale;

/**
 * A dialog with a month picker and a year picker. OK hands the picked year and zero-based month
 * to the listener.
 */
public class MonthYearPickerDialogFragment extends DialogFragment {

    private OnDateSetListener listener;

    public interface OnDateSetListener {
        void onDateSet(int year, int monthOfYear);
    }

    /**
     * month is zero-based (0 = January). The months are named in Indonesian.
     */
    public static MonthYearPickerDialogFragment getInstance(int month, int year, String title, MonthFormat format) {
        Bundle args = new Bundle();
        args.putInt("month", month);
        args.putInt("year", year);
        args.putString("title", title);
        MonthYearPickerDialogFragment fragment = new MonthYearPickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnDateSetListener(OnDateSetListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        NumberPicker monthPicker = new NumberPicker(requireContext());
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols(new Locale("in", "ID")).getMonths(), 12));
        monthPicker.setValue(args.getInt("month"));
        NumberPicker yearPicker = new NumberPicker(requireContext());
        yearPicker.setMinValue(1900);
        yearPicker.setMaxValue(2100);
        yearPicker.setValue(args.getInt("year"));
        LinearLayout pickers = new LinearLayout(requireContext());
        pickers.addView(monthPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        pickers.addView(yearPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setView(pickers)
                .setPositiveButton("OK", (dialog, which) -> {
                    if (listener != null) listener.onDateSet(yearPicker.getValue(), monthPicker.getValue());
                })
                .setNegativeButton("Batal", null)
                .create();
    }
}
