package com.ixvozo.theories.db;

import app.resources.theories.models.Bookmark;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Suspend-style DAO. Each call returns either its result or a suspension marker and finishes
 * through the continuation.
 */
public interface BookmarkDao {
  Object delete(Bookmark bookmark, Continuation<? super Unit> continuation);

  Object getAllBookmarks(Continuation<? super List<Bookmark>> continuation);

  Object insertAll(List<Bookmark> list, Continuation<? super Unit> continuation);

  Object insert(Bookmark bookmark, Continuation<? super Unit> continuation);
}
