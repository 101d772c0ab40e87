package takeover

/**
 * The app sections that can show a takeover, in the order of the start menu's sections. number is
 * the takeover page the server keeps for the section; each is offered at most once a session.
 */
enum class TakeoverType(val number: Int) {
    HOME(1),
    TICKETS(2),
    PRIZES(3),
    FLA_TV(4),
    MENU(5),
}
