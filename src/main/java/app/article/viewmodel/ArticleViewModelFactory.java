/*
 * Lets a ViewModelProvider build the article list view model with the application and the
 * repository this factory holds, which the provider's default factory has no way to pass. Each
 * create call for ArticleViewModel or a supertype makes a new instance, and every other class is
 * rejected.
 */
package app.article.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.repository.ArticleRepository;

/**
 * Builds only ArticleViewModel, passing it the application and repository it was given.
 */
public final class ArticleViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final ArticleRepository service;

    public ArticleViewModelFactory(Application application, ArticleRepository service) {
        this.application = application;
        this.service = service;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts ViewModel itself, and the unchecked cast holds because the
        // new object is an instance of any class that passes.
        if (modelClass.isAssignableFrom(ArticleViewModel.class))
            return (T) new ArticleViewModel(application, service);
        throw new IllegalStateException("ViewModel Not Found");
    }
}
