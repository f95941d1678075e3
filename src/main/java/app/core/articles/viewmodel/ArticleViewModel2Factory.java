/*
 * Gives a ViewModelProvider a way to build the single-article view model from the application, the
 * article id and the repository it was constructed with. Each create call for ArticleViewModel2 or
 * a supertype makes a new instance, and any other class ends in IllegalStateException.
 */
package app.core.articles.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.article.viewmodel.ArticleViewModel2;
import app.repository.ArticleRepository;

/**
 * Builds only ArticleViewModel2 for one article id.
 */
public final class ArticleViewModel2Factory implements ViewModelProvider.Factory {
    private final Application application;
    private final int articleId;
    private final ArticleRepository service;

    public ArticleViewModel2Factory(Application application, int articleId, ArticleRepository service) {
        this.application = application;
        this.articleId = articleId;
        this.service = service;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The id is fixed for each factory, and a provider returns the instance it has already
        // cached for this class, so a different article needs another owner scope.
        if (modelClass.isAssignableFrom(ArticleViewModel2.class))
            return (T) new ArticleViewModel2(application, articleId, service);
        throw new IllegalStateException("ViewModel Not Found");
    }
}
