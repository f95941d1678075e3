/*
 * Builds and opens the SQLite database behind AddressDatabase with Room. createOpenHelper supplies
 * the schema, checks an existing file against it and runs the registered callbacks, while
 * createInvalidationTracker tells Room which tables to watch so observers re-query after writes.
 * The schema has five tables linked by cascading foreign keys, plus one joined view,
 * CatWithAddresses. The two DAO accessors each create their implementation lazily and share this
 * database instance with it. clearAllTables empties every table in one transaction.
 */
package com.ixvozo.addresses.db;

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

public final class AddressDatabase_Impl extends AddressDatabase {
  /**
   * Volatile so the unlocked first read in the accessors only ever sees a fully built DAO; both
   * fields stay null until first requested.
   */
  private volatile BookmarkDao bookmarkDao;
  private volatile AddressDao addressDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS tables exist, so the shadow map is empty.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    // Maps each view to the tables it reads, so a write to Address, Category or Bookmark also
    // notifies observers of CatWithAddresses.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    // Tables the CatWithAddresses view reads from
    HashSet<String> _tables = new HashSet<String>(3);
    _tables.add("Address");
    _tables.add("Category");
    _tables.add("Bookmark");
    // The key is kept in lower case because the tracker lower-cases a requested name before
    // looking it up here.
    _viewTables.put("catwithaddresses", _tables);
    // Every listed table is tracked; City and Province are watched too, although the view does not
    // read them.
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "Address","Category","City","Province","Bookmark");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the schema version; the first of the two hashes passed after the delegate is
    // the same value createAllTables writes to room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Each Address must point at a Category and a City; with ON DELETE CASCADE, deleting
        // Category 3 removes every address with CategoryID 3, which in turn removes their Bookmark
        // rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Address` (`AddressID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Name` TEXT NOT NULL, `CategoryID` INTEGER NOT NULL, `CityID` INTEGER NOT NULL, `PostalAddress` TEXT NOT NULL, `Latitude` REAL NOT NULL, `Longitude` REAL NOT NULL, `Phone` TEXT NOT NULL, FOREIGN KEY(`CategoryID`) REFERENCES `Category`(`ID`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`CityID`) REFERENCES `City`(`ID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // These indexes serve filtering by CategoryID and CityID and the cascade lookups when a
        // Category or City row is deleted.
        db.execSQL("CREATE INDEX IF NOT EXISTS `AddressCatIDX` ON `Address` (`CategoryID`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `AddressCityIDX` ON `Address` (`CityID`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Title` TEXT NOT NULL)");
        // Deleting a Province cascades to its cities and from there to their addresses and
        // bookmarks.
        db.execSQL("CREATE TABLE IF NOT EXISTS `City` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Name` TEXT NOT NULL, `ProvinceID` INTEGER NOT NULL, FOREIGN KEY(`ProvinceID`) REFERENCES `Province`(`ID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Province` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Name` TEXT NOT NULL)");
        // BookmarkID is both the key and a reference to AddressID, so an address can be bookmarked
        // at most once and the row holds no other data.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Bookmark` (`BookmarkID` INTEGER NOT NULL, PRIMARY KEY(`BookmarkID`), FOREIGN KEY(`BookmarkID`) REFERENCES `Address`(`AddressID`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The unqualified ID can only be Category.ID, since Address names its key AddressID; the
        // LEFT OUTER JOIN keeps addresses with no bookmark, leaving BookmarkID NULL, while the
        // inner join drops any address whose category row is missing.
        db.execSQL("CREATE VIEW `CatWithAddresses` AS SELECT * \n"
                + "    FROM Address\n"
                + "    JOIN Category ON ID = CategoryID\n"
                + "    LEFT OUTER JOIN Bookmark ON AddressID = BookmarkID");
        // Room keeps the schema identity hash in a fixed row; on later opens it is compared with
        // the hash given to RoomOpenHelper to detect a schema change.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dba57c832b852f95ab4fcb5772588a5d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Drops all five tables and the view, so all data is lost; any registered callbacks are
        // then told of the destructive migration.
        db.execSQL("DROP TABLE IF EXISTS `Address`");
        db.execSQL("DROP TABLE IF EXISTS `Category`");
        db.execSQL("DROP TABLE IF EXISTS `City`");
        db.execSQL("DROP TABLE IF EXISTS `Province`");
        db.execSQL("DROP TABLE IF EXISTS `Bookmark`");
        db.execSQL("DROP VIEW IF EXISTS `CatWithAddresses`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The opened handle is stored first so Room's database methods use it during the steps
        // below.
        mDatabase = db;
        // SQLite leaves foreign keys off per connection, so without this the references and
        // cascades above are not enforced.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracker's bookkeeping on this connection before the callbacks run, so change
        // tracking is ready when they query.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before a migration; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Rebuilds the expected schema in memory and compares it with what TableInfo.read finds in
        // the file. Tables are checked in the order Address, Category, City, Province, Bookmark,
        // then the view, and the first mismatch ends the check with an Expected/Found message.
        final HashMap<String, TableInfo.Column> _columnsAddress = new HashMap<String, TableInfo.Column>(8);
        // The arguments are name, type, not-null, position in the primary key (1 for the key
        // column, 0 otherwise), default value and an origin flag.
        _columnsAddress.put("AddressID", new TableInfo.Column("AddressID", "INTEGER", true, 1, null, 1));
        _columnsAddress.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, 1));
        _columnsAddress.put("CategoryID", new TableInfo.Column("CategoryID", "INTEGER", true, 0, null, 1));
        _columnsAddress.put("CityID", new TableInfo.Column("CityID", "INTEGER", true, 0, null, 1));
        _columnsAddress.put("PostalAddress", new TableInfo.Column("PostalAddress", "TEXT", true, 0, null, 1));
        _columnsAddress.put("Latitude", new TableInfo.Column("Latitude", "REAL", true, 0, null, 1));
        _columnsAddress.put("Longitude", new TableInfo.Column("Longitude", "REAL", true, 0, null, 1));
        _columnsAddress.put("Phone", new TableInfo.Column("Phone", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddress = new HashSet<TableInfo.ForeignKey>(2);
        // The arguments are referenced table, ON DELETE action, ON UPDATE action, local columns
        // and referenced columns; they must match the clauses in createAllTables.
        _foreignKeysAddress.add(new TableInfo.ForeignKey("Category", "CASCADE", "NO ACTION",Arrays.asList("CategoryID"), Arrays.asList("ID")));
        _foreignKeysAddress.add(new TableInfo.ForeignKey("City", "CASCADE", "NO ACTION",Arrays.asList("CityID"), Arrays.asList("ID")));
        final HashSet<TableInfo.Index> _indicesAddress = new HashSet<TableInfo.Index>(2);
        // Index name, unique flag and columns must match the CREATE INDEX statements exactly.
        _indicesAddress.add(new TableInfo.Index("AddressCatIDX", false, Arrays.asList("CategoryID")));
        _indicesAddress.add(new TableInfo.Index("AddressCityIDX", false, Arrays.asList("CityID")));
        final TableInfo _infoAddress = new TableInfo("Address", _columnsAddress, _foreignKeysAddress, _indicesAddress);
        final TableInfo _existingAddress = TableInfo.read(db, "Address");
        // Any difference in columns, keys or indices, such as a column added to the entity but not
        // to the file, fails validation here.
        if (! _infoAddress.equals(_existingAddress)) {
          return new RoomOpenHelper.ValidationResult(false, "Address(com.ixvozo.addresses.models.Address).\n"
                  + " Expected:\n" + _infoAddress + "\n"
                  + " Found:\n" + _existingAddress);
        }
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsCategory.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, 1));
        _columnsCategory.put("Title", new TableInfo.Column("Title", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(db, "Category");
        if (! _infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "Category(com.ixvozo.addresses.models.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsCity = new HashMap<String, TableInfo.Column>(3);
        _columnsCity.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, 1));
        _columnsCity.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, 1));
        _columnsCity.put("ProvinceID", new TableInfo.Column("ProvinceID", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCity = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCity.add(new TableInfo.ForeignKey("Province", "CASCADE", "NO ACTION",Arrays.asList("ProvinceID"), Arrays.asList("ID")));
        final HashSet<TableInfo.Index> _indicesCity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCity = new TableInfo("City", _columnsCity, _foreignKeysCity, _indicesCity);
        final TableInfo _existingCity = TableInfo.read(db, "City");
        if (! _infoCity.equals(_existingCity)) {
          return new RoomOpenHelper.ValidationResult(false, "City(com.ixvozo.addresses.models.City).\n"
                  + " Expected:\n" + _infoCity + "\n"
                  + " Found:\n" + _existingCity);
        }
        final HashMap<String, TableInfo.Column> _columnsProvince = new HashMap<String, TableInfo.Column>(2);
        _columnsProvince.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, 1));
        _columnsProvince.put("Name", new TableInfo.Column("Name", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProvince = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProvince = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProvince = new TableInfo("Province", _columnsProvince, _foreignKeysProvince, _indicesProvince);
        final TableInfo _existingProvince = TableInfo.read(db, "Province");
        if (! _infoProvince.equals(_existingProvince)) {
          return new RoomOpenHelper.ValidationResult(false, "Province(com.ixvozo.addresses.models.Province).\n"
                  + " Expected:\n" + _infoProvince + "\n"
                  + " Found:\n" + _existingProvince);
        }
        final HashMap<String, TableInfo.Column> _columnsBookmark = new HashMap<String, TableInfo.Column>(1);
        _columnsBookmark.put("BookmarkID", new TableInfo.Column("BookmarkID", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmark = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysBookmark.add(new TableInfo.ForeignKey("Address", "CASCADE", "NO ACTION",Arrays.asList("BookmarkID"), Arrays.asList("AddressID")));
        final HashSet<TableInfo.Index> _indicesBookmark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmark = new TableInfo("Bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
        final TableInfo _existingBookmark = TableInfo.read(db, "Bookmark");
        if (! _infoBookmark.equals(_existingBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "Bookmark(com.ixvozo.addresses.models.Bookmark).\n"
                  + " Expected:\n" + _infoBookmark + "\n"
                  + " Found:\n" + _existingBookmark);
        }
        // ViewInfo compares the stored SQL text, so this string must stay identical to the CREATE
        // VIEW in createAllTables, whitespace and line breaks included.
        final ViewInfo _infoCatWithAddresses = new ViewInfo("CatWithAddresses", "CREATE VIEW `CatWithAddresses` AS SELECT * \n"
                + "    FROM Address\n"
                + "    JOIN Category ON ID = CategoryID\n"
                + "    LEFT OUTER JOIN Bookmark ON AddressID = BookmarkID");
        final ViewInfo _existingCatWithAddresses = ViewInfo.read(db, "CatWithAddresses");
        if (! _infoCatWithAddresses.equals(_existingCatWithAddresses)) {
          return new RoomOpenHelper.ValidationResult(false, "CatWithAddresses(com.ixvozo.addresses.models.CatWithAddresses).\n"
                  + " Expected:\n" + _infoCatWithAddresses + "\n"
                  + " Found:\n" + _existingCatWithAddresses);
        }
        // Reached only when all five tables and the view match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dba57c832b852f95ab4fcb5772588a5d", "14b83518c272197259de7595443833b0");
    // The helper is built from the app's configuration, using the same context and file name with
    // the Room callback above plugged in, and is created through the factory that the
    // configuration carries.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfig.name(configuration.name);
    _sqliteConfig.callback(_openCallback);
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig.build());
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the deletes
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction: if any statement throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every table back.
      super.beginTransaction();
      // Foreign keys are checked at commit, so the tables can be emptied in any order.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `Address`");
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `City`");
      _db.execSQL("DELETE FROM `Province`");
      _db.execSQL("DELETE FROM `Bookmark`");
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing only when it was marked successful.
      super.endTransaction();
    }
  }

  @Override
  public AddressDao addressDao() {
    // Fast path without locking once the DAO exists.
    if (addressDao != null) {
      return addressDao;
    } else {
      // Locks and checks again, so two threads racing here build only one AddressDaoImpl.
      synchronized(this) {
        if(addressDao == null) {
          addressDao = new AddressDaoImpl(this);
        }
        return addressDao;
      }
    }
  }

  /**
   * Uses the same lazy, double-checked creation as addressDao and returns the single
   * BookmarkDao_Impl.
   */
  @Override
  public BookmarkDao cityDao() {
    if (bookmarkDao != null) {
      return bookmarkDao;
    } else {
      synchronized(this) {
        if(bookmarkDao == null) {
          bookmarkDao = new BookmarkDao_Impl(this);
        }
        return bookmarkDao;
      }
    }
  }
}
