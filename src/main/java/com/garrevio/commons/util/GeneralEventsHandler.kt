package com.garrevio.commons.util

/**
 * As a fun interface, a lambda taking the event name can implement it.
 */
fun interface GeneralEventsHandler {
    /**
     * Fires an event with given event name.
     * @param event Event name.
     */
    fun onEvent(event: String)
}
