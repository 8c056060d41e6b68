package app.core.beneficiario.detail;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ParameterException extends IllegalArgumentException {


    /**
     * super() gets no text, so getMessage() returns null.
     */
    public ParameterException(@NotNull String customMessaggio, int code) {
        super();

    }

    @Nullable
    public String details;

    public ParameterException setDetails(@Nullable String details) {
        this.details = details;
        return this;
    }
}
