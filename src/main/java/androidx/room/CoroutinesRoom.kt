package androidx.room

import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

class CoroutinesRoom {

    companion object {
        /**
         * Executes the given [Callable].
         *
         * @param db A reference to the data base.
         * @param inTransaction `true` if the callable should run on the database's transaction
         * context when no transaction context is already present, `false` otherwise.
         * @param callable The [Callable] to execute.
         * @param R The type of the return value.
         * @return The value returned by the [Callable].
         */
        @JvmStatic
        suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R {
            // When both checks on db hold, the callable runs on the current coroutine with no
            // context switch.
            return if (db.isOpen && db.inTransaction()) {
                // Runs directly on the calling coroutine.
                callable.call()
            } else {
                // A transaction already in the coroutine context takes precedence;
                // inTransaction only picks between the transaction and query dispatchers when there is none.
                val transactionContext = coroutineContext.get(TransactionElement)?.transactionDispatcher
                    ?: if (inTransaction) db.transactionDispatcher else db.queryDispatcher
                withContext(transactionContext) {
                    callable.call()
                }
            }
        }
    }
}
