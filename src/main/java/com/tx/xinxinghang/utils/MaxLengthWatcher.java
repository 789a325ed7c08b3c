/*
 * InputFilter that limits how many digits may follow the decimal point in an edit field.
 */
package com.tx.xinxinghang.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制输入框小数点后的位数
 */
public class MaxLengthWatcher implements InputFilter {

    private final int decimalDigits;

    public MaxLengthWatcher(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would be after the edit. E.g. with 2 digits allowed, typing 5 at
        // the end of "1.23" gives "1.235", which is rejected by returning an empty string.
        // Returning null accepts the edit unchanged.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (dot >= 0 && result.length() - dot - 1 > decimalDigits) {
            return "";
        }
        return null;
    }
}
