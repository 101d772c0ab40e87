// Stands in for media3's TrackSelectionParameters and its builder (shrunk i_2): which track types have their
// overrides cleared, which are disabled, and which text selection flags are ignored. b = clearOverridesOfType,
// f = enable the type again (setTrackTypeDisabled(type, false)), d = ignore every text selection flag but forced,
// a = build. The player stand-in only holds the parameters.
package androidx.media3.exoplayer.trackselection

data class TrackChoices(
    val clearedTypes: Set<Int> = emptySet(),
    val disabledTypes: Set<Int> = emptySet(),
    val ignoredTextSelectionFlags: Int = 0
)

class i_2(parameters: TrackChoices?) {
    private val cleared = LinkedHashSet(parameters?.clearedTypes ?: emptySet())
    private val disabled = LinkedHashSet(parameters?.disabledTypes ?: emptySet())
    private var ignoredTextFlags = parameters?.ignoredTextSelectionFlags ?: 0

    fun b(trackType: Int): i_2 {
        cleared.add(trackType)
        return this
    }

    fun f(trackType: Int): i_2 {
        disabled.remove(trackType)
        return this
    }

    /** Ignores every text selection flag except forced (2), so only forced subtitles are picked. */
    fun d(): i_2 {
        ignoredTextFlags = 2.inv()
        return this
    }

    fun a(): TrackChoices = TrackChoices(cleared, disabled, ignoredTextFlags)
}
