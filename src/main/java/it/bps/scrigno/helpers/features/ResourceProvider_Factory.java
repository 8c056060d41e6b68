package it.bps.scrigno.helpers.features;

import dagger.internal.Factory;

/**
 * Dagger factory whose instance is a lazily created singleton held by Holder. get() still returns
 * a new LabelResolver on every call.
 */
public final class ResourceProvider_Factory implements Factory<LabelResolver> {

    public static final class Holder {
        public static final ResourceProvider_Factory INSTANCE = new ResourceProvider_Factory();

        private Holder() {
        }
    }

    public static ResourceProvider_Factory create() {
        return Holder.INSTANCE;
    }

    public static LabelResolver newInstance() {
        return new LabelResolver();
    }

    @Override
    public LabelResolver get() {
        return newInstance();
    }
}
