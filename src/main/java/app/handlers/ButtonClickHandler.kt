package app.handlers

/** A composed button's own click handler: the no-argument function the composition hands over. */
typealias ButtonClickHandler = Function0<*>
