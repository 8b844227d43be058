package com.pelrevel.nim.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Picks a day in the platform's date dialog, starting at the given yyyy-MM-dd day (today when empty).
 */
public class DatePickerHelper {

    public static void showPicker(Context context, OnTimeSelectListener listener, String date) {
        Calendar day = Calendar.getInstance();
        try {
            day.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (ParseException e) {
            // no day yet: start at today
        }
        new DatePickerDialog(context, new DateSetListener(listener), day.get(Calendar.YEAR),
                day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Hands the picked day to the time select listener.
     */
    private static class DateSetListener implements DatePickerDialog.OnDateSetListener {
        final OnTimeSelectListener listener;

        DateSetListener(OnTimeSelectListener listener) {
            this.listener = listener;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Calendar day = Calendar.getInstance();
            day.set(year, month, dayOfMonth);
            listener.onTimeSelect(day.getTime(), view);
        }
    }
}
