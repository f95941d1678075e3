/*
 * Declares the bookmark operations as Kotlin suspend functions seen from Java: each takes a
 * Continuation and returns Object, which is either the result or a suspension marker.
 */
package com.ixvozo.addresses.db;

import com.ixvozo.addresses.models.Bookmark;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BookmarkDao {

    Object getAllBookmarks(Continuation<? super List<Bookmark>> continuation);

    Object insertBookmarks(List<Bookmark> bookmarks, Continuation<? super Unit> continuation);

    Object deleteBookmark(Bookmark bookmark, Continuation<? super Unit> continuation);

    Object insertBookmark(Bookmark bookmark, Continuation<? super Unit> continuation);
}
