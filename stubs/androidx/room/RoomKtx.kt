// The room-ktx internals that the app's own androidx/room/CoroutinesRoom.kt uses (room-ktx 2.2 is not served):
// the dispatchers over the database's executors and the coroutine-context element of a running transaction.
package androidx.room

import kotlinx.coroutines.asCoroutineDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal class TransactionElement(val transactionDispatcher: ContinuationInterceptor) : CoroutineContext.Element {
    companion object Key : CoroutineContext.Key<TransactionElement>

    override val key: CoroutineContext.Key<TransactionElement> get() = Key
}

internal val RoomDatabase.queryDispatcher get() = queryExecutor.asCoroutineDispatcher()

internal val RoomDatabase.transactionDispatcher get() = transactionExecutor.asCoroutineDispatcher()
