package com.garrevio.commons.http.eventHub

// EventHub

const val EVENT_HUB__API_GET_MUSEUM_HOME = "getMuseumHome"
