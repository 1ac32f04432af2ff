/*
 * Starts the block in a new coroutine via launch and returns at once, wrapping the resulting Job
 * in a JobRunnerId.
 */
package com.veldevia.kotlinReactiveRoutines

import kotlinx.coroutines.experimental.launch

class TestRunner : JobRunner() {

    override fun run(block: suspend () -> Unit): RunnerId {
        return JobRunnerId(launch {
            block()
        })
    }

}
