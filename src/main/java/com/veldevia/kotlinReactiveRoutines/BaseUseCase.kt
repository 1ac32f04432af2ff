/*
 * Runs one use case: the lambda passed to invoke configures handlers, runner and canceler, then
 * the runner executes handleRequest on the lazily built request and routes the result or any
 * exception to the matching handler. Subclasses can also fan work out with inParallel and join it
 * with waitForAll or waitForFirst.
 */
package com.veldevia.kotlinReactiveRoutines

import kotlinx.coroutines.experimental.CommonPool
import kotlinx.coroutines.experimental.Unconfined
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.runBlocking
import kotlinx.coroutines.experimental.selects.select

abstract class BaseUseCase<Request, Response> : UseCase<Request, Response> {

    /**
     * Built on first access, so every invoke on this instance reuses the same request object.
     */
    val request: Request
            by lazy { provideNewRequest() }

    abstract fun provideNewRequest(): Request

    private var responseHandlerBlock: ((Response) -> Unit)? = null
    private var errorHandlerBlock: ((Throwable) -> Unit)? = null
    private var cancelHandler: (() -> Unit)? = null


    var runner: Runner = RunBlockingRunner()

    var useCaseCanceler: UseCaseCanceler? = null

    fun invoke(function: (BaseUseCase<Request, Response>) -> Unit) {
        // Runs before runner.run so handlers set inside the lambda already apply to this run.
        function(this)

        val runnerId: RunnerId = runner.run {
            try {
                val response: Response = handleRequest(request)
                responseHandlerBlock?.invoke(response)
            } catch (e: Throwable) {
                // Exceptions thrown by the response handler land here too.
                errorHandlerBlock?.invoke(e)
            }
        }

        // Cancelling stops the run by the id runner.run returned, then calls the cancel handler.
        useCaseCanceler?.notifyToCancel {
            runner.cancel(runnerId)
            cancelHandler?.invoke()
        }
    }

    fun onResponse(function: (response: Response) -> Unit) {
        responseHandlerBlock = function
    }

    fun onError(function: (error: Throwable) -> Unit) {
        errorHandlerBlock = function
    }

    fun onCancel(function: () -> Unit) {
        cancelHandler = function
    }

    protected fun inParallel(function: suspend () -> Unit): ParallelTaskId {
        return JobParallelTaskId(launch(CommonPool) { function() })
    }

    protected fun waitForAll(tasks: List<ParallelTaskId>) {
        runBlocking(Unconfined) {
            tasks.forEach { it.waitForThisTask() }
        }
    }

    // Returns the index of the first task to finish and stops all tasks.
    protected fun waitForFirst(tasks: List<ParallelTaskId>): Int {
        return runBlocking(Unconfined) {
            // For tasks [a, b] where b finishes first, b's onJoin clause wins, so 1 is returned.
            select<Int> {
                tasks.forEachIndexed { index, task ->
                    launch { task.waitForThisTask() }.onJoin {
                        tasks.forEach { it.stopTask() }
                        index
                    }
                }
            }
        }
    }
}
