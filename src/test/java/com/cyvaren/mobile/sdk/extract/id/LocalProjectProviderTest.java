package com.cyvaren.mobile.sdk.extract.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.cyvaren.mobile.sdk._internal.dagger.ISdkDaggerPerContextComponent;
import com.cyvaren.mobile.sdk._internal.dagger.Injector;
import com.cyvaren.mobile.sdk.extract.id.bundle.BundleCacheProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The offline project provider, built with a context as the SDK's module builds it, answers from
 * the bundles already in the local cache.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalProjectProviderTest {

    @Test
    public void answersAVariantFromTheBundlesAlreadyCached() {
        Application app = RuntimeEnvironment.getApplication();
        File idCard = new File(app.getFilesDir(), "bundles/CombinedIDs/3.0.4/variants/IdCard");
        idCard.mkdirs();
        // the host's graph: it injects the bundle cache its module provides
        Injector.setInjector(app, (ISdkDaggerPerContextComponent) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{ISdkDaggerPerContextComponent.class},
                (proxy, method, args) -> {
                    if ("inject".equals(method.getName()) && args[0] instanceof LocalProjectProvider) {
                        LocalProjectProvider_MembersInjector.inject_cacheProvider((LocalProjectProvider) args[0], new BundleCacheProvider(app));
                    }
                    return null;
                }));

        AtomicReference<File> variant = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        new LocalProjectProvider(app).getVariant("CombinedIDs", "IdCard", (file, e) -> {
            variant.set(file);
            error.set(e);
        });
        assertNull(error.get());
        assertEquals(idCard, variant.get());
    }
}
