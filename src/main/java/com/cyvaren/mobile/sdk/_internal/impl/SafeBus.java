/*
 * Otto bus used as the SDK's IBus, allowing posts from any thread. It sends exceptions from post,
 * register and unregister through a BusErrorEvent. Its own subscriber throws the error back out,
 * and rethrowAsKmc then walks the cause chain. A KmcRuntimeException found there is rethrown as
 * is; any other error is wrapped as an unknown-error KmcRuntimeException.
 */
package com.cyvaren.mobile.sdk._internal.impl;

import com.squareup.otto.ThreadEnforcer;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.IBus;
import com.cyvaren.mobile.sdk._internal.impl.event.BusErrorEvent;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SafeBus extends Bus implements IBus {
    @Inject
    public SafeBus() {
        super(ThreadEnforcer.ANY);
        // Registering itself lets onBusError receive the BusErrorEvent that handleBusError posts.
        register(this);
    }

    @Subscribe
    public void onBusError(BusErrorEvent event) {
        // Otto wraps exceptions thrown by subscribers, so this throw reaches handleBusError inside
        // a RuntimeException.
        throw event.error;
    }

    private void handleBusError(RuntimeException err) {
        try {
            // super.post skips the overridden post, so an error here does not loop back into
            // handleBusError.
            super.post(new BusErrorEvent(err));
        } catch (RuntimeException subErr) {
            rethrowAsKmc(subErr);
        }
    }

    private void rethrowAsKmc(RuntimeException err) {
        if (err == null) {
            return;
        }

        if (err instanceof KmcRuntimeException) {
            throw err;
        }

        // The recursive call always throws, so the line below runs only when the cause is not a
        // RuntimeException. For example, a wrapper around IllegalStateException recurses and wraps
        // the IllegalStateException itself as an unknown error.
        if (err.getCause() instanceof RuntimeException) {
            rethrowAsKmc((RuntimeException) err.getCause());
        }
        throw new KmcRuntimeException(ErrorInfo.KMC_GN_UNKNOWN_ERROR, err);
    }

    @Override
    public void post(Object event) {
        try {
            super.post(event);
        } catch (RuntimeException err) {
            handleBusError(err);
        }
    }

    @Override
    public void register(Object object) {
        try {
            super.register(object);
        } catch (RuntimeException err) {
            handleBusError(err);
        }
    }

    @Override
    public void unregister(Object object) {
        try {
            super.unregister(object);
        } catch (RuntimeException err) {
            handleBusError(err);
        }
    }
}
