/*
 * Reads categories, addresses and bookmark markers from a Room database and returns them in three
 * forms: a one-shot suspending list, observable LiveData, and paged DataSource factories. Each
 * method acquires a pooled RoomSQLiteQuery, binds its arguments once, and hands it to a Room
 * helper that runs it against the single database held in __db. Every row read from
 * CatWithAddresses is turned the same way into a CatWithAddresses holding a Category, an Address
 * and a Bookmark, each of which is null when its columns are NULL. The one-shot query releases its
 * statement in a finally block, while the LiveData queries keep theirs until finalize, since their
 * callables run again on each invalidation.
 */
package com.ixvozo.addresses.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ixvozo.addresses.models.Address;
import com.ixvozo.addresses.models.Bookmark;
import com.ixvozo.addresses.models.CatWithAddresses;
import com.ixvozo.addresses.models.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Maps cursor columns by name onto model constructors. It holds no state besides the database, so
 * every result comes from a query run when a method is called or when its LiveData or data source
 * loads.
 */
public final class AddressDaoImpl implements AddressDao {
    /**
     * Every query, LiveData and paged data source below runs against this database, and the
     * LiveData methods also use its invalidation tracker to learn when to re-run.
     */
    private final RoomDatabase __db;

    /**
     * Only stores the database; nothing is queried until a DAO method is called.
     */
    public AddressDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    /**
     * Suspending read of every row in the Category table. There is no ORDER BY, so the order is
     * whatever SQLite yields. When the call suspends, the list reaches the caller through
     * $completion rather than through the return value.
     */
    @Override
    public Object getCities(Continuation<? super List<Category>> $completion) {
        final String _sql = "SELECT * FROM Category";
        // Declared with zero arguments because the SQL has no placeholders. acquire takes a
        // statement from Room's pool, which is why the finally block below hands it back after
        // this single use.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false flag runs the callable outside a transaction. CoroutinesRoom runs the blocking
        // cursor work away from the calling coroutine and resumes it with the finished list, or
        // with the exception if the callable throws.
        return CoroutinesRoom.execute(__db, false, new Callable<List<Category>>() {
            @Override
            public List<Category> call() throws Exception {
                // Passes no cancellation signal and asks for no copy of the cursor, so the read
                // runs to completion once started.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name once, before the loop. If the table lacks ID
                    // or Title this throws before any row is read, and the finally block still
                    // closes the cursor and releases the statement.
                    final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                    final int _cursorIndexOfCatTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
                    // Presized to the row count so that adding never grows the list. An empty
                    // table yields an empty list, never null.
                    final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // 0 and the loop stops after the last row.
                    while(_cursor.moveToNext()) {
                        final Category _item;
                        final int _tmpCatId;
                        _tmpCatId = _cursor.getInt(_cursorIndexOfCatId);
                        final String _tmpCatTitle;
                        _tmpCatTitle = _cursor.getString(_cursorIndexOfCatTitle);
                        // Built for every row, even when Title is NULL, because this query has no
                        // all-NULL check like the joined queries below.
                        _item = new Category(_tmpCatId,_tmpCatTitle);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs on success and failure alike. This statement serves one call only, so
                    // it goes back to the pool right away instead of being kept.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Observable list of the CatWithAddresses rows whose CategoryID equals categoryId. The value
     * is recomputed whenever Room reports a change under the CatWithAddresses name, as long as the
     * LiveData has active observers.
     */
    @Override
    public LiveData<List<CatWithAddresses>> getAddressesByCategory(int categoryId) {
        // SQLite treats == like =, so this is a plain equality match. The newlines and spaces
        // around the clauses are only whitespace to SQLite.
        final String _sql = "\n"
                + "        SELECT * \n"
                + "        FROM CatWithAddresses\n"
                + "        WHERE CategoryID == ?\n"
                + "        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bound as a long at placeholder 1. The binding happens once here and is reused on every
        // re-run of the callable, so looking at another category needs a new call to this method.
        _statement.bindLong(_argIndex, categoryId);
        // The name array tells the invalidation tracker what to watch, and false means the query
        // is not wrapped in a transaction. The callable runs each time the LiveData becomes active
        // after a change.
        return __db.getInvalidationTracker().createLiveData(new String[]{"CatWithAddresses"}, false, new Callable<List<CatWithAddresses>>() {
            @Override
            public List<CatWithAddresses> call() throws Exception {
                // Each invalidation runs this again with the same bound statement, so a cursor is
                // opened and closed on every run while the statement itself lives on.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // All eleven columns must exist in CatWithAddresses or this throws. AddressID
                    // through Phone feed Address, ID and Title feed Category, and BookmarkID feeds
                    // Bookmark.
                    final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressID");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryID");
                    final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "CityID");
                    final int _cursorIndexOfPostalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "PostalAddress");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
                    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "Phone");
                    final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                    final int _cursorIndexOfCatTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
                    // This index points at the BookmarkID column, whose value becomes the
                    // Bookmark's only constructor argument.
                    final int _cursorIndexOfAddressId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "BookmarkID");
                    final List<CatWithAddresses> _result = new ArrayList<CatWithAddresses>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CatWithAddresses _item;
                        final Address _tmpAddress;
                        // An Address is built unless all eight of its columns are NULL at once. A
                        // row where only some of them are NULL still produces an object, with
                        // getString giving null for a NULL text column and the numeric getters
                        // giving whatever the cursor returns for NULL.
                        if (! (_cursor.isNull(_cursorIndexOfAddressId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCityId) && _cursor.isNull(_cursorIndexOfPostalAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfPhone))) {
                            final int _tmpAddressId;
                            _tmpAddressId = _cursor.getInt(_cursorIndexOfAddressId);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            final int _tmpCategoryId;
                            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                            final int _tmpCityId;
                            _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
                            final String _tmpPostalAddress;
                            _tmpPostalAddress = _cursor.getString(_cursorIndexOfPostalAddress);
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            final String _tmpPhone;
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                            // Arguments go in the order id, name, category id, city id, postal
                            // address, latitude, longitude, phone. Reordering them swaps
                            // same-typed values, such as category and city ids or latitude and
                            // longitude, without any compile error.
                            _tmpAddress = new Address(_tmpAddressId,_tmpName,_tmpCategoryId,_tmpCityId,_tmpPostalAddress,_tmpLatitude,_tmpLongitude,_tmpPhone);
                        }  else  {
                            _tmpAddress = null;
                        }
                        final Category _tmpCategory;
                        // The Category is null only when both ID and Title are NULL. If just one
                        // of them is NULL, a Category is still built from what the cursor returns.
                        if (! (_cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfCatTitle))) {
                            final int _tmpCatId;
                            _tmpCatId = _cursor.getInt(_cursorIndexOfCatId);
                            final String _tmpCatTitle;
                            _tmpCatTitle = _cursor.getString(_cursorIndexOfCatTitle);
                            _tmpCategory = new Category(_tmpCatId,_tmpCatTitle);
                        }  else  {
                            _tmpCategory = null;
                        }
                        final Bookmark _tmpBookmark;
                        // Only BookmarkID decides whether a Bookmark exists, so any non-NULL
                        // value, 0 included, yields one.
                        if (! _cursor.isNull(_cursorIndexOfAddressId_1)) {
                            final int _tmpAddressId_1;
                            _tmpAddressId_1 = _cursor.getInt(_cursorIndexOfAddressId_1);
                            _tmpBookmark = new Bookmark(_tmpAddressId_1);
                        }  else  {
                            _tmpBookmark = null;
                        }
                        // Any of the three parts can be null, in any combination, so code reading
                        // an item must check each part before use.
                        _item = new CatWithAddresses(_tmpCategory,_tmpAddress,_tmpBookmark);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here. The statement has to survive for the next
                    // re-run, so it is released in finalize and not in this block.
                    _cursor.close();
                }
            }

            // The query is released only once the LiveData's callable is collected
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Uses the same row mapping as getAddressesByCategory but has no WHERE clause, so the LiveData
     * holds every row of CatWithAddresses and reloads all of them after each change.
     */
    @Override
    public LiveData<List<CatWithAddresses>> getAllAddresses() {
        final String _sql = "SELECT * FROM CatWithAddresses";
        // With no placeholders there is nothing to bind, but the statement is still kept checked
        // out across re-runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watches the same name as the filtered version, so both LiveData objects re-run together
        // when CatWithAddresses changes.
        return __db.getInvalidationTracker().createLiveData(new String[]{"CatWithAddresses"}, false, new Callable<List<CatWithAddresses>>() {
            @Override
            public List<CatWithAddresses> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Indexes are resolved on each run of the callable rather than cached across
                    // runs, so each run depends only on the layout of its own cursor.
                    final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressID");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryID");
                    final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "CityID");
                    final int _cursorIndexOfPostalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "PostalAddress");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
                    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "Phone");
                    final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                    final int _cursorIndexOfCatTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
                    final int _cursorIndexOfAddressId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "BookmarkID");
                    // For an empty result this stays empty and the LiveData emits an empty list,
                    // not null.
                    final List<CatWithAddresses> _result = new ArrayList<CatWithAddresses>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CatWithAddresses _item;
                        final Address _tmpAddress;
                        // Uses the same all-NULL test: only when all eight address columns are
                        // NULL together is the Address null.
                        if (! (_cursor.isNull(_cursorIndexOfAddressId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCityId) && _cursor.isNull(_cursorIndexOfPostalAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfPhone))) {
                            final int _tmpAddressId;
                            _tmpAddressId = _cursor.getInt(_cursorIndexOfAddressId);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            final int _tmpCategoryId;
                            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                            final int _tmpCityId;
                            _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
                            final String _tmpPostalAddress;
                            _tmpPostalAddress = _cursor.getString(_cursorIndexOfPostalAddress);
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            final String _tmpPhone;
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                            _tmpAddress = new Address(_tmpAddressId,_tmpName,_tmpCategoryId,_tmpCityId,_tmpPostalAddress,_tmpLatitude,_tmpLongitude,_tmpPhone);
                        }  else  {
                            _tmpAddress = null;
                        }
                        final Category _tmpCategory;
                        // A row where the category columns are all NULL yields a null Category but
                        // can still carry its Address and Bookmark.
                        if (! (_cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfCatTitle))) {
                            final int _tmpCatId;
                            _tmpCatId = _cursor.getInt(_cursorIndexOfCatId);
                            final String _tmpCatTitle;
                            _tmpCatTitle = _cursor.getString(_cursorIndexOfCatTitle);
                            _tmpCategory = new Category(_tmpCatId,_tmpCatTitle);
                        }  else  {
                            _tmpCategory = null;
                        }
                        final Bookmark _tmpBookmark;
                        // A NULL BookmarkID leaves the item without a Bookmark, and the row is
                        // still kept in the list.
                        if (! _cursor.isNull(_cursorIndexOfAddressId_1)) {
                            final int _tmpAddressId_1;
                            _tmpAddressId_1 = _cursor.getInt(_cursorIndexOfAddressId_1);
                            _tmpBookmark = new Bookmark(_tmpAddressId_1);
                        }  else  {
                            _tmpBookmark = null;
                        }
                        _item = new CatWithAddresses(_tmpCategory,_tmpAddress,_tmpBookmark);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The statement is not released here, for the same reason as in
                    // getAddressesByCategory.
                    _cursor.close();
                }
            }

            // release is called nowhere else for this statement, so it stays out of Room's pool
            // for as long as this callable is reachable.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Observable single item for the row whose AddressID equals addressId. It emits null when no
     * row matches and re-emits whenever CatWithAddresses changes, so an address that is removed
     * turns into a null value for its observers.
     */
    @Override
    public LiveData<CatWithAddresses> getAddressById(int addressId) {
        // Uses = where the other queries use ==. SQLite treats both the same.
        final String _sql = "\n"
                + "        SELECT *\n"
                + "        FROM CatWithAddresses\n"
                + "        WHERE AddressID = ?\n"
                + "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound once as a long. Observing another address takes a new call and a new
        // LiveData.
        _statement.bindLong(_argIndex, addressId);
        // Still watches the whole CatWithAddresses name, so a change to any row, not only this
        // address, re-runs the query and re-emits.
        return __db.getInvalidationTracker().createLiveData(new String[]{"CatWithAddresses"}, false, new Callable<CatWithAddresses>() {
            @Override
            public CatWithAddresses call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "AddressID");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryID");
                    final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "CityID");
                    final int _cursorIndexOfPostalAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "PostalAddress");
                    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
                    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
                    final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "Phone");
                    final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                    final int _cursorIndexOfCatTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "Title");
                    final int _cursorIndexOfAddressId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "BookmarkID");
                    final CatWithAddresses _result;
                    // Only the first row is read. If several rows share the AddressID, the rest
                    // are ignored, and with no ORDER BY SQLite decides which one comes first.
                    if(_cursor.moveToFirst()) {
                        final Address _tmpAddress;
                        // Uses the same all-NULL test as the list queries, applied to the single
                        // row.
                        if (! (_cursor.isNull(_cursorIndexOfAddressId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCityId) && _cursor.isNull(_cursorIndexOfPostalAddress) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfPhone))) {
                            final int _tmpAddressId;
                            _tmpAddressId = _cursor.getInt(_cursorIndexOfAddressId);
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            final int _tmpCategoryId;
                            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                            final int _tmpCityId;
                            _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
                            final String _tmpPostalAddress;
                            _tmpPostalAddress = _cursor.getString(_cursorIndexOfPostalAddress);
                            final double _tmpLatitude;
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                            final double _tmpLongitude;
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                            final String _tmpPhone;
                            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
                            _tmpAddress = new Address(_tmpAddressId,_tmpName,_tmpCategoryId,_tmpCityId,_tmpPostalAddress,_tmpLatitude,_tmpLongitude,_tmpPhone);
                        }  else  {
                            _tmpAddress = null;
                        }
                        final Category _tmpCategory;
                        if (! (_cursor.isNull(_cursorIndexOfCatId) && _cursor.isNull(_cursorIndexOfCatTitle))) {
                            final int _tmpCatId;
                            _tmpCatId = _cursor.getInt(_cursorIndexOfCatId);
                            final String _tmpCatTitle;
                            _tmpCatTitle = _cursor.getString(_cursorIndexOfCatTitle);
                            _tmpCategory = new Category(_tmpCatId,_tmpCatTitle);
                        }  else  {
                            _tmpCategory = null;
                        }
                        final Bookmark _tmpBookmark;
                        if (! _cursor.isNull(_cursorIndexOfAddressId_1)) {
                            final int _tmpAddressId_1;
                            _tmpAddressId_1 = _cursor.getInt(_cursorIndexOfAddressId_1);
                            _tmpBookmark = new Bookmark(_tmpAddressId_1);
                        }  else  {
                            _tmpBookmark = null;
                        }
                        // Built only when a row was found, from the same three parts as in the
                        // list methods.
                        _result = new CatWithAddresses(_tmpCategory,_tmpAddress,_tmpBookmark);
                    } else {
                        // No match gives a null value rather than an empty object, so observers
                        // must handle null both for a missing id and after a removal.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // As in the list queries, the cursor is closed after each run and the
                    // statement is kept for the next one.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Paged search over CatWithAddresses for rows whose Name or PostalAddress contains name. The
     * factory builds a fresh LimitOffsetDataSource each time the pager needs one, and each source
     * loads pages by applying LIMIT and OFFSET to this query.
     */
    @Override
    public DataSource.Factory<Integer, CatWithAddresses> getPagedAddressesByName(String name) {
        // Wrapping the argument as '%' || ? || '%' makes it a substring match. With name 'oak' the
        // pattern becomes '%oak%', which also matches 'Oak Street' because SQLite's LIKE ignores
        // ASCII case by default. A % or _ inside name acts as a wildcard, and an empty name gives
        // '%%', which matches every non-NULL value.
        final String _sql = "\n"
                + "        SELECT *\n"
                + "        FROM CatWithAddresses\n"
                + "        WHERE Name LIKE '%' || ? || '%'\n"
                + "        OR PostalAddress LIKE '%' || ? || '%'\n"
                + "        ";
        // Declares two arguments because the SQL has two placeholders, and each positional
        // placeholder takes its own binding even though both carry the same text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null name is bound as SQL NULL. '%' || NULL || '%' is NULL and a LIKE against NULL is
        // never true, so the search returns no rows rather than all of them.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        // The second placeholder is the PostalAddress pattern. It needs the same null check
        // because binding is done per index.
        _argIndex = 2;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        // The statement is bound once here and captured by every data source this factory creates,
        // so all of them page through the same search. A new search term needs a new factory.
        return new DataSource.Factory<Integer, CatWithAddresses>() {
            @Override
            public LimitOffsetDataSource<CatWithAddresses> create() {
                // The table name lets the data source invalidate itself when CatWithAddresses
                // changes. false means the count and the page loads are not run inside one
                // transaction.
                return new LimitOffsetDataSource<CatWithAddresses>(__db, _statement, false, "CatWithAddresses") {
                    @Override
                    protected List<CatWithAddresses> convertRows(Cursor cursor) {
                        final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(cursor, "AddressID");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
                        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoryID");
                        final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(cursor, "CityID");
                        final int _cursorIndexOfPostalAddress = CursorUtil.getColumnIndexOrThrow(cursor, "PostalAddress");
                        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "Latitude");
                        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "Longitude");
                        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "Phone");
                        final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
                        final int _cursorIndexOfCatTitle = CursorUtil.getColumnIndexOrThrow(cursor, "Title");
                        final int _cursorIndexOfAddressId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "BookmarkID");
                        // Sized to the page, not to the whole result. For example, with a page
                        // size of 20 and 45 matches, the last page cursor holds 5 rows.
                        final List<CatWithAddresses> _result = new ArrayList<CatWithAddresses>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final CatWithAddresses _item;
                            final Address _tmpAddress;
                            // An Address whose eight columns are all NULL becomes null here, just
                            // as in the LiveData queries.
                            if (! (cursor.isNull(_cursorIndexOfAddressId) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfCategoryId) && cursor.isNull(_cursorIndexOfCityId) && cursor.isNull(_cursorIndexOfPostalAddress) && cursor.isNull(_cursorIndexOfLatitude) && cursor.isNull(_cursorIndexOfLongitude) && cursor.isNull(_cursorIndexOfPhone))) {
                                final int _tmpAddressId;
                                _tmpAddressId = cursor.getInt(_cursorIndexOfAddressId);
                                final String _tmpName;
                                _tmpName = cursor.getString(_cursorIndexOfName);
                                final int _tmpCategoryId;
                                _tmpCategoryId = cursor.getInt(_cursorIndexOfCategoryId);
                                final int _tmpCityId;
                                _tmpCityId = cursor.getInt(_cursorIndexOfCityId);
                                final String _tmpPostalAddress;
                                _tmpPostalAddress = cursor.getString(_cursorIndexOfPostalAddress);
                                final double _tmpLatitude;
                                _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
                                final double _tmpLongitude;
                                _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
                                final String _tmpPhone;
                                _tmpPhone = cursor.getString(_cursorIndexOfPhone);
                                _tmpAddress = new Address(_tmpAddressId,_tmpName,_tmpCategoryId,_tmpCityId,_tmpPostalAddress,_tmpLatitude,_tmpLongitude,_tmpPhone);
                            }  else  {
                                _tmpAddress = null;
                            }
                            final Category _tmpCategory;
                            // The Category is null only when both ID and Title are NULL.
                            if (! (cursor.isNull(_cursorIndexOfCatId) && cursor.isNull(_cursorIndexOfCatTitle))) {
                                final int _tmpCatId;
                                _tmpCatId = cursor.getInt(_cursorIndexOfCatId);
                                final String _tmpCatTitle;
                                _tmpCatTitle = cursor.getString(_cursorIndexOfCatTitle);
                                _tmpCategory = new Category(_tmpCatId,_tmpCatTitle);
                            }  else  {
                                _tmpCategory = null;
                            }
                            final Bookmark _tmpBookmark;
                            // A Bookmark appears exactly when BookmarkID is non-NULL. Search
                            // matches are not limited to bookmarked rows.
                            if (! cursor.isNull(_cursorIndexOfAddressId_1)) {
                                final int _tmpAddressId_1;
                                _tmpAddressId_1 = cursor.getInt(_cursorIndexOfAddressId_1);
                                _tmpBookmark = new Bookmark(_tmpAddressId_1);
                            }  else  {
                                _tmpBookmark = null;
                            }
                            // Items are appended in cursor order, so the page keeps the order
                            // SQLite returned.
                            _item = new CatWithAddresses(_tmpCategory,_tmpAddress,_tmpBookmark);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Paged search within one category. A row must have CategoryID equal to categoryId and a Name
     * or PostalAddress containing name.
     */
    @Override
    public DataSource.Factory<Integer, CatWithAddresses> getPagedAddressesByCityAndName(int categoryId,
            String name) {
        // The parentheses around the OR are required. Without them AND binds tighter than OR, and
        // rows from any category whose PostalAddress matched would be returned.
        final String _sql = "\n"
                + "        SELECT *\n"
                + "        FROM CatWithAddresses \n"
                + "        WHERE CategoryID == ? \n"
                + "        AND(Name LIKE '%' || ? || '%'\n"
                + "        OR PostalAddress LIKE '%' || ? || '%')\n"
                + "        ";
        // Three arguments in order: the category id, then name for the Name pattern, then name
        // again for the PostalAddress pattern.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, categoryId);
        _argIndex = 2;
        // As in getPagedAddressesByName, a null name makes both LIKE tests NULL, so no row passes
        // even when it is in the right category.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        // Placeholder 3 is the PostalAddress pattern inside the parentheses, so it gets the same
        // text as placeholder 2.
        _argIndex = 3;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        // Every source from this factory shares the three bindings made above, so the category and
        // the term are fixed for its lifetime.
        return new DataSource.Factory<Integer, CatWithAddresses>() {
            @Override
            public LimitOffsetDataSource<CatWithAddresses> create() {
                // Invalidates on changes under CatWithAddresses, exactly like the unfiltered
                // pager.
                return new LimitOffsetDataSource<CatWithAddresses>(__db, _statement, false, "CatWithAddresses") {
                    @Override
                    protected List<CatWithAddresses> convertRows(Cursor cursor) {
                        final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(cursor, "AddressID");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
                        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoryID");
                        final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(cursor, "CityID");
                        final int _cursorIndexOfPostalAddress = CursorUtil.getColumnIndexOrThrow(cursor, "PostalAddress");
                        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "Latitude");
                        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "Longitude");
                        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "Phone");
                        final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
                        final int _cursorIndexOfCatTitle = CursorUtil.getColumnIndexOrThrow(cursor, "Title");
                        final int _cursorIndexOfAddressId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "BookmarkID");
                        // Sized to the current page's row count. A category with no matches yields
                        // an empty page list.
                        final List<CatWithAddresses> _result = new ArrayList<CatWithAddresses>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final CatWithAddresses _item;
                            final Address _tmpAddress;
                            // Uses the same all-NULL address test as every other query here.
                            if (! (cursor.isNull(_cursorIndexOfAddressId) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfCategoryId) && cursor.isNull(_cursorIndexOfCityId) && cursor.isNull(_cursorIndexOfPostalAddress) && cursor.isNull(_cursorIndexOfLatitude) && cursor.isNull(_cursorIndexOfLongitude) && cursor.isNull(_cursorIndexOfPhone))) {
                                final int _tmpAddressId;
                                _tmpAddressId = cursor.getInt(_cursorIndexOfAddressId);
                                final String _tmpName;
                                _tmpName = cursor.getString(_cursorIndexOfName);
                                final int _tmpCategoryId;
                                _tmpCategoryId = cursor.getInt(_cursorIndexOfCategoryId);
                                final int _tmpCityId;
                                _tmpCityId = cursor.getInt(_cursorIndexOfCityId);
                                final String _tmpPostalAddress;
                                _tmpPostalAddress = cursor.getString(_cursorIndexOfPostalAddress);
                                final double _tmpLatitude;
                                _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
                                final double _tmpLongitude;
                                _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
                                final String _tmpPhone;
                                _tmpPhone = cursor.getString(_cursorIndexOfPhone);
                                _tmpAddress = new Address(_tmpAddressId,_tmpName,_tmpCategoryId,_tmpCityId,_tmpPostalAddress,_tmpLatitude,_tmpLongitude,_tmpPhone);
                            }  else  {
                                _tmpAddress = null;
                            }
                            final Category _tmpCategory;
                            if (! (cursor.isNull(_cursorIndexOfCatId) && cursor.isNull(_cursorIndexOfCatTitle))) {
                                final int _tmpCatId;
                                _tmpCatId = cursor.getInt(_cursorIndexOfCatId);
                                final String _tmpCatTitle;
                                _tmpCatTitle = cursor.getString(_cursorIndexOfCatTitle);
                                _tmpCategory = new Category(_tmpCatId,_tmpCatTitle);
                            }  else  {
                                _tmpCategory = null;
                            }
                            final Bookmark _tmpBookmark;
                            if (! cursor.isNull(_cursorIndexOfAddressId_1)) {
                                final int _tmpAddressId_1;
                                _tmpAddressId_1 = cursor.getInt(_cursorIndexOfAddressId_1);
                                _tmpBookmark = new Bookmark(_tmpAddressId_1);
                            }  else  {
                                _tmpBookmark = null;
                            }
                            // Returned items always have the requested CategoryID, because the
                            // filter runs in SQL before this mapping.
                            _item = new CatWithAddresses(_tmpCategory,_tmpAddress,_tmpBookmark);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Pages through every CatWithAddresses row whose CategoryID equals categoryId. It filters the
     * same way as getAddressesByCategory, but loads rows page by page instead of all at once.
     */
    @Override
    public DataSource.Factory<Integer, CatWithAddresses> getPagedAddressesByCity(int categoryId) {
        final String _sql = "\n"
                + "        SELECT * \n"
                + "        FROM CatWithAddresses\n"
                + "        WHERE CategoryID == ?\n"
                + "        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The category is bound once and shared by all data sources the factory makes.
        _statement.bindLong(_argIndex, categoryId);
        return new DataSource.Factory<Integer, CatWithAddresses>() {
            @Override
            public LimitOffsetDataSource<CatWithAddresses> create() {
                // Each created source counts only the rows of this category, so the pager's total
                // reflects the filtered result.
                return new LimitOffsetDataSource<CatWithAddresses>(__db, _statement, false, "CatWithAddresses") {
                    @Override
                    protected List<CatWithAddresses> convertRows(Cursor cursor) {
                        final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(cursor, "AddressID");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
                        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoryID");
                        final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(cursor, "CityID");
                        final int _cursorIndexOfPostalAddress = CursorUtil.getColumnIndexOrThrow(cursor, "PostalAddress");
                        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "Latitude");
                        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "Longitude");
                        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "Phone");
                        final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
                        final int _cursorIndexOfCatTitle = CursorUtil.getColumnIndexOrThrow(cursor, "Title");
                        final int _cursorIndexOfAddressId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "BookmarkID");
                        // The page list is presized from the cursor's row count.
                        final List<CatWithAddresses> _result = new ArrayList<CatWithAddresses>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final CatWithAddresses _item;
                            final Address _tmpAddress;
                            // Uses the same eight-column all-NULL test for Address.
                            if (! (cursor.isNull(_cursorIndexOfAddressId) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfCategoryId) && cursor.isNull(_cursorIndexOfCityId) && cursor.isNull(_cursorIndexOfPostalAddress) && cursor.isNull(_cursorIndexOfLatitude) && cursor.isNull(_cursorIndexOfLongitude) && cursor.isNull(_cursorIndexOfPhone))) {
                                final int _tmpAddressId;
                                _tmpAddressId = cursor.getInt(_cursorIndexOfAddressId);
                                final String _tmpName;
                                _tmpName = cursor.getString(_cursorIndexOfName);
                                final int _tmpCategoryId;
                                _tmpCategoryId = cursor.getInt(_cursorIndexOfCategoryId);
                                final int _tmpCityId;
                                _tmpCityId = cursor.getInt(_cursorIndexOfCityId);
                                final String _tmpPostalAddress;
                                _tmpPostalAddress = cursor.getString(_cursorIndexOfPostalAddress);
                                final double _tmpLatitude;
                                _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
                                final double _tmpLongitude;
                                _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
                                final String _tmpPhone;
                                _tmpPhone = cursor.getString(_cursorIndexOfPhone);
                                _tmpAddress = new Address(_tmpAddressId,_tmpName,_tmpCategoryId,_tmpCityId,_tmpPostalAddress,_tmpLatitude,_tmpLongitude,_tmpPhone);
                            }  else  {
                                _tmpAddress = null;
                            }
                            final Category _tmpCategory;
                            if (! (cursor.isNull(_cursorIndexOfCatId) && cursor.isNull(_cursorIndexOfCatTitle))) {
                                final int _tmpCatId;
                                _tmpCatId = cursor.getInt(_cursorIndexOfCatId);
                                final String _tmpCatTitle;
                                _tmpCatTitle = cursor.getString(_cursorIndexOfCatTitle);
                                _tmpCategory = new Category(_tmpCatId,_tmpCatTitle);
                            }  else  {
                                _tmpCategory = null;
                            }
                            final Bookmark _tmpBookmark;
                            if (! cursor.isNull(_cursorIndexOfAddressId_1)) {
                                final int _tmpAddressId_1;
                                _tmpAddressId_1 = cursor.getInt(_cursorIndexOfAddressId_1);
                                _tmpBookmark = new Bookmark(_tmpAddressId_1);
                            }  else  {
                                _tmpBookmark = null;
                            }
                            _item = new CatWithAddresses(_tmpCategory,_tmpAddress,_tmpBookmark);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Pages through every row of CatWithAddresses with no filter. The query has no ORDER BY, so
     * row order is whatever SQLite yields for each LIMIT and OFFSET window.
     */
    @Override
    public DataSource.Factory<Integer, CatWithAddresses> getPagedAddresses() {
        final String _sql = "SELECT * FROM CatWithAddresses";
        // No arguments are bound. The factory still holds this one statement for all sources it
        // creates.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, CatWithAddresses>() {
            @Override
            public LimitOffsetDataSource<CatWithAddresses> create() {
                // Invalidates on changes under CatWithAddresses, so after an insert or a delete
                // the pager gets a new source from create.
                return new LimitOffsetDataSource<CatWithAddresses>(__db, _statement, false, "CatWithAddresses") {
                    @Override
                    protected List<CatWithAddresses> convertRows(Cursor cursor) {
                        final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(cursor, "AddressID");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
                        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoryID");
                        final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(cursor, "CityID");
                        final int _cursorIndexOfPostalAddress = CursorUtil.getColumnIndexOrThrow(cursor, "PostalAddress");
                        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "Latitude");
                        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "Longitude");
                        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "Phone");
                        final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
                        final int _cursorIndexOfCatTitle = CursorUtil.getColumnIndexOrThrow(cursor, "Title");
                        final int _cursorIndexOfAddressId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "BookmarkID");
                        // Each call handles only one page, so memory use follows the page size
                        // rather than the table size.
                        final List<CatWithAddresses> _result = new ArrayList<CatWithAddresses>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final CatWithAddresses _item;
                            final Address _tmpAddress;
                            // Uses the same all-NULL address test as the other queries.
                            if (! (cursor.isNull(_cursorIndexOfAddressId) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfCategoryId) && cursor.isNull(_cursorIndexOfCityId) && cursor.isNull(_cursorIndexOfPostalAddress) && cursor.isNull(_cursorIndexOfLatitude) && cursor.isNull(_cursorIndexOfLongitude) && cursor.isNull(_cursorIndexOfPhone))) {
                                final int _tmpAddressId;
                                _tmpAddressId = cursor.getInt(_cursorIndexOfAddressId);
                                final String _tmpName;
                                _tmpName = cursor.getString(_cursorIndexOfName);
                                final int _tmpCategoryId;
                                _tmpCategoryId = cursor.getInt(_cursorIndexOfCategoryId);
                                final int _tmpCityId;
                                _tmpCityId = cursor.getInt(_cursorIndexOfCityId);
                                final String _tmpPostalAddress;
                                _tmpPostalAddress = cursor.getString(_cursorIndexOfPostalAddress);
                                final double _tmpLatitude;
                                _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
                                final double _tmpLongitude;
                                _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
                                final String _tmpPhone;
                                _tmpPhone = cursor.getString(_cursorIndexOfPhone);
                                _tmpAddress = new Address(_tmpAddressId,_tmpName,_tmpCategoryId,_tmpCityId,_tmpPostalAddress,_tmpLatitude,_tmpLongitude,_tmpPhone);
                            }  else  {
                                _tmpAddress = null;
                            }
                            final Category _tmpCategory;
                            if (! (cursor.isNull(_cursorIndexOfCatId) && cursor.isNull(_cursorIndexOfCatTitle))) {
                                final int _tmpCatId;
                                _tmpCatId = cursor.getInt(_cursorIndexOfCatId);
                                final String _tmpCatTitle;
                                _tmpCatTitle = cursor.getString(_cursorIndexOfCatTitle);
                                _tmpCategory = new Category(_tmpCatId,_tmpCatTitle);
                            }  else  {
                                _tmpCategory = null;
                            }
                            final Bookmark _tmpBookmark;
                            if (! cursor.isNull(_cursorIndexOfAddressId_1)) {
                                final int _tmpAddressId_1;
                                _tmpAddressId_1 = cursor.getInt(_cursorIndexOfAddressId_1);
                                _tmpBookmark = new Bookmark(_tmpAddressId_1);
                            }  else  {
                                _tmpBookmark = null;
                            }
                            _item = new CatWithAddresses(_tmpCategory,_tmpAddress,_tmpBookmark);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Pages through only the rows of CatWithAddresses that have a BookmarkID, so each item it
     * yields carries a Bookmark.
     */
    @Override
    public DataSource.Factory<Integer, CatWithAddresses> getPagedCatWithAddresses() {
        // IS NOT NULL is needed instead of != NULL. Any comparison with NULL is itself NULL in
        // SQL, so != NULL would filter out every row.
        final String _sql = "\n"
                + "        SELECT *\n"
                + "        FROM CatWithAddresses\n"
                + "        WHERE BookmarkID IS NOT NULL";
        // No placeholders, so nothing is bound and every source from the factory runs the same
        // filter.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new DataSource.Factory<Integer, CatWithAddresses>() {
            @Override
            public LimitOffsetDataSource<CatWithAddresses> create() {
                // Invalidates on changes under CatWithAddresses, so adding or removing a bookmark
                // there leads to a new source and a fresh count.
                return new LimitOffsetDataSource<CatWithAddresses>(__db, _statement, false, "CatWithAddresses") {
                    @Override
                    protected List<CatWithAddresses> convertRows(Cursor cursor) {
                        final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(cursor, "AddressID");
                        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "Name");
                        final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "CategoryID");
                        final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(cursor, "CityID");
                        final int _cursorIndexOfPostalAddress = CursorUtil.getColumnIndexOrThrow(cursor, "PostalAddress");
                        final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "Latitude");
                        final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "Longitude");
                        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "Phone");
                        final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(cursor, "ID");
                        final int _cursorIndexOfCatTitle = CursorUtil.getColumnIndexOrThrow(cursor, "Title");
                        final int _cursorIndexOfAddressId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "BookmarkID");
                        // Sized from the page cursor, which holds only bookmarked rows.
                        final List<CatWithAddresses> _result = new ArrayList<CatWithAddresses>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final CatWithAddresses _item;
                            final Address _tmpAddress;
                            // Address and Category can still be null here if their columns are all
                            // NULL. The WHERE clause only guarantees a BookmarkID.
                            if (! (cursor.isNull(_cursorIndexOfAddressId) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfCategoryId) && cursor.isNull(_cursorIndexOfCityId) && cursor.isNull(_cursorIndexOfPostalAddress) && cursor.isNull(_cursorIndexOfLatitude) && cursor.isNull(_cursorIndexOfLongitude) && cursor.isNull(_cursorIndexOfPhone))) {
                                final int _tmpAddressId;
                                _tmpAddressId = cursor.getInt(_cursorIndexOfAddressId);
                                final String _tmpName;
                                _tmpName = cursor.getString(_cursorIndexOfName);
                                final int _tmpCategoryId;
                                _tmpCategoryId = cursor.getInt(_cursorIndexOfCategoryId);
                                final int _tmpCityId;
                                _tmpCityId = cursor.getInt(_cursorIndexOfCityId);
                                final String _tmpPostalAddress;
                                _tmpPostalAddress = cursor.getString(_cursorIndexOfPostalAddress);
                                final double _tmpLatitude;
                                _tmpLatitude = cursor.getDouble(_cursorIndexOfLatitude);
                                final double _tmpLongitude;
                                _tmpLongitude = cursor.getDouble(_cursorIndexOfLongitude);
                                final String _tmpPhone;
                                _tmpPhone = cursor.getString(_cursorIndexOfPhone);
                                _tmpAddress = new Address(_tmpAddressId,_tmpName,_tmpCategoryId,_tmpCityId,_tmpPostalAddress,_tmpLatitude,_tmpLongitude,_tmpPhone);
                            }  else  {
                                _tmpAddress = null;
                            }
                            final Category _tmpCategory;
                            if (! (cursor.isNull(_cursorIndexOfCatId) && cursor.isNull(_cursorIndexOfCatTitle))) {
                                final int _tmpCatId;
                                _tmpCatId = cursor.getInt(_cursorIndexOfCatId);
                                final String _tmpCatTitle;
                                _tmpCatTitle = cursor.getString(_cursorIndexOfCatTitle);
                                _tmpCategory = new Category(_tmpCatId,_tmpCatTitle);
                            }  else  {
                                _tmpCategory = null;
                            }
                            final Bookmark _tmpBookmark;
                            // The WHERE clause already ensures a non-NULL BookmarkID, so each row
                            // here gets a Bookmark built from it.
                            if (! cursor.isNull(_cursorIndexOfAddressId_1)) {
                                final int _tmpAddressId_1;
                                _tmpAddressId_1 = cursor.getInt(_cursorIndexOfAddressId_1);
                                _tmpBookmark = new Bookmark(_tmpAddressId_1);
                            }  else  {
                                _tmpBookmark = null;
                            }
                            // Assembled from the same three parts as in every other method, so
                            // code that reads the results can treat items from any of these
                            // queries alike.
                            _item = new CatWithAddresses(_tmpCategory,_tmpAddress,_tmpBookmark);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }
}
