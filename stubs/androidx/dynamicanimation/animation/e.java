// Stands in for dynamicanimation's shrunk two-value state e (a value and its partner, as the spring's mass
// state holds value and velocity); the code uses it as a pair of floats a and b, such as a card's target x and y.
package androidx.dynamicanimation.animation;

public class e {
    public float a;
    public float b;

    public e(float a, float b) {
        this.a = a;
        this.b = b;
    }
}
