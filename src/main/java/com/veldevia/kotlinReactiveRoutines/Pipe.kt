package com.veldevia.kotlinReactiveRoutines

/**
 * This is a communication pipe that connects 2 repositories.
 * It invokes @block every time the other repository has a new data
 */
interface Pipe<T> {
    /**
     * Invoked once per new value from the other repository; nothing flows back.
     */
    val block : (T) -> Unit
}
