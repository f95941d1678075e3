package com.ixvozo.calculations.db;

import androidx.room.i_2;
import androidx.room.n;
import androidx.room.x.e_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Describes three tables: MonthlyInflationIndex keyed by (Year, Month), YearlyInflationIndex keyed
 * by Year, and CoinData keyed by Date. It also creates each DAO lazily, once per database object.
 */
public final class CalculationDatabase_Impl extends CalculationDatabase {
    private volatile InflationIndexDao _inflationIndexDao;

    private volatile CoinDao _coinDao;

    @Override
    protected d.t.a.c g(androidx.room.c configuration) {
        final n _openCallback = new n(configuration, new n.a(2) {
            @Override
            public void a(d.t.a.b _db) {
                // Each year and month pair holds one row. The DAO writes with INSERT OR REPLACE,
                // so inserting the same pair again overwrites its Index instead of failing.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MonthlyInflationIndex` (`Year` INTEGER NOT NULL, `Month` INTEGER NOT NULL, `Index` REAL NOT NULL, PRIMARY KEY(`Year`, `Month`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `YearlyInflationIndex` (`Year` INTEGER NOT NULL, `Index` REAL NOT NULL, PRIMARY KEY(`Year`))");
                // CoinData holds one price per Date, and both columns are whole numbers read and
                // written as 64-bit longs.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CoinData` (`Date` INTEGER NOT NULL, `Price` INTEGER NOT NULL, PRIMARY KEY(`Date`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This value equals the first hash string passed after the callback below; keep
                // the two identical.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fc778d6eab43940d6f6846214296cfa5')");
            }

            @Override
            public void b(d.t.a.b _db) {
                // Only the three data tables are dropped; room_master_table stays.
                _db.execSQL("DROP TABLE IF EXISTS `MonthlyInflationIndex`");
                _db.execSQL("DROP TABLE IF EXISTS `YearlyInflationIndex`");
                _db.execSQL("DROP TABLE IF EXISTS `CoinData`");
                // h may be unset, so every loop over it checks for null first.
                if (h != null) {
                    for (int _i = 0, _size = h.size(); _i < _size; _i++) {
                        h.get(_i).b(_db);
                    }
                }
            }

            @Override
            protected void c(d.t.a.b _db) {
                if (h != null) {
                    for (int _i = 0, _size = h.size(); _i < _size; _i++) {
                        h.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void d(d.t.a.b _db) {
                // a_4 is stored first, so q(_db) and the listeners below run with it already set.
                a_4 = _db;
                q(_db);
                if (h != null) {
                    for (int _i = 0, _size = h.size(); _i < _size; _i++) {
                        h.get(_i).c(_db);
                    }
                }
            }

            @Override
            public void e(d.t.a.b _db) {
            }

            @Override
            public void f(d.t.a.b _db) {
                androidx.room.x.c.a(_db);
            }

            @Override
            protected n.b g(d.t.a.b _db) {
                // Each table's expected shape is compared with the shape found in the file. The
                // first mismatch returns false with an Expected/Found message, and the remaining
                // tables are not checked.
                final HashMap<String, e_2.a> _columnsMonthlyInflationIndex =
                        new HashMap<String, e_2.a>(3);
                // These entries must mirror the CREATE TABLE statement above in name, type and key
                // order. Otherwise a file created by that very statement fails this check.
                _columnsMonthlyInflationIndex.put("Year", new e_2.a("Year", "INTEGER", true, 1, null, 1));
                _columnsMonthlyInflationIndex.put("Month", new e_2.a("Month", "INTEGER", true, 2, null, 1));
                _columnsMonthlyInflationIndex.put("Index", new e_2.a("Index", "REAL", true, 0, null, 1));
                // No foreign keys or indices are expected, so the CREATE statements above must
                // declare none either.
                final HashSet<e_2.b> _foreignKeysMonthlyInflationIndex = new HashSet<e_2.b>(0);
                final HashSet<e_2.d_2> _indicesMonthlyInflationIndex = new HashSet<e_2.d_2>(0);
                final e_2 _infoMonthlyInflationIndex = new e_2("MonthlyInflationIndex", _columnsMonthlyInflationIndex, _foreignKeysMonthlyInflationIndex, _indicesMonthlyInflationIndex);
                final e_2 _existingMonthlyInflationIndex = e_2.a(_db, "MonthlyInflationIndex");
                if (! _infoMonthlyInflationIndex.equals(_existingMonthlyInflationIndex)) {
                    return new n.b(false, "MonthlyInflationIndex(com.ixvozo.calculations.models.MonthlyInflationIndex).\n"
                            + " Expected:\n" + _infoMonthlyInflationIndex + "\n"
                            + " Found:\n" + _existingMonthlyInflationIndex);
                }
                final HashMap<String, e_2.a> _columnsYearlyInflationIndex =
                        new HashMap<String, e_2.a>(2);
                _columnsYearlyInflationIndex.put("Year", new e_2.a("Year", "INTEGER", true, 1, null, 1));
                _columnsYearlyInflationIndex.put("Index", new e_2.a("Index", "REAL", true, 0, null, 1));
                final HashSet<e_2.b> _foreignKeysYearlyInflationIndex = new HashSet<e_2.b>(0);
                final HashSet<e_2.d_2> _indicesYearlyInflationIndex = new HashSet<e_2.d_2>(0);
                final e_2 _infoYearlyInflationIndex = new e_2("YearlyInflationIndex", _columnsYearlyInflationIndex, _foreignKeysYearlyInflationIndex, _indicesYearlyInflationIndex);
                final e_2 _existingYearlyInflationIndex = e_2.a(_db, "YearlyInflationIndex");
                if (! _infoYearlyInflationIndex.equals(_existingYearlyInflationIndex)) {
                    return new n.b(false, "YearlyInflationIndex(com.ixvozo.calculations.models.YearlyInflationIndex).\n"
                            + " Expected:\n" + _infoYearlyInflationIndex + "\n"
                            + " Found:\n" + _existingYearlyInflationIndex);
                }
                final HashMap<String, e_2.a> _columnsCoinData =
                        new HashMap<String, e_2.a>(2);
                _columnsCoinData.put("Date", new e_2.a("Date", "INTEGER", true, 1, null, 1));
                _columnsCoinData.put("Price", new e_2.a("Price", "INTEGER", true, 0, null, 1));
                final HashSet<e_2.b> _foreignKeysCoinData = new HashSet<e_2.b>(0);
                final HashSet<e_2.d_2> _indicesCoinData = new HashSet<e_2.d_2>(0);
                final e_2 _infoCoinData = new e_2("CoinData", _columnsCoinData, _foreignKeysCoinData, _indicesCoinData);
                final e_2 _existingCoinData = e_2.a(_db, "CoinData");
                if (! _infoCoinData.equals(_existingCoinData)) {
                    return new n.b(false, "CoinData(com.ixvozo.calculations.models.CoinData).\n"
                            + " Expected:\n" + _infoCoinData + "\n"
                            + " Found:\n" + _existingCoinData);
                }
                // Reached only when all three tables match.
                return new n.b(true, null);
            }
        }, "fc778d6eab43940d6f6846214296cfa5", "50b0208bc71eda38ec7c1e067f26af85");
        final d.t.a.c.b.a _sqliteConfigBuilder = d.t.a.c.b.a(configuration.b);
        _sqliteConfigBuilder.c(configuration.c);
        _sqliteConfigBuilder.b(_openCallback);
        final d.t.a.c.b _sqliteConfig = _sqliteConfigBuilder.a();
        return configuration.a.a(_sqliteConfig);
    }

    @Override
    protected i_2 f() {
        // No shadow tables or views exist; only the three named tables are tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new i_2(this, _shadowTablesMap, _viewTables, "MonthlyInflationIndex","YearlyInflationIndex","CoinData");
    }

    @Override
    public InflationIndexDao inflationIndexDao() {
        // The volatile field gives a lock-free path once the DAO is set. The second null check
        // inside the lock stops two racing threads from each building a DAO.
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
