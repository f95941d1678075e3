/*
 * Builds SearchRuleViewModel instances that share the article and category DAOs given to this
 * factory, along with the application.
 */
package com.ixvozo.rules.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixvozo.rules.db.ArticleDao;
import com.ixvozo.rules.db.CategoryDao;

public final class SearchViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final ArticleDao articleDao;
    private final CategoryDao categoryDao;

    public SearchViewModelFactory(Application application, ArticleDao articleDao, CategoryDao categoryDao) {
        this.application = application;
        this.articleDao = articleDao;
        this.categoryDao = categoryDao;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Only SearchRuleViewModel or one of its supertypes passes this check. Asking for any
        // other ViewModel type throws IllegalStateException.
        if (modelClass.isAssignableFrom(SearchRuleViewModel.class)) {
            return (T) new SearchRuleViewModel(application, articleDao, categoryDao);
        }
        throw new IllegalStateException("ViewModel Not Found");
    }
}
