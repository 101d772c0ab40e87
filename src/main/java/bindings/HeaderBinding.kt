package bindings

/**
 * Plain holder for the side menu header's views, filled by Header: its root, the notification
 * button and badge, the user's picture, name and level. Callers cast the views.
 */
class HeaderBinding(val kind: Int) {
    var root: Any? = null
    var button: Any? = null
    var badge: Any? = null
    var userImage: Any? = null
    var name: Any? = null
    var level: Any? = null
}
