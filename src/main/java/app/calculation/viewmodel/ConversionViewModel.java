/*
 * Converts an amount between years by the ratio of their inflation indexes. getItems lazily builds
 * the DAO's LiveData list, findValue scans that list's current value, and convert divides the two
 * results. findValue gives 0 while getValue is still null or when the year is absent.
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

public final class ConversionViewModel extends ViewModel {
    private final InflationIndexDao dao;
    private final Lazy<LiveData<List<YearlyInflationIndex>>> itemsLiveData;

    public ConversionViewModel(InflationIndexDao dao) {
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
            // First match wins, so for duplicate years the earliest entry in list order is used.
            while ( true ) {
                if ( !iterator.hasNext() ) {
                    found = null;
                    break;
                }
                Object next = iterator.next();
                YearlyInflationIndex candidate = ( ( YearlyInflationIndex ) next );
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

    // Scales the amount by the ratio of the target year's index to the source year's
    public long convert(long amount, int sourceYear, int targetYear) {
        double value = ( ( double ) amount );
        double sourceIndex = findValue( sourceYear );
        double targetIndex = findValue( targetYear );
        // A source index of 80 and a target of 100 give 1.25, so 1000 becomes 1250; a zero source
        // index makes the ratio infinite or NaN.
        double ratio = targetIndex / sourceIndex;
        // The cast truncates toward zero: 7 at ratio 1.5 is 10.5, returned as 10.
        return ( ( long ) ( value * ratio ) );
    }

    public LiveData<List<YearlyInflationIndex>> getItems() {
        // Kotlin's lazy runs the DAO query on the first call and returns that same LiveData
        // afterwards.
        return ( LiveData ) itemsLiveData.getValue();
    }
}
