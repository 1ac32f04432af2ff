/*
 * Runs a Ronen built with a printing callback inside a launched job, and runBlocking keeps main
 * alive until that job, including its trailing delay, finishes.
 */
package com.veldevia.kotlinReactiveRoutines

import kotlinx.coroutines.experimental.delay
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.runBlocking
import kotlinx.coroutines.experimental.withTimeout

fun main(args: Array<String>) {
    runBlocking{
        val job = launch {
            withTimeout(50000) {
                val producerPipe = Ronen { value -> println("value is $value") }
                producerPipe.startProduceItems()
            }
            // Runs after the timeout block returns, so join waits ten more seconds.
            delay(10000)
        }

        job.join()
    }
}
