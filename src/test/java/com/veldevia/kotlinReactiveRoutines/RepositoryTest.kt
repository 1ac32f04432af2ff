package com.veldevia.kotlinReactiveRoutines

import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.Unconfined
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

class RepositoryTest {
    @Test
    fun subscribersGetEachValueUntilShutdown() {
        val repository = Repository<String, Unit>(RunBlockingRunner())
        val values = LinkedBlockingQueue<String>()
        // With a RunBlockingRunner, notifyOnChange holds its thread while the subscription is open.
        val subscriber = thread { repository.dataStream.notifyOnChange { values.put(it) } }

        for (value in listOf("first", "second")) {
            repository.setCurrentValue(value)
            assertEquals(value, values.poll(30, TimeUnit.SECONDS))
        }
        repository.shutdown()
        subscriber.join(30_000)
        assertFalse(subscriber.isAlive)
    }

    @Test
    fun valuesAndShutdownKeepTheOrderOfTheCalls() {
        val repository = Repository<Int, Unit>()
        val values = mutableListOf<Int>()
        // Unconfined: each value reaches the waiting subscriber inside its send, so none is conflated.
        val subscriber = launch(Unconfined) {
            for (value in repository.dataStream.output.openSubscription()) values.add(value)
        }
        // Called from a coroutine, as a use case running on a LaunchRunner would call it.
        runBlocking(CommonPool) {
            (1..3).forEach { repository.setCurrentValue(it) }
            repository.shutdown()
        }
        runBlocking { subscriber.join() }
        assertEquals(listOf(1, 2, 3), values)
    }
}
