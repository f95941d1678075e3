/*
 * Backs a paged list of question previews and a stream of loading errors for the UI. A
 * ServiceDataSourceFactory built over the question repository feeds both. The paged list is
 * created lazily from it on first request, while errors switches to the error LiveData of
 * whichever data source the factory currently publishes. refresh invalidates that current source,
 * and shareItem starts a share intent with a question's text plus a localized note.
 */
package app.message.viewmodel;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import app.util.AppIntents;
import app.data.model.QuestionPreview;
import app.repository.QuestionRepository;
import com.blackOak.ixvozo.R;
import app.paging2.ServiceDataSource;
import app.paging2.ServiceDataSourceFactory;

import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PagingViewModel extends AndroidViewModel {
    /**
     * This factory is shared by the paged list builder and by refresh and errors, which read the
     * sources it publishes.
     */
    private final ServiceDataSourceFactory repository;
    private final Lazy pagedList;
    private final LiveData<Exception> errors;

    public PagingViewModel(Application application, QuestionRepository service) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(service, "service");
        repository = new ServiceDataSourceFactory(service);
        // Deferred so that no LivePagedList exists until getPagedList is first called. Kotlin's
        // lazy runs the provider only once.
        pagedList = LazyKt.lazy(new PagedListProvider());
        // switchMap drops the previous source's error stream when a new source appears, so errors
        // reports only the latest source.
        LiveData<Exception> switchMap = Transformations.switchMap(repository.getSources(), new Function<ServiceDataSource, LiveData<Exception>>() {
            @Override
            public final LiveData<Exception> apply(ServiceDataSource serviceDataSource) {
                return serviceDataSource.getError();
            }
        });
        Intrinsics.checkNotNullExpressionValue(switchMap, "Transformations.switchMap(this) { transform(it) }");
        errors = switchMap;
    }

    public final LiveData<Exception> getErrors() { return errors; }

    public final LiveData<PagedList<QuestionPreview>> getPagedList() {
        return (LiveData) pagedList.getValue();
    }

    public final void refresh() {
        DataSource r = repository.getSources().getValue();
        // r is null when no source has been published yet, and then refresh does nothing.
        // Invalidating a source makes the paged list obtain a new source from the factory and load
        // again.
        if (r != null) r.invalidate();
    }

    public final void shareItem(QuestionPreview item) {
        Intrinsics.checkNotNullParameter(item, "item");
        String seeInAppText = getApplication().getString(R.string.dialog_message_info_see_answer_in_app);
        Intrinsics.checkNotNullExpressionValue(seeInAppText, "getApplication<Applicati\u2026e_info_see_answer_in_app)");
        // Example: a body of Hello with the note text N yields Hello, a line break, then [N].
        String shareText = item.getBody() + "\n[" + seeInAppText + ']';
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication<Application>()");
        // The activity is started from the application context rather than from an activity.
        application.startActivity(AppIntents.instance.createShareIntent(application, shareText));
    }

    private final class PagedListProvider extends Lambda<LiveData<PagedList<QuestionPreview>>>
            implements Function0<LiveData<PagedList<QuestionPreview>>> {
        PagedListProvider() {
            super(0);
        }

        @Override
        public final LiveData<PagedList<QuestionPreview>> invoke() {
            // Loads 30 items per page without placeholders, so the list grows only as pages
            // arrive.
            PagedList.Config config = new PagedList.Config.Builder().setPageSize(30).setEnablePlaceholders(false).build();
            return new LivePagedListBuilder<>(repository, config).build();
        }
    }
}
