// Stands in for guava's Stopwatch under the shrunk name S_2 that this code gives it: b tells whether it runs and
// c is the System.nanoTime() tick it started at; a new one is started, as Stopwatch.createStarted() makes it.
package androidx.appcompat.app;

public class S_2 {
    public boolean b = true;
    public long c = System.nanoTime();
}
