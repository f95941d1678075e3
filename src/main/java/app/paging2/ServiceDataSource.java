package app.paging2;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import app.data.model.QuestionPreview;
import app.repository.QuestionRepository;

import java.util.List;

/**
 * Pages question previews by the server's item offset: each key is the number of items loaded so
 * far, so a later page of another size than the initial load (30 after 90) starts where that load
 * ended. A short page ends the list. Failures are posted to error, not passed to the callback.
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
                callback.onResult(response, null, next(0, response, params.requestedLoadSize));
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
                callback.onResult(response, next(params.key, response, params.requestedLoadSize));
            }
        } catch (Exception e) {
            error.postValue(e);
        }
    }

    private static Integer next(int key, List<QuestionPreview> page, int limit) {
        return page.size() < limit ? null : key + page.size();
    }

    // Paging only moves forward.
    @Override
    public void loadBefore(LoadParams<Integer> params, LoadCallback<Integer, QuestionPreview> callback) {
    }
}
