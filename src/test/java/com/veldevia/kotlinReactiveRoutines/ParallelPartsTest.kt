/*
 * Starts inParallel tasks inside handleRequest of small use cases and checks the two ways of
 * joining them. waitForAll returns only after every task has finished, while waitForFirst returns
 * the index of the earliest finisher and leaves the others inactive.
 */
package com.veldevia.kotlinReactiveRoutines

import kotlinx.coroutines.experimental.delay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.util.concurrent.atomic.AtomicInteger

class ParallelPartsTest {
    class AllParts : BaseUseCase<Unit, Int>() {
        override fun provideNewRequest() = Unit
        override fun handleRequest(request: Unit): Int {
            val finished = AtomicInteger()
            // The pauses are 100 and 300 ms, so if waitForAll returned before the slower task
            // finished, the counter would read 1 instead of 2.
            waitForAll(listOf(100L, 300L).map { pause -> inParallel { delay(pause); finished.incrementAndGet() } })
            return finished.get()
        }
    }

    class FirstPart : BaseUseCase<Unit, Pair<Int, List<ParallelTaskId>>>() {
        override fun provideNewRequest() = Unit
        override fun handleRequest(request: Unit): Pair<Int, List<ParallelTaskId>> {
            // Only index 1 has no pause, so it should finish first, and the two 60-second tasks
            // can be inactive afterwards only if waitForFirst stopped them.
            val tasks = listOf(60_000L, 0L, 60_000L).map { pause -> inParallel { delay(pause) } }
            return waitForFirst(tasks) to tasks
        }
    }

    @Test
    fun waitForAllReturnsAfterEveryTask() {
        var finished = -1
        AllParts().invoke { it.onResponse { response -> finished = response } }
        assertEquals(2, finished)
    }

    @Test
    fun waitForFirstGivesTheFirstIndexAndStopsTheOthers() {
        var first: Pair<Int, List<ParallelTaskId>>? = null
        FirstPart().invoke { it.onResponse { response -> first = response } }

        val (index, tasks) = first!!
        assertEquals(1, index)
        tasks.forEach { assertFalse((it as JobParallelTaskId).job.isActive) }
    }
}
