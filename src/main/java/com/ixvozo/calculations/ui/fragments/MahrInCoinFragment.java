/*
 * Computes mahr from a coin count and shows the current coin price with its last update time. The
 * view model is created lazily: ViewModelFactoryProvider builds a factory from a new
 * CoinRepository and the database's coin DAO. The view model's store comes from this fragment
 * through FragmentProvider and ViewModelStoreProvider. onViewCreated observes the coin data, wires
 * the calculate and update buttons, and starts one update at once. Calculate runs validateInput
 * and then showMahrDialog, which checks premium access before parsing and computing. View lookups
 * go through findCachedView, whose cache is emptied in onDestroyView so a recreated view never
 * gets references from the old one.
 */
package com.ixvozo.calculations.ui.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import app.calculation.viewmodel.MahrInCoinViewModel;
import app.calculation.viewmodel.RepositoryDaoViewModelFactory;
import app.data.model.Resource;
import app.data.model.ResourceStatus;
import com.blackOak.ixvozo.R;
import app.ids.ViewIds;
import app.inheritance.CoinData;
import app.repository.CoinRepository;
import app.ui.dialog.ResultDialogFragment;
import app.util.DateExtensionsKt;
import app.util.PremiumManager;
import app.util.PremiumType;
import app.util.SnackbarExtensionsKt;
import app.util.ValidationKt;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvozo.calculations.db.CalculationDatabase;
import com.ixvozo.calculations.db.CoinDao;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class MahrInCoinFragment extends Fragment {

    /**
     * Holds the view model until it is first read; reading it creates or fetches the instance for
     * this fragment's store.
     */
    private final Lazy viewModel;

    public MahrInCoinFragment() {
        // Passing the layout to the Fragment constructor lets the framework inflate it, so no
        // onCreateView override is needed.
        super(R.layout.fragment_mahr_in_coin);
        Function0 viewModelFactoryProducer = new ViewModelFactoryProvider();
        FragmentProvider fragmentProducer = new FragmentProvider(this);
        // The store comes from this fragment, so the view model is scoped to the fragment rather
        // than its activity. The factory producer runs only when the lazy value is first read.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MahrInCoinViewModel.class), new ViewModelStoreProvider(fragmentProducer), viewModelFactoryProducer);
    }

    /**
     * The first call builds the factory, which uses requireContext, so this must not run before
     * the fragment is attached.
     */
    private final MahrInCoinViewModel getViewModel() {
        return (MahrInCoinViewModel)this.viewModel.getValue();
    }

    private final boolean validateInput() {
        ((TextInputLayout)this.findCachedView(ViewIds.input_coin_count)).setError(null);
        String valueStr = ValidationKt.getNormalizedText((TextInputLayout)this.findCachedView(ViewIds.input_coin_count));
        // Only emptiness is checked here; text that is not a number is handled when showMahrDialog
        // parses it.
        if(StringsKt.isBlank(valueStr)) {
            String message = this.getString(R.string.dialog_message_error_empty_input);
            ((TextInputLayout)this.findCachedView(ViewIds.input_coin_count)).setError(message);
            return false;
        } else {
            return true;
        }
    }

    private final void showMahrDialog() {
        // The premium check comes before any parsing, so users without MAHR access are sent to the
        // shop even if their input is invalid.
        if(!PremiumManager.hasPremiumAccess(PremiumType.MAHR)) {
            NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(this);
            Uri destination = Uri.parse("shop://premium");
            // Navigating by deep link needs a destination in the navigation graph that matches
            // this URI; NavController throws IllegalArgumentException otherwise.
            navController.navigate(destination);
            return;
        }

        String countStr = ValidationKt.getNormalizedText((TextInputLayout)this.findCachedView(ViewIds.input_coin_count));
        // Relies on validateInput having rejected blank text; text that is not a valid int,
        // including values above Integer.MAX_VALUE, marks the field with an error instead.
        int coinCount;
        try {
            coinCount = Integer.parseInt(countStr);
        } catch (NumberFormatException e) {
            ((TextInputLayout)this.findCachedView(ViewIds.input_coin_count)).setError(this.getString(R.string.dialog_message_error_empty_input));
            return;
        }
        long mahr = this.getViewModel().computeMahr(coinCount);
        String title = this.getString(R.string.fragment_title_mahr);
        Object[] formatArgs = new Object[]{mahr, this.getString(R.string.label_text_currency_unit)};
        // "%,d" groups digits by the default locale, e.g. 1234567 becomes "1,234,567" followed by
        // the currency unit.
        String message = String.format("%,d %s", Arrays.copyOf(formatArgs, formatArgs.length));
        // The dialog is shown on the parent fragment manager under the tag "dialog".
        ResultDialogFragment.Companion.newInstance(title, message).show(this.getParentFragmentManager(), "dialog");
    }

    private final void setLoading(boolean isLoading) {
        Button btnUpdate = (Button)this.findCachedView(ViewIds.btn_update);
        // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the button and animation swap in place
        // without shifting the layout, which GONE would do.
        btnUpdate.setVisibility(isLoading?4:0);
        LottieAnimationView animLoading = (LottieAnimationView)this.findCachedView(ViewIds.anim_loading);
        animLoading.setVisibility(isLoading?0:4);
        // The animation runs only while it is visible; it is cancelled when hidden so it doesn't
        // keep playing.
        if(isLoading) {
            ((LottieAnimationView)this.findCachedView(ViewIds.anim_loading)).playAnimation();
        } else {
            ((LottieAnimationView)this.findCachedView(ViewIds.anim_loading)).cancelAnimation();
        }

    }

    private final void showMessage(int messageRes) {
        String message = this.getString(messageRes);
        this.showMessage(message);
    }

    private final void showMessage(String message) {
        // requireView throws if no view exists, which is why the messages come only from observers
        // tied to the view lifecycle.
        View rootView = this.requireView();
        SnackbarExtensionsKt.showSnackbar(rootView, message);
    }

    private final void showCoinPrice(CoinData coinData) {
        TextView priceView = (TextView)this.findCachedView(ViewIds.tv_coin_price);
        Object[] formatArgs = new Object[]{coinData.getPrice(), this.getString(R.string.label_text_currency_unit)};
        String priceText = String.format("%,d %s", Arrays.copyOf(formatArgs, formatArgs.length));
        priceView.setText(priceText);
        TextView lastUpdateView = (TextView)this.findCachedView(ViewIds.tv_last_update);
        // The coin date is used as epoch milliseconds, which is how Date(long) reads it.
        lastUpdateView.setText(DateExtensionsKt.formatDate(new Date(coinData.getDate())));
    }

    // Looks views up once and keeps them until the view is destroyed.
    public View findCachedView(int viewId) {
        // The map is created on the first lookup, so the first lookup works even before
        // clearViewCache has ever run.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<Integer, View>();
        }

        View view = (View)this.viewCache.get(viewId);
        // A view that was not found is stored as null, so each later call looks it up again.
        if (view == null) {
            View root = this.getView();
            // Before the view is created or after it is destroyed there is nothing to search.
            // Callers cast and use the result directly, so they must run only while the view
            // exists.
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed drops references to old views, so the next
        // onViewCreated looks up the new hierarchy.
        this.clearViewCache();
    }

    /**
     * Maps view ids to views of the current view hierarchy only.
     */
    private HashMap viewCache;

    public void clearViewCache() {
        if(this.viewCache!=null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LiveData coinData = this.getViewModel().getCoinData();
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // and each new view registers its own.
        LifecycleOwner owner = this.getViewLifecycleOwner();
        coinData.observe(owner, new Observer() {
            @Override
            public final void onChanged(Object value) {
                CoinData data = (CoinData)value;
                MahrInCoinFragment.this.showCoinPrice(data);
            }
        });
        ((Button)this.findCachedView(ViewIds.btn_calculate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if(MahrInCoinFragment.this.validateInput()) {
                    MahrInCoinFragment.this.showMahrDialog();
                }

            }
        });
        ((Button)this.findCachedView(ViewIds.btn_update)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Each tap starts a new update and observes the LiveData it returns with a fresh
                // observer, which the view lifecycle owner removes when the view goes away.
                LiveData updateResult = MahrInCoinFragment.this.getViewModel().updateCoinData();
                LifecycleOwner updateOwner = MahrInCoinFragment.this.getViewLifecycleOwner();
                updateResult.observe(updateOwner, new Observer() {
                    @Override
                    public final void onChanged(Object value) {
                        Resource resource = (Resource)value;
                        ResourceStatus status = resource.getStatus();
                        switch (status) {
                            case LOADING:
                                MahrInCoinFragment.this.setLoading(true);
                                break;
                            case SUCCESS:
                                MahrInCoinFragment.this.setLoading(false);
                                MahrInCoinFragment.this.showMessage(R.string.dialog_info_updated_successfully);
                                break;
                            case ERROR:
                                MahrInCoinFragment.this.setLoading(false);
                                // An error with a blank message only stops the loading state and
                                // shows no snackbar.
                                if(!StringsKt.isBlank(resource.getMessage())) {
                                    MahrInCoinFragment.this.showMessage(resource.getMessage());
                                }
                                break;
                            default:
                                break;
                        }

                    }
                });
            }
        });
        // The LiveData returned by this first update is not observed, so this refresh shows no
        // loading animation or result message.
        this.getViewModel().updateCoinData();
    }

    /**
     * Invoked by the lazy view model when the view model is first needed; it builds the factory
     * from a fresh repository and the DAO.
     */
    final class ViewModelFactoryProvider extends Lambda<RepositoryDaoViewModelFactory> implements Function0<RepositoryDaoViewModelFactory> {
        ViewModelFactoryProvider() {
            super(0);
        }

        @Override
        public final RepositoryDaoViewModelFactory invoke() {
            CoinRepository repository = new CoinRepository();
            CalculationDatabase.CalculationDatabaseProvider databaseProvider = CalculationDatabase.companion;
            // requireContext throws IllegalStateException if the fragment is not attached at the
            // time the view model is first read.
            Context context = MahrInCoinFragment.this.requireContext();
            CoinDao coinDao = databaseProvider.getDatabase(context).coinDao();
            return new RepositoryDaoViewModelFactory(repository, coinDao);
        }
    }
}
