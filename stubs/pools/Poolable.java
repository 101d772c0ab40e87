// Stand-in for glide's bitmap_recycle.Poolable (a pool key that goes back to its pool once used),
// which glide keeps package-private: public here so the app's merged key pool can name it.
package pools;

public interface Poolable {
    /** Hands the key back to its pool. */
    void offer();
}
