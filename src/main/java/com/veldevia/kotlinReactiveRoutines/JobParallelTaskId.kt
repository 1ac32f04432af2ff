/*
 * Wraps a coroutine Job as a ParallelTaskId: waiting joins the job, and stopping cancels it.
 */
package com.veldevia.kotlinReactiveRoutines

import kotlinx.coroutines.experimental.Job

class JobParallelTaskId(val job: Job) : ParallelTaskId {
    override suspend fun waitForThisTask() {
        job.join()
    }

    override fun stopTask() {
        job.cancel()
    }
}
