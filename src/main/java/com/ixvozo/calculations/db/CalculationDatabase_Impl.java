/*
 * Room's concrete calculation database: it defines the three tables, checks an existing file
 * against them on open, and lazily creates the two DAOs. createOpenHelper wraps a schema delegate
 * in a RoomOpenHelper and hands it to the configured SQLite helper factory. RoomOpenHelper then
 * calls back into the delegate to create, drop, validate and open the database.
 * createInvalidationTracker names the same three tables, so LiveData queries on them refresh after
 * writes. clearAllTables empties all tables in one transaction and then compacts the file.
 */
package com.ixvozo.calculations.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class CalculationDatabase_Impl extends CalculationDatabase {
    /**
     * Created on first request by inflationIndexDao(). It is volatile for the unlocked fast-path
     * read there.
     */
    private volatile InflationIndexDao _inflationIndexDao;

    private volatile CoinDao _coinDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 2. The first hash string after it is the same value
        // createAllTables writes into room_master_table, and Room compares the stored value with
        // it on open to detect a schema change.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Year and Month together form the key, so an INSERT OR REPLACE for an existing
                // year and month overwrites that row instead of adding another.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MonthlyInflationIndex` (`Year` INTEGER NOT NULL, `Month` INTEGER NOT NULL, `Index` REAL NOT NULL, PRIMARY KEY(`Year`, `Month`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `YearlyInflationIndex` (`Year` INTEGER NOT NULL, `Index` REAL NOT NULL, PRIMARY KEY(`Year`))");
                // Date is the only key, so the table holds one price row per Date value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CoinData` (`Date` INTEGER NOT NULL, `Price` INTEGER NOT NULL, PRIMARY KEY(`Date`))");
                // The schema identity is recorded so later opens can check it. INSERT OR REPLACE
                // keeps a single row under the fixed id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fc778d6eab43940d6f6846214296cfa5')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // room_master_table is not dropped here. createAllTables overwrites its row with
                // INSERT OR REPLACE when the tables are recreated.
                _db.execSQL("DROP TABLE IF EXISTS `MonthlyInflationIndex`");
                _db.execSQL("DROP TABLE IF EXISTS `YearlyInflationIndex`");
                _db.execSQL("DROP TABLE IF EXISTS `CoinData`");
                // mCallbacks may be unset, so every loop over it checks for null first.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // After the tables are first created, each registered callback runs with the same
                // database handle.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is stored first, so internalInitInvalidationTracker(_db) and the listeners below run with it already set.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears any full-text-search sync triggers before a migration. None of the three
                // tables here is declared as FTS.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each table is checked the same way. The code builds the expected columns,
                // foreign keys and indices, reads the live definition with TableInfo.read, and
                // compares the two. On the first mismatch it returns a failed result, so later
                // tables are not checked.
                final HashMap<String, TableInfo.Column> _columnsMonthlyInflationIndex =
                        new HashMap<String, TableInfo.Column>(3);
                // The Column arguments are name, SQL type, not-null, position in the primary key
                // (0 when not part of it) and default value. Year has position 1 and Month
                // position 2, matching PRIMARY KEY(Year, Month).
                _columnsMonthlyInflationIndex.put("Year", new TableInfo.Column("Year", "INTEGER", true, 1, null, 1));
                _columnsMonthlyInflationIndex.put("Month", new TableInfo.Column("Month", "INTEGER", true, 2, null, 1));
                _columnsMonthlyInflationIndex.put("Index", new TableInfo.Column("Index", "REAL", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMonthlyInflationIndex = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMonthlyInflationIndex = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMonthlyInflationIndex = new TableInfo("MonthlyInflationIndex", _columnsMonthlyInflationIndex, _foreignKeysMonthlyInflationIndex, _indicesMonthlyInflationIndex);
                final TableInfo _existingMonthlyInflationIndex = TableInfo.read(_db, "MonthlyInflationIndex");
                if (! _infoMonthlyInflationIndex.equals(_existingMonthlyInflationIndex)) {
                    // A false result stops Room from opening the database. This text, naming the
                    // table and its model class and printing both definitions, becomes the
                    // reported error.
                    return new RoomOpenHelper.ValidationResult(false, "MonthlyInflationIndex(com.ixvozo.calculations.models.MonthlyInflationIndex).\n"
                            + " Expected:\n" + _infoMonthlyInflationIndex + "\n"
                            + " Found:\n" + _existingMonthlyInflationIndex);
                }
                final HashMap<String, TableInfo.Column> _columnsYearlyInflationIndex =
                        new HashMap<String, TableInfo.Column>(2);
                _columnsYearlyInflationIndex.put("Year", new TableInfo.Column("Year", "INTEGER", true, 1, null, 1));
                _columnsYearlyInflationIndex.put("Index", new TableInfo.Column("Index", "REAL", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysYearlyInflationIndex = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesYearlyInflationIndex = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoYearlyInflationIndex = new TableInfo("YearlyInflationIndex", _columnsYearlyInflationIndex, _foreignKeysYearlyInflationIndex, _indicesYearlyInflationIndex);
                final TableInfo _existingYearlyInflationIndex = TableInfo.read(_db, "YearlyInflationIndex");
                if (! _infoYearlyInflationIndex.equals(_existingYearlyInflationIndex)) {
                    return new RoomOpenHelper.ValidationResult(false, "YearlyInflationIndex(com.ixvozo.calculations.models.YearlyInflationIndex).\n"
                            + " Expected:\n" + _infoYearlyInflationIndex + "\n"
                            + " Found:\n" + _existingYearlyInflationIndex);
                }
                final HashMap<String, TableInfo.Column> _columnsCoinData =
                        new HashMap<String, TableInfo.Column>(2);
                // Date is the single key column, at position 1. Price is an INTEGER column, which
                // the coin DAO reads back as a long.
                _columnsCoinData.put("Date", new TableInfo.Column("Date", "INTEGER", true, 1, null, 1));
                _columnsCoinData.put("Price", new TableInfo.Column("Price", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCoinData = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCoinData = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCoinData = new TableInfo("CoinData", _columnsCoinData, _foreignKeysCoinData, _indicesCoinData);
                final TableInfo _existingCoinData = TableInfo.read(_db, "CoinData");
                if (! _infoCoinData.equals(_existingCoinData)) {
                    return new RoomOpenHelper.ValidationResult(false, "CoinData(com.ixvozo.calculations.models.CoinData).\n"
                            + " Expected:\n" + _infoCoinData + "\n"
                            + " Found:\n" + _existingCoinData);
                }
                // Reached only when all three tables match their expected definitions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "fc778d6eab43940d6f6846214296cfa5", "50b0208bc71eda38ec7c1e067f26af85");
        // The SQLite helper receives the file name from the configuration and the RoomOpenHelper
        // as its callback. Because of this, creation, upgrade and open events all pass through the
        // delegate above.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty and only the three named
        // tables are observed.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MonthlyInflationIndex","YearlyInflationIndex","CoinData");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes, the checkpoint and VACUUM
        // below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The three deletes commit together, or none do if one of them throws.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `MonthlyInflationIndex`");
            _db.execSQL("DELETE FROM `YearlyInflationIndex`");
            _db.execSQL("DELETE FROM `CoinData`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint moves logged changes into the main
            // file. The cursor is closed at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection. When it does run, it rebuilds the file to reclaim
            // freed space.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public InflationIndexDao inflationIndexDao() {
        // The unlocked read returns an existing DAO. The recheck under the lock stops two threads
        // from each creating one.
        if (_inflationIndexDao != null) {
            return _inflationIndexDao;
        } else {
            synchronized(this) {
                if(_inflationIndexDao == null) {
                    _inflationIndexDao = new InflationIndexDaoImpl(this);
                }
                return _inflationIndexDao;
            }
        }
    }

    @Override
    public CoinDao coinDao() {
        // The same lazy, locked creation as inflationIndexDao, here for the coin DAO.
        if (_coinDao != null) {
            return _coinDao;
        } else {
            synchronized(this) {
                if(_coinDao == null) {
                    _coinDao = new CoinDaoImpl(this);
                }
                return _coinDao;
            }
        }
    }
}
