/*
 * Declares a handle to a running task that can be awaited or stopped.
 */
package com.veldevia.kotlinReactiveRoutines

interface ParallelTaskId {
    suspend fun waitForThisTask()
    fun stopTask()
}
