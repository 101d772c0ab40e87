package com.garrevio.commons.repository

/**
 * Clients implement this interface to execute the tracking call.
 */
interface TrackingRepository {
  /**
   * Must be called from a coroutine; the Any result leaves casting to callers.
   */
  suspend fun fetchTracking(codeEvent: Int, id: Int = -1, extraInfo: String = ""): Any
}
