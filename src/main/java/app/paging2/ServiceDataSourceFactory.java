package app.paging2;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import app.data.model.QuestionPreview;
import app.repository.QuestionRepository;

/**
 * Makes a new question source on every create call (first load and after each invalidation) and
 * publishes it, so observers can reach the current source and its error LiveData.
 */
public final class ServiceDataSourceFactory extends DataSource.Factory<Integer, QuestionPreview> {
    private final QuestionRepository service;
    private final MutableLiveData<ServiceDataSource> sources = new MutableLiveData<>();

    public ServiceDataSourceFactory(QuestionRepository service) {
        this.service = service;
    }

    public MutableLiveData<ServiceDataSource> getSources() {
        return sources;
    }

    @Override
    public DataSource<Integer, QuestionPreview> create() {
        ServiceDataSource source = new ServiceDataSource(service);
        sources.postValue(source);
        return source;
    }
}
