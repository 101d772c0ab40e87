/*
 * Declares suspend Retrofit calls for a paged fetch of response models and a post of tracking
 * data.
 */
package com.garrevio.commons.http.solsato

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** Solsato endpoints. */
interface SolsatoApiService {

    @GET(SOLSATO_API_GET_SOLSATO)
    suspend fun getSolsato(@Query("page") page: Int, @Header("X-Smapikey") header: String): List<SolsatoApiResponseModel>

    /**
     * The key travels as the X-Smapikey header, and the call yields Unit.
     */
    @POST(SOLSATO_API_SET_TRACKS)
    suspend fun setSolsato(@Body body: TracksRequestBody, @Header("X-Smapikey") header: String): Unit
}
