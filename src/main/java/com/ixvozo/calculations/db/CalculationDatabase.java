package com.ixvozo.calculations.db;

import android.content.Context;

import androidx.room.k_2;
import androidx.room.l_2;

import i.y.d.e_2;
import i.y.d.g_2;

/**
 * One database object is shared per process and is reached through companion.getDatabase.
 * CalculationDatabase_Impl supplies the two DAO accessors.
 */
public abstract class CalculationDatabase extends l_2 {
    public static final CalculationDatabaseProvider companion = new CalculationDatabaseProvider(null);
    /**
     * Volatile, so a database published by one thread is fully visible to other threads on the
     * unlocked fast path in getDatabase.
     */
    private static volatile CalculationDatabase instance;

    public abstract InflationIndexDao inflationIndexDao();
    public abstract CoinDao coinDao();

    public static final class CalculationDatabaseProvider {
        private CalculationDatabaseProvider() {
        }

        public CalculationDatabaseProvider(e_2 marker) {
            this();
        }

        public final CalculationDatabase getDatabase(Context context) {
            g_2.d(context, "context");
            // Once an instance is set, it is returned without taking the lock.
            CalculationDatabase instance = CalculationDatabase.getInstance();
            if (instance != null) {
                return instance;
            }
            synchronized (this) {
                // The application context is passed instead of the caller's context, so the shared
                // database does not keep a shorter-lived context such as an activity alive.
                l_2.a builder =
                        k_2.a(context.getApplicationContext(), CalculationDatabase.class, "calculation_database.db");
                builder.b("databases/calculation_database.db");
                builder.c();
                l_2 build = builder.a();
                g_2.c(build, "Room.databaseBuilder(\n  \u2026                 .build()");
                instance = (CalculationDatabase) build;
                CalculationDatabase.setInstance(instance);
                return instance;
            }
        }
    }
    public static final CalculationDatabase getInstance() {
        return instance;
    }

    public static final void setInstance(CalculationDatabase instance) {
        CalculationDatabase.instance = instance;
    }
}
