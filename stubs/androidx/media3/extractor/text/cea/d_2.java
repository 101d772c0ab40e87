// Stand-in for media3's shrunk CEA-708 cue info (extractor.text.cea.d_2): its priority (b), by which
// the app's comparator orders cues.
package androidx.media3.extractor.text.cea;

public class d_2 {
    public int b;
}
