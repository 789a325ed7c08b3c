// Stand-in for Android-PickerView 4's OptionsPickerView (com.bigkoo.pickerview.view): one column, or three linked columns.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<?> options2Items;
    private List<?> options3Items;
    private NumberPicker picker1;
    private NumberPicker picker2;
    private NumberPicker picker3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<? extends List<?>> options2Items, List<? extends List<? extends List<?>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        clearColumns();
        picker1 = addColumn(0, 0, 0);
        picker2 = options2Items == null ? null : addColumn(0, 0, 0);
        picker3 = options3Items == null ? null : addColumn(0, 0, 0);
        setItems(picker1, options1Items, options.option1);
        picker1.setOnValueChangedListener((picker, oldValue, newValue) -> link(1));
        if (picker2 != null) {
            picker2.setOnValueChangedListener((picker, oldValue, newValue) -> link(2));
        }
        link(1);
    }

    private void link(int changed) {
        if (changed == 1 && picker2 != null) {
            setItems(picker2, sub(options2Items, picker1.getValue()), 0);
        }
        if (picker3 != null) {
            setItems(picker3, sub(sub(options3Items, picker1.getValue()), picker2.getValue()), 0);
        }
    }

    private static List<?> sub(List<?> items, int index) {
        return items != null && index < items.size() && items.get(index) != null ? (List<?>) items.get(index) : Collections.emptyList();
    }

    @Override
    protected void onSubmit() {
        // The stub passes null as the view, where the library passes the submit button that was
        // clicked.
        options.optionsSelectListener.onOptionsSelect(picker1.getValue(),
                picker2 == null ? 0 : picker2.getValue(), picker3 == null ? 0 : picker3.getValue(), null);
    }
}
