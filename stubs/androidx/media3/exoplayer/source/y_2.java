// Stand-in for media3's shrunk MediaLoadData (source.y_2): the kind of data a load brought (its data type).
package androidx.media3.exoplayer.source;

public final class y_2 {
    public final int dataType;

    public y_2(int dataType) {
        this.dataType = dataType;
    }
}
