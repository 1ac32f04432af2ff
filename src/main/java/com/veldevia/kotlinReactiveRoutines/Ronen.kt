/*
 * Sends the string "hi there" five times into the inherited pipe, one second apart, then closes
 * the pipe, holding the calling thread until it finishes.
 */
package com.veldevia.kotlinReactiveRoutines

import kotlinx.coroutines.experimental.delay
import kotlinx.coroutines.experimental.runBlocking

class Ronen(override val block: (value: String) -> Unit) : ProducerPipe<String> (block) {
    override fun startProduceItems() {
        super.startProduceItems()
        runBlocking {
            (0 until 5).forEach {
                // The wait comes before each send, so the first item appears after one second.
                delay(1000)
                pipe.send("hi there")
            }
            pipe.close()
        }
    }
}
