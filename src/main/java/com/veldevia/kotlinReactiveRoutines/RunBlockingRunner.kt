/*
 * Runs a suspend block on the calling thread and returns only after the block completes, always
 * returning one shared id.
 */
package com.veldevia.kotlinReactiveRoutines

import kotlinx.coroutines.experimental.runBlocking

class RunBlockingRunner : JobRunner() {
    object BlockingRunnerId : RunnerId

    override fun run(block: suspend () -> Unit): RunnerId {
        runBlocking {
            block()
        }
        return  BlockingRunnerId
    }
}
