/*
 * Adds session and tracing headers to each outgoing OkHttp request and picks up a renewed session
 * token from each response. The token lives in the static UserSession.session, so a token stored
 * from one response is sent as the Bearer value of every later request.
 */
package app.net.interceptor;

import app.log.Logger;
import app.data.UserSession;
import app.di.CoreModule;
import app.di.HelperComponentImpl;

import com.fasterxml.uuid.Generators;

import it.bps.scrigno.helpers.utils.Utils;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A new component is built on every request just to obtain dataManager. requireNonNull
        // then fails fast with NullPointerException if it is null.
        HelperComponentImpl.Builder componentBuilder = HelperComponentImpl.builder();
        componentBuilder.coreModule = new CoreModule();
        UserSession dataManager = componentBuilder.build().dataManager();

        Request.Builder builder = request.newBuilder();
        Objects.requireNonNull(dataManager);
        // With no token yet, the request goes out without an Authorization header.
        if (UserSession.session.sessionToken != null) {
            builder.addHeader("Authorization", new StringBuilder("Bearer ").append(UserSession.session.sessionToken).toString());
        }

        // Time-based UUID identifying this exchange
        String conversationId = Generators.timeBasedGenerator().generate().toString();
        builder.addHeader("idConversazione", conversationId);
        // Concatenation turns a null userMessage into the text "null" before it is combined with
        // the conversation id.
        String codiceOperazione = Utils.g(UserSession.session.userMessage + conversationId);

        // Capped at 20 characters: a 32-character value sends its first 20, and a 12-character
        // value is sent whole.
        if(codiceOperazione.length()>20){
            builder.addHeader("codiceOperazione",codiceOperazione.substring(0,20));
        }
        else{
            builder.addHeader("codiceOperazione",codiceOperazione);
        }

        builder.addHeader("codiceApplicazione", "SCRIGNO");
        builder.addHeader("Connection", "close");
        Request newRequest = builder.build();

        // The headers are copied before Authorization is removed, so the token stays in the
        // request but is left out of the log.
        Logger.printDebug(newRequest.headers().newBuilder().removeAll("Authorization").build().toString(), AuthHeaderInterceptor.class);

        Response response = chain.proceed(newRequest);
        String sessionToken = response.header("token-session");
        // An absent or empty header keeps the stored token; any other value replaces it.
        if (sessionToken != null && !sessionToken.isEmpty()) {

            UserSession.session.sessionToken = sessionToken;

        }
return response;
    }
}
