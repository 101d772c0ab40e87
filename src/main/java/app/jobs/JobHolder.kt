package app.jobs

import kotlinx.coroutines.Job

/** The job that published [value], kept so that a later swap can cancel it. */
class JobHolder(val job: Job, val value: Any?)
