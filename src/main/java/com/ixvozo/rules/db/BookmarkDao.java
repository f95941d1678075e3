package com.ixvozo.rules.db;

import app.article.model.Bookmark;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Room data access for bookmarks. Each method suspends and delivers its result through the
 * continuation.
 */
public interface BookmarkDao {
    Object getAll(Continuation<? super List<Bookmark>> continuation);

    Object insertAll(List<Bookmark> bookmarkList, Continuation<? super Unit> continuation);

    Object insert(Bookmark bookmark, Continuation<? super Unit> continuation);

    Object delete(Bookmark bookmark, Continuation<? super Unit> continuation);
}
