package com.ixvozo.rules.db;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import com.ixvozo.rules.models.ArticleWithBookmark;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Each result pairs an article with its bookmark, which is null when the article has none.
 */
public interface ArticleDao {

    public Object getArticlesByParent(int parent, Continuation<? super List<ArticleWithBookmark>> continuation);

    public LiveData<List<ArticleWithBookmark>> observeBookmarkedArticles();

    public DataSource.Factory<Integer, ArticleWithBookmark> searchArticles(String query);

}
