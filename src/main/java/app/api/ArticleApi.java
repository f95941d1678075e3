package app.api;

import java.util.List;

import app.data.model.Article;
import app.data.model.ArticlePreview;

import kotlin.coroutines.Continuation;

import retrofit2.http.Query;

/**
 * Api for fetching articles related information
 * */
public interface ArticleApi {
    /**
     * Returns a retrofit2.Call wrapper and takes no continuation, which is why ArticleRepository.getArticles
     * takes none either.
     */
    @retrofit2.http.GET("articles")
    retrofit2.Call<List<ArticlePreview>> getArticles(@Query("offset") int offset, @Query("limit") int limit);

    @retrofit2.http.GET("article")
    Object getArticle(@Query("id") int id, Continuation<? super Article> continuation);
}
