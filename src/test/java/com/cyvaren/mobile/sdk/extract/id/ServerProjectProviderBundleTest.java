package com.cyvaren.mobile.sdk.extract.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.cyvaren.mobile.sdk.extract.id.bundle.BundleCacheProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import it.bps.scrigno.helpers.application.AppConfig;
import stubs.bank.BankServer;

/**
 * CAP-2, bundle download: the provider asks the bank server (url.json of res/raw/config) for the
 * highest bundle version of the SDK, downloads the project zip and each variant it lists, and
 * leaves them unpacked in the bundle cache.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerProjectProviderBundleTest {

    @Test
    public void loadAllVariantsDownloadsAndCachesTheServersBundles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a port of its own: other tests of the run may hold the default one
        BankServer server = BankServer.start(0);
        try {
            downloadAndCache(app, server.getPort());
        } finally {
            server.stop();
        }
    }

    private void downloadAndCache(Application app, int port) throws Exception {
        AppConfig.INSTANCE.loadConfig(app);
        BundleCacheProvider cache = new BundleCacheProvider(app);
        ServerProjectProvider provider = new ServerProjectProvider(app, cache, AppConfig.INSTANCE.jsonUrl.replace(":" + BankServer.DEFAULT_PORT + "/", ":" + port + "/") + "cyvaren/api",
                (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));

        AtomicReference<Exception> error = new AtomicReference<>();
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        provider.loadAllVariantsForProject("CombinedIDs", (result, e) -> {
            error.set(e);
            done.set(true);
        });
        for (long end = System.currentTimeMillis() + 20000; !done.get() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertTrue(done.get());
        assertNull(error.get());
        // SDK 3.0.0 -> the highest 3.0 bundle the server publishes
        assertEquals("3.0.4", cache.getLatestVersionForProject("CombinedIDs"));
        File project = cache.getProject("CombinedIDs", "3.0.4");
        assertNotNull(project);
        assertEquals("[\"Passport\",\"IdCard\"]", read(new File(project, "VariantsList.json")));
        File idCard = cache.getVariant("CombinedIDs", "IdCard", "3.0.4");
        assertNotNull(idCard);
        assertTrue(read(new File(idCard, "variant.json")).contains("\"variant\":\"IdCard\""));
        assertNotNull(cache.getVariant("CombinedIDs", "Passport", "3.0.4"));
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
