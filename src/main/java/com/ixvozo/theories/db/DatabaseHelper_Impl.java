/*
 * Implements the database declared by DatabaseHelper: it creates, drops and validates the schema,
 * tracks table changes and hands out DAOs. createOpenHelper wires a RoomOpenHelper delegate into
 * the SQLite open helper, so table creation, foreign-key setup and schema checks run as the
 * database opens. createInvalidationTracker maps the two views onto the tables they read, so
 * observers of a view see changes to those tables. Each DAO is created on first request and then
 * cached for the life of this database object.
 */
package com.ixvozo.theories.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DatabaseHelper_Impl extends DatabaseHelper {
  /**
   * Volatile so that a DAO published inside a getter's lock is seen by threads that read it
   * without locking.
   */
  private volatile BookmarkDao bookmarkDao;

  private volatile CategoryDao categoryDao;

  private volatile TheoryPreviewDao theoryDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables exist, so this map stays empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(2);
    HashSet<String> _setTheoryPreview =  new HashSet<String>(2);
    _setTheoryPreview.add("Theory");
    _setTheoryPreview.add("Bookmark");
    // Both views read Theory and Bookmark, so a write to either table invalidates queries on
    // either view.
    _viewTables.put("theorypreview",_setTheoryPreview);
    HashSet<String> _setTheoryWithBookmark =  new HashSet<String>(2);
    _setTheoryWithBookmark.add("Theory");
    _setTheoryWithBookmark.add("Bookmark");
    _viewTables.put("theorywithbookmark",_setTheoryWithBookmark);
    // Names the three base tables that Room watches for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Category","Theory","Bookmark");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 1 passed to Delegate is the schema version this helper creates and validates.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Title` TEXT NOT NULL)");
        // Deleting a Category cascades to its Theory rows, and deleting a Theory cascades to its
        // Bookmark row. Both cascades work only while foreign keys are enabled in onOpen.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Theory` (`TheoryID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Title` TEXT NOT NULL, `Content` TEXT NOT NULL, `CategoryID` INTEGER NOT NULL, FOREIGN KEY(`CategoryID`) REFERENCES `Category`(`ID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `IDXTheoryCatID` ON `Theory` (`CategoryID`)");
        // BookmarkID is both the primary key and the foreign key, so each theory has at most one
        // bookmark row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Bookmark` (`BookmarkID` INTEGER NOT NULL, PRIMARY KEY(`BookmarkID`), FOREIGN KEY(`BookmarkID`) REFERENCES `Theory`(`TheoryID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The left outer join keeps theories without a bookmark, with null in Bookmark's column,
        // and lists the highest TheoryID first. Unlike the tables, the views are created without
        // IF NOT EXISTS.
        _db.execSQL("CREATE VIEW `TheoryPreview` AS SELECT\n                Theory.TheoryID,\n                Theory.Title,\n                Theory.CategoryID,\n                Bookmark.*\n            FROM Theory\n            LEFT OUTER JOIN Bookmark ON TheoryID = BookmarkID\n            ORDER BY TheoryID  DESC");
        _db.execSQL("CREATE VIEW `TheoryWithBookmark` AS SELECT * \n    FROM Theory\n    LEFT OUTER JOIN Bookmark ON TheoryID = BookmarkID");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored identity hash must equal the first hash passed to RoomOpenHelper below. Room
        // compares the two on open to detect a schema change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de2ad2f9cae3080d21d9fc7b95a80a7c')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
        _db.execSQL("DROP TABLE IF EXISTS `Theory`");
        _db.execSQL("DROP TABLE IF EXISTS `Bookmark`");
        _db.execSQL("DROP VIEW IF EXISTS `TheoryPreview`");
        _db.execSQL("DROP VIEW IF EXISTS `TheoryWithBookmark`");
        // Callbacks learn of the destructive migration only after every table and view is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        DatabaseHelper_Impl.this.mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        DatabaseHelper_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Drops any full-text-search sync triggers before migrating. This schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks each table and then each view in turn. The first mismatch is returned as a failed
      // result with the expected and found descriptions, and Room then refuses to open the
      // database.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(2);
        // The arguments are name, type, not-null, primary-key position, then default-value
        // details. ID sits at position 1 of the primary key, while Title's 0 means it is not part
        // of the key.
        _columnsCategory.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, 1));
        _columnsCategory.put("Title", new TableInfo.Column("Title", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "Category");
        if (! _infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Category(com.ixvozo.theories.models.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsTheory = new HashMap<String, TableInfo.Column>(4);
        _columnsTheory.put("TheoryID", new TableInfo.Column("TheoryID", "INTEGER", true, 1, null, 1));
        _columnsTheory.put("Title", new TableInfo.Column("Title", "TEXT", true, 0, null, 1));
        _columnsTheory.put("Content", new TableInfo.Column("Content", "TEXT", true, 0, null, 1));
        _columnsTheory.put("CategoryID", new TableInfo.Column("CategoryID", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheory = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the on-delete action, the on-update action, the
        // local columns and the referenced columns. They must mirror the FOREIGN KEY clause in
        // createAllTables.
        _foreignKeysTheory.add(new TableInfo.ForeignKey("Category", "CASCADE", "NO ACTION",Arrays.asList("CategoryID"),Arrays.asList("ID")));
        final HashSet<TableInfo.Index> _indicesTheory = new HashSet<TableInfo.Index>(1);
        _indicesTheory.add(new TableInfo.Index("IDXTheoryCatID", false, Arrays.asList("CategoryID")));
        final TableInfo _infoTheory = new TableInfo("Theory", _columnsTheory, _foreignKeysTheory, _indicesTheory);
        final TableInfo _existingTheory = TableInfo.read(_db, "Theory");
        if (! _infoTheory.equals(_existingTheory)) {
          return new RoomOpenHelper.ValidationResult(false, "Theory(com.ixvozo.theories.models.Theory).\n"
                  + " Expected:\n" + _infoTheory + "\n"
                  + " Found:\n" + _existingTheory);
        }
        final HashMap<String, TableInfo.Column> _columnsBookmark = new HashMap<String, TableInfo.Column>(1);
        _columnsBookmark.put("BookmarkID", new TableInfo.Column("BookmarkID", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmark = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBookmark.add(new TableInfo.ForeignKey("Theory", "CASCADE", "NO ACTION",Arrays.asList("BookmarkID"),Arrays.asList("TheoryID")));
        final HashSet<TableInfo.Index> _indicesBookmark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmark = new TableInfo("Bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
        final TableInfo _existingBookmark = TableInfo.read(_db, "Bookmark");
        if (! _infoBookmark.equals(_existingBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "Bookmark(com.ixvozo.theories.models.Bookmark).\n"
                  + " Expected:\n" + _infoBookmark + "\n"
                  + " Found:\n" + _existingBookmark);
        }
        // Views are compared by their SQL text, so this string must match the one in
        // createAllTables character for character, spacing included.
        final ViewInfo _infoTheoryPreview = new ViewInfo("TheoryPreview", "CREATE VIEW `TheoryPreview` AS SELECT\n                Theory.TheoryID,\n                Theory.Title,\n                Theory.CategoryID,\n                Bookmark.*\n            FROM Theory\n            LEFT OUTER JOIN Bookmark ON TheoryID = BookmarkID\n            ORDER BY TheoryID  DESC");
        final ViewInfo _existingTheoryPreview = ViewInfo.read(_db, "TheoryPreview");
        if (! _infoTheoryPreview.equals(_existingTheoryPreview)) {
          return new RoomOpenHelper.ValidationResult(false, "TheoryPreview(com.ixvozo.theories.models.TheoryPreview).\n"
                  + " Expected:\n" + _infoTheoryPreview + "\n"
                  + " Found:\n" + _existingTheoryPreview);
        }
        final ViewInfo _infoTheoryWithBookmark = new ViewInfo("TheoryWithBookmark", "CREATE VIEW `TheoryWithBookmark` AS SELECT * \n    FROM Theory\n    LEFT OUTER JOIN Bookmark ON TheoryID = BookmarkID");
        final ViewInfo _existingTheoryWithBookmark = ViewInfo.read(_db, "TheoryWithBookmark");
        if (! _infoTheoryWithBookmark.equals(_existingTheoryWithBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "TheoryWithBookmark(com.ixvozo.theories.models.TheoryWithBookmark).\n"
                  + " Expected:\n" + _infoTheoryWithBookmark + "\n"
                  + " Found:\n" + _existingTheoryWithBookmark);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "de2ad2f9cae3080d21d9fc7b95a80a7c", "0988bd4224ead6713d500966dbac2e40");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory comes from the configuration passed in, so the builder decides which SQLite open
    // helper is used.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, since the builder in DatabaseHelper does not allow
    // main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign keys are checked at commit, when all three tables are empty.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // All three deletes share one transaction, so a failure leaves every table as it was.
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `Theory`");
      _db.execSQL("DELETE FROM `Bookmark`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public BookmarkDao getBookmarkDao() {
    // Creation is double-checked. The unlocked read returns a cached DAO, and the recheck under
    // the lock on this database keeps two threads from building separate instances.
    if (bookmarkDao != null) {
      return bookmarkDao;
    } else {
      synchronized(this) {
        if(bookmarkDao == null) {
          bookmarkDao = new BookmarkDaoImpl(this);
        }
        return bookmarkDao;
      }
    }
  }

  @Override
  public CategoryDao getCategoryDao() {
    // Follows the same pattern as getBookmarkDao and caches one CategoryDaoImpl.
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          categoryDao = new CategoryDaoImpl(this);
        }
        return categoryDao;
      }
    }
  }

  @Override
  public TheoryPreviewDao getTheoryDao() {
    // Follows the same pattern again, and the cached object is a TheoryDaoImpl.
    if (theoryDao != null) {
      return theoryDao;
    } else {
      synchronized(this) {
        if(theoryDao == null) {
          theoryDao = new TheoryDaoImpl(this);
        }
        return theoryDao;
      }
    }
  }
}
