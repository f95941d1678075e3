package app.util;

import android.annotation.SuppressLint;

import java.util.Calendar;
import java.util.Date;

/**
 * Converts Gregorian dates to Jalali through a Julian day number; fields other than day, month and
 * year hold intermediate state that each conversion overwrites.
 */
public class JalaliDate {

    /**
     * Set by calculateJalaliLeap to 0..4; a value of 1 adds one day when counting back into the
     * previous Jalali year.
     */
    private int gregorianLeapYearMode;
    // day in March on which the Jalali year starts
    private int gregorianLeapYear;
    private int gregorianMonth;
    private int gregorianYear;
    private int jalaliYear;
    private int jalaliMonth;
    private int jalaliDay;

    private int day;
    private int month;
    private int year;

    /**
     * Convert a Julian day number to Gregorian year and month.
     * @param jdn Julian day number
     * @param mode 0 applies the Gregorian correction
     */
    private void julianDayToGregorian(int jdn, int mode) {
        // Every step relies on truncating integer division, so reordering the multiplications and
        // divisions changes results.
        int jdn4 = jdn * 4;
        int j = 139361631 + jdn4;
        if (mode == 0) {
            j = j + (jdn4 + 183187720) / 146097 * 3 / 4 * 4 - 3908;
        }
        int t = j % 1461 / 4 * 5 + 308;
        int gregorianDayIndex = t % 153 / 5;
        gregorianMonth = t / 153 % 12 + 1;
        // (8 - month) / 6 is 1 only for January and February and 0 otherwise, which moves those
        // two months into the next year.
        gregorianYear = j / 1461 - 100100 + (8 - gregorianMonth) / 6;
    }

    /**
     * change the date from a Julian day number to jalali
     *
     * @param jdn Julian day number
     */
    private void julianDayToJalali(int jdn) {

        julianDayToGregorian(jdn, 0);
        // Jalali years start in March; dates before the year's first day are moved back one year
        // below.
        jalaliYear = gregorianYear - 621;

        calculateJalaliLeap(jalaliYear);
        // fd is the day offset from the first day of the Jalali year; a negative value means the
        // date falls before it.
        int fd = jdn - gregorianToJulianDay(gregorianYear, 3, gregorianLeapYear, 0);

        if (fd >= 0) {
            // The first six months have 31 days, so offsets 0..185 cover them; fd 40 gives month
            // 2, day 10.
            if (fd <= 185) {
                jalaliMonth = 1 + (fd / 31);
                jalaliDay = (fd % 31) + 1;
            } else {
                // Later months have 30 days; fd 200 becomes 14, giving month 7, day 15.
                fd = fd - 186;
                jalaliMonth = 7 + (fd / 30);
                jalaliDay = (fd % 30) + 1;
            }
        } else {
            jalaliYear--;
            // Counts from the start of month 7 of the previous year; fd -1 becomes 178, giving
            // month 12, day 29, or day 30 when the leap mode is 1.
            fd = fd + 179;
            if (gregorianLeapYearMode == 1)
                fd++;
            jalaliMonth = 7 + (fd / 30);
            jalaliDay = (fd % 30) + 1;
        }
    }

    /**
     * calculate the Julian day number of a date
     * @param year gregorian year
     * @param month month
     * @param day day
     * @param mode 0 applies the Gregorian correction
     * @return Julian day number
     */
    private int gregorianToJulianDay(int year, int month, int day, int mode) {
        int a = (month - 14) / 12;
        // Integer Julian day formula; a is -1 for January and February and 0 otherwise, treating
        // them as the end of the previous year.
        int jdn = (year + 4800 + a) * 1461 / 4 + (month - 2 - a * 12) * 367 / 12
                - (year + 4900 + a) / 100 * 3 / 4 + day - 32075;
        // Mode 0 applies the extra correction; any other mode returns the plain value.
        return mode == 0 ? jdn - (year + 100100 + (month - 8) / 6) / 100 * 3 / 4 + 752 : jdn;
    }

    /**
     * calculate the leap status of a persian year and the day in March on which it starts.
     * @param j_y our year in persian calendar.
     */
    private void calculateJalaliLeap(int j_y) {

        gregorianLeapYear = 0;
        gregorianLeapYearMode = 0;

        // For years at or after the last entry the loop ends without breaking, and both results
        // stay 0.
        int[] naviYears = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210, 1635, 2060,
                2097, 2192, 2262, 2324, 2394, 2456, 3178};

        gregorianYear = j_y + 621;
        int jp = naviYears[0];
        int leapJ = -14;

        for (int i = 1; i <= 19; i++) {
            int jm = naviYears[i];
            int jump = jm - jp;
            if (j_y >= jm) {
                // Eight leap years per full 33-year cycle, plus one for every 4 leftover years.
                leapJ = leapJ + jump / 33 * 8 + jump % 33 / 4;
                jp = jm;
                continue;
            }
            int n = j_y - jp;
            int leapJAtYear = leapJ + n / 33 * 8 + (n % 33 + 3) / 4;
            if (jump % 33 == 4 && jump - n == 4)
                leapJAtYear++;
            int gy = gregorianYear;
            int leapG = gy / 4 - (gy / 100 + 1) * 3 / 4 - 150;
            gregorianLeapYear = leapJAtYear + 20 - leapG;
            if (jump - n < 6)
                n = n - jump + (jump + 4) / 33 * 33;
            gregorianLeapYearMode = ((n + 1) % 33 - 1) % 4;
            // A remainder of -1 is mapped to 4, so the mode always ends up in 0..4.
            if (gregorianLeapYearMode == -1)
                gregorianLeapYearMode = 4;
            break;
        }
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    /**
     * set gregorian date for this class
     * @param y year
     * @param m month
     * @param d day
     */
    public void setGregorianDate(int y, int m, int d) {
        int days = gregorianToJulianDay(y, m, d, 0);
        julianDayToJalali(days);
        year = jalaliYear;
        month = jalaliMonth;
        day = jalaliDay;
    }

    /**
     * set data from java Date class
     * @param date the date to convert
     */
    public void setDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar months are 0-based, so +1 gives the 1..12 this class expects; the default time
        // zone decides the day.
        setGregorianDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * to string, for this format yyyy-mm-dd
     * @return string date
     */
    @SuppressLint("DefaultLocale")
    @Override
    public String toString() {
        // Zero-padded, e.g. year 1402, month 1, day 5 becomes 1402-01-05.
        return String.format("%04d-%02d-%02d", this.getYear(), this.getMonth(), this.getDay());
    }
}
