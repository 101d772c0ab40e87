package com.garrevio.solsato.repositories

import com.garrevio.solsato.model.TakeoverModel

/** The solsato (takeover pages) of a step, and the report of which of them were seen. */
interface TakeoverRepository {

    /** The solsato of the given page; empty when there are none or the call fails. */
    suspend fun getSolsato(page: Int): List<TakeoverModel>

    /** Sends the tracks of the solsato seen, with the position of the one acted on (may be null). */
    suspend fun setSolsato(tracks: ArrayList<String>, position: Int?)
}
