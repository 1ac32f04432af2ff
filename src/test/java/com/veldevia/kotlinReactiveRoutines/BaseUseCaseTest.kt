/*
 * Exercises BaseUseCase through Greeting, whose handleRequest delegates to a lambda, by calling
 * invoke with a block that registers onResponse, onError and onCancel handlers. The tests check
 * three things: one request serves repeated invokes, exceptions from handleRequest or from the
 * response handler both reach onError, and a UseCaseCanceler set on the use case triggers
 * onCancel.
 */
package com.veldevia.kotlinReactiveRoutines

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BaseUseCaseTest {
    class Greeting(private val handle: (String) -> String) : BaseUseCase<String, String>() {
        var requestsMade = 0
        /**
         * Counts each call, so a test can tell how often a new request was built.
         */
        override fun provideNewRequest() = "world".also { requestsMade++ }
        override fun handleRequest(request: String) = handle(request)
    }

    class HandedCanceler : UseCaseCanceler {
        var cancel: () -> Unit = {}
        /**
         * Keeps the block instead of running it, so the test chooses when cancellation fires by
         * calling cancel.
         */
        override fun notifyToCancel(block: () -> Unit) {
            cancel = block
        }
    }

    @Test
    fun invokeHandsTheResponseOfOneReusedRequest() {
        val useCase = Greeting { "hello $it" }
        val responses = mutableListOf<String>()
        repeat(2) { useCase.invoke { it.onResponse { response -> responses.add(response) } } }

        assertEquals(listOf("hello world", "hello world"), responses)
        assertEquals(1, useCase.requestsMade)
    }

    @Test
    fun failuresOfHandleRequestAndOfTheResponseHandlerReachOnError() {
        val failure = IllegalStateException("no greeting")
        val errors = mutableListOf<Throwable>()
        Greeting { throw failure }.invoke { it.onError { error -> errors.add(error) } }
        Greeting { "hello $it" }.invoke {
            it.onResponse { throw failure }
            it.onError { error -> errors.add(error) }
        }

        assertEquals(listOf<Throwable>(failure, failure), errors)
    }

    @Test
    fun theCallersCancelerRunsOnCancel() {
        val canceler = HandedCanceler()
        var cancelled = false
        Greeting { "hello $it" }.apply { useCaseCanceler = canceler }.invoke { it.onCancel { cancelled = true } }

        canceler.cancel()
        assertTrue(cancelled)
    }
}
