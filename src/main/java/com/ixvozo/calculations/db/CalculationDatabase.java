/*
 * Keeps one process-wide Room database for the calculation data and gives out its two DAOs.
 * getDatabase uses double-checked locking on the volatile instance field: a first unlocked read
 * returns an existing database. Otherwise the provider locks itself, checks again, and builds the
 * database from a bundled asset file. When no migration path exists, the data is dropped and
 * recreated.
 */
package com.ixvozo.calculations.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CalculationDatabase extends RoomDatabase {
    public static final CalculationDatabaseProvider companion = new CalculationDatabaseProvider(null);
    /**
     * Volatile, so a database published by one thread is fully visible to threads that read it
     * without taking the lock.
     */
    private static volatile CalculationDatabase instance;

    public abstract InflationIndexDao inflationIndexDao();
    public abstract CoinDao coinDao();

    public static final class CalculationDatabaseProvider {
        private CalculationDatabaseProvider() {
        }

        public CalculationDatabaseProvider(DefaultConstructorMarker marker) {
            this();
        }

        public final CalculationDatabase getDatabase(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            CalculationDatabase instance = CalculationDatabase.getInstance();
            if (instance != null) {
                return instance;
            }
            synchronized (this) {
                // The second read inside the lock stops two threads that both saw null from each
                // building a database.
                instance = CalculationDatabase.getInstance();
                if (instance != null) {
                    return instance;
                }
                RoomDatabase.Builder<CalculationDatabase> builder =
                        Room.databaseBuilder(context.getApplicationContext(), CalculationDatabase.class, "calculation_database.db");
                // When the database file does not exist yet, it is copied from the app's assets
                // instead of being created empty.
                builder.createFromAsset("databases/calculation_database.db");
                // With no migration between the stored and current versions, Room deletes and
                // recreates the tables rather than failing to open.
                builder.fallbackToDestructiveMigration();
                RoomDatabase build = builder.build();
                // Throws if build returned null. The message text is used only in that error.
                Intrinsics.checkNotNullExpressionValue(build, "Room.databaseBuilder(\n  \u2026                 .build()");
                instance = (CalculationDatabase) build;
                CalculationDatabase.setInstance(instance);
                return instance;
            }
        }
    }
    /**
     * Static form of companion.getDatabase, as Kotlin callers use it.
     */
    public static CalculationDatabase getDatabase(Context context) {
        return companion.getDatabase(context);
    }

    public static final CalculationDatabase getInstance() {
        return instance;
    }

    /**
     * Writes the shared field without the lock. Only getDatabase's locked path keeps creation to a
     * single instance.
     */
    public static final void setInstance(CalculationDatabase instance) {
        CalculationDatabase.instance = instance;
    }
}
