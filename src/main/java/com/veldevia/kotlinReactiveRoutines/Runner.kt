/*
 * Contract for starting a suspend block and cancelling it later through the id that run returns.
 */
package com.veldevia.kotlinReactiveRoutines

interface Runner {
    fun run(block: suspend () -> Unit): RunnerId
    fun cancel(runnerId: RunnerId)
}
