/*
 * Contract with one method, notifyToCancel, which takes a callback with no arguments.
 */
package com.veldevia.kotlinReactiveRoutines

interface UseCaseCanceler {
    fun notifyToCancel(block: () -> Unit)
}
