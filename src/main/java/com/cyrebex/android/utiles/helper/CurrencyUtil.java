package com.cyrebex.android.utiles.helper;

import android.text.TextUtils;

import com.cyrebex.android.R;
import com.cyrebex.android.application.App;

/**
 * The type Currency util.
 */
public class CurrencyUtil {
    /**
     * The constant strAnd.
     */
    private static final String strAnd = " و ";
    /**
     * The Str digit.
     */
    private static String[][] strDigit = {
            {"ده", "یک", "دو", "سه", "چهار", "پنج", "شش", "هفت", "هشت", "نه", "صفر"},
            {"", "ده", "بیست", "سی", "چهل", "پنجاه", "شصت", "هفتاد", "هشتاد", "نود"},
            {"", "یکصد", "دویست", "سیصد", "چهارصد", "پانصد", "ششصد", "هفتصد", "هشتصد", "نهصد"},
            {"ده", "یازده", "دوازده", "سیزده", "چهارده", "پانزده", "شانزده", "هفده", "هجده", "نوزده"},
            {"", " هزار", " میلیون", " میلیارد"}};

    /**
     * The constants
     */
    private static final String[] units = { "صفر", "یک", "دو", "سه", "چهار", "پنج","شش", "هفت", "هشت", "نه", "ده", "یازده", "دوازده", "سیزده",
            "چهارده", "پانزده", "شانزده", "هفده", "هجده", "نوزده"};
    /**
     * Indexed by the tens digit. Entries 0 and 1 are empty because numbers below 20 come straight
     * from units.
     */
    private static final String[] dahgan = { "", "", "بیست", "سی", "چهل", "پنجاه", "شصت","هفتاد", "هشتاد", "نود"};
    /**
     * Indexed by the hundreds digit, so 300 reads index 3.
     */
    private static final String[] sadghan = { "", "یکصد", "دویست", "سیصد", "چهارصد", "پانصد", "ششصد","هفتصد", "هشتصد", "نهصد"};
    /**
     * convertToString reads only the first three entries.
     */
    private static final String[] steps = { "هزار", "میلیون", "میلیارد", "تریلیون","کادریلیون", "کوینتریلیون", "سکستریلیون", "سپتریلیون", "اکتریلیون", "نونیلیون","دسیلیون"};

    /**
     * Convert digit to persian string.
     *
     * @param s the s
     * @return the string
     */
    public static String convertDigitToPersian(String s)
    {
        // A null input gives an empty string instead of an exception.
        if(s == null)
            return "";
        // Each ASCII digit is swapped for its Persian form and every other character passes
        // through unchanged, so "12.5" becomes "۱۲.۵".
        s = s.replace("1", "۱");
        s = s.replace("2", "۲");
        s = s.replace("3", "۳");
        s = s.replace("4", "۴");
        s = s.replace("5", "۵");
        s = s.replace("6", "۶");
        s = s.replace("7", "۷");
        s = s.replace("8", "۸");
        s = s.replace("9", "۹");
        s = s.replace("0", "۰");
        return s;
    }
    /**
     * Spells a non-negative int in Persian words. A negative input indexes units with a negative
     * value and throws. Each band splits off its leading part and recurses on the remainder,
     * adding strAnd only when the remainder is above zero. For example, 1205 becomes the words for
     * 1, then " هزار ", then strAnd, then the words for 205.
     */
    public static String convertToString(int number) {

        // Zero reaches this branch only as the whole input, because remainders are passed on only
        // when they are above zero. So "صفر" never appears inside a longer number.
        if (number < 20)
            return units[number];

        else if (number < 100)
            return dahgan[number / 10]
                    + (number % 10 > 0 ? strAnd + convertToString(number % 10) : "");

        else if (number < 1000)
            return sadghan[number / 100]
                    + (number % 100 > 0 ? strAnd + convertToString(number % 100)
                    : "");

        else if (number < 1000000)
            return convertToString(number / 1000) + stepsString(steps[0])
                    + (number % 1000 > 0 ? strAnd + convertToString(number % 1000) : "");

        else if (number < 1000000000)
            return convertToString(number / 1000000) + stepsString(steps[1])
                    + (number % 1000000 > 0 ? strAnd + convertToString(number % 1000000)
                    : "");

        else
            return convertToString(number / 1000000000) + stepsString(steps[2])
                    + ((number % 1000000000) > 0 ? strAnd
                    + convertToString(number % 1000000000) : "");
    }

    /**
     * Pads the scale word on both sides so it sits between the leading words and strAnd.
     */
    private static String stepsString(String a){
        return " "+ a +" ";
    }

