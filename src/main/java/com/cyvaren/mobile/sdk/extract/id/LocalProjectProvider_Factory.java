package com.cyvaren.mobile.sdk.extract.id;

import android.content.Context;

import com.cyvaren.mobile.sdk.extract.id.bundle.IBundleCacheProvider;
import com.cyvaren.mobile.sdk.parser.NameParser;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalProjectProvider_Factory implements Factory<LocalProjectProvider> {
    private final Provider<IBundleCacheProvider> bundleCacheProvider;
    private final Provider<Context> context;
    private final Provider<NameParser> nameParser;

    public LocalProjectProvider_Factory(Provider<Context> context, Provider<IBundleCacheProvider> bundleCacheProvider, Provider<NameParser> nameParser) {
        this.context = context;
        this.bundleCacheProvider = bundleCacheProvider;
        this.nameParser = nameParser;
    }

    public static LocalProjectProvider_Factory create(Provider<Context> context, Provider<IBundleCacheProvider> bundleCacheProvider, Provider<NameParser> nameParser) {
        return new LocalProjectProvider_Factory(context, bundleCacheProvider, nameParser);
    }

    /**
     * Supplies only the context; the constructor takes cacheProvider and nameParser from the
     * context's injector.
     */
    public static LocalProjectProvider newLocalProjectProvider(Context context) {
        return new LocalProjectProvider(context);
    }

    /**
     * Builds a new instance and asks each provider again on every call.
     */
    @Override
    public LocalProjectProvider get() {
        // The constructor injects from the context's injector; the cache provider and name parser
        // given here are assigned afterwards, over those.
        LocalProjectProvider instance = new LocalProjectProvider(this.context.get());
        LocalProjectProvider_MembersInjector.inject_cacheProvider(instance, this.bundleCacheProvider.get());
        LocalProjectProvider_MembersInjector.inject_nameParser(instance, this.nameParser.get());
        return instance;
    }
}
