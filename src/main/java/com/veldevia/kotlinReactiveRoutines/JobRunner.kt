/*
 * Cancels runs whose id is a JobRunnerId; other id types are silently ignored.
 */
package com.veldevia.kotlinReactiveRoutines

abstract class JobRunner : Runner {
    override fun cancel(runnerId: RunnerId) {
        if(runnerId is JobRunnerId) {
            runnerId.job.cancel()
        }
    }
}
