/*
 * Keeps one process-wide database instance and exposes its three DAOs through abstract accessors.
 * getDatabase returns the stored instance when one exists; otherwise it reads the volatile field
 * again under a lock and creates the database only if it is still unset. Concurrent first callers
 * therefore share one database opened from the file rule_database.db.
 */
package com.ixvozo.rules.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RuleDatabase extends RoomDatabase {

    /**
     * volatile so that a thread reading outside the lock sees a fully published instance.
     */
    private static volatile RuleDatabase instance;

    public abstract CategoryDao categoryDao();

    public abstract ArticleDao articleDao();

    public abstract BookmarkDao bookmarkDao();

    public static final Companion Companion = new Companion(null);

    /**
     * Static form of Companion.getDatabase for Kotlin callers.
     */
    public static RuleDatabase getDatabase(Context context) {
        return Companion.getDatabase(context);
    }

    public static RuleDatabase getInstance() {
        return instance;
    }

    /**
     * Replaces the instance without taking the lock, and getDatabase returns whatever was set
     * here.
     */
    public static void setInstance(RuleDatabase value) {
        instance = value;
    }

    public static final class Companion {

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final RuleDatabase getDatabase(Context context) {
            RuleDatabase currentInstance = getInstance();
            if (currentInstance != null) {
                return currentInstance;
            }
            synchronized (this) {
                // another thread may have created the database while this one waited for the lock
                RuleDatabase createdInstance = getInstance();
                if (createdInstance != null) {
                    return createdInstance;
                }
                // Using the application context keeps the long-lived database from holding on to
                // an Activity.
                Context applicationContext = context.getApplicationContext();
                String path = "rule_database.db";
                RuleDatabase newInstance = Room.databaseBuilder(
                        applicationContext,
                        RuleDatabase.class,
                        path
                ).build();
                setInstance(newInstance);
                return newInstance;
            }
        }

    }
}
