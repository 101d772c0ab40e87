// Stands in for the shrunk ramp of androidx.core's auto-scroll helper: a value in [0, 1] that rises to 0.5 over
// rampUpDuration from startTime, and once stopped (stopTime set) goes from stopValue on to 1 over
// rampDownDuration; velocity is the scroll speed (pixels a millisecond, its sign the direction).
package app.widget.scroll;

public final class RampScroller {
    public final int rampUpDuration;
    public final int rampDownDuration;
    public long startTime;
    public long stopTime = -1;
    public long lastFrameTime;
    public float stopValue;
    public float velocity;

    public RampScroller(int rampUpDuration, int rampDownDuration) {
        this.rampUpDuration = rampUpDuration;
        this.rampDownDuration = rampDownDuration;
    }

    public float getValueAt(long time) {
        if (time < startTime) {
            return 0.0f;
        }
        if (stopTime < 0 || time < stopTime) {
            return 0.5f * fraction(time - startTime, rampUpDuration);
        }
        return stopValue + (1.0f - stopValue) * fraction(time - stopTime, rampDownDuration);
    }

    private static float fraction(long elapsed, int duration) {
        return duration <= 0 ? 1.0f : Math.min(1.0f, elapsed / (float) duration);
    }
}
