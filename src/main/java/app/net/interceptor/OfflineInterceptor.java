/*
 * Sends each OkHttp request down the chain, either directly or through a guarded action. If
 * getListener returns null for every FlagSettingA instance, chain.proceed runs at once. Otherwise
 * a ProceedCall bound to the chain and an AtomicReference is wrapped in ActionWrapper and run by
 * CallGuard.runGuarded with IOException.class, and whatever the reference holds afterwards is
 * returned.
 */
package app.net.interceptor;

import app.proto.FlagSettingA;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import app.core.ActionWrapper;
import app.core.CallGuard;
import app.core.ProceedCall;

import okhttp3.Interceptor;
import okhttp3.Response;

public class OfflineInterceptor implements Interceptor {

    public static OfflineInterceptor instance;

    @Override
    public Response intercept(Chain chain) {
        try {
            // An empty getInstances result leaves this true, so that case also takes the direct
            // path.
            boolean missing = true;
            for (FlagSettingA setting : FlagSettingA.getInstances()) {
                if (FlagSettingA.getListener(setting) != null) {
                    missing = false;
                    break;
                }
            }
            if (missing) {
                return chain.proceed(chain.request());
            }

            Class<IOException> type = IOException.class;
            final AtomicReference<Response> result = new AtomicReference<>();
            final ProceedCall action = new ProceedCall(chain, result);
            ActionWrapper wrapped = new ActionWrapper(action);
            CallGuard.runGuarded(type, wrapped, null, null);
            // This is null if the guarded run stored nothing, because the reference starts empty.
            return result.get();
        } catch (Throwable thrown) {
            // Rethrows the throwable unchanged, so a checked IOException can leave intercept even
            // though intercept does not declare it.
            throw sneakyThrow(thrown);
        }
    }

    public static synchronized OfflineInterceptor getInstance() {
        OfflineInterceptor current = instance;
        return current != null ? current : (instance = new OfflineInterceptor());
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
