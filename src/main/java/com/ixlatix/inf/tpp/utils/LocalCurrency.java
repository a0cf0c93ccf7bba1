/*
 * Formats amount strings as rupiah text and converts database date strings for display. Both
 * currency methods follow the same steps: empty or "null" input becomes 0, the text is parsed as a
 * double and truncated to an int, and it is formatted with a Japanese-locale currency format, a
 * custom symbol and '.' grouping, with ",-" appended. For example, "1500000.75" becomes 1500000
 * and prints as "Rp. 1.500.000,-".
 */
package com.ixlatix.inf.tpp.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LocalCurrency {
    public static String setRupiah(String TEXT){
        String HASIL = null;

        int ANGKA;

        // Covers both a null and an empty string.
        if(TextUtils.isEmpty(TEXT)){
            TEXT = "0";
        }

        // The literal text "null" in any letter case is treated as zero as well.
        if(TEXT.toLowerCase().equals("null")){
            TEXT = "0";
        }

        try {
            // The cast truncates toward zero and clamps values beyond the int range, so "2.9"
            // becomes 2 and "3e10" becomes 2147483647.
            ANGKA = (int) Double.parseDouble(TEXT);

        } catch (NumberFormatException e) {
            e.printStackTrace();
            // Text that is not a number, such as "abc", is printed as zero, giving "Rp. 0,-".
            ANGKA = 0;
        }

        try{
            // The Japanese currency instance is used for its pattern; the symbol and grouping
            // separator are replaced below.
            DecimalFormat rp = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.JAPAN);
            DecimalFormatSymbols formatrp = new DecimalFormatSymbols();

            formatrp.setCurrencySymbol("Rp. ");
            formatrp.setGroupingSeparator('.');

            rp.setDecimalFormatSymbols(formatrp);
            HASIL = rp.format(ANGKA)+",-";

        }catch (Exception e){
            e.printStackTrace();
        }

        return HASIL;
    }

    /**
     * Runs the same steps as setRupiah but with an empty currency symbol, so "1500000" gives
     * "1.500.000,-".
     */
    public static String setRupiahTanpaRp(String TEXT){
        String HASIL = null;

        int ANGKA;

        if(TextUtils.isEmpty(TEXT)){
            TEXT = "0";
        }

        if(TEXT.toLowerCase().equals("null")){
            TEXT = "0";
        }

        try {
            ANGKA = (int) Double.parseDouble(TEXT);

        } catch (NumberFormatException e) {
            e.printStackTrace();
            ANGKA = 0;
        }

        try{
            DecimalFormat rp = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.JAPAN);
            DecimalFormatSymbols formatrp = new DecimalFormatSymbols();

            formatrp.setCurrencySymbol("");
            formatrp.setGroupingSeparator('.');

            rp.setDecimalFormatSymbols(formatrp);
            HASIL = rp.format(ANGKA)+",-";

        }catch (Exception e){
            e.printStackTrace();
        }

        return HASIL;
    }

    /**
     * Reads a yyyy-MM-dd string and formats it with INDONESIAN_DATE_FORMAT as "dd MMM yyyy". If
     * parsing fails, the input string is returned unchanged. Text after a valid date prefix is
     * ignored by parse.
     */
    public static String convertTanggal(String tglDB){
        String tanggal = tglDB;
        try {
            Date tgl = new SimpleDateFormat("yyyy-MM-dd").parse(tglDB);
            tanggal = MyDateUtils.INDONESIAN_DATE_FORMAT.format(tgl);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return tanggal;
    }
}
