/*
 * Gives the paging library a new AddressPageKeyedDataSource over the article repository each time
 * create is called. It also publishes the newest source through sourceLiveData, so observers can
 * reach it, for example to watch its error LiveData.
 */
package app.paging;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import app.data.model.ArticlePreview;
import app.repository.ArticleRepository;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AddressDataSourceFactory extends DataSource.Factory<Integer, ArticlePreview> {

	@NotNull
	private final ArticleRepository service;

	@NotNull
	private final MutableLiveData<AddressPageKeyedDataSource> sourceLiveData;

	@NotNull
	public final MutableLiveData<AddressPageKeyedDataSource> getSourceLiveData() {
		return this.sourceLiveData;
	}

	@Override
	public DataSource<Integer, ArticlePreview> create() {
		AddressPageKeyedDataSource shouldChangeDs = new AddressPageKeyedDataSource(service);
		// postValue hands the value to the main thread later, so create may run on a background
		// thread; if several sources are posted before delivery, observers see only the last one.
		this.sourceLiveData.postValue(shouldChangeDs);
		return shouldChangeDs;
	}

	public AddressDataSourceFactory(@NotNull ArticleRepository service) {
		super();
		Intrinsics.checkNotNullParameter(service, "service");
		this.service = service;
		this.sourceLiveData = new MutableLiveData();
	}
}
