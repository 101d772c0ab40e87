package bralerex

/** The compat badges screen's back press: the same action as the badges screen's. */
typealias RequestCounter = BadgesBackAction
