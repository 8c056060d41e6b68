/*
 * Sets a LocalProjectProvider's cache provider and name parser fields by direct assignment. Either
 * injectMembers pulls both values from the providers given at construction, or callers pass values
 * to the static helpers. LocalProjectProvider_Factory.get uses the helpers after building the
 * instance.
 */
package com.cyvaren.mobile.sdk.extract.id;

import com.cyvaren.mobile.sdk.extract.id.bundle.IBundleCacheProvider;
import com.cyvaren.mobile.sdk.parser.NameParser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalProjectProvider_MembersInjector implements MembersInjector<LocalProjectProvider> {
    private final Provider<IBundleCacheProvider> bundleCacheProvider;
    private final Provider<NameParser> nameParser;

    public LocalProjectProvider_MembersInjector(Provider<IBundleCacheProvider> bundleCacheProvider, Provider<NameParser> nameParser) {
        this.bundleCacheProvider = bundleCacheProvider;
        this.nameParser = nameParser;
    }

    public static MembersInjector<LocalProjectProvider> create(Provider<IBundleCacheProvider> bundleCacheProvider, Provider<NameParser> nameParser) {
        return new LocalProjectProvider_MembersInjector(bundleCacheProvider, nameParser);
    }

    @Override
    public void injectMembers(LocalProjectProvider instance) {
        // Each call asks both providers for a fresh get, the cache provider first, so provider
        // scoping decides whether instances are shared.
        inject_cacheProvider(instance, this.bundleCacheProvider.get());
        inject_nameParser(instance, this.nameParser.get());
    }

    /**
     * Plain assignment replaces whatever the field held before, so the later write wins.
     */
    public static void inject_cacheProvider(LocalProjectProvider instance, IBundleCacheProvider cacheProvider) {
        instance.cacheProvider = cacheProvider;
    }

    public static void inject_nameParser(LocalProjectProvider instance, NameParser nameParser) {
        instance.nameParser = nameParser;
    }
}
