/*
 * Marker type for the handles that run returns and cancel accepts.
 */
package com.veldevia.kotlinReactiveRoutines

interface RunnerId
