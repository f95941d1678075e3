/*
 * Hands out RatioViewModel instances to a ViewModelProvider, each built on the DAO this factory
 * was given.
 */
package app.calculation.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixvozo.calculations.db.InflationIndexDao;

public final class RatioViewModelFactory implements ViewModelProvider.Factory {

    private final InflationIndexDao dao;

    public RatioViewModelFactory(InflationIndexDao dao) {
        this.dao = dao;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Also true for supertypes like ViewModel, which then receive a RatioViewModel as well.
        boolean supported = modelClass.isAssignableFrom( RatioViewModel.class );
        if ( supported ) {
            RatioViewModel viewModel = new RatioViewModel(
                    dao
            );
            return ( T ) viewModel;
        }
        // Reached for any unrelated class, such as another view model type.
        throw new IllegalStateException( "ViewModel Not Found".toString() );
    }
}
