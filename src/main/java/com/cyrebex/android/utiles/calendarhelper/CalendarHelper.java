/*
 * Converts Gregorian dates into Shamsi date strings of the form year/MM/dd. Each public static
 * method creates a throwaway CalendarHelper only so it can construct the inner SolarCalendar,
 * whose constructor fills the year, month and date fields at once. The caller then reads those
 * fields and zero-pads month and day. getPersian also parses a "MM/dd/yyyy hh:mm:ss a" string and
 * appends a 24-hour time that getHourMinute takes from that same string. Parse or conversion
 * failures in those two methods are printed and turned into an empty string.
 */
package com.cyrebex.android.utiles.calendarhelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CalendarHelper {

    /**
     * Uses the no-argument SolarCalendar, which converts the current moment; a result of year
     * 1402, month 1, day 26 becomes "1402/01/26".
     */
    public static String getCurrentShamsidate() {
        // A fixed locale is passed to String.format so the padded numbers do not follow the
        // device's default locale.
        Locale locale = new Locale("en_US");
        CalendarHelper utilities = new CalendarHelper();
        // SolarCalendar is a non-static inner class, so it can only be built through an enclosing
        // CalendarHelper instance.
        SolarCalendar sc = utilities.new SolarCalendar();

        return sc.year + "/" + String.format(locale, "%02d", sc.month)
                + "/" + String.format(locale, "%02d", sc.date);

    }


    /**
     * Same formatting as getCurrentShamsidate, but for the given date instead of now.
     */
    public static String getShamsiDateByMiladi(Date miladi) {
        Locale locale = new Locale("en_US");
        CalendarHelper utilities = new CalendarHelper();

        SolarCalendar sc = utilities.new SolarCalendar(miladi);

        return sc.year + "/" + String.format(locale, "%02d", sc.month)
                + "/" + String.format(locale, "%02d", sc.date);

    }

    public static String getPersian(String miladi) {
        if (miladi == null || miladi.equals(""))
            return "";

        // hh is a 12-hour field and a is the AM/PM marker, so the input must carry that marker;
        // SimpleDateFormat matches the marker text using the default locale.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");

        try {
            Date d = format.parse(miladi);

            Locale locale = new Locale("en_US");
            CalendarHelper utilities = new CalendarHelper();
            SolarCalendar sc = utilities.new SolarCalendar(d);
            // The date part comes from the parsed Date, while the time part is re-read from the
            // raw string by getHourMinute.
            return sc.year + "/" + String.format(locale, "%02d", sc.month)
                    + "/" + String.format(locale, "%02d", sc.date) + " " + getHourMinute(miladi);
        } catch (Exception ex) {
            ex.printStackTrace();

        }

        return "";
    }

    /**
     * Turns the 12-hour time in a "date time AM/PM" string into "HH:mm", or returns "" if any step
     * throws.
     */
    private static String getHourMinute(String str) {
        String hour = "", minute = "";
        boolean isPm = false;

        try {

            // PM is detected anywhere in the string, ignoring case.
            if (str.toLowerCase().indexOf("pm") != -1)
                isPm = true;

            str = str.replace("/", "-");
            // The time is the second space-separated token; without one, hour stays "" and
            // parseInt below throws, giving "".
            String[] strs = str.split(" ");
            if (strs.length > 1) {
                String[] strHourMinute = strs[1].split(":");
                hour = strHourMinute[0];
                minute = strHourMinute[1];
            }

            // Maps hour 12 to 0 before the PM shift: "12:30 PM" becomes 0+12 = "12:30", "12:05 AM"
            // becomes "00:05", and "03:15 PM" becomes "15:15".
            hour = hour.replace("12", "0");
            if (isPm)
                hour = "" + (Integer.parseInt(hour) + 12);

            if (Integer.parseInt(hour) < 10)
                hour = "0" + Integer.parseInt(hour);

            return hour + ":" + minute;

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "";
    }


    /**
     * Converts a java.util.Date to a Shamsi year/month/day using day-of-year arithmetic, plus
     * month and weekday names. Inner (non-static) class, so static callers must first create a
     * CalendarHelper instance to construct it.
     */
    private class SolarCalendar {
        public String strWeekDay = "";
        public String strMonth = "";

        int year, month, date, hour, minutes;

        public SolarCalendar() {

            Date miladiDate = new Date();
            calcSolarCalendar(miladiDate);

        }

        public SolarCalendar(Date miladiDate) {
            calcSolarCalendar(miladiDate);
        }

        /**
         * Finds the Gregorian day of the year and compares it with the Shamsi new-year threshold.
         * Days after the threshold fall in the Shamsi year miladiYear-621, and days before it fall
         * in months 10 to 12 of year miladiYear-622. getYear, getMonth, getDate and getDay read
         * the Date in the default time zone.
         */
        private void calcSolarCalendar(Date miladiDate) {

            int miladiYear = miladiDate.getYear() + 1900;
            int miladiMonth = miladiDate.getMonth() + 1;
            int miladiDay = miladiDate.getDate();

            int day = miladiDate.getDay();

            // Cumulative days before each month, indexed by month-1: GDM for a 365-day year and
            // GLDM for a 366-day year.
            int[] GDM = new int[]{0, 31, 59, 90, 120, 151, 181, 212, 243, 273,
                    304, 334};
            int[] GLDM = new int[]{0, 31, 60, 91, 121, 152, 182, 213, 244,
                    274, 305, 335};
            int sumGregorianYear;
            // A year counts as a leap year here only by divisibility by 4.
            if (miladiYear % 4 != 0) {
                // day of the Gregorian year
                sumGregorianYear = GDM[miladiMonth - 1] + miladiDay;
                if (sumGregorianYear > 79) {
                    sumGregorianYear = sumGregorianYear - 79;
                    // The first 186 days after the threshold are six 31-day months. For example,
                    // 2023-04-15 gives 90+15 = 105, then 105-79 = 26, so date is 26, month is 1
                    // and year is 1402. A remainder of 0, as with 31, means the last day (31) of
                    // the previous month.
                    if (sumGregorianYear < 187) {
                        date = (sumGregorianYear) % 31;
                        if (date != 0) {
                            month = sumGregorianYear / 31 + 1;
                        } else {
                            month = sumGregorianYear / 31;
                            date = 31;
                        }
                        year = miladiYear - 621;

                    } else {
                        // Later days are counted in 30-day months starting at month 7; for
                        // example, 200-186 = 14 gives month 7, day 14.
                        sumGregorianYear = sumGregorianYear - 186;
                        date = sumGregorianYear % 30;
                        if (date != 0) {
                            month = sumGregorianYear / 30 + 7;
                        } else {
                            month = sumGregorianYear / 30 + 6;
                            date = 30;
                        }
                        year = miladiYear - 621;

                    }
                } else {
                    // Days up to the threshold are moved into the 30-day months 10 to 12. For
                    // example, 2023-01-10 gives 10+10 = 20, so month is 0+10 = 10, date is 20 and
                    // year is 1401. The offset is 11 only when the year is after 1996 and leaves a
                    // remainder of 1 when divided by 4.
                    sumGregorianYear += (miladiYear > 1996 && miladiYear % 4 == 1) ? 11 : 10;
                    date = sumGregorianYear % 30;
                    if (date != 0) {
                        month = sumGregorianYear / 30 + 10;
                    } else {
                        month = sumGregorianYear / 30 + 9;
                        date = 30;
                    }
                    year = miladiYear - 622;
                }

            } else {
                // day of the Gregorian leap year
                sumGregorianYear = GLDM[miladiMonth - 1] + miladiDay;
                // In leap years the threshold is 80 before 1996 and 79 from 1996 on.
                int daysBeforeNewYear = 79;
                if (miladiYear < 1996)
                    daysBeforeNewYear = 80;

                if (sumGregorianYear > daysBeforeNewYear) {
                    sumGregorianYear = sumGregorianYear - daysBeforeNewYear;
                    if (sumGregorianYear < 187) {
                        date = sumGregorianYear % 31;
                        if (date != 0)
                            month = sumGregorianYear / 31 + 1;
                        else {
                            month = sumGregorianYear / 31;
                            date = 31;
                        }
                        year = miladiYear - 621;
                    } else {
                        sumGregorianYear = sumGregorianYear - 186;
                        date = sumGregorianYear % 30;
                        if (date != 0) {
                            month = sumGregorianYear / 30 + 7;
                        } else {
                            month = sumGregorianYear / 30 + 6;
                            date = 30;
                        }
                        year = miladiYear - 621;
                    }
                } else {
                    // In the leap-year branch the offset for early days is always 10.
                    sumGregorianYear += 10;
                    date = sumGregorianYear % 30;
                    if (date != 0) {
                        month = sumGregorianYear / 30 + 10;
                    } else {
                        month = sumGregorianYear / 30 + 9;
                        date = 30;
                    }
                    year = miladiYear - 622;
                }
            }

            // strMonth gets the month name for month values 1 to 12; any other value leaves it "".
            switch (month) {
                case 1:
                    strMonth = "فروردين";
                    break;
                case 2:
                    strMonth = "ارديبهشت";
                    break;
                case 3:
                    strMonth = "خرداد";
                    break;
                case 4:
                    strMonth = "تير";
                    break;
                case 5:
                    strMonth = "مرداد";
                    break;
                case 6:
                    strMonth = "شهريور";
                    break;
                case 7:
                    strMonth = "مهر";
                    break;
                case 8:
                    strMonth = "آبان";
                    break;
                case 9:
                    strMonth = "آذر";
                    break;
                case 10:
                    strMonth = "دي";
                    break;
                case 11:
                    strMonth = "بهمن";
                    break;
                case 12:
                    strMonth = "اسفند";
                    break;
            }

            // strWeekDay comes from getDay, where 0 is Sunday and 6 is Saturday.
            switch (day) {
                case 0:
                    strWeekDay = "يکشنبه";
                    break;
                case 1:
                    strWeekDay = "دوشنبه";
                    break;
                case 2:
                    strWeekDay = "سه شنبه";
                    break;
                case 3:
                    strWeekDay = "چهارشنبه";
                    break;
                case 4:
                    strWeekDay = "پنج شنبه";
                    break;
                case 5:
                    strWeekDay = "جمعه";
                    break;
                case 6:
                    strWeekDay = "شنبه";
                    break;
            }

        }


    }


}
