/*
 * Shows the paged article list and routes row actions. When its view is created it shows the
 * spinner, attaches an ArticleAdapter with this fragment as listener, and observes the view
 * model's items and errors for the view's lifetime. Each new PagedList is submitted and hides the
 * spinner; each error shows an indefinite snackbar whose retry refreshes the view model. Opening a
 * row navigates with the item's id and title, sharing goes to the view model, the snackbar is
 * dismissed in onStop, and cached views are dropped when the view is destroyed.
 */
package com.ixvozo.articles.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.blackOak.ixvozo.R;
import app.paging.ViewIds;
import app.article.viewmodel.ArticleViewModel;
import app.article.viewmodel.ArticleViewModelFactory;
import app.data.model.ArticlePreview;
import app.repository.ArticleRepository;

import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ArticleListFragment extends Fragment implements ArticleAdapter.ArticleClickListener {
    private Snackbar snackbar;
    private HashMap viewCache;
    /**
     * Created on first getViewModel call through the factory provider and kept in this fragment's
     * view model store.
     */
    private final Lazy viewModel;

    private final ArticleViewModel getViewModel() {
        return (ArticleViewModel)this.viewModel.getValue();
    }

    private final void setLoading(boolean loading) {
        ProgressBar progressBar = (ProgressBar)this.findCachedView(ViewIds.progress_circular);
        // 0 is View.VISIBLE; for example a call with true while the bar is already visible changes
        // nothing, and only true on a hidden bar or false on a visible one sets it.
        boolean visible = progressBar.getVisibility() == 0;
        // Only touch the progress bar when its visibility has to change
        if(visible != loading) {
            ProgressBar progressBar2 = (ProgressBar)this.findCachedView(ViewIds.progress_circular);
            progressBar2.setVisibility(!loading ? 8 : 0);
        }
    }

    /**
     * Shows the message with a retry action that refreshes the view model. The snackbar is kept so
     * onStop can reach it.
     */
    private final void showSnackbar(int messageResId) {
        String message = this.getString(messageResId);
        CoordinatorLayout mainLayout = (CoordinatorLayout)this.findCachedView(ViewIds.main_layout);
        // -2 is Snackbar.LENGTH_INDEFINITE, so the message stays until the action is tapped or it
        // is dismissed, as onStop does.
        Snackbar snackbar = Snackbar.make(mainLayout, message, -2);
        snackbar.setAnimationMode(0);
        snackbar.setAction(R.string.button_title_retry, new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ArticleListFragment.getViewModelOf(ArticleListFragment.this).refresh();
            }
        });
        this.snackbar = snackbar;
        snackbar.show();
    }

    private final void submitData(ArticleAdapter adapter, PagedList<ArticlePreview> pagingArticlePreviews) {
        // The spinner shown in onViewCreated stays until the first list arrives, and is hidden
        // again for every later list.
        adapter.submitList(pagingArticlePreviews);
        this.setLoading(false);
    }

    public static final ArticleViewModel getViewModelOf(ArticleListFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void showSnackbarOf(ArticleListFragment fragment, int messageResId) {
        fragment.showSnackbar(messageResId);
    }

    public static final void submitDataOf(ArticleListFragment fragment, ArticleAdapter adapter, PagedList pagingArticlePreviews) {
        fragment.submitData(adapter, pagingArticlePreviews);
    }

    @Override
    public void onArticleOpen(ArticlePreview item) {
        // The directions carry both id and title because the article screen's arguments reject a
        // bundle without either.
        NavDirections directions = com.ixvozo.articles.ui.ListFragmentDirections.factory.actionListToArticle(item.getId(), item.getTitle());
        NavHostFragment.findNavController(this).navigate(directions);
    }

    public ArticleListFragment() {
        super(R.layout.fragment_article_list);
        final class ViewModelFactoryProvider extends Lambda<ArticleViewModelFactory> implements Function0<ArticleViewModelFactory> {
            ViewModelFactoryProvider() {
                super(0);
            }

            @Override
            public final ArticleViewModelFactory invoke() {
                // Invoked only on first view model access, so the fragment must be attached to an
                // activity by then or requireActivity throws.
                Activity activity = ArticleListFragment.this.requireActivity();
                Application application = activity.getApplication();
                ArticleRepository repository = new ArticleRepository();
                return new ArticleViewModelFactory(application, repository);
            }
        }
        Function0 factoryPromise2 = new ViewModelFactoryProvider();
        Function0 ownerProducer2 = new ArticleListFragmentOwnerProvider(this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ArticleViewModel.class), new ArticleListFragmentViewModelStoreProvider(ownerProducer2), factoryPromise2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if(viewCache != null) {
            viewCache.clear();
        }
    }

    // Looks up a view of the fragment's layout once and caches it by id
    public View findCachedView(int resId) {
        // Returns null when the fragment has no view; a found view is cached by id until
        // clearViewCache runs in onDestroyView.
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(resId);
        if(view == null) {
            View rootView = this.getView();
            if(rootView == null) {
                view = null;
            } else {
                view = rootView.findViewById(resId);
                this.viewCache.put(resId, view);
            }
        }

        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Null until the first error arrives; after that the most recent snackbar is dismissed
        // when the fragment stops.
        if(this.snackbar != null) {
            this.snackbar.dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner is shown before observing, so it is visible until submitData delivers the
        // first list.
        this.setLoading(true);
        // A new adapter is made for each created view and gets this fragment as its click
        // listener.
        final ArticleAdapter adapter = new ArticleAdapter(this);
        RecyclerView recyclerView = (RecyclerView)this.findCachedView(ViewIds.recycler_view);
        recyclerView.setAdapter(adapter);
        LiveData items = this.getViewModel().getItems();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        // Both observers use the view lifecycle owner, so they are removed with the view and not
        // doubled when it is recreated.
        items.observe(owner, new Observer() {
            @Override
            public final void onChanged(Object it) {
                PagedList pagingArticlePreviews = (PagedList)it;
                ArticleListFragment.submitDataOf(ArticleListFragment.this, adapter, pagingArticlePreviews);
            }
        });
        LiveData errors = this.getViewModel().getErrors();
        LifecycleOwner errorOwner = this.getViewLifecycleOwner();
        errors.observe(errorOwner, new Observer() {
            @Override
            public final void onChanged(Object it) {
                // The emitted error value is ignored; every error shows the same
                // server-not-responding message.
                ArticleListFragment.showSnackbarOf(ArticleListFragment.this, R.string.dialog_message_error_server_not_responding);
            }
        });
    }

    @Override
    public void onArticleAction(ArticlePreview item) {
        // Sharing is left entirely to the view model, which receives the bound preview.
        this.getViewModel().shareItem(item);
    }
}
