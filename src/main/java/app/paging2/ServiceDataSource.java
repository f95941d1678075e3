package app.paging2;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import app.data.model.QuestionPreview;
import app.repository.QuestionRepository;

import java.util.List;

/**
 * Pages question previews by item offset: the initial load starts at 0, and each next key is the
 * offset after the items loaded so far. Failures are posted to error, not passed to the callback.
 */
public final class ServiceDataSource extends PageKeyedDataSource<Integer, QuestionPreview> {
    private final QuestionRepository service;
    private final MutableLiveData<Exception> error = new MutableLiveData<>();

    public ServiceDataSource(QuestionRepository service) {
        this.service = service;
    }

    public MutableLiveData<Exception> getError() {
        return error;
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, QuestionPreview> callback) {
        try {
            List<QuestionPreview> response = service.getQuestions(0, params.requestedLoadSize);
            if (response != null) {
                callback.onResult(response, null, response.size());
            }
        } catch (Exception e) {
            error.postValue(e);
        }
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, QuestionPreview> callback) {
        try {
            List<QuestionPreview> response = service.getQuestions(params.key, params.requestedLoadSize);
            if (response != null) {
                callback.onResult(response, params.key + response.size());
            }
        } catch (Exception e) {
            error.postValue(e);
        }
    }

    // Paging only moves forward.
    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, QuestionPreview> callback) {
    }
}
