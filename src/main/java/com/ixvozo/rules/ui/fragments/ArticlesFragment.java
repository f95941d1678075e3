/*
 * Shows the articles of one category, or all articles, with a row of category-path chips above
 * them, and lets the user bookmark or share an article. Navigation arguments are read lazily
 * through NavArgsLazy and ArgsProvider, and the view model is built lazily by a factory that takes
 * the parent ID and show-all flag from those arguments and is stored in this fragment's own
 * ViewModelStore. onViewCreated observes two view-model streams: the article list, which hides the
 * progress bar, feeds the adapter and plays a slide-in animation once, and the category titles,
 * which CategoryPathObserver turns into the chip row. Views are found through a per-fragment cache
 * that is cleared when the view is destroyed.
 */
package com.ixvozo.rules.ui.fragments;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;

import com.blackOak.ixvozo.R;
import app.article.model.ArticleWithBookmark;
import app.article.ui.ArticleActionListener;
import app.article.ui.ArticleAdapter;
import com.ixvozo.rules.viewmodels.ArticleViewModel;
import com.ixvozo.rules.viewmodels.ArticleViewModelFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.List;

public final class ArticlesFragment extends Fragment implements ArticleActionListener {
    /**
     * Resolved on the first getArgs call; if the fragment has no arguments, ArgsProvider throws at
     * that point.
     */
    private final NavArgsLazy argsLazy;
    /**
     * Created on first access; because its factory reads the arguments, that first access also
     * needs arguments to be present.
     */
    private final Lazy viewModelLazy;
    private final ArticleAdapter adapter;
    /**
     * Starts true and is set back to true whenever the adapter is attached to a new RecyclerView;
     * it is cleared after the first list arrives.
     */
    private boolean shouldAnimate;
    /**
     * Maps view IDs to found views; cleared in onDestroyView so views of a destroyed hierarchy are
     * not handed out.
     */
    private HashMap _$_findViewCache;

    private final ArticlesFragmentArgs getArgs() {
        return (ArticlesFragmentArgs) argsLazy.getValue();
    }

    private final ArticleViewModel getViewModel() {
        return (ArticleViewModel) viewModelLazy.getValue();
    }

    public ArticlesFragment() {
        super(R.layout.fragment_articles);
        this.argsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ArticlesFragmentArgs.class), new ArgsProvider(this));
        // Builds the view model factory from the navigation arguments.
        final class ViewModelFactory extends Lambda<ArticleViewModelFactory> implements Function0<ArticleViewModelFactory> {
            ViewModelFactory() {
                super(0);
            }

            @Override
            public final ArticleViewModelFactory invoke() {
                Activity activity = ArticlesFragment.this.requireActivity();
                Application application = activity.getApplication();
                // The parentId argument is passed to the factory as the category ID, next to the
                // show-all flag.
                int categoryId = ArticlesFragment.access$getArgs(ArticlesFragment.this).getParentId();
                boolean showAllArticles = ArticlesFragment.access$getArgs(ArticlesFragment.this).getShowAllArticles();
                return new ArticleViewModelFactory(application, categoryId, showAllArticles);
            }
        }
        // ArticlesFragmentProvider returns this fragment, so the view model lives in this
        // fragment's store rather than the activity's.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ArticleViewModel.class),
                new ViewModelStoreProvider(new ArticlesFragmentProvider(this)), new ViewModelFactory());
        // One adapter per fragment instance; it outlives view recreation and is reattached to each
        // new RecyclerView by the article observer.
        this.adapter = new ArticleAdapter(this);
        this.shouldAnimate = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // invoked.
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_rules, menu);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the search item is handled here; every item, including search, still goes to super
        // and its result is returned.
        if (item.getItemId() == R.id.app_bar_search) {
            FragmentKt.findNavController(this).navigate(R.id.fragment_search_rule);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBookmarkClick(ArticleWithBookmark item) {
        this.getViewModel().changeBookmarkState(item);
    }

    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Returns a cached view, or on a miss looks it up under the root view and caches it; returns
     * null when the fragment has no view, before creation or after destruction.
     */
    public View getOrFindView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            // A failed lookup stores null, which the check above treats as a miss, so it is
            // retried on the next call.
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view lifecycle owner, so the observer stops when the view is destroyed and a
        // fresh one is added when the view is recreated.
        this.getViewModel().getArticles().observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object it) {
                final List articles = (List) it;
                ProgressBar progress_circular = (ProgressBar) ArticlesFragment.this.getOrFindView(
                        R.id.progress_circular);
                // 8 is View.GONE, so the spinner stops taking space once any list, even an empty
                // one, arrives.
                progress_circular.setVisibility(8);
                ArticlesFragment.access$getAdapter$p(ArticlesFragment.this).submitList(articles);
                RecyclerView recycler_view = (RecyclerView) ArticlesFragment.this.getOrFindView(R.id.recycler_view);
                // No adapter means a fresh view hierarchy; attaching the adapter also re-arms the
                // animation so the list slides in again.
                if (recycler_view.getAdapter() == null) {
                    ArticlesFragment.this.shouldAnimate = true;
                    RecyclerView recyclerView = (RecyclerView) ArticlesFragment.this.getOrFindView(R.id.recycler_view);
                    recyclerView.setAdapter(ArticlesFragment.access$getAdapter$p(ArticlesFragment.this));
                }

                if (ArticlesFragment.this.shouldAnimate) {
                    // An empty list plays no animation but still clears the flag below, so a later
                    // non-empty list does not animate until the view is recreated.
                    if (!articles.isEmpty()) {
                        LayoutAnimationController
                                controller = AnimationUtils.loadLayoutAnimation(ArticlesFragment.this.getContext(),
                                R.anim.layout_slide_from_right);
                        RecyclerView animatedView = (RecyclerView) ArticlesFragment.this.getOrFindView(R.id.recycler_view);
                        animatedView.setLayoutAnimation(controller);
                        animatedView.scheduleLayoutAnimation();
                    }

                    ArticlesFragment.this.shouldAnimate = false;
                }

            }
        });
        // The chip row is built by CategoryPathObserver only once per view, from the first list of
        // titles.
        this.getViewModel().getCategoryTitles().observe(this.getViewLifecycleOwner(), (Observer) (new CategoryPathObserver(this)));
    }

    @Override
    public void onShareClick(ArticleWithBookmark item) {
        this.getViewModel().shareArticle(item);
    }

    /**
     * Static accessors that let the nested classes reach the private arguments, adapter and
     * animation flag.
     */
    public static final ArticlesFragmentArgs access$getArgs(ArticlesFragment $this) {
        return $this.getArgs();
    }

    public static final ArticleAdapter access$getAdapter$p(ArticlesFragment $this) {
        return $this.adapter;
    }

    public static final boolean access$getShouldAnimate$p(ArticlesFragment $this) {
        return $this.shouldAnimate;
    }

    public static final void access$setShouldAnimate$p(ArticlesFragment $this, boolean shouldAnimate) {
        $this.shouldAnimate = shouldAnimate;
    }
}
