// Stand-in for media3's shrunk WebVTT cue with its position (extractor.text.webvtt.d_2): a holds the
// cue, whose b gives the order the app's comparator sorts cues in.
package androidx.media3.extractor.text.webvtt;

public class d_2 {
    public c_2 a;
}
