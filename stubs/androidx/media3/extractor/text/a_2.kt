// Stands in for media3's cues with timing under its shrunk name (extractor.text.a_2; the real media3 is off the
// class path): the cues of one subtitle sample, when they start and how long they show.
package androidx.media3.extractor.text

class a_2(val cues: List<Any?>, val startTimeUs: Long, val durationUs: Long)
