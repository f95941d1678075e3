package app.rules.utils

import android.content.Context
import androidx.room.Room
import com.orhanobut.hawk.Hawk
import com.ixvozo.rules.db.RuleDatabase
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun copyDatabase(context: Context, databaseName: String) {
    withContext(Dispatchers.IO) {
        val input = context.assets.open("databases/$databaseName")
        input.use {
            val outFile = context.getDatabasePath(databaseName)
            outFile.parentFile.mkdirs()
            val output = FileOutputStream(outFile)
            try {
                output.use {
                    val buffer = ByteArray(8 * 1024)
                    var read: Int
                    // read returns -1 at end of stream, which ends the loop.
                    while (input.read(buffer).also { read = it } > 0) {
                        output.write(buffer, 0, read)
                    }
                    output.flush()
                }
            } catch (e: Throwable) {
                // A half-written copy is deleted, so a later start does not open it.
                outFile.delete()
                throw e
            }
        }
    }
}

suspend fun removeDatabase(context: Context, databaseName: String) {
    withContext(Dispatchers.IO) {
        val dbFile = context.getDatabasePath(databaseName)
        val dbFolder = dbFile.parentFile
        dbFolder.listFiles().forEach {
            // A prefix match also removes companion files named after the database, such as its
            // journal.
            if (it.name.startsWith(databaseName)) {
                it.delete()
            }
        }
    }
}

suspend fun setupDatabase(context: Context, databaseName: String, newDbVersion: Int) {
    val dbFile = context.getDatabasePath(databaseName)
    // Defaults to 0 when never stored, so an existing file with any nonzero newDbVersion gets
    // replaced.
    val oldVersion = Hawk.get(databaseName, 0)
    if (!dbFile.exists()) {
        copyDatabase(context, databaseName)
        Hawk.put(databaseName, newDbVersion)
    } else if (newDbVersion != oldVersion) {
        val db = Room.databaseBuilder(
            context,
            RuleDatabase::class.java,
            databaseName,
        ).build()
        // Bookmarks are read and the database closed before its files are deleted.
        val bookmarks = db.bookmarkDao().getAll()
        db.close()
        // replace the database file with the bundled copy, keeping the bookmarks
        removeDatabase(context, databaseName)
        copyDatabase(context, databaseName)
        val dbMigrate = Room.databaseBuilder(
            context,
            RuleDatabase::class.java,
            databaseName,
        ).build()
        dbMigrate.bookmarkDao().insertAll(bookmarks)
        dbMigrate.close()
        // Stored only after copying and reinsertion finish, so a failure retries on the next run.
        Hawk.put(databaseName, newDbVersion)
    }
}
