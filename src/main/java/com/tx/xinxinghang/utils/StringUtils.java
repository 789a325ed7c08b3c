/*
 * Groups string helpers: a mobile number check, masking of the middle of a string, three date
 * formats and a decimal multiply.
 */
package com.tx.xinxinghang.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 是否为11位手机号
     */
    public static boolean isMobileNo(String mobiles) {
        // Matches exactly 11 digits that start with 1 followed by a digit from 3 to 9; e.g.
        // 13812345678 passes and 12812345678 fails.
        return !TextUtils.isEmpty(mobiles) && mobiles.matches("1[3-9]\\d{9}");
    }

    /**
     * 保留前 frontNum 位和后 endNum 位，中间用*代替，如 138****5678
     */
    public static String getStarString2(String content, int frontNum, int endNum) {
        // If the kept ends would overlap or cover the whole text, it is returned unmasked; e.g.
        // "13812345678" with 3 and 4 gives 138****5678, four stars. A null content throws.
        if (frontNum + endNum >= content.length()) {
            return content;
        }
        StringBuilder star = new StringBuilder();
        for (int i = 0; i < content.length() - frontNum - endNum; i++) {
            star.append("*");
        }
        return content.substring(0, frontNum) + star + content.substring(content.length() - endNum);
    }

    /**
     * 月份参数，如 2024-05
     */
    public static String getTime(Date date) {
        // Locale.CHINA fixes the output regardless of device locale, and a new SimpleDateFormat
        // per call avoids sharing that class, which is not thread-safe.
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
    }

    /**
     * 年月显示，如 2024年05月
     */
    public static String getTimeNY(Date date) {
        return new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(date);
    }

    /**
     * 年月日，如 2024-05-20
     */
    public static String getTimeNYR(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static double mul(double v1, double v2) {
        // Unlike ArithUtils.mul, no rounding is applied here; e.g. mul(1.1, 3) gives 3.3.
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
