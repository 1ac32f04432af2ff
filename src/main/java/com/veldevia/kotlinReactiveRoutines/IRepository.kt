/*
 * Declares a store with a value stream, a current-value setter and shutdown.
 */
package com.veldevia.kotlinReactiveRoutines

interface IRepository <T, V> {
    val dataStream: IDataStream<T, V>
    fun setCurrentValue(value : T)
    fun shutdown()
}
