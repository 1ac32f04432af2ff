/*
 * Sends values to a DataStream's output and closes it through a Runner, while each call's work
 * waits for the previous call's work.
 */
package com.veldevia.kotlinReactiveRoutines

import kotlinx.coroutines.experimental.CompletableDeferred
import kotlinx.coroutines.experimental.Job
import java.util.concurrent.atomic.AtomicReference

open class Repository<T : Any, V> @JvmOverloads constructor(private val runner: Runner = LaunchRunner()) :
        IRepository<T, V> {
    override val dataStream = DataStream<T, V>(runner)
    /**
     * Starts with a completed job, so the first call's block runs without waiting.
     */
    private val lastCall = AtomicReference<Job>(CompletableDeferred(Unit))
    override fun setCurrentValue(value: T) {
        runner.run(inTurn {
            println("Received $value")
            dataStream.output.send(value)
        })
    }

    override fun shutdown() {
        runner.run(inTurn {
            println("shutdown")
            dataStream.output.close()
        })
    }

    // Each block waits for the one from the call before, so sends and the close keep the calls' order.
    private fun inTurn(block: suspend () -> Unit): suspend () -> Unit {
        val done = CompletableDeferred<Unit>()
        // The swap is atomic, so concurrent callers each get a distinct predecessor and form a
        // single chain.
        val previous = lastCall.getAndSet(done)
        return {
            try {
                previous.join()
                block()
            } finally {
                // Completing in finally lets later calls run even if the send throws or the block
                // is cancelled.
                done.complete(Unit)
            }
        }
    }
}
