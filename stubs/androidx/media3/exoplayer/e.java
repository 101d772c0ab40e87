// Stands in for media3's DecoderCounters under its shrunk name e: counts a renderer's decoder work.
package androidx.media3.exoplayer;

public class e {
    public int decoderInitCount;
    public int decoderReleaseCount;
    public int renderedOutputBufferCount;
    public int droppedBufferCount;
}
