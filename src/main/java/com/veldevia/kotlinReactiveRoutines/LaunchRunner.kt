/*
 * Starts each block with launch in the default context and returns its Job as a JobRunnerId.
 */
package com.veldevia.kotlinReactiveRoutines

import kotlinx.coroutines.experimental.launch

class LaunchRunner : JobRunner() {
    override fun run(block: suspend () -> Unit): RunnerId {
        return JobRunnerId(launch { block() })
    }
}
