package com.ixvozo.addresses.db;

import com.ixvozo.addresses.models.Bookmark;

import i.s;
import i.v.d_2;

import java.util.List;

/**
 * Writes fail when BookmarkID names no existing address, because it is a foreign key.
 */
public interface BookmarkDao {

    Object getAllBookmarks(d_2<? super List<Bookmark>> continuation);

    Object insertBookmarks(List<Bookmark> bookmarks, d_2<? super s> continuation);

    Object deleteBookmark(Bookmark bookmark, d_2<? super s> continuation);

    Object insertBookmark(Bookmark bookmark, d_2<? super s> continuation);
}
