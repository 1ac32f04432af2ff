/*
 * Runs a receive loop on the given Runner that subscribes to a broadcast channel and passes each
 * value it receives to the callback.
 */
package com.veldevia.kotlinReactiveRoutines

import kotlinx.coroutines.experimental.channels.BroadcastChannel
import kotlinx.coroutines.experimental.channels.Channel

class DataStream<T, V>(private val runner: Runner) : IDataStream<T, V> {
    /**
     * Conflated, so a slow or late subscriber gets only the latest value.
     */
    val output : BroadcastChannel<T> = BroadcastChannel(Channel.CONFLATED)
    override fun notifyOnChange(block: (T) -> V) {
        runner.run {
            output.openSubscription().use { channel ->
                while (!channel.isClosedForReceive) {
                    channel.receiveOrNull()?.also { block(it) }
                }
            }
        }
    }
}
