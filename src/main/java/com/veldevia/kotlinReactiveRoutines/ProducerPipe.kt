/*
 * Drains an unbuffered channel in its own coroutine, handing each value to block until the channel
 * closes.
 */
package com.veldevia.kotlinReactiveRoutines

import kotlinx.coroutines.experimental.channels.Channel
import kotlinx.coroutines.experimental.launch

open class ProducerPipe<T>( override val block :(T) -> Unit) :Pipe<T> {
    protected val pipe = Channel<T>()

    /**
     * Launches without a parent scope, so callers continue before any value arrives.
     */
    open fun startProduceItems() {
        launch {
            for (value in pipe) {
                block(value)
            }
        }
    }
}
