package com.garrevio.commons.http

/**
 * Only id and index may be null; type and url are always supplied.
 */
interface DeeplinkHandler {

    /**
     * - called every time a deeplink has been intercepted
     * - it will execute the intercepted link
     *
     * @param id: entity id, it might be null
     * @param index: index entity, it might be null
     *
     */
    fun handleDeeplink(type: Int, id: Int?, index: Int?, url: String)

}
