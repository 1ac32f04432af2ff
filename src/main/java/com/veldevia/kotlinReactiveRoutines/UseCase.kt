/*
 * Generic contract turning one request into one response; Request is contravariant and Response
 * covariant.
 */
package com.veldevia.kotlinReactiveRoutines

interface UseCase<in Request, out Response> {
    fun handleRequest(request: Request): Response
}
