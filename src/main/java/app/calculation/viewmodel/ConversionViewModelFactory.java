/*
 * Supplies ConversionViewModel instances to a ViewModelProvider, passing each one the DAO given to
 * this factory.
 */
package app.calculation.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixvozo.calculations.db.InflationIndexDao;

public final class ConversionViewModelFactory implements ViewModelProvider.Factory {
    private final InflationIndexDao dao;

    public ConversionViewModelFactory(InflationIndexDao dao) {
        this.dao = dao;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // True for ConversionViewModel or any supertype such as ViewModel, so a request for
        // ViewModel.class also gets a ConversionViewModel.
        boolean supported = modelClass.isAssignableFrom( ConversionViewModel.class );
        if ( supported ) {
            ConversionViewModel viewModel = new ConversionViewModel(
                    dao
            );
            return ( T ) viewModel;
        }
        throw new IllegalStateException( "ViewModel Not Found".toString() );
    }
}
