/*
 * Does decimal arithmetic through BigDecimal to avoid binary double error, rounding half-up
 * wherever a scale is given.
 */
package com.tx.xinxinghang.utils;

import java.math.BigDecimal;

/**
 * 精确的加减乘除运算（BigDecimal，四舍五入）
 */
public class ArithUtils {

    public static double add(double v1, double v2, int scale) {
        // Double.toString keeps the short decimal form, e.g. add(0.1, 0.2, 2) gives 0.3 rather
        // than 0.30000000000000004.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2)))
                .setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String add(String v1, String v2) {
        // The string versions keep full precision with no rounding; text that is not a number
        // throws NumberFormatException.
        return new BigDecimal(v1).add(new BigDecimal(v2)).toString();
    }

    public static String sub(String v1, String v2) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).toString();
    }

    public static double mul(String v1, String v2, int scale) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2))
                .setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String div(double v1, double v2, int scale) {
        // divide throws ArithmeticException when v2 is 0; div(10, 3, 2) returns "3.33".
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), scale, BigDecimal.ROUND_HALF_UP).toString();
    }
}
