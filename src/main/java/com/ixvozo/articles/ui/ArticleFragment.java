package com.ixvozo.articles.ui;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.NavHostFragment;

import com.blackOak.ixvozo.R;
import app.paging.ViewIds;
import app.article.viewmodel.ArticleViewModel2;
import app.core.articles.viewmodel.ArticleViewModel2Factory;
import app.util.JalaliDate;
import app.util.SnackbarExtensionsKt;
import app.util.TextExtensionsKt;
import app.data.model.Article;
import app.data.model.Resource;
import app.data.model.ResourceStatus;
import app.repository.ArticleRepository;

import com.google.android.material.chip.ChipGroup;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ArticleFragment extends Fragment implements View.OnClickListener {
    /**
     * Created on first lookup and cleared in onDestroyView, so views of a destroyed layout are not
     * handed out after the view is recreated.
     */
    private HashMap viewCache;
    /**
     * Reads and validates the arguments bundle on first access; a missing bundle, key or title
     * throws at that point rather than at construction.
     */
    private final NavArgsLazy navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(ArticleFragmentArgs.class), new ArticleFragmentArgumentsProvider(this));
    /**
     * Resolved on first getViewModel call, which builds the factory from the arguments and keeps
     * the view model in this fragment's store.
     */
    private final Lazy viewModel;

    private final void setLoading(boolean isLoading) {
        ProgressBar progressBar = (ProgressBar)this.findCachedView(ViewIds.progress_circular);
        // 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the spinner and the article
        // layout is shown at a time.
        int visibility = isLoading ? 0 : 8;
        progressBar.setVisibility(visibility);
        ConstraintLayout layoutArticle = (ConstraintLayout)this.findCachedView(ViewIds.layout_article);
        int state = !isLoading ? 0 : 8;
        layoutArticle.setVisibility(state);
    }

    private final void showArticle(Article article) {
        TextView tvPublishDate = (TextView)this.findCachedView(ViewIds.tv_publish_date);
        JalaliDate date = new JalaliDate();
        // The article date goes through JalaliDate and is printed as year, month and day joined by
        // slashes.
        date.setDate(article.getDate());
        tvPublishDate.setText(date.getYear() + "/" + date.getMonth() + "/" + date.getDay());
        TextView tvContent = (TextView)this.findCachedView(ViewIds.tv_content);
        // Line-break tags are removed before HTML parsing, and the result is shown as styled text.
        Spanned spanned = HtmlCompat.fromHtml(TextExtensionsKt.removeLineBreakTags(article.getContent()), 0, null, null);
        tvContent.setText(spanned);
    }

    /**
     * These static forwarders let the observer, click listener and factory provider reach the
     * private members.
     */
    public static final ArticleFragmentArgs getArgsOf(ArticleFragment fragment) {
        return fragment.getNavArgs();
    }

    public static final ArticleViewModel2 getViewModelOf(ArticleFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void setLoadingOf(ArticleFragment fragment, boolean isLoading) {
        fragment.setLoading(isLoading);
    }

    public static final void showErrorOf(ArticleFragment fragment, String errorMessage) {
        fragment.showError(errorMessage);
    }

    public static final void showArticleOf(ArticleFragment fragment, Article article) {
        fragment.showArticle(article);
    }

    public ArticleFragment() {
        // The layout id is given to Fragment, which inflates it in its default onCreateView.
        super(R.layout.fragment_article);
        // Creates the view model factory for the article id from the navigation arguments
        final class ViewModelFactoryProvider extends Lambda<ArticleViewModel2Factory> implements Function0<ArticleViewModel2Factory> {
            ViewModelFactoryProvider() {
                super(0);
            }

            @Override
            public final ArticleViewModel2Factory invoke() {
                // Runs only when the view model is first needed, so the fragment must be attached
                // to an activity by then, or requireActivity throws.
                Activity activity = ArticleFragment.this.requireActivity();
                Application application = activity.getApplication();
                int articleId = ArticleFragment.getArgsOf(ArticleFragment.this).getArticleId();
                ArticleRepository repository = new ArticleRepository();
                return new ArticleViewModel2Factory(application, articleId, repository);
            }
        }
        Function0 factoryPromise2 = new ViewModelFactoryProvider();
        Function0 ownerProducer2 = new ArticleFragmentOwnerProvider(this);
        // The store comes from this fragment through the owner provider, so the view model lasts
        // as long as the fragment and is shared by its recreated views.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ArticleViewModel2.class), new ArticleFragmentViewModelStoreProvider(ownerProducer2), factoryPromise2);
    }

    private final ArticleFragmentArgs getNavArgs() {
        return (ArticleFragmentArgs)this.navArgs.getValue();
    }

    private final ArticleViewModel2 getViewModel() {
        return (ArticleViewModel2)this.viewModel.getValue();
    }

    private final void showError(String errorMessage) {
        View rootView = this.requireView();
        SnackbarExtensionsKt.showSnackbar(rootView, errorMessage);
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
        // Returns null when the fragment has no view; a found view is cached, and an id missing
        // from the layout is stored as null, so it is looked up again on the next call.
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(resId);
        View view1;
        if(view == null) {
            View rootView = this.getView();
            if(rootView == null) {
                view1 = null;
            } else {
                view1 = rootView.findViewById(resId);
                this.viewCache.put(resId, view1);
            }
        } else {
            view1 = view;
        }
        return view1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not add a second one.
        LiveData article = this.getViewModel().getArticle();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        article.observe(owner, new Observer() {
            @Override
            public final void onChanged(Object o) {
                Resource resource = (Resource)o;
                ResourceStatus status = resource.getStatus();
                switch(status) {
                    case SUCCESS: {
                        Object data = resource.getData();
                        // A SUCCESS resource must carry data; a null here throws
                        // NullPointerException instead of rendering.
                        if(data == null) {
                            throw new NullPointerException();
                        }
                        ArticleFragment.showArticleOf(ArticleFragment.this, (Article)data);
                        ArticleFragment.setLoadingOf(ArticleFragment.this, false);
                        break;
                    }
                    case LOADING:
                        ArticleFragment.setLoadingOf(ArticleFragment.this, true);
                        break;
                    case ERROR: {
                        ArticleFragment.setLoadingOf(ArticleFragment.this, false);
                        // On ERROR the spinner is hidden and the screen is popped off the back
                        // stack before the message is shown as a snackbar on this fragment's root
                        // view.
                        NavHostFragment.findNavController(ArticleFragment.this).popBackStack();
                        ArticleFragment.showErrorOf(ArticleFragment.this, resource.getMessage());
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        ImageView btnShare = (ImageView)this.findCachedView(ViewIds.btn_share);
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ArticleFragment.getViewModelOf(ArticleFragment.this).shareArticle();
            }
        });
        ChipGroup chipGroup = (ChipGroup)this.findCachedView(ViewIds.chip_group_actions);
        // Each child of the chip group gets this fragment as its click listener, and onClick tells
        // them apart by id.
        int childCount = chipGroup.getChildCount();

        for(int index = 0; index < childCount; ++index) {
            View child = chipGroup.getChildAt(index);
            child.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Each known chip navigates by deep-link URI; NavController throws
        // IllegalArgumentException if no destination in the graph matches, and ids not listed here
        // are ignored.
        int id = view.getId();
        Uri uri;
        if(id == ViewIds.chip_action_consultancy) {
            uri = Uri.parse("local://consultancy");
            NavHostFragment.findNavController(this).navigate(uri);
        } else if(id == ViewIds.chip_action_request_attorney) {
            uri = Uri.parse("local://request_attorney");
            NavHostFragment.findNavController(this).navigate(uri);
        } else if(id == ViewIds.chip_action_legal_services) {
            uri = Uri.parse("local://legal_services");
            NavHostFragment.findNavController(this).navigate(uri);
        }
    }
}
