/*
 * Prepares a bundled database on the device and keeps it current. setupDatabase reads the stored
 * version from Hawk and copies the database in when no file exists. On a version change it reads
 * the bookmarks, deletes the files, copies again and reinserts the bookmarks before storing the
 * new version.
 */
package app.rules.utils

import android.content.Context
import app.db.utils.copyDatabase
import androidx.room.Room
import com.orhanobut.hawk.Hawk
import com.ixvozo.rules.db.RuleDatabase
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun copyDatabase(context: Context, databaseName: String) {
    withContext(Dispatchers.IO) {
        val input = context.assets.open("databases/$databaseName")
        val outFile = context.getDatabasePath(databaseName)
        outFile.parentFile.mkdirs()
        val output = FileOutputStream(outFile)
        val buffer = ByteArray(8 * 1024)
        var read: Int
        // read returns -1 at the end of the stream, which ends the loop; only the bytes filled on
        // each pass are written.
        while (input.read(buffer).also { read = it } > 0) {
            output.write(buffer, 0, read)
        }
        output.flush()
        output.close()
        input.close()
    }
}

suspend fun removeDatabase(context: Context, databaseName: String) {
    withContext(Dispatchers.IO) {
        val dbFile = context.getDatabasePath(databaseName)
        val dbFolder = dbFile.parentFile
        // Deletes every file in the folder whose name begins with databaseName, so any file
        // sharing that prefix goes too.
        dbFolder.listFiles().forEach {
            if (it.name.startsWith(databaseName)) {
                it.delete()
            }
        }
    }
}

suspend fun setupDatabase(context: Context, databaseName: String, newDbVersion: Int) {
    val dbFile = context.getDatabasePath(databaseName)
    // The stored version defaults to 0. For example, stored 3 and new 4 takes the migrate branch,
    // while equal values do nothing.
    val oldVersion = Hawk.get(databaseName, 0)
    if (!dbFile.exists()) {
        context.copyDatabase(databaseName)
        Hawk.put(databaseName, newDbVersion)
    } else if (newDbVersion != oldVersion) {
        val db = Room.databaseBuilder(
            context,
            RuleDatabase::class.java,
            databaseName,
        ).build()
        val bookmarks = db.bookmarkDao().getAll()
        db.close()
        // replace the database file with the bundled copy, keeping the bookmarks
        removeDatabase(context, databaseName)
        context.copyDatabase(databaseName)
        val dbMigrate = Room.databaseBuilder(
            context,
            RuleDatabase::class.java,
            databaseName,
        ).build()
        dbMigrate.bookmarkDao().insertAll(bookmarks)
        dbMigrate.close()
        Hawk.put(databaseName, newDbVersion)
    }
}
