package com.garrevio.commons.http

/**
 * All three inputs are required and none may be null.
 */
interface HeaderBuilder {

    /**
     * Interface to be used to implement  Smapikey header
     *
     */
    fun buildHeader(businessId:Int, tenantId: Int, accessToken: String): String

}
