/*
 * Checks that LaunchRunner.cancel cancels the job behind the JobRunnerId returned by run, and that
 * RunBlockingRunner.cancel accepts its BlockingRunnerId without throwing.
 */
package com.veldevia.kotlinReactiveRoutines

import kotlinx.coroutines.experimental.delay
import org.junit.Assert.assertTrue
import org.junit.Test

class JobRunnerTest {
    @Test
    fun cancelStopsTheJobOfAJobRunnerIdAndIgnoresOtherIds() {
        val runner = LaunchRunner()
        val runnerId = runner.run { delay(60_000) }
        runner.cancel(runnerId)
        assertTrue((runnerId as JobRunnerId).job.isCancelled)
        RunBlockingRunner().cancel(RunBlockingRunner.BlockingRunnerId)
    }
}
