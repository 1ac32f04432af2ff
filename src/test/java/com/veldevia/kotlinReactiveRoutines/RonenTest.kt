/*
 * Checks that Ronen.startProduceItems passes five values, each "hi there", to the block given to
 * its constructor. A latch of five waits up to 30 seconds, and a synchronized list collects the
 * values in case they arrive on another thread.
 */
package com.veldevia.kotlinReactiveRoutines

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class RonenTest {
    @Test
    fun startProduceItemsHandsFiveValuesToTheBlock() {
        val values = Collections.synchronizedList(mutableListOf<String>())
        val received = CountDownLatch(5)
        Ronen { values.add(it); received.countDown() }.startProduceItems()

        assertTrue(received.await(30, TimeUnit.SECONDS))
        assertEquals(List(5) { "hi there" }, values)
    }
}
