package app.api;

import app.data.model.Message;
import app.data.model.QuestionPreview;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Query;

/**
 * Api for fetching questions and answers related information
 * */
public interface QuestionApi {
    /**
     * Returns a retrofit2.Call wrapper with no continuation, unlike getAnswers;
     * QuestionRepository.getQuestions relies on that.
     */
    @retrofit2.http.GET("questions")
    retrofit2.Call<List<QuestionPreview>> getQuestions(@Query("offset") int offset, @Query("limit") int limit);

    @retrofit2.http.GET("answers")
    Object getAnswers(@Query("id") int id, Continuation<? super List<Message>> continuation);
}
