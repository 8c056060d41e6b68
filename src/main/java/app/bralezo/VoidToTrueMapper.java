package app.bralezo;

import rx.functions.Func1;

/**
 * Maps a {@link Void} emitted item to a {@link Boolean} emitted item containing the value {@link Boolean#TRUE}.
 */
public final class VoidToTrueMapper implements Func1<Void, Boolean> {

    /**
     * Holds no state, so this one shared instance can serve every subscriber and thread.
     */
    public static final VoidToTrueMapper INSTANCE = new VoidToTrueMapper();

    @Override
    public Boolean call(final Void v) {
        return Boolean.TRUE;
    }
}
