/*
 * Serves question data: getAnswers forwards suspend-style to QuestionApi, while getQuestions waits
 * synchronously on a Retrofit Call.
 */
package app.repository;

import app.api.QuestionApi;
import app.data.model.Message;
import app.data.model.QuestionPreview;
import app.network.ServiceProvider;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 *
 * Fetchs questions related information from network calls
 */
public final class QuestionRepository implements QuestionCalls {

    public final Object getAnswers(int id, Continuation<? super List<Message>> continuation) {
        return ServiceProvider.INSTANCE.getService().create(QuestionApi.class).getAnswers(id, continuation);
    }

    public final List<QuestionPreview> getQuestions(int offset, int limit) throws IOException {
        // The raw List cast unwraps body, which is null for an unsuccessful response. execute
        // blocks the thread and throws IOException when the request fails.
        return (List) ServiceProvider.INSTANCE.getService().create(QuestionApi.class).getQuestions(offset, limit).execute().body();
    }
}
