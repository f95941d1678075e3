/*
 * Builds PaymentDelayMonthlyViewModel for a ViewModelProvider from the index DAO and coin
 * repository held by the factory; any unrelated class makes create throw IllegalStateException.
 */
package app.calculation.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.CoinRepository;

import com.ixvozo.calculations.db.InflationIndexDao;

public final class DaoRepositoryViewModelFactory implements ViewModelProvider.Factory {

    private final InflationIndexDao dao;
    private final CoinRepository repo;

    public DaoRepositoryViewModelFactory(InflationIndexDao dao, CoinRepository repo) {
        this.dao = dao;
        this.repo = repo;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts supertypes, so asking for ViewModel.class returns this
        // view model too.
        if ( modelClass.isAssignableFrom( PaymentDelayMonthlyViewModel.class ) ) {
            PaymentDelayMonthlyViewModel viewModel = new PaymentDelayMonthlyViewModel(
                    dao,
                    repo
            );
            // The unchecked cast holds because the isAssignableFrom test above passed.
            return ( T ) viewModel;
        }
        throw new IllegalStateException( "ViewModel Not Found".toString() );
    }
}
