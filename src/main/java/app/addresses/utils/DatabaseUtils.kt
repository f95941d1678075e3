/*
 * Keeps a bundled database file in the app's database folder in step with a version number stored
 * in Hawk under the database name. setupDatabase either copies the file on first run or rebuilds
 * it: it reads bookmarks through Room, deletes the old files, copies again and writes the
 * bookmarks back before recording the new version.
 */
package app.addresses.utils

import android.content.Context
import app.db.utils.copyDatabase
import androidx.room.Room
import com.ixvozo.addresses.db.AddressDatabase
import com.ixvozo.addresses.models.Bookmark
import com.orhanobut.hawk.Hawk
import java.io.FileOutputStream
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun copyDatabase(context: Context, dbName: String) = withContext(Dispatchers.IO) {
    val dbStream = context.assets.open("databases/$dbName")
    val dbPath = context.getDatabasePath(dbName)
    dbPath.parentFile.mkdirs()
    val outputStream = FileOutputStream(dbPath)

    val buffer = ByteArray(8192)
    var length: Int
    while (dbStream.read(buffer).also { length = it } > 0) {
        outputStream.write(buffer, 0, length)
    }

    outputStream.flush()
    outputStream.close()
    dbStream.close()
}

suspend fun removeDatabase(context: Context, dbName: String) = withContext(Dispatchers.IO) {
    val dbFile = context.getDatabasePath(dbName)
    val folder = dbFile.parentFile
    val files = folder.listFiles()
    for (file in files) {
        // The prefix match also removes companion files such as <dbName>-wal or <dbName>-journal.
        if (file.name.startsWith(dbName)) {
            file.delete()
        }
    }
}

suspend fun setupDatabase(context: Context, dbName: String, newDBVersion: Int) {
    // Defaults to 0 when nothing is stored, so an existing file with newDBVersion 3 takes the
    // rebuild branch.
    val oldDBVersion = Hawk.get(dbName, 0)
    val dbFile = context.getDatabasePath(dbName)
    if (!dbFile.exists()) {
        // Database file does not exist, copy it from assets
        context.copyDatabase(dbName)
        Hawk.put(dbName, newDBVersion)
    } else if (oldDBVersion == null || newDBVersion != oldDBVersion) {
        // Get existing database
        val roomDb = Room.databaseBuilder(context, AddressDatabase::class.java, dbName).build()
        // Get existing bookmarks
        val bookmarks = suspendCoroutineUninterceptedOrReturn<List<Bookmark>> { roomDb.cityDao().getAllBookmarks(it) }
        // Closed before the files are deleted, so no open connection still refers to them.
        roomDb.close()
        // Create database
        removeDatabase(context, dbName)
        context.copyDatabase(dbName)
        // Restore bookmarks
        val newRoomDatabase = Room.databaseBuilder(context, AddressDatabase::class.java, dbName).build()
        suspendCoroutineUninterceptedOrReturn<Unit> { newRoomDatabase.cityDao().insertBookmarks(bookmarks, it) }
        // The version is stored only after the bookmarks are written back, so an interrupted
        // rebuild keeps the old version and runs again on the next call.
        newRoomDatabase.close()
        // Save database version
        Hawk.put(dbName, newDBVersion)
    }
}
