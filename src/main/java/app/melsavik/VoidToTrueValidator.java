package app.melsavik;

import rx.functions.Func1;

/**
 * Maps a {@link Void} emitted item to a {@link Boolean} emitted item containing the value {@link Boolean#TRUE}.
 */
public final class VoidToTrueValidator implements Func1<Void, Boolean> {
    /**
     * Holds no state, so this one shared instance can serve every subscriber and thread.
     */
    public static final VoidToTrueValidator INSTANCE = new VoidToTrueValidator();

    @Override
    public Boolean call(final Void v) {
        return Boolean.TRUE;
    }
}
