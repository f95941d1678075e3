/*
 * Holds a monthly index value together with a packed date number, both read by Gson as doubles.
 * getYear takes the whole part of the date number, and getDateCode turns its fractional part into
 * a code. equals and hashCode work on the raw double bits, through Double.compare and
 * doubleToLongBits.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public final class MonthlyInflationIndex {
    @SerializedName("date")
    private double date;
    @SerializedName("shakhes")
    private double index;

    public final double getIndex() {
        return this.index;
    }

    public final int getYear() {
        // Floors rather than truncates, so a negative date such as -0.5 gives -1.
        return (int) Math.floor(this.date);
    }

    public final int getDateCode() {
        double year = getYear();
        Double.isNaN(year);
        Double.isNaN(100);
        // Fractional part of date times 100, rounded (the binary fraction of e.g. 5.01 is a little
        // below .01), offset by 1400 below 90 and by 1300 otherwise.
        int month = (int) Math.round((this.date - year) * 100);
        // Example: date 5.01 gives 1 and returns 1401. Date 2.95 gives 95, which is not below 90,
        // so it returns 1395. The whole part of date does not appear in the result.
        return month + (month < 90 ? 1400 : 1300);
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof MonthlyInflationIndex) {
                MonthlyInflationIndex monthlyinflationindices = (MonthlyInflationIndex) object;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
                // matches the bit-based hash below.
                return Double.compare(this.date, monthlyinflationindices.date) == 0 && Double.compare(this.index, monthlyinflationindices.index) == 0;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long doubleToLongBits = Double.doubleToLongBits(this.date);
        int dateHash = ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31;
        long doubleToLongBits2 = Double.doubleToLongBits(this.index);
        return dateHash + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)));
    }

    @Override
    public String toString() {
        return "MonthlyInflationIndex(date=" + this.date + ", index=" + this.index + ")";
    }

}
