/*
 * Serves article data: getArticle forwards suspend-style to ArticleApi, while getArticles runs a
 * blocking Retrofit call.
 */
package app.repository;

import app.api.ArticleApi;
import app.data.model.Article;
import app.data.model.ArticlePreview;
import app.network.ServiceProvider;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 *
 * Fetchs articles related information from network calls
 */
public final class ArticleRepository implements ArticleCalls {

    public final Object getArticle(int id, Continuation<? super Article> continuation) {
        return ServiceProvider.INSTANCE.getService().create(ArticleApi.class).getArticle(id, continuation);
    }

    public final List<ArticlePreview> getArticles(int offset, int limit) throws IOException {
        // execute blocks the calling thread and throws IOException on network failure, and body is
        // null when the response is not successful, so callers may receive null.
        return (List) ServiceProvider.INSTANCE.getService().create(ArticleApi.class).getArticles(offset, limit).execute().body();
    }
}
