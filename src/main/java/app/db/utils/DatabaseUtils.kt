/*
 * Prepares a Room database that ships in the app's assets. setupDatabase copies the file into the
 * database directory on first run and records the given version in Hawk under the database name.
 * When an existing file's stored version differs from the one passed in, it reads all bookmarks
 * from the old database, deletes the old files, copies a fresh asset and writes the bookmarks back
 * before it stores the new version. The file copy and the deletion run on the IO dispatcher.
 */
package app.db.utils

import android.content.Context
import androidx.room.Room
import com.ixvozo.theories.db.DatabaseHelper
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.FileOutputStream

suspend fun Context.copyDatabase(dbName: String) {
    withContext(Dispatchers.IO) {
        val inputStream = assets.open("databases/$dbName")
        inputStream.use {
            val outputDbFile = getDatabasePath(dbName)
            outputDbFile.parentFile.mkdirs() // Ensure the parent directories are created

            val outputStream = FileOutputStream(outputDbFile)

            try {
                outputStream.use {
                    val buffer = ByteArray(8192)
                    var length: Int
                    // read returns -1 at the end of the stream, which ends the loop, and each pass
                    // writes only the bytes that were actually read.
                    while (inputStream.read(buffer).also { length = it } > 0) {
                        outputStream.write(buffer, 0, length)
                    }
                    outputStream.flush()
                }
            } catch (e: Throwable) {
                // A half-written copy is deleted, so a later start does not open it.
                outputDbFile.delete()
                throw e
            }
        }
    }
}

suspend fun Context.removeDatabase(dbName: String) {
    withContext(Dispatchers.IO) {
        val dbFile = getDatabasePath(dbName)
        // Deletes every file in the database directory whose name contains dbName, so companion
        // files such as -wal, -shm or -journal are removed with the main file.
        dbFile.parentFile.listFiles().forEach { file ->
            if (file.name.contains(dbName)) {
                file.delete()
            }
        }
    }
}

suspend fun Context.setupDatabase(dbName: String, version: Int) {
    // Check if the database exists
    val dbFile = getDatabasePath(dbName)
    // Returns 0 when no version has been stored yet, so an existing file with no stored version is
    // rebuilt for any nonzero version passed in.
    val oldVersion = Hawk.get(dbName, 0)
    if (!dbFile.exists()) {
        // Database doesn't exist, copy it from assets
        copyDatabase(dbName)
        // This line is reached only if the copy succeeded, because copyDatabase rethrows any
        // failure.
        Hawk.put(dbName, version)
    } else {
        // Database exists, check the version
        if (oldVersion == null || version != oldVersion) {
            // Version changed: keep the bookmarks, replace the database, restore them
            val oldDb = Room.databaseBuilder(
                this, DatabaseHelper::class.java, dbName
            ).build()
            // The bookmarks must be read and the database closed before the files are deleted,
            // because the data lives only in the old file.
            val data = oldDb.bookmarkDao.getAllBookmarks()
            oldDb.close()
            removeDatabase(dbName)
            copyDatabase(dbName)
            val newDb = Room.databaseBuilder(
                this, DatabaseHelper::class.java, dbName
            ).build()
            newDb.bookmarkDao.insertAll(data)
            newDb.close()
            Hawk.put(dbName, version)
        }
    }
}
