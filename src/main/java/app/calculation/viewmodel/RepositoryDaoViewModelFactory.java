/*
 * Creates MahrInCoinViewModel for a ViewModelProvider from the coin repository and coin DAO held
 * here, throwing IllegalStateException for any class that is neither MahrInCoinViewModel nor one
 * of its supertypes.
 */
package app.calculation.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.CoinRepository;

import com.ixvozo.calculations.db.CoinDao;

public final class RepositoryDaoViewModelFactory implements ViewModelProvider.Factory {

    private final CoinRepository repo;
    private final CoinDao dao;

    public RepositoryDaoViewModelFactory(CoinRepository repo, CoinDao dao) {
        this.repo = repo;
        this.dao = dao;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass.isAssignableFrom(MahrInCoinViewModel.class)) {
            // The repository comes first here, the reverse of the parameter order in
            // DaoRepositoryViewModelFactory.
            MahrInCoinViewModel viewModel = new MahrInCoinViewModel(repo, dao);
            return (T) viewModel;
        } else {
            throw new IllegalStateException("ViewModel Not Found".toString());
        }
    }

}
