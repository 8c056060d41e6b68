// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting; served only outside Maven Central): easing options.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        Linear, EaseInQuad, EaseOutQuad, EaseInOutQuad, EaseInCubic, EaseOutCubic, EaseInOutCubic
    }

    /** The eased fraction for t in [0,1]. */
    public static float ease(EasingOption option, float t) {
        switch (option) {
            case EaseInQuad: return t * t;
            case EaseOutQuad: return -t * (t - 2f);
            case EaseInOutQuad: return t < 0.5f ? 2f * t * t : -1f + (4f - 2f * t) * t;
            case EaseInCubic: return t * t * t;
            case EaseOutCubic: { float u = t - 1f; return u * u * u + 1f; }
            case EaseInOutCubic: return t < 0.5f ? 4f * t * t * t : (t - 1f) * (2f * t - 2f) * (2f * t - 2f) + 1f;
            default: return t;
        }
    }
}
