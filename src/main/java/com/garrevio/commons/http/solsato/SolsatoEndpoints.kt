/*
 * Relative endpoint paths used by the Retrofit annotations in SolsatoApiService.
 */
package com.garrevio.commons.http.solsato

/** Solsato endpoints. */
const val SOLSATO_API_GET_SOLSATO = "solsato/getSolsato"
const val SOLSATO_API_SET_TRACKS = "solsato/setTracks"
