package app.core.beneficiario.detail;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ParameterException extends IllegalArgumentException {


    /**
     * super() gets the text, so getMessage() returns it; the status is kept in code.
     */
    public ParameterException(@NotNull String customMessaggio, int code) {
        super(customMessaggio);
        this.code = code;
    }

    public final int code;

    @Nullable
    public String details;

    public ParameterException setDetails(@Nullable String details) {
        this.details = details;
        return this;
    }
}
