package com.ixlatix.inf.tpp.helper;

/**
 * Indonesian month names; the month is zero-based as in Calendar.MONTH.
 */
public class MonthNameViewer {
    private static final String[] SHORT = {"Jan", "Feb", "Mar", "Apr", "Mei", "Jun", "Jul", "Agu", "Sep", "Okt", "Nov", "Des"};

    public static String shortName(int month) {
        return SHORT[month];
    }
}
