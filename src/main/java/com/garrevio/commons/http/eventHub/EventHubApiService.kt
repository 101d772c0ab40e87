/*
 * Retrofit suspend GET to the museum-home endpoint, keyed by the X-Smapikey header, returning a
 * nullable EventHubApiResponseModel.
 */
package com.garrevio.commons.http.eventHub

import retrofit2.http.GET
import retrofit2.http.Header

interface EventHubApiService {

    @GET(EVENT_HUB__API_GET_MUSEUM_HOME)
    suspend fun getMuseumHome(
        @Header(value = "X-Smapikey") smApiKey: String
    ): EventHubApiResponseModel?

}
