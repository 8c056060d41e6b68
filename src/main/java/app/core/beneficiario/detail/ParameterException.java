package app.core.beneficiario.detail;

import org.jetbrains.annotations.NotNull;

public final class ParameterException extends IllegalArgumentException {


    /**
     * super() gets no text, so getMessage() returns null.
     */
    public ParameterException(@NotNull String customMessaggio, int code) {
        super();

    }
}
