package media

/** Picks the [app.player.BasePlayer] constructor that holds a set of media items (type 1). */
class MediaItemCollection
