package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import android.content.Context;

import com.cyvaren.mobile.sdk._internal.dagger.Injector;
import com.cyvaren.mobile.sdk.extract.id.IProjectProvider;

import java.lang.ref.WeakReference;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Supplies the shared {@link IProjectProvider}. When none has been set, the local
 * project provider from the injector is used.
 */
public class ProjectProviderSource implements Provider {
    /**
     * Static, so a provider set through any instance is seen by every instance; all access goes
     * through lock.
     */
    private static IProjectProvider projectProvider = null;

    private static final Object lock = new Object();

    private final WeakReference<Context> contextRef;

    @Inject
    public ProjectProviderSource(Context context) {
        // Only the application context is kept, so the context passed in is not held.
        contextRef = new WeakReference<>(context.getApplicationContext());
    }

    /**
     * Sets the shared project provider.
     *
     * @param provider The new project provider. If null, the next call to
     *                 {@link #getProjectProvider()} falls back to the local project provider.
     */
    public void setProjectProvider(IProjectProvider provider) {
        synchronized (lock) {
            projectProvider = provider;
        }
    }

    /**
     * Like {@link #getProjectProvider()} but with the interface Dagger expects.
     *
     * @return The project provider.
     */
    @Override
    public Object get() {
        return getProjectProvider();
    }

    /**
     * Gets the project provider, setting the local one first if none is set.
     *
     * @return The project provider.
     */
    public IProjectProvider getProjectProvider() {
        // Java monitors are reentrant, so calling setProjectProvider while already holding lock
        // does not deadlock.
        synchronized (lock) {
            if (projectProvider == null) {
                // After a null has been set, the next call loads the local provider again.
                setProjectProvider(Injector.getInjector(contextRef.get()).getLocalProjectProvider());
            }
            return projectProvider;
        }
    }
}
