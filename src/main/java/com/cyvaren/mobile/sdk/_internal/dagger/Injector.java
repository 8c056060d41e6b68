package com.cyvaren.mobile.sdk._internal.dagger;

import android.content.Context;

import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Gives each context its SDK object graph. The host registers a graph for a context (or for the
 * application context, which then serves every context of the app).
 */
public class Injector {

    private static final Map<Context, ISdkDaggerPerContextComponent> components = new WeakHashMap<>();

    public static synchronized void setInjector(Context context, ISdkDaggerPerContextComponent component) {
        if (component == null) {
            components.remove(context);
        } else {
            components.put(context, component);
        }
    }

    public static synchronized ISdkDaggerPerContextComponent getInjector(Context context) {
        if (context == null) {
            throw new KmcRuntimeException(ErrorInfo.KMC_GN_BAD_APPLICATION_CONTEXT);
        }
        ISdkDaggerPerContextComponent component = components.get(context);
        if (component == null && context.getApplicationContext() != null) {
            component = components.get(context.getApplicationContext());
        }
        if (component == null) {
            throw new KmcRuntimeException(ErrorInfo.KMC_GN_BAD_APPLICATION_CONTEXT);
        }
        return component;
    }
}
