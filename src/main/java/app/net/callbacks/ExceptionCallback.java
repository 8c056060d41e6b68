/*
 * Picasso load callback that ignores success and, on error, only checks that the exception is not
 * null. It keeps the constructor's message in a field.
 */
package app.net.callbacks;

import com.squareup.picasso.Callback;
import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ExceptionCallback implements Callback {
    public final String message;

    @Override // com.squareup.picasso.Callback
    public void onSuccess() {
    }

    public ExceptionCallback(String str) {
        this.message = str;
    }

    @Override // com.squareup.picasso.Callback
    public void onError(@NotNull Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "exc");
    }
}
