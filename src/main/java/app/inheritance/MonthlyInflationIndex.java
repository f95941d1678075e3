package app.inheritance;

/**
 * Row of table MonthlyInflationIndex: the inflation index of one month of a Persian year, keyed by
 * (Year, Month).
 */
public final class MonthlyInflationIndex {
    private final int year;
    private final int month;
    private final double index;

    public MonthlyInflationIndex(int year, int month, double index) {
        this.year = year;
        this.month = month;
        this.index = index;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public double getIndex() {
        return index;
    }
}
