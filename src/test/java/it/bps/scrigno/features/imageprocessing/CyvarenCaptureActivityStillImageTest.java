package it.bps.scrigno.features.imageprocessing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import com.cyvaren.kmc.kui.uicontrols.BarCodeCaptureView;
import com.cyvaren.kmc.kui.uicontrols.ImageCaptureView;
import com.cyvaren.kmc.kui.uicontrols.data.Symbology;
import com.cyvaren.kmc.kut.utilities.Licensing;
import com.cyvaren.mobile.sdk._internal.camera.StillImageCamera;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import it.popso.SCRIGNOapp.R;

/**
 * CAP-1: the capture screen as MAV-1, BOL-1 and PRO-2 start it, with a still image in place of the camera
 * (StillImageCamera). The caller sets the SDK licence first; no key validates, so the screen shows the
 * licence cover, takes nothing, and Exit hands the caller RESULT_CANCELED.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CyvarenCaptureActivityStillImageTest {

    private static final String SCAN_TYPE = "it.bps.scrigno.features.imageprocessing.KEY_INTENT_EXTRA_SCAN_TYPE";
    private static final String SCAN_TYPE_BOLLETTINO = "it.bps.scrigno.features.imageprocessing.KEY_INTENT_EXTRA_SCAN_TYPE_BOLLETTINO";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // the device creates the manifest's content providers at start (Robolectric does not), as in StartApp
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS | android.content.pm.PackageManager.GET_META_DATA);
        for (android.content.pm.ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class))
                    .create(provider);
        }
        // as MavFragment/SymerixFragment.runCyvaren do before starting the capture
        Licensing.setMobileSDKLicense("YOUR_CYVAREN_LICENSE_KEY");
    }

    @After
    public void tearDown() {
        StillImageCamera.setStillImagePath(null);
    }

    private CyvarenCaptureActivity2 start(Intent intent) {
        CyvarenCaptureActivity2 activity = Robolectric.buildActivity(CyvarenCaptureActivity2.class, intent).setup().get();
        // ShowCaptureFragment runs 750 ms later and places the capture fragment
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void exit(Activity activity) {
        it.popso.SCRIGNOapp.StartApp.tap(activity.findViewById(R.id.exit_button));
    }

    private File save(Bitmap bitmap, String name) throws Exception {
        File file = temp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void slipPhotoShowsTheLicenceCoverAndExitCancels() throws Exception {
        // a white slip with a dark frame stands in for the camera
        Bitmap slip = Bitmap.createBitmap(1160, 400, Bitmap.Config.ARGB_8888);
        slip.eraseColor(Color.WHITE);
        Paint ink = new Paint();
        ink.setStyle(Paint.Style.STROKE);
        ink.setStrokeWidth(8);
        new Canvas(slip).drawRect(20, 20, 1140, 380, ink);
        StillImageCamera.setStillImagePath(save(slip, "slip.png").getPath());

        // as SymerixFragment (BOL-1) starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CyvarenCaptureActivity2.class)
                .putExtra(SCAN_TYPE, 227)
                .putExtra(SCAN_TYPE_BOLLETTINO, "BOLLETTINO")
                .putExtra("documento", false);
        CyvarenCaptureActivity2 activity = start(intent);

        ImageCaptureView camera = activity.findViewById(R.id.view_capture);
        assertNotNull("the capture fragment is shown", camera);
        assertNotNull("the licence cover is shown", camera.getLicenseOverlayView());
        assertEquals(View.VISIBLE, camera.getLicenseOverlayView().getVisibility());
        // no picture taken: the review with Send stays hidden, the camera stays
        assertEquals(View.GONE, activity.findViewById(R.id.view_review_image).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_take_image).getVisibility());
        assertNull("nothing was processed", ShadowToast.getLatestToast());

        exit(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void codeReadingShowsTheLicenceCoverAndExitCancels() throws Exception {
        // a readable QR code stands in for the camera
        BitMatrix matrix = new QRCodeWriter().encode("123456789012345678", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap qr = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                qr.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        assertEquals("the still image holds a readable code", "123456789012345678",
                BarCodeCaptureView.decode(qr, Symbology.values()).getValue());
        StillImageCamera.setStillImagePath(save(qr, "qr.png").getPath());

        // as MavFragment (MAV-1) starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CyvarenCaptureActivity2.class)
                .putExtra(SCAN_TYPE, 228);
        CyvarenCaptureActivity2 activity = start(intent);

        BarCodeCaptureView camera = activity.findViewById(R.id.view_capture);
        assertNotNull("the code reader is shown", camera);
        assertNotNull("the licence cover is shown", camera.getLicenseOverlayView());
        assertEquals(View.VISIBLE, camera.getLicenseOverlayView().getVisibility());
        // the code was not read: the screen is still open, no result set
        assertTrue(!activity.isFinishing());

        exit(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull("no code handed back", shadowOf(activity).getResultIntent());
    }

    @Test
    public void documentFrontPhotoShowsTheLicenceCoverAndExitCancels() throws Exception {
        Bitmap card = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
        card.eraseColor(Color.LTGRAY);
        StillImageCamera.setStillImagePath(save(card, "card.png").getPath());

        // as ProfiloShootsDocuments (PRO-2) starts it for the front of a paper identity card
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CyvarenCaptureActivity2.class)
                .putExtra(SCAN_TYPE, 227)
                .putExtra("documento", true)
                .putExtra("latoDocumento", "fronte")
                .putExtra("isCartacea", true);
        CyvarenCaptureActivity2 activity = start(intent);

        ImageCaptureView camera = activity.findViewById(R.id.view_capture);
        assertNotNull("the capture fragment is shown", camera);
        assertNotNull("the licence cover is shown", camera.getLicenseOverlayView());
        assertEquals(View.VISIBLE, camera.getLicenseOverlayView().getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.view_review_image).getVisibility());

        exit(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
