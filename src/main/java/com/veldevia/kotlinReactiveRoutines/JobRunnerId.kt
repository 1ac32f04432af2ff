/*
 * Runner id holding the Job, so JobRunner.cancel can cancel that run.
 */
package com.veldevia.kotlinReactiveRoutines

import kotlinx.coroutines.experimental.Job

class JobRunnerId(val job: Job) : RunnerId
