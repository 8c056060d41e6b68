package app.core.beneficiario.detail;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ValidationException extends IllegalArgumentException {

    @NotNull
    public String message = "";
    @NotNull
    public String code = "";
    public boolean retryable;
    public int errorCode;
    public boolean fatal;



    /**
     * Sets only the message. retryable and fatal stay false, errorCode stays 0, and code stays
     * empty.
     */
    public ValidationException(@NotNull String customMessaggio) {
        // super() gets no text, so getMessage() returns null. Read the message field instead.
        super();
        this.message = customMessaggio;
    }


    @Nullable
    public String details;

    /** Title for the error dialog; null shows the generic error title. */
    @Nullable
    public String title;

    /** Keeps the URL of the failed call (BPSSubscriber looks for "login" in it) and returns this. */
    public ValidationException setDetails(@Nullable String details) {
        this.details = details;
        return this;
    }

    public ValidationException(@NotNull String customMessaggio,
                               boolean retryable,
                               @NotNull String codice,
                               int errorCode,
                               boolean fatal) {
        super();

        this.message = customMessaggio;
        this.retryable= retryable;
        this.code = codice;
        this.errorCode = errorCode;
        this.fatal = fatal;

    }

}
