package com.ixvozo.theories.db;

import androidx.lifecycle.LiveData;

import app.theories.core.entity.TheoryPreview;
import app.theories.core.entity.TheoryWithBookmark;

/**
 * Paged sources of theory previews, plus a LiveData lookup of one theory together with its
 * bookmark.
 */
public interface TheoryPreviewDao {

    d.r.d_2.b<Integer, TheoryPreview> getPreviewsByCategory(int categoryId);

    LiveData<TheoryWithBookmark> getTheoryWithBookmark(int theoryId);

    d.r.d_2.b<Integer, TheoryPreview> getBookmarkedPreviews();

    d.r.d_2.b<Integer, TheoryPreview> searchPreviews(int categoryId, String query);
}
