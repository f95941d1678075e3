/*
 * Scales an amount from one year to another by the ratio of their yearly inflation indexes, read
 * from a lazily created DAO LiveData. convert looks up both years through findValue, which scans
 * the list's current value and yields 0 while that value is still null or lacks the year.
 */
package app.calculation.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.inheritance.YearlyInflationIndex;

import com.ixvozo.calculations.db.InflationIndexDao;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Iterator;
import java.util.List;

public final class RatioViewModel extends ViewModel {

    private final InflationIndexDao dao;
    private final Lazy<LiveData<List<YearlyInflationIndex>>> itemsLiveData;

    public RatioViewModel(InflationIndexDao dao) {
        super();
        this.dao = dao;
        // Queried lazily on first access
        this.itemsLiveData = LazyKt.lazy( () -> dao.getYearlyIndexes() );
    }

    // Index recorded for the given year, or 0 when it is not loaded
    private double findValue(int year) {
        List<YearlyInflationIndex> items = ( this.getItems().getValue() );
        double value = 0.0;
        YearlyInflationIndex found = null;
        if ( items != null ) {
            Iterator<YearlyInflationIndex> iterator = items.iterator();
            while ( true ) {
                if ( !iterator.hasNext() ) {
                    found = null;
                    break;
                }
                Object next = iterator.next();
                YearlyInflationIndex candidate = ( ( YearlyInflationIndex ) next );
                // Stops at the first entry for the year, so duplicates resolve to the earliest in
                // the list.
                if ( candidate.getYear() == year ) {
                    found = ( YearlyInflationIndex ) ( next == null ? null : candidate );
                    break;
                }
            }
        }

        if ( found != null ) {
            value = found.getIndex();
        }
        return value;
    }

    // Scales the amount by the ratio of year2's index to year's
    public long convert(long amount, int year, int year2) {
        double value = ( ( double ) amount );
        // The two lookups are independent, so their order does not change the result.
        double targetIndex = findValue( year2 );
        double sourceIndex = findValue( year );
        // An index of 50 for year and 25 for year2 gives 0.5, so 200 becomes 100.
        double ratio = targetIndex / sourceIndex;
        // The long cast drops the fraction toward zero, so -10.5 becomes -10.
        return ( ( long ) ( value * ratio ) );
    }

    public LiveData<List<YearlyInflationIndex>> getItems() {
        // lazy caches the LiveData, so only the first call starts the DAO query.
        return ( LiveData ) this.itemsLiveData.getValue();
    }
}