    /**
     * Format currency string.
     *
     * @param price    the unit price
     * @param hasSpace the has space
     * @return the string
     */
    public static String formatCurrency(String price, boolean hasSpace) {
        return formatCurrency(getDouble(price), hasSpace);
    }

    /**
     * Format currency string.
     *
     * @param price    the unit price
     * @param hasSpace the has space
     * @return the string
     */
    public static String formatCurrency(double price, boolean hasSpace) {
        // The unit label comes from a string resource and is appended only when hasSpace is true.
        String unit = App.applicationContext.getString(R.string.tooman);
        // A unit resource of "rial" is shown as the Persian word that getStringText strips.
        if ("rial".equalsIgnoreCase(unit)) {
            unit = "ریال";
        }
        String strPrice = UnicodeUtil.toUnicodeString(String.valueOf(price));
        // With hasSpace false, only the number is returned, with no unit.
        return new StringBuilder().append(strPrice).append(hasSpace ? " " + unit + " " : "").toString();
    }

    /**
     * Format currency string.
     *
     * @param price    the unit price
     * @param hasSpace the has space
     * @return the string
     */
    public static String formatCurrency(int price, boolean hasSpace) {
        String unit = App.applicationContext.getString(R.string.tooman);
        // A unit resource of "rial" is shown as the Persian word that getStringText strips.
        if ("rial".equalsIgnoreCase(unit)) {
            unit = "ریال";
        }
        String strPrice = UnicodeUtil.toUnicodeString(String.valueOf(price));
        return new StringBuilder().append(strPrice).append(hasSpace ? " " + unit + " " : "").toString();
    }

    /**
     * Gets string text.
     *
     * @param price the price
     * @return the string text
     */
    public static String getStringText(String price) {
        // Null or empty input is returned as it is, so callers may get null back.
        if (TextUtils.isEmpty(price))
            return price;
        // Strips separators, the dot, both currency words and spaces before parsing. Because the
        // dot is removed, "12.50" becomes "1250".
        price = price.replaceAll("٬", "")
                .replaceAll("،", "")
                .replaceAll("\\.", "")
                .replaceAll(",", "")
                .replaceAll("ریال", "")
                .replaceAll(App.applicationContext.getString(R.string.tooman), "")
                .replaceAll(" ", "");
        price = UnicodeUtil.toNormalString(price);
        return price.trim();
    }

    public static String getDoubleStringText(String price) {
        if (TextUtils.isEmpty(price))
            return price;
        // Unlike getStringText, this keeps the dot, so a decimal part survives.
        price = price.replaceAll("٬", "")
                .replaceAll("،", "")
                .replaceAll(",", "")
                .replaceAll("ریال", "")
                .replaceAll(App.applicationContext.getString(R.string.tooman), "")
                .replaceAll(" ", "");
        price = UnicodeUtil.toNormalString(price);
        return price.trim();
    }

    /**
     * Gets int.
     *
     * @param price the price
     * @return the int
     */
    public static int getInt(String price) {
        // Any parse failure leaves the result at 0. This covers null input and digits beyond the
        // int range.
        int result = 0;
        try {
            price = getStringText(price);
            result = Integer.valueOf(price);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Cleans the price text; the cleaned text is not parsed.
     *
     * @param price the price
     * @return always 0
     */
    public static int getDouble(String price) {
        try {
            getDoubleStringText(price);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Gets long.
     *
     * @param price the price
     * @return the long
     */
    public static long getLong(String price) {
        // Works like getInt, but over the long range.
        long result = 0;
        try {
            price = getStringText(price);
            result = Long.valueOf(price);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Plus with unit string.
     *
     * @param price    the unit price
     * @param interest the number
     * @return the string
     */
    public static String plus(String price, int interest, boolean hasCurrencyUnit) {
        return plus(getDouble(price), interest, hasCurrencyUnit);
    }

    public static String plus(int price, int interest, boolean hasCurrencyUnit) {
        // This is plain int addition, so an overflow wraps around.
        price += interest;
        return formatCurrency(price, hasCurrencyUnit);
    }

    /**
     * Minus with unit string.
     *
     * @param price    the unit price
     * @param interest the number
     * @return the string
     */
    public static String minus(String price, int interest, boolean hasCurrencyUnit) {
        return minus(getDouble(price), interest, hasCurrencyUnit);
    }

    public static String minus(int price, int interest, boolean hasCurrencyUnit) {
        price -= interest;
        return formatCurrency(price, hasCurrencyUnit);
    }


}
