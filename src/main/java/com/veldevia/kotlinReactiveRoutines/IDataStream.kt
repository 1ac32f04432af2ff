/*
 * Declares how a caller registers a callback for changed values.
 */
package com.veldevia.kotlinReactiveRoutines

interface IDataStream<T, V> {
    fun notifyOnChange(block: (T) -> V)
}
