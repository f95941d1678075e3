package app.api;

import app.data.model.Message;
import app.data.model.QuestionPreview;

import java.util.List;

import kotlin.coroutines.Continuation;

import l.y.r;

/**
 * Api for fetching questions and answers related information
 * */
public interface QuestionApi {
    /**
     * Returns an l.b wrapper with no continuation, unlike getAnswers;
     * QuestionRepository.getQuestions relies on that.
     */
    @l.y.f_2("questions")
    l.b<List<QuestionPreview>> getQuestions(@r("offset") int offset, @r("limit") int limit);

    @l.y.f_2("answers")
    Object getAnswers(@r("id") int id, Continuation<? super List<Message>> continuation);
}
