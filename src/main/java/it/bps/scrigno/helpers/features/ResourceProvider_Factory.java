package it.bps.scrigno.helpers.features;

import dagger.internal.Factory;

/**
 * Dagger factory whose instance is a lazily created singleton held by Holder. get() still returns
 * a new HideKeyboardRunnable on every call.
 */
public final class ResourceProvider_Factory implements Factory<HideKeyboardRunnable> {

    public static final class Holder {
        public static final ResourceProvider_Factory INSTANCE = new ResourceProvider_Factory();

        private Holder() {
        }
    }

    public static ResourceProvider_Factory create() {
        return Holder.INSTANCE;
    }

    public static HideKeyboardRunnable newInstance() {
        return new HideKeyboardRunnable();
    }

    @Override
    public HideKeyboardRunnable get() {
        return newInstance();
    }
}
