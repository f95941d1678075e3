package app.api;

import java.util.List;

import app.data.model.Article;
import app.data.model.ArticlePreview;

import kotlin.coroutines.Continuation;

import l.y.r;

/**
 * Api for fetching articles related information
 * */
public interface ArticleApi {
    /**
     * Returns an l.b wrapper and takes no continuation, which is why ArticleRepository.getArticles
     * takes none either.
     */
    @l.y.f_2("articles")
    l.b<List<ArticlePreview>> getArticles(@r("offset") int offset, @r("limit") int limit);

    @l.y.f_2("article")
    Object getArticle(@r("id") int id, Continuation<? super Article> continuation);
}
