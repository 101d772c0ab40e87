/*
 * Holds one mutable static Media3 audio slot and a singleton.
 */
package app.annotation;

public final class SharedAudioHolder {

    public static androidx.media3.exoplayer.audio.C_2 audioSink;
    public static final SharedAudioHolder INSTANCE = new SharedAudioHolder();
}
