package com.veldevia.kotlinReactiveRoutines

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
}
