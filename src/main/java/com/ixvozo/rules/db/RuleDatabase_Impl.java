/*
 * Implements RuleDatabase on Room with an open helper, an invalidation tracker, a bulk delete and
 * lazily created DAOs. The open helper creates the Category, Article, Bookmark and Note tables and
 * the ArticleWithBookmark view when the file is first created. It checks the schema on disk
 * against expected TableInfo and ViewInfo values and turns on foreign keys at every open. The
 * tracker maps table writes to observers, including writes seen through the view. Each DAO getter
 * creates its DAO once under the instance lock and returns that same object on later calls.
 */
package com.ixvozo.rules.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class RuleDatabase_Impl extends RuleDatabase {
    /**
     * Cached DAOs, marked volatile so the unlocked null check in each getter sees a fully
     * constructed object.
     */
    private volatile ArticleDao _articleDao;
    private volatile BookmarkDao _bookmarkDao;
    private volatile CategoryDao _categoryDao;

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate is built with schema version 1. The two hash strings after it are given to
        // RoomOpenHelper, which compares them with the hash stored in room_master_table to decide
        // whether the file matches this schema.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Category refers to itself through Parent, which forms a tree: deleting a
                // category cascades to its subcategories, and Parent is its only nullable column,
                // so a NULL Parent marks a root.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Number` INTEGER NOT NULL, `Parent` INTEGER, `HasArticle` INTEGER NOT NULL, `Title` TEXT NOT NULL, FOREIGN KEY(`Parent`) REFERENCES `Category`(`ID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `CategoryParentIDX` ON `Category` (`Parent`)");
                // Articles are deleted along with their category, and the index on Parent serves
                // both lookups by category and that cascade.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Article` (`ArticleID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Number` INTEGER NOT NULL, `Title` TEXT, `Parent` INTEGER NOT NULL, `Content` TEXT, FOREIGN KEY(`Parent`) REFERENCES `Category`(`ID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `ArticleParentIDX` ON `Article` (`Parent`)");
                // A bookmark's key is the article id itself, so each article has at most one
                // bookmark, and the bookmark is removed together with the article.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Bookmark` (`BookmarkID` INTEGER NOT NULL, PRIMARY KEY(`BookmarkID`), FOREIGN KEY(`BookmarkID`) REFERENCES `Article`(`ArticleID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Note` (`NoteID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ArticleID` INTEGER NOT NULL, `Text` TEXT, `LastEdit` INTEGER, FOREIGN KEY(`ArticleID`) REFERENCES `Article`(`ArticleID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `ArticleNoteIDX` ON `Note` (`ArticleID`)");
                // The left join keeps articles that have no bookmark, giving them a NULL
                // BookmarkID; the rows are ordered by Number, then Title.
                supportSQLiteDatabase.execSQL("CREATE VIEW `ArticleWithBookmark` AS SELECT *\n        FROM Article\n        LEFT OUTER JOIN Bookmark ON ArticleID = BookmarkID\n        ORDER BY Number,Title");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row at that fixed id, so recreating the tables
                // overwrites the stored hash instead of adding a second row.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8e297c4096bd8ee32a149a898e595159')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops every table and the view, then tells each registered callback that a
                // destructive migration happened.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Category`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Article`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Bookmark`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Note`");
                supportSQLiteDatabase.execSQL("DROP VIEW IF EXISTS `ArticleWithBookmark`");
                // mCallbacks is null when no callbacks were registered; otherwise the loop calls
                // each one in list order.
                if (RuleDatabase_Impl.this.mCallbacks != null) {
                    int size = RuleDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) RuleDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (RuleDatabase_Impl.this.mCallbacks != null) {
                    int size = RuleDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) RuleDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The open connection is stored before the invalidation tracker is set up, because
                // the tracker is initialised on this connection.
                RuleDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
                RuleDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (RuleDatabase_Impl.this.mCallbacks != null) {
                    int size = RuleDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) RuleDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes any leftover full-text sync triggers after a migration; no full-text
                // tables appear in the statements above.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Builds the expected columns, foreign keys and indices for each table and
                // compares them with TableInfo.read on the live file; the first mismatch returns a
                // failure listing expected and found, and later tables are not checked. Column
                // arguments give not-null and the primary-key position, so ID is not null with
                // position 1, while Parent is nullable with position 0, meaning it is not part of
                // the key.
                HashMap hashMap = new HashMap(5);
                hashMap.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, 1));
                hashMap.put("Number", new TableInfo.Column("Number", "INTEGER", true, 0, null, 1));
                hashMap.put("Parent", new TableInfo.Column("Parent", "INTEGER", false, 0, null, 1));
                hashMap.put("HasArticle", new TableInfo.Column("HasArticle", "INTEGER", true, 0, null, 1));
                hashMap.put("Title", new TableInfo.Column("Title", "TEXT", true, 0, null, 1));
                HashSet hashSet = new HashSet(1);
                hashSet.add(new TableInfo.ForeignKey("Category", "CASCADE", "NO ACTION", Arrays.asList("Parent"), Arrays.asList("ID")));
                HashSet hashSet2 = new HashSet(1);
                hashSet2.add(new TableInfo.Index("CategoryParentIDX", false, Arrays.asList("Parent")));
                TableInfo tableInfo = new TableInfo("Category", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "Category");
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "Category(com.ixvozo.rules.models.Category).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(5);
                hashMap2.put("ArticleID", new TableInfo.Column("ArticleID", "INTEGER", true, 1, null, 1));
                hashMap2.put("Number", new TableInfo.Column("Number", "INTEGER", true, 0, null, 1));
                hashMap2.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, 1));
                hashMap2.put("Parent", new TableInfo.Column("Parent", "INTEGER", true, 0, null, 1));
                hashMap2.put("Content", new TableInfo.Column("Content", "TEXT", false, 0, null, 1));
                HashSet hashSet3 = new HashSet(1);
                hashSet3.add(new TableInfo.ForeignKey("Category", "CASCADE", "NO ACTION", Arrays.asList("Parent"), Arrays.asList("ID")));
                HashSet hashSet4 = new HashSet(1);
                hashSet4.add(new TableInfo.Index("ArticleParentIDX", false, Arrays.asList("Parent")));
                TableInfo tableInfo2 = new TableInfo("Article", hashMap2, hashSet3, hashSet4);
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "Article");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "Article(com.ixvozo.rules.models.Article).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                HashMap hashMap3 = new HashMap(1);
                hashMap3.put("BookmarkID", new TableInfo.Column("BookmarkID", "INTEGER", true, 1, null, 1));
                HashSet hashSet5 = new HashSet(1);
                hashSet5.add(new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("BookmarkID"), Arrays.asList("ArticleID")));
                // Bookmark declares no index, so its expected index set is empty.
                TableInfo tableInfo3 = new TableInfo("Bookmark", hashMap3, hashSet5, new HashSet(0));
                TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "Bookmark");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "Bookmark(com.ixvozo.rules.models.Bookmark).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                HashMap hashMap4 = new HashMap(4);
                hashMap4.put("NoteID", new TableInfo.Column("NoteID", "INTEGER", true, 1, null, 1));
                hashMap4.put("ArticleID", new TableInfo.Column("ArticleID", "INTEGER", true, 0, null, 1));
                hashMap4.put("Text", new TableInfo.Column("Text", "TEXT", false, 0, null, 1));
                hashMap4.put("LastEdit", new TableInfo.Column("LastEdit", "INTEGER", false, 0, null, 1));
                HashSet hashSet6 = new HashSet(1);
                hashSet6.add(new TableInfo.ForeignKey("Article", "CASCADE", "NO ACTION", Arrays.asList("ArticleID"), Arrays.asList("ArticleID")));
                HashSet hashSet7 = new HashSet(1);
                hashSet7.add(new TableInfo.Index("ArticleNoteIDX", false, Arrays.asList("ArticleID")));
                TableInfo tableInfo4 = new TableInfo("Note", hashMap4, hashSet6, hashSet7);
                TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "Note");
                if (!tableInfo4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult(false, "Note(com.ixvozo.rules.models.Note).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                }
                // The view is compared by its SQL text, so even a whitespace difference in the
                // CREATE VIEW statement counts as a mismatch.
                ViewInfo viewInfo = new ViewInfo("ArticleWithBookmark", "CREATE VIEW `ArticleWithBookmark` AS SELECT *\n        FROM Article\n        LEFT OUTER JOIN Bookmark ON ArticleID = BookmarkID\n        ORDER BY Number,Title");
                ViewInfo read5 = ViewInfo.read(supportSQLiteDatabase, "ArticleWithBookmark");
                // Reaching this check means all four tables matched, so a matching view makes the
                // whole validation succeed with no message.
                if (viewInfo.equals(read5)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "ArticleWithBookmark(com.ixvozo.rules.models.ArticleWithBookmark).\n Expected:\n" + viewInfo + "\n Found:\n" + read5);
            }
        }, "8e297c4096bd8ee32a149a898e595159", "2ce75f5007b4780e0c9f94b8940a46fc")).build());
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // The first map is empty, so no shadow tables are mapped. The second ties the lowercase
        // view name to Article and Bookmark, so observers of ArticleWithBookmark are notified on
        // writes to either table.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(1);
        HashSet hashSet = new HashSet(2);
        hashSet.add("Article");
        hashSet.add("Bookmark");
        hashMap2.put("articlewithbookmark", hashSet);
        return new InvalidationTracker(this, hashMap, hashMap2, "Category", "Article", "Bookmark", "Note");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        // All four deletes run in one transaction. setTransactionSuccessful is reached only when
        // none of them threw, so a failure leaves the tables unchanged.
        super.beginTransaction();
        try {
            // Children first, so no row is left pointing at a deleted parent.
            db.execSQL("DELETE FROM `Note`");
            db.execSQL("DELETE FROM `Bookmark`");
            db.execSQL("DELETE FROM `Article`");
            db.execSQL("DELETE FROM `Category`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override // com.ixvozo.rules.db.RuleDatabase
    public CategoryDao categoryDao() {
        CategoryDao categoryDao;
        // The unlocked read serves later calls without locking, and the second null check inside
        // the lock stops two first callers from each creating a DAO.
        if (this._categoryDao != null) {
            return this._categoryDao;
        }
        synchronized (this) {
            if (this._categoryDao == null) {
                this._categoryDao = new CategoryDaoImpl(this);
            }
            categoryDao = this._categoryDao;
        }
        return categoryDao;
    }

    @Override // com.ixvozo.rules.db.RuleDatabase
    public ArticleDao articleDao() {
        ArticleDao articleDao;
        // Uses the same double-checked creation as categoryDao, building ArticleDao_Impl around
        // this database.
        if (this._articleDao != null) {
            return this._articleDao;
        }
        synchronized (this) {
            if (this._articleDao == null) {
                this._articleDao = new ArticleDao_Impl(this);
            }
            articleDao = this._articleDao;
        }
        return articleDao;
    }

    @Override // com.ixvozo.rules.db.RuleDatabase
    public BookmarkDao bookmarkDao() {
        BookmarkDao bookmarkDao;
        // Uses the same double-checked creation as categoryDao, building BookmarkDaoImpl around
        // this database.
        if (this._bookmarkDao != null) {
            return this._bookmarkDao;
        }
        synchronized (this) {
            if (this._bookmarkDao == null) {
                this._bookmarkDao = new BookmarkDaoImpl(this);
            }
            bookmarkDao = this._bookmarkDao;
        }
        return bookmarkDao;
    }
}
