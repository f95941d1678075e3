/*
 * Builds CategoryViewModel instances, passing each one the application, a category id and the
 * CategoryDao given to the constructor.
 */
package com.ixvozo.rules.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ixvozo.rules.db.CategoryDao;

public final class CategoryViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;
    private final int categoryId;
    private final CategoryDao categoryDao;

    public CategoryViewModelFactory(Application application, int categoryId, CategoryDao dao) {
        this.application = application;
        this.categoryId = categoryId;
        this.categoryDao = dao;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Matches CategoryViewModel or a supertype of it. Any other requested class fails with
        // IllegalStateException instead of returning null.
        if (modelClass.isAssignableFrom(CategoryViewModel.class)) {
            return (T) new CategoryViewModel(application, categoryId, categoryDao);
        }
        throw new IllegalStateException("ViewModel Not Found");
    }
}
