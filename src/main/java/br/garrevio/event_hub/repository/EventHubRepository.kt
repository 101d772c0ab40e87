/*
 * Declares one suspending fetch of events with an untyped result.
 */
package br.garrevio.event_hub.repository

interface EventHubRepository {
    suspend fun fetchEvents(): Any
}
