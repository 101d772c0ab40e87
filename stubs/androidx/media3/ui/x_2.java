// Stand-in for media3 UI's shrunk track entry (androidx.media3.ui.x_2): the four values the app's
// comparators order entries by.
package androidx.media3.ui;

public class x_2 {
    public int a;
    public int b;
    public int c;
    public int d;
}
