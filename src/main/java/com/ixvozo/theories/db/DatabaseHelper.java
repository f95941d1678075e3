/*
 * Declares the app's Room database with three DAOs and shares one instance per process through
 * getDatabase. The static getDatabase delegates to Companion. Companion builds the database only
 * while the volatile instance field is still null, using double-checked locking.
 */
package com.ixvozo.theories.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DatabaseHelper extends RoomDatabase {
  public static final Companion companion = new Companion(null);

  private static volatile DatabaseHelper instance;

  public static final DatabaseHelper getInstance() {
    return DatabaseHelper.instance;
  }

  public static final void setInstance(DatabaseHelper databaseHelper) {
    DatabaseHelper.instance = databaseHelper;
  }

  public static DatabaseHelper getDatabase(Context context) {
    return companion.getDatabase(context);
  }

  public abstract BookmarkDao getBookmarkDao();

  public abstract CategoryDao getCategoryDao();

  public abstract TheoryPreviewDao getTheoryDao();

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final DatabaseHelper getDatabase(Context context) {
      DatabaseHelper databaseHelper;
      // The unlocked read is the fast path. The second read inside the lock catches a database
      // that another thread built while this one waited.
      DatabaseHelper current = DatabaseHelper.getInstance();
      if (current != null) {
        return current;
      }
      synchronized (this) {
        current = DatabaseHelper.getInstance();
        if (current != null) {
          return current;
        }
        // Uses the application context so the database keeps no reference to a shorter-lived
        // context passed in. The database file is named theories_database.db.
        databaseHelper = Room.databaseBuilder(context.getApplicationContext(), DatabaseHelper.class, "theories_database.db").build();
        DatabaseHelper.setInstance(databaseHelper);
      }
      return databaseHelper;
    }
  }
}
