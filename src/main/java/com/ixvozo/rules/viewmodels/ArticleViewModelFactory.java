/*
 * Builds ArticleViewModel instances with a category id and a flag to show all articles. Each new
 * instance gets these values unchanged.
 */
package com.ixvozo.rules.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ArticleViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final int categoryId;
    private final boolean showAllArticles;

    public ArticleViewModelFactory(Application application, int categoryId, boolean showAllArticles) {
        this.application = application;
        this.categoryId = categoryId;
        this.showAllArticles = showAllArticles;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // True when the requested class is ArticleViewModel or one of its supertypes. Any other
        // class throws IllegalStateException.
        if (modelClass.isAssignableFrom(ArticleViewModel.class)) {
            return (T) new ArticleViewModel(application, categoryId, showAllArticles);
        }
        throw new IllegalStateException("ViewModel Not Found");
    }
}
