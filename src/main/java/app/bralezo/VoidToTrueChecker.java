package app.bralezo;

import rx.functions.Func1;

/**
 * Maps a {@link Void} emitted item to a {@link Boolean} emitted item containing the value {@link Boolean#TRUE}.
 */
public final class VoidToTrueChecker implements Func1<Void, Boolean> {

    /**
     * Holds no state, so this one shared instance can serve every subscriber and thread.
     */
    public static final VoidToTrueChecker INSTANCE = new VoidToTrueChecker();

    @Override
    public Boolean call(final Void v) {
        return Boolean.TRUE;
    }
}
