/*
 * Declares the theory reads: paged previews by category, by title search within a category, or by
 * bookmark, plus one theory with its bookmark as LiveData.
 */
package com.ixvozo.theories.db;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import app.theories.core.entity.TheoryPreview;
import app.theories.core.entity.TheoryWithBookmark;

public interface TheoryPreviewDao {

    DataSource.Factory<Integer, TheoryPreview> getPreviewsByCategory(int categoryId);

    LiveData<TheoryWithBookmark> getTheoryWithBookmark(int theoryId);

    DataSource.Factory<Integer, TheoryPreview> getBookmarkedPreviews();

    DataSource.Factory<Integer, TheoryPreview> searchPreviews(int categoryId, String query);
}
