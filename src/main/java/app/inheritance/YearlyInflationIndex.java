/*
 * Holds a year and an index value in final fields, with equality, hashing and the text form all
 * built from both fields.
 */
package app.inheritance;

public final class YearlyInflationIndex
{

    private final int    year;

    private final double index;

    public final double getIndex()
    {
        return index;
    }

    public final int getYear()
    {
        return year;
    }

    /**
     * Compares index with Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which
     * matches Double.hashCode in hashCode.
     */
    @Override public boolean equals(Object other)
    {
        if (this != other)
        { return other instanceof YearlyInflationIndex && this.year == ((YearlyInflationIndex) other).year && Double.compare(this.index, ((YearlyInflationIndex) other).index) == 0; }
        return true;
    }

    @Override public int hashCode()
    {
        return this.year * 31 + Double.hashCode(this.index);
    }

    @Override public String toString()
    {
        return "YearlyInflationIndex(year=" + this.year + ", index=" + this.index + ')';
    }

    public YearlyInflationIndex(int year, double index)
    {
        this.year = year;
        this.index = index;
    }
}
