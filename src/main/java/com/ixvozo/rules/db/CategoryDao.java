package com.ixvozo.rules.db;

import app.article.model.Category;

import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Reads the category tree. The getById variants return null when no row has that id.
 */
public interface CategoryDao {
    Object getById(int id, Continuation<? super Category>
            continuation);

    Category getByIdBlocking(int id);

    Object getChildren(int parent, Continuation<? super List<Category>> continuation);
}
