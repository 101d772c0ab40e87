// Stand-in for Compose foundation's pager interval content (shrunk into app.compose.slots): the content each
// page composes with, the function giving a page's key, and the number of pages; values held.
package app.compose.slots

class ChildSlot(
    @JvmField val pageContent: Function4<*, *, *, *, *>,
    @JvmField val key: Function1<*, *>,
    @JvmField val pageCount: Int
)
