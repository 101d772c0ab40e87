/*
 * Retrofit suspend GET to saveTracking that sends only the X-Smapikey header and returns nothing.
 */
package com.garrevio.commons.http

import retrofit2.http.GET
import retrofit2.http.Header
import kotlin.Unit as KotlinUnit

interface TrackingApiService {

    @GET("saveTracking")
    suspend fun saveTracking(
        @Header(value = "X-Smapikey") smApiKey: String
    ): KotlinUnit

}
