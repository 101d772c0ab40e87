/*
 * Implements TakeoverRepository on SolsatoApiService, passing b_2.g(headerBuilder) with each
 * request. getSolsato maps API items into TakeoverModel objects, and setSolsato sends track ids in
 * a TracksRequestBody. Both rethrow cancellation and only log other exceptions.
 */
package app.solsato.data

import android.support.v4.media.session.b_2
import com.garrevio.commons.http.HeaderBuilder
import com.garrevio.commons.http.solsato.SolsatoApiService
import com.garrevio.commons.http.solsato.TracksRequestBody
import com.garrevio.solsato.model.NavData
import com.garrevio.solsato.model.TakeoverCTA
import com.garrevio.solsato.model.TakeoverModel
import com.garrevio.solsato.repositories.TakeoverRepository
import logging.Loggers
import kotlin.coroutines.cancellation.CancellationException

class TakeoverRepositoryImpl constructor(private val solsatoApi: SolsatoApiService,
                                         private val headerBuilder: HeaderBuilder) : TakeoverRepository {
    override suspend fun getSolsato(page: Int): List<TakeoverModel> {
        try {
            return solsatoApi.getSolsato(page, b_2.g(headerBuilder)).map {
                // A null track, embed or url becomes an empty string, while p, t, v and market
                // pass through unchanged.
                TakeoverModel(it.id, it.bgImg, it.img, it.title, it.message, TakeoverCTA(it.cta.title, NavData(it.cta.nav.track ?: "", it.cta.nav.p, it.cta.nav.t, it.cta.nav.v, it.cta.nav.embed ?: "", it.cta.nav.url ?: "", it.cta.nav.market)))
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being swallowed by the
            // general catch below.
            throw e
        } catch (e: Exception) {
            Loggers.logger.log(e.message)
        }
        // Any failure is logged and yields no solsato
        return emptyList()
    }

    override suspend fun setSolsato(tracks: ArrayList<String>, position: Int?) {
        try {
            // Each track is parsed with toInt, so a non-numeric entry throws NumberFormatException
            // before the request is sent; that exception is then logged.
            solsatoApi.setSolsato(TracksRequestBody(tracks.map { it.toInt() }, position), b_2.g(headerBuilder))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Loggers.logger.log(e.message)
        }
    }
}
