/*
 * Declares one read: every category, delivered as LiveData holding a list.
 */
package com.ixvozo.theories.db;

import androidx.lifecycle.LiveData;

import app.theories.core.entity.Category;

import java.util.List;

public interface CategoryDao {

    LiveData<List<Category>> getCategories();
}
