/*
 * Provides one process-wide Room database, stored in the file address_database.db, together with
 * its two DAOs. Callers go through getDatabase, which delegates to Companion. The first call
 * builds the database and stores it in the volatile instance field, and later calls return that
 * same object.
 */
package com.ixvozo.addresses.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AddressDatabase extends RoomDatabase {
    /**
     * Volatile, so a database published by one thread under the lock is fully visible to threads
     * that read it in the unlocked first check.
     */
    private static volatile AddressDatabase instance;
    public static final Companion Companion = new Companion(null);

    public abstract AddressDao addressDao();

    public abstract BookmarkDao cityDao();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AddressDatabase getDatabase(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            AddressDatabase addressDatabase = AddressDatabase.getInstance();
            if (addressDatabase == null) {
                // Locks on the single Companion object and checks again, so two threads that both
                // saw null cannot each build a database.
                synchronized (this) {
                    addressDatabase = AddressDatabase.getInstance();
                    if (addressDatabase != null) {
                        return addressDatabase;
                    }
                    // The application context is used so the cached database does not keep the
                    // caller's own context alive.
                    RoomDatabase built = Room.databaseBuilder(context.getApplicationContext(), AddressDatabase.class, "address_database.db").build();
                    Intrinsics.checkNotNullExpressionValue(built, "Room.databaseBuilder(con\u2026onstants.DB_NAME).build()");
                    AddressDatabase addressDatabase2 = (AddressDatabase) built;
                    AddressDatabase.setInstance(addressDatabase2);
                    addressDatabase = addressDatabase2;
                }
            }
            return addressDatabase;
        }
    }

    public static AddressDatabase getDatabase(Context context) {
        return Companion.getDatabase(context);
    }

    public static final AddressDatabase getInstance() {
        return instance;
    }

    public static final void setInstance(AddressDatabase addressDatabase) {
        instance = addressDatabase;
    }
}
