/*
 * Clamps a float into min to max; clamp(5, 0, 3) returns 3.
 */
package app.core.dispositive.scroll;

public final class ScrollMath {
    private ScrollMath() {
    }

    public static float clamp(float value, float min, float max) {
        return Math.min(max, Math.max(min, value));
    }
}
