// Stand-in for media3's shrunk WebVTT style match (extractor.text.webvtt.c_2): its score (b).
package androidx.media3.extractor.text.webvtt;

public class c_2 {
    public int b;
}
