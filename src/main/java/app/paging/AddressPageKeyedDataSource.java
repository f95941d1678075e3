package app.paging;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import app.data.model.ArticlePreview;
import app.repository.ArticleRepository;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pages are keyed by the row offset the server reads. The initial load fetches from offset 0, and
 * each later load fetches from its key and hands on key + the rows it got. Failures are posted
 * to error, not passed to the callback.
 */
public final class AddressPageKeyedDataSource extends PageKeyedDataSource<Integer, ArticlePreview> {

	@NotNull
	private final ArticleRepository service;

	@NotNull
	private final MutableLiveData<Exception> error;

	@NotNull
	public final MutableLiveData<Exception> getError() {
		return this.error;
	}

	@Override
	public void loadInitial(@NotNull PageKeyedDataSource.LoadInitialParams<Integer> params,
			@NotNull PageKeyedDataSource.LoadInitialCallback<Integer, ArticlePreview> callback) {
		Intrinsics.checkNotNullParameter(params, "params");
		Intrinsics.checkNotNullParameter(callback, "callback");
		try {
			// Offset 0 is requested at requestedLoadSize. A previous key of null marks that nothing
			// comes before it, and the next key is the number of rows received.
			List<ArticlePreview> response = service.getArticles(0, params.requestedLoadSize);
			// A null response calls no callback and posts no error, so this load delivers nothing.
			if (response != null) {
				callback.onResult(response, null, response.size());
			}
		} catch (Exception e) {
			// postValue may be called from any thread and hands the value to the main thread
			// later. Several errors posted before that delivery collapse into the last one.
			error.postValue(e);
		}
	}

	@Override
	public void loadAfter(@NotNull PageKeyedDataSource.LoadParams<Integer> params,
			@NotNull PageKeyedDataSource.LoadCallback<Integer, ArticlePreview> callback) {
		Intrinsics.checkNotNullParameter(params, "params");
		Intrinsics.checkNotNullParameter(callback, "callback");
		// The key is unboxed here. It is never null, because loadInitial and loadAfter always pass
		// an offset. Example: key 30 with 10 rows received hands on key 40.
		int offset = params.key;
		try {
			List<ArticlePreview> response = service.getArticles(offset, params.requestedLoadSize);
			if (response != null) {
				callback.onResult(response, offset + response.size());
			}
		} catch (Exception e) {
			error.postValue(e);
		}
	}

	// Paging only moves forward, so earlier pages are never requested.
	@Override
	public void loadBefore(@NotNull PageKeyedDataSource.LoadParams<Integer> params,
			@NotNull PageKeyedDataSource.LoadCallback<Integer, ArticlePreview> callback) {
		Intrinsics.checkNotNullParameter(params, "params");
		Intrinsics.checkNotNullParameter(callback, "callback");
	}

	/**
	 * Each instance has its own error LiveData. After the factory creates a replacement source,
	 * observers must switch to the new instance's error, which sourceLiveData provides.
	 */
	public AddressPageKeyedDataSource(@NotNull ArticleRepository service) {
		super();
		Intrinsics.checkNotNullParameter(service, "service");
		this.service = service;
		this.error = new MutableLiveData();
	}
}
