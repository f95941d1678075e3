package com.ixvozo.articles.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.z;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.b0;
import androidx.lifecycle.r;
import androidx.navigation.p;
import androidx.recyclerview.widget.RecyclerView;

import app.core.articles.LayoutIds;
import app.paging.StringIds;
import app.paging.ViewIds;
import app.article.viewmodel.ArticleViewModel;
import app.article.viewmodel.ArticleViewModelFactory;
import app.data.model.ArticlePreview;
import app.repository.ArticleRepository;

import com.google.android.material.snackbar.Snackbar;

import d.r.i_2;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Shows paged article previews. Each row can open the full article or share it.
 */
public final class ArticleListFragment extends Fragment implements ArticleAdapter.ArticleClickListener {
    private Snackbar snackbar;
    private HashMap viewCache;
    private final Lazy viewModel;

    private final ArticleViewModel getViewModel() {
        return (ArticleViewModel)this.viewModel.getValue();
    }

    private final void setLoading(boolean loading) {
        ProgressBar progressBar = (ProgressBar)this.findCachedView(ViewIds.progress_circular);
        // Only a visibility value of 0 (View.VISIBLE) counts as shown.
        boolean visible = progressBar.getVisibility() == 0;
        // Only touch the progress bar when its visibility has to change
        if(visible != loading) {
            // This second lookup returns the view already cached by the first.
            ProgressBar progressBar2 = (ProgressBar)this.findCachedView(ViewIds.progress_circular);
            progressBar2.setVisibility(!loading ? 8 : 0);
        }
    }

    /**
     * Shows the message with a retry action that refreshes the view model. The snackbar is kept so
     * l1 can reach it.
     */
    private final void showSnackbar(int messageResId) {
        String message = this.q0(messageResId);
        CoordinatorLayout mainLayout = (CoordinatorLayout)this.findCachedView(ViewIds.main_layout);
        Snackbar snackbar = Snackbar.Z(mainLayout, message, -2);
        snackbar.K(0);
        snackbar.a0(StringIds.button_title_retry, new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ArticleListFragment.getViewModelOf(ArticleListFragment.this).refresh();
            }
        });
        this.snackbar = snackbar;
        snackbar.P();
    }

    /**
     * Each page submission hides the loading spinner.
     */
    private final void submitData(ArticleAdapter adapter, i_2<ArticlePreview> pagingArticlePreviews) {
        adapter.G(pagingArticlePreviews);
        this.setLoading(false);
    }

    public static final ArticleViewModel getViewModelOf(ArticleListFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void showSnackbarOf(ArticleListFragment fragment, int messageResId) {
        fragment.showSnackbar(messageResId);
    }

    public static final void submitDataOf(ArticleListFragment fragment, ArticleAdapter adapter, i_2 pagingArticlePreviews) {
        fragment.submitData(adapter, pagingArticlePreviews);
    }

    @Override
    public void onArticleOpen(ArticlePreview item) {
        // ArticleFragmentArgs requires both the id and a non-null title, so a null title fails
        // when the article screen reads its arguments.
        p directions = com.ixvozo.articles.ui.ListFragmentDirections.ListFragmentDirectionsFactory.actionListToArticle(item.getId(), item.getTitle());
        androidx.navigation.fragment.a.a(this).v(directions);
    }

    /**
     * The factory takes no article id. The view model and its repository are created only on first
     * access.
     */
    public ArticleListFragment() {
        super(LayoutIds.fragment_article_list);
        final class ViewModelFactoryProvider extends Lambda<ArticleViewModelFactory> implements Function0<ArticleViewModelFactory> {
            ViewModelFactoryProvider() {
                super(0);
            }

            @Override
            public final ArticleViewModelFactory invoke() {
                Activity activity = ArticleListFragment.this.L1();
                Application application = activity.getApplication();
                ArticleRepository repository = new ArticleRepository();
                return new ArticleViewModelFactory(application, repository);
            }
        }
        Function0 factoryPromise2 = new ViewModelFactoryProvider();
        Function0 ownerProducer2 = new ArticleListFragmentOwnerProvider(this);
        this.viewModel = z.a(this, Reflection.getOrCreateKotlinClass(ArticleViewModel.class), new ArticleListFragmentViewModelStoreProvider(ownerProducer2), factoryPromise2);
    }

    @Override
    public void U0() {
        super.U0();
        // Cached views are dropped so later lookups use the current root view.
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
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(resId);
        if(view == null) {
            View rootView = this.t0();
            if(rootView == null) {
                // Without a root view nothing is cached, so the next call tries again.
                view = null;
            } else {
                view = rootView.findViewById(resId);
                this.viewCache.put(resId, view);
            }
        }

        return view;
    }

    @Override
    public void l1() {
        super.l1();
        // The snackbar is only non-null once an error has been shown.
        if(this.snackbar != null) {
            this.snackbar.s();
        }
    }

    @Override
    public void m1(View view, Bundle savedInstanceState) {
        super.m1(view, savedInstanceState);
        // The spinner stays visible until the first page is submitted.
        this.setLoading(true);
        // A new adapter is created each time this runs, and observers feed that adapter.
        final ArticleAdapter adapter = new ArticleAdapter(this);
        RecyclerView recyclerView = (RecyclerView)this.findCachedView(ViewIds.recycler_view);
        recyclerView.setAdapter(adapter);
        LiveData items = this.getViewModel().getItems();
        r owner = this.u0();
        items.h(owner, new b0() {
            @Override
            public final void J(Object it) {
                i_2 pagingArticlePreviews = (i_2)it;
                ArticleListFragment.submitDataOf(ArticleListFragment.this, adapter, pagingArticlePreviews);
            }
        });
        LiveData errors = this.getViewModel().getErrors();
        r errorOwner = this.u0();
        errors.h(errorOwner, new b0() {
            @Override
            public final void J(Object it) {
                // Every error value shows the same fixed message, and the value itself is ignored.
                ArticleListFragment.showSnackbarOf(ArticleListFragment.this, StringIds.dialog_message_error_server_not_responding);
            }
        });
    }

    @Override
    public void onArticleAction(ArticlePreview item) {
        this.getViewModel().shareItem(item);
    }
}
