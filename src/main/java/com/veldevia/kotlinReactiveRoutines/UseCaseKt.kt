/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.veldevia.kotlinReactiveRoutines

class UseCaseKt
