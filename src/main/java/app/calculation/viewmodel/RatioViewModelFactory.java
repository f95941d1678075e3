package app.calculation.viewmodel;

import androidx.lifecycle.h0;
import androidx.lifecycle.k0;

import com.ixvozo.calculations.db.InflationIndexDao;

public final class RatioViewModelFactory implements k0.b {

    private final InflationIndexDao dao;

    public RatioViewModelFactory(InflationIndexDao dao) {
        this.dao = dao;
    }

    @Override
    public <T extends h0> T a(Class<T> modelClass) {
        // True for RatioViewModel or any of its supertypes; other classes throw
        // IllegalStateException.
        boolean supported = modelClass.isAssignableFrom( RatioViewModel.class );
        if ( supported ) {
            // A new instance per call, all sharing this factory's dao.
            RatioViewModel viewModel = new RatioViewModel(
                    dao
            );
            return ( T ) viewModel;
        }
        throw new IllegalStateException( "ViewModel Not Found".toString() );
    }
}
