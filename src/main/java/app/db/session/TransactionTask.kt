/*
 * Adapts a Kotlin lambda to Runnable so it can be passed to greenDAO's runInTx.
 */
package app.db.session

class TransactionTask(private val block: () -> Unit) : Runnable {
    override fun run() {
        block()
    }
}
