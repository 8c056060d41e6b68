package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the intercepted request down the OkHttp chain and keeps the response in the holder.
 */
public final class ProceedCall implements Callable<Response> {

    public final Interceptor.Chain chain;
    public final AtomicReference<Response> result;

    public ProceedCall(Interceptor.Chain chain, AtomicReference<Response> result) {
        this.chain = chain;
        this.result = result;
    }

    @Override
    public Response call() throws Exception {
        Response response = chain.proceed(chain.request());
        result.set(response);
        return response;
    }
}
