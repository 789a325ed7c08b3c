// Stand-in for Android-PickerView 4's TimePickerView (com.bigkoo.pickerview.view): year, month and day columns, today preselected.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar today = Calendar.getInstance();
        year = addColumn(1900, 2100, today.get(Calendar.YEAR));
        month = addColumn(1, 12, today.get(Calendar.MONTH) + 1);
        day = addColumn(1, today.getActualMaximum(Calendar.DAY_OF_MONTH), today.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener listener = (picker, oldValue, newValue) -> {
            Calendar first = Calendar.getInstance();
            first.clear();
            first.set(year.getValue(), month.getValue() - 1, 1);
            day.setMaxValue(first.getActualMaximum(Calendar.DAY_OF_MONTH));
        };
        year.setOnValueChangedListener(listener);
        month.setOnValueChangedListener(listener);
    }

    @Override
    protected void onSubmit() {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(year.getValue(), month.getValue() - 1, day.getValue());
        // A null view is passed here, where the library passes the clicked submit button.
        options.timeSelectListener.onTimeSelect(date.getTime(), null);
    }
}
