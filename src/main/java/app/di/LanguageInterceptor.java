/*
 * OkHttp interceptor that adds an Accept-Language header to every outgoing request, chosen from
 * the session language stored in SecurePreferences. The shared INSTANCE holds no state, so one
 * object can serve any client.
 */
package app.di;

import java.io.IOException;
import java.util.Objects;

import app.data.UserPreferences;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import de.adorsys.android.securestoragelibrary.SecurePreferences;
import okio.Buffer;

/**
 * Interceptor che si occupa di ottenere la lingua in cui l'utente ha avviato la sessione
 * e di inviarla nell'header Accept-Language.
 */

public final class LanguageInterceptor implements Interceptor {
    public static final LanguageInterceptor INSTANCE = new LanguageInterceptor();

    @Override
    public final Response intercept(Chain chain) throws IOException {
        String lingua = "en-EN";

        // Throws NullPointerException if getInstance() returns null, before the stored language is
        // read.
        Objects.requireNonNull(UserPreferences.getInstance());
        String valore = SecurePreferences.getStringValue("LANGUAGE_SESSION", "");
        // A missing key yields the empty default and keeps en-EN. Exactly "it" gives it-IT, and
        // any other value, such as "fr", gives en-EN.
        if (!valore.equals("")) {
            if (valore.equals("it")) {
                lingua = "it-IT";
            } else {
                lingua = "en-EN";
            }
        }

        Response response;
        Request request = chain.request();

        // addHeader appends, so a request that already carries Accept-Language is sent with both
        // values.
        Request newRequest = request.newBuilder()
                .addHeader("Accept-Language", lingua)
                .build();

        Buffer buffer = new Buffer();
        if (newRequest.body() != null) {
            newRequest.body()
                    .writeTo(buffer);
        }
        buffer.readUtf8();

        response = chain.proceed(newRequest);

        return response;
    }
}
