package it.popso.SCRIGNOapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;

/**
 * The README's start command (not part of the test run): starts the bank server in stubs/ when it is
 * built, then the Application and the manifest's launcher activity under Robolectric, and each activity
 * that one starts in turn, saving every screen as target/screens/NN-Name.png with its visible texts in
 * NN-Name.txt. On a screen with the login fields it accepts the terms dialog and types the user of
 * -Dstart.user / -Dstart.password (the bank server's seeded user by default), as a person would.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static final int MAX_SCREENS = 12;

    @Test
    public void start() throws Exception {
        startBankServer();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        startProviders(app);
        // a device has an id; Robolectric's has none until one is set
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5c0d3e1a2b3c4d5e");
        // the login sends the device id and asks for this permission first
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int n = 1; next != null && n <= MAX_SCREENS; n++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            String name = String.format("%02d-%s", n, type.getSimpleName());
            save(activity.getWindow().getDecorView(), new File(dir, name + ".png"), new File(dir, name + ".txt"));
            System.out.println("screen " + name);
            next = waitForNextActivity(activity, app, 40);
            if (next == null && login(activity)) {
                save(activity.getWindow().getDecorView(), new File(dir, name + "-typed.png"), new File(dir, name + "-typed.txt"));
                next = waitForNextActivity(activity, app, 200);
                android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                if (next == null && dialog != null && dialog.isShowing()) {
                    save(dialog.getWindow().getDecorView(), new File(dir, name + "-dialog.png"), new File(dir, name + "-dialog.txt"));
                    System.out.println("dialog " + dialog.getClass().getName());
                    next = confirmOtp(activity, app, dialog);
                }
                if (next == null && click(activity, "button_configura_dopo")) {
                    // the first-run setup of a new device: "later" goes on to the home
                    next = waitForNextActivity(activity, app, 200);
                }
            }
        }
    }

    /** Starts an activity from its intent, as the system does, and lets its first work run. */
    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A new device to the bank server, which starts again with its seeded data, with the providers up. */
    static Application newDevice() throws Exception {
        startBankServer();
        Application app = RuntimeEnvironment.getApplication();
        startProviders(app);
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, Long.toHexString(System.nanoTime()));
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        return app;
    }

    /** The launcher, then the screen the splash opens (the login). */
    static Activity loginScreen(Application app) throws Exception {
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next = waitForNextActivity(splash, app, 400);
        return next == null ? null : start(next);
    }

    /** The home as firstHome gives it, with the bank's welcome notice over it answered. */
    static Activity home(Application app) throws Exception {
        return answerNotice(firstHome(app));
    }

    /** Closes the tutorial that the home starts over itself ("Non ora"), then answers the bank's welcome notice over the home "Ho capito", as a user does, where they show. */
    static Activity answerNotice(Activity home) throws Exception {
        closeTutorial(home);
        androidx.fragment.app.FragmentManager fragments = home == null ? null : ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager();
        View notice = fragments == null ? null : waitFor(() -> {
            androidx.fragment.app.Fragment f = fragments.findFragmentByTag("CampagneDialog");
            return f != null && f.getView() != null && f.getView().isShown() ? f.getView() : null;
        }, 100);
        if (notice != null) {
            tap(find(notice, TextView.class, t -> "Ho capito".contentEquals(t.getText())));
            waitFor(() -> fragments.findFragmentByTag("CampagneDialog") == null ? true : null, 100);
        }
        return home;
    }

    /**
     * The tutorial that the home starts on a visit, closed by its "Non ora" where it was started: a started screen
     * is kept until it is taken, and a later wait for the next screen would take this one instead of its own.
     */
    static Activity closeTutorial(Activity home) throws Exception {
        Intent tutorial = home == null ? null : shadowOf(home).peekNextStartedActivity();
        if (tutorial != null && tutorial.getComponent() != null
                && it.bps.scrigno.features.tutorial.TutorialActivity.class.getName().equals(tutorial.getComponent().getClassName())) {
            shadowOf(home).getNextStartedActivity();
            Activity shown = start(tutorial);
            tap(shown.findViewById(R.id.not_right_now_button));
            org.junit.Assert.assertTrue("\"Non ora\" closes the tutorial", shown.isFinishing());
        }
        return home;
    }

    /** From the launcher to the home as a new device: login, OTP by SMS, "later" in the first-run setup. */
    static Activity firstHome(Application app) throws Exception {
        Activity login = loginScreen(app);
        login(login);
        // the OTP sheet, then the first-run setup, each as the bank's answer brings it
        android.app.Dialog otp = waitFor(() -> org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(id(login, "otp_genera_button")) != null).findFirst().orElse(null), 400);
        confirmOtp(login, app, otp != null ? otp : org.robolectric.shadows.ShadowDialog.getLatestDialog());
        waitFor(() -> login.findViewById(id(login, "button_configura_dopo")) != null && login.findViewById(id(login, "button_configura_dopo")).isShown() ? true : null, 400);
        click(login, "button_configura_dopo");
        Intent home = waitForNextActivity(login, app, 400);
        return home == null ? null : start(home);
    }

    /** Idles until the probe finds something (at most this many rounds): a slow machine gets the time it needs. */
    static <T> T waitFor(java.util.function.Supplier<T> probe, int rounds) throws InterruptedException {
        T found = probe.get();
        for (int i = 0; found == null && i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(25);
            found = probe.get();
        }
        return found;
    }

    /** The first view of this type under view (itself included) that matches, or null. */
    static <T extends View> T find(View view, Class<T> type, java.util.function.Predicate<T> match) {
        if (type.isInstance(view) && match.test(type.cast(view))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Creates the manifest's content providers, as the device does at start (Robolectric does not). */
    static void startProviders(Application app) throws Exception {
        android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS | android.content.pm.PackageManager.GET_META_DATA);
        if (info.providers == null) {
            return;
        }
        for (android.content.pm.ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class))
                    .create(provider);
        }
    }

    static Intent waitForNextActivity(Activity activity, Application app, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
        }
        return null;
    }

    /** Accepts a terms dialog if one shows, then types the credentials and taps the login button. */
    static boolean login(Activity activity) {
        int user = id(activity, "usernameET");
        int password = id(activity, "pwdET");
        int button = id(activity, "login");
        android.app.Dialog dialog = newestAlert();
        if (dialog != null) {
            tap(((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        }
        if (activity.findViewById(user) == null || activity.findViewById(password) == null || activity.findViewById(button) == null) {
            return false;
        }
        ((TextView) activity.findViewById(user)).setText(System.getProperty("start.user", "mario.rossi"));
        ((TextView) activity.findViewById(password)).setText(System.getProperty("start.password", "password1"));
        tap(activity.findViewById(button));
        return true;
    }

    /** The strong-login OTP as a person gives it: ask for the SMS, type its code, go on. */
    static Intent confirmOtp(Activity activity, Application app, android.app.Dialog dialog) throws InterruptedException {
        View generate = dialog.findViewById(id(activity, "otp_genera_button"));
        View code = dialog.findViewById(id(activity, "codice_otp"));
        View confirm = dialog.findViewById(id(activity, "otp_prosegui_button"));
        if (generate == null || code == null || confirm == null) {
            return null;
        }
        solidUnder(dialog.findViewById(id(activity, "text_description")), "the code sheet's instruction");
        tap(generate);
        waitForNextActivity(activity, app, 80);
        ((TextView) code).setText(System.getProperty("start.otp", "123456"));
        tap(confirm);
        return waitForNextActivity(activity, app, 200);
    }

    /**
     * Words on a sheet read on a solid ground of their own (issue 48 item 2: the code sheets' window is transparent and
     * their words were drawn over the page behind): some view from the words up to their window's root has an opaque background.
     * And the page shows around the sheet (issue 51 item 1: the sheet's white ground filled the whole window): when the
     * window holds a clickable_view, the rest of it that closes the sheet, no view from it up to the root is opaque.
     */
    static void solidUnder(View words, String what) {
        View around = words.getRootView().findViewById(R.id.clickable_view);
        if (around != null && opaqueUpFrom(around)) {
            org.junit.Assert.fail(what + ": the sheet's ground covers the page around it");
        }
        if (!opaqueUpFrom(words)) {
            org.junit.Assert.fail(what + ": no solid background under the words");
        }
    }

    /** Whether some view from this one up to its window's root has an opaque background. */
    private static boolean opaqueUpFrom(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getBackground() != null && v.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE) {
                return true;
            }
        }
        return false;
    }

    static boolean click(Activity activity, String name) {
        View view = activity.findViewById(id(activity, name));
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        tap(view);
        return true;
    }

    /**
     * Taps a view as a user does: it fails unless the view is shown, enabled and laid out with a size on
     * screen, once scrolled to as a user scrolls, and the finger on its middle, delivered through the root
     * of its window, reaches it (not a view drawn over it, nor a window over its own, as a dialog). Every tap of the tests goes through here (or tapRow, press).
     */
    public static void tap(View view) {
        onScreen(view);
        wordOnShape(view);
        fingerDownUp(view, view.getWidth() / 2f, view.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A button (any Button, BPSTextButton among them) shows its word on a shape of its own, as a user sees a button
     * (issue 42 item 4: the text buttons were drawn as a bare word): its background is solid where the finger goes, at
     * its middle, and its word reads on it (contrast at least 4.5:1). Not buttons in this sense: a check box, radio or
     * switch (a CompoundButton other than a toggle button, whose mark tells its state) and the action buttons of the
     * libraries' dialogs, text buttons by design (the word alone in the theme's colour on the dialog, a ripple when
     * pressed): an alert dialog's (android:id/button1-3) and the date picker's (mdtp_ok, mdtp_cancel).
     */
    static void wordOnShape(View view) {
        int id = view.getId();
        if (!(view instanceof android.widget.Button) || (view instanceof android.widget.CompoundButton && !(view instanceof android.widget.ToggleButton))
                || id == android.R.id.button1 || id == android.R.id.button2 || id == android.R.id.button3
                || id == com.wdullaer.materialdatetimepicker.R.id.mdtp_ok || id == com.wdullaer.materialdatetimepicker.R.id.mdtp_cancel) {
            return;
        }
        android.widget.Button button = (android.widget.Button) view;
        android.graphics.drawable.Drawable back = button.getBackground();
        int width = button.getWidth(), height = button.getHeight(), shape = 0, edge = 0;
        if (back != null) {
            // the bounds the view draws its background in
            back.setBounds(0, 0, width, height);
        }
        if (back != null && org.robolectric.config.ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            // drawn as the view draws it, into a bitmap, and read at the middle
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            back.draw(new Canvas(bitmap));
            shape = bitmap.getPixel(width / 2, height / 2);
            edge = bitmap.getPixel(0, height / 2);
        } else if (back != null) {
            // legacy graphics draw no pixels: the colour the background is made of there, in the view's tint where it has one
            android.content.res.ColorStateList tint = androidx.core.view.ViewCompat.getBackgroundTintList(button);
            shape = fill(back, width / 2, height / 2);
            edge = edge(back, 0, height / 2);
            if (tint != null && android.graphics.Color.alpha(shape) > 0) {
                shape = tint.getColorForState(button.getDrawableState(), tint.getDefaultColor());
            }
        }
        org.junit.Assert.assertEquals(name(view) + " \"" + button.getText() + "\" shows a solid shape behind its word: its background "
                + back + " at its middle is " + Integer.toHexString(shape), 0xFF, android.graphics.Color.alpha(shape));
        // issue 45 item 1: a text button's shape has an edge other than its fill, so two buttons one under another read as two
        org.junit.Assert.assertTrue(name(view) + " \"" + button.getText() + "\" shows an edge around its shape: at its left edge "
                + Integer.toHexString(edge) + ", at its middle " + Integer.toHexString(shape), !(view instanceof it.bps.scrigno.helpers.ui.BPSTextButton) || edge != shape);
        int text = button.getCurrentTextColor();
        float a = android.graphics.Color.alpha(text) / 255f;
        int word = android.graphics.Color.rgb(Math.round(android.graphics.Color.red(text) * a + android.graphics.Color.red(shape) * (1 - a)),
                Math.round(android.graphics.Color.green(text) * a + android.graphics.Color.green(shape) * (1 - a)),
                Math.round(android.graphics.Color.blue(text) * a + android.graphics.Color.blue(shape) * (1 - a)));
        double w = luminance(word) + 0.05, s = luminance(shape) + 0.05;
        org.junit.Assert.assertTrue(name(view) + " \"" + button.getText() + "\" reads on its shape: contrast " + Math.max(w, s) / Math.min(w, s),
                Math.max(w, s) / Math.min(w, s) >= 4.5);
    }

    /** The colour a background drawable (its bounds set) is made of at (x, y), in the state it is in: 0 where it shows none. */
    private static int fill(android.graphics.drawable.Drawable d, int x, int y) {
        if (d == null || !d.getBounds().contains(x, y)) {
            return 0;
        }
        if (d instanceof android.graphics.drawable.DrawableContainer) {
            return fill(d.getCurrent(), x, y);
        }
        if (d instanceof android.graphics.drawable.GradientDrawable) {
            android.content.res.ColorStateList colour = ((android.graphics.drawable.GradientDrawable) d).getColor();
            return colour == null ? 0 : colour.getColorForState(d.getState(), colour.getDefaultColor());
        }
        if (d instanceof android.graphics.drawable.ColorDrawable) {
            return ((android.graphics.drawable.ColorDrawable) d).getColor();
        }
        if (d instanceof com.google.android.material.shape.MaterialShapeDrawable) {
            // a material button's shape: with no fill colour it paints in its paint's own, opaque black
            android.content.res.ColorStateList colour = ((com.google.android.material.shape.MaterialShapeDrawable) d).getFillColor();
            return colour == null ? android.graphics.Color.BLACK : colour.getColorForState(d.getState(), colour.getDefaultColor());
        }
        if (d instanceof android.graphics.drawable.DrawableWrapper) {
            return fill(((android.graphics.drawable.DrawableWrapper) d).getDrawable(), x, y);
        }
        if (d instanceof android.graphics.drawable.LayerDrawable) {
            // the topmost layer that shows there (a ripple's mask only bounds its ripple)
            android.graphics.drawable.LayerDrawable layers = (android.graphics.drawable.LayerDrawable) d;
            for (int i = layers.getNumberOfLayers() - 1; i >= 0; i--) {
                int colour = layers.getId(i) == android.R.id.mask ? 0 : fill(layers.getDrawable(i), x, y);
                if (android.graphics.Color.alpha(colour) > 0) {
                    return colour;
                }
            }
        }
        return 0;
    }

    /** The colour of a background drawable's edge at (x, y), in the state it is in: a shape's stroke where it has one, else its fill there. */
    private static int edge(android.graphics.drawable.Drawable d, int x, int y) {
        if (d instanceof android.graphics.drawable.DrawableContainer) {
            return edge(d.getCurrent(), x, y);
        }
        if (d instanceof android.graphics.drawable.GradientDrawable) {
            Object state = d.getConstantState();
            android.content.res.ColorStateList colour = org.robolectric.util.ReflectionHelpers.getField(state, "mStrokeColors");
            if ((int) org.robolectric.util.ReflectionHelpers.getField(state, "mStrokeWidth") > 0 && colour != null) {
                return colour.getColorForState(d.getState(), colour.getDefaultColor());
            }
        }
        return fill(d, x, y);
    }

    /** Taps row position of a list (an AdapterView) as a user does: the list scrolled to it, the row shown on screen and touched. */
    static void tapRow(android.widget.AdapterView<?> list, int position) {
        onScreen(list);
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        onScreen(row);
        fingerDownUp(row, row.getWidth() / 2f, row.getHeight() / 2f);
        // a list runs its item click once the row has shown pressed
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** A finger down and up on the middle of a view that listens to touches, once it is shown on screen. */
    static void press(View view) {
        // the view's own onTouchEvent decides whether a touch works (a switch may take touches while not "enabled")
        onScreen(view, false);
        fingerDownUp(view, view.getWidth() / 2f, view.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The instant-transfer notice the transfer form's first coming up brings over it, closed by "Ho capito" where it shows. */
    static void closeInstantNotice() throws InterruptedException {
        rounds(10);
        android.app.Dialog notice = newestAlert();
        if (notice != null) {
            tap(((androidx.appcompat.app.AlertDialog) notice).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
            rounds(5);
        }
    }

    /** The app's progress dialog is up over this screen (a request to the bank under way). */
    static boolean progressShown(Activity activity) {
        androidx.fragment.app.Fragment progress = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("tag_progress_dialog");
        return progress != null && progress.isAdded();
    }

    /**
     * A row of tabs (BoxTabHome, BoxTabHelp, BoxTabProfilo) as a user reads it: each unselected tab's word (its underline
     * gone) reads on the background it is drawn on (contrast at least 4.5:1), in another colour than the selected tab's.
     */
    static void tabWordsRead(View selector) {
        ViewGroup row = selector.findViewById(R.id.layout_scroll);
        Integer selected = null;
        java.util.List<TextView> unselected = new java.util.ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            TextView word = row.getChildAt(i).findViewById(R.id.titolo_tipo);
            View line = row.getChildAt(i).findViewById(R.id.bordo_selezionato);
            if (line.getVisibility() == View.VISIBLE) {
                selected = word.getCurrentTextColor();
                org.junit.Assert.assertTrue("the selected tab's underline shows", line.getHeight() > 0 && line.getBackground() != null);
            } else {
                unselected.add(word);
            }
        }
        org.junit.Assert.assertTrue("a selected tab and an unselected one", selected != null && !unselected.isEmpty());
        for (TextView word : unselected) {
            int back = android.graphics.Color.WHITE;
            for (View v = word; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.getBackground() instanceof android.graphics.drawable.ColorDrawable) {
                    back = ((android.graphics.drawable.ColorDrawable) v.getBackground()).getColor();
                    break;
                }
            }
            double a = luminance(word.getCurrentTextColor()) + 0.05, b = luminance(back) + 0.05;
            org.junit.Assert.assertTrue(word.getText() + " reads on its tab: contrast " + Math.max(a, b) / Math.min(a, b), Math.max(a, b) / Math.min(a, b) >= 4.5);
            org.junit.Assert.assertNotEquals(word.getText() + " differs from the selected tab", (int) selected, word.getCurrentTextColor());
        }
    }

    /** A colour's relative luminance, as contrast ratios are reckoned (WCAG). */
    private static double luminance(int color) {
        double l = 0;
        for (int shift = 16; shift >= 0; shift -= 8) {
            double c = ((color >> shift) & 0xFF) / 255.0;
            l += (shift == 16 ? 0.2126 : shift == 8 ? 0.7152 : 0.0722) * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return l;
    }

    /** The newest alert still showing: a dialog shown after it (the progress of a bank's answer) is the latest dialog then. */
    private static android.app.Dialog newestAlert() {
        android.app.Dialog alert = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            alert = d instanceof androidx.appcompat.app.AlertDialog && d.isShowing() && !earlierTest(d.getContext()) ? d : alert;
        }
        return alert;
    }

    /**
     * Whether this context is of an earlier test's app, which each test has anew: its requests, still answered,
     * show their errors there (the bank started again has no longer their accounts), on no screen of this test.
     */
    private static boolean earlierTest(android.content.Context context) {
        Activity activity = activityOf(context);
        return activity != null && activity.getApplication() != RuntimeEnvironment.getApplication();
    }

    /** The activity a context (a view's, a dialog's) belongs to, or null. */
    static Activity activityOf(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private static void rounds(int count) throws InterruptedException {
        waitFor(() -> null, count);
    }

    /**
     * A finger down and up at (x, y) of view, through its window's root; fails when another window lies over view's
     * own there, and unless view, a view in it or around it takes the touch.
     */
    static void fingerDownUp(View view, float x, float y) {
        try {
            // a window that passes (the app's progress while the bank answers) is waited out, as a user waits, as long as a bank answer
            waitFor(() -> windowOver(view, x, y) == null ? true : null, 400);
            // the page may have moved meanwhile: the view is brought on screen again, as a user scrolls to it
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        View over = windowOver(view, x, y);
        if (over != null) {
            throw new AssertionError(name(view) + " can't be tapped: a window lies over it (" + ((android.view.WindowManager.LayoutParams) over.getLayoutParams()).getTitle() + ": " + texts(over) + ")");
        }
        long t = android.os.SystemClock.uptimeMillis();
        boolean taken = finger(view, android.view.MotionEvent.ACTION_DOWN, t, t, x, y);
        View taker = view.getRootView();
        for (Object target; taken && taker instanceof ViewGroup
                && (target = org.robolectric.util.ReflectionHelpers.getField(taker, "mFirstTouchTarget")) != null; ) {
            taker = org.robolectric.util.ReflectionHelpers.getField(target, "child");
        }
        if (!taken || !(isIn(taker, view) || (isIn(view, taker) && taker != view.getRootView()))) {
            finger(view, android.view.MotionEvent.ACTION_CANCEL, t, t + 50, x, y);
            throw new AssertionError(name(view) + " can't be tapped: the touch on it goes to "
                    + (taken ? name(taker) + " " + taker.getClass().getSimpleName() : "no view"));
        }
        finger(view, android.view.MotionEvent.ACTION_UP, t, t + 50, x, y);
    }

    /**
     * The window a device gives the touch at (x, y) of view instead of view's own: one over it, shown and touchable,
     * that covers the point or takes every touch (a modal one: focusable and not marked not-touch-modal).
     */
    private static View windowOver(View view, float x, float y) {
        Object global = android.view.WindowManagerGlobal.getInstance();
        java.util.List<View> roots = org.robolectric.util.ReflectionHelpers.getField(global, "mViews");
        java.util.List<android.view.WindowManager.LayoutParams> params = org.robolectric.util.ReflectionHelpers.getField(global, "mParams");
        int own = roots.indexOf(view.getRootView());
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        for (int i = 0; own >= 0 && i < roots.size(); i++) {
            View root = roots.get(i);
            int flags = params.get(i).flags;
            // the activity the window belongs to: a finished one's windows are gone from the display
            Activity owner = activityOf(root instanceof com.android.internal.policy.DecorView
                    ? org.robolectric.util.ReflectionHelpers.<android.view.Window>getField(root, "mWindow").getContext() : root.getContext());
            if (i == own || z(roots, params, i) < z(roots, params, own) || !root.isShown()
                    || (flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0
                    || (owner != null && (owner.isFinishing() || earlierTest(owner)))) {
                continue;
            }
            int[] rootAt = new int[2];
            root.getLocationOnScreen(rootAt);
            boolean modal = (flags & (android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0;
            if (modal || new android.graphics.Rect(rootAt[0], rootAt[1], rootAt[0] + root.getWidth(), rootAt[1] + root.getHeight())
                    .contains(at[0] + (int) x, at[1] + (int) y)) {
                return root;
            }
        }
        return null;
    }

    /**
     * Where window i stands in the display's order (higher is over): an activity's windows over those of the activities
     * started before it, its own window under its dialogs, a panel (a popup) just over its parent, a system window over all.
     */
    private static long z(java.util.List<View> roots, java.util.List<android.view.WindowManager.LayoutParams> params, int i) {
        android.view.WindowManager.LayoutParams p = params.get(i);
        long m = roots.size() + 1;
        for (int j = 0; p.type >= android.view.WindowManager.LayoutParams.FIRST_SUB_WINDOW
                && p.type <= android.view.WindowManager.LayoutParams.LAST_SUB_WINDOW && j < roots.size(); j++) {
            if (j != i && roots.get(j).getWindowToken() == p.token) {
                return z(roots, params, j) + i + 1;
            }
        }
        if (p.type >= android.view.WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW) {
            return m * m * m + i;
        }
        for (int b = 0; b < roots.size(); b++) {
            if (params.get(b).type == android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION && params.get(b).token == p.token) {
                return (b * m + (b == i ? 0 : i + 1)) * m;
            }
        }
        return i * m * m;
    }

    private static String texts(View root) {
        java.io.StringWriter shown = new java.io.StringWriter();
        texts(root, new PrintWriter(shown));
        return shown.toString().trim().replaceAll("\\s+", " ");
    }

    /** One finger event at (x, y) of view, delivered to the root of view's window as the display delivers it. */
    static boolean finger(View view, int action, long down, long time, float x, float y) {
        View root = view.getRootView();
        int[] at = new int[2];
        int[] rootAt = new int[2];
        view.getLocationInWindow(at);
        root.getLocationInWindow(rootAt);
        android.view.MotionEvent event = android.view.MotionEvent.obtain(down, time, action, at[0] - rootAt[0] + x, at[1] - rootAt[1] + y, 0);
        boolean taken = root.dispatchTouchEvent(event);
        event.recycle();
        return taken;
    }

    /** Whether view is outer or lies within it. */
    private static boolean isIn(View view, View outer) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == outer) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            // a view with no id, or a generated one: named by its class
            return view.getClass().getSimpleName() + " " + view.getId();
        }
    }

    /**
     * Taps day in a shown calendar (wdullaer's DatePickerDialog) as a user does: turns its pages by the arrows
     * shown above the month until that month shows, then a finger down and up on the day's cell.
     */
    static void tapDay(com.wdullaer.materialdatetimepicker.date.DatePickerDialog picker, java.util.Calendar day) {
        View decor = picker.getDialog().getWindow().getDecorView();
        int want = day.get(java.util.Calendar.YEAR) * 12 + day.get(java.util.Calendar.MONTH);
        com.wdullaer.materialdatetimepicker.date.MonthView month;
        for (int pages = 0; ; pages++) {
            month = shownMonth(decor);
            if (month == null) {
                throw new AssertionError("the calendar shows no month");
            }
            int shown = month.getYear() * 12 + month.getMonth();
            if (shown == want) {
                break;
            }
            if (pages == 24) {
                throw new AssertionError("the calendar did not turn to " + (want / 12) + "-" + (want % 12 + 1));
            }
            tap(decor.findViewById(shown > want ? com.wdullaer.materialdatetimepicker.R.id.mdtp_previous_month_arrow
                    : com.wdullaer.materialdatetimepicker.R.id.mdtp_next_month_arrow));
            // the pager slides to the page as its frames are drawn
            frames(decor, 40, 16);
        }
        onScreen(month);
        // the middle of the day's own cell, as the picker draws it
        int target = day.get(java.util.Calendar.DAY_OF_MONTH);
        android.graphics.Rect cell = new android.graphics.Rect();
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(org.robolectric.util.ReflectionHelpers.getField(month, "mTouchHelper"), "getItemBounds",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, target),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.graphics.Rect.class, cell));
        float x = cell.exactCenterX(), y = cell.exactCenterY();
        if (month.getDayFromLocation(x, y) != target) {
            throw new AssertionError("day " + target + " is not in the month shown");
        }
        android.graphics.Rect visible = new android.graphics.Rect();
        android.graphics.Point origin = new android.graphics.Point();
        if (!month.getGlobalVisibleRect(visible, origin) || !visible.contains(origin.x + (int) x, origin.y + (int) y)) {
            throw new AssertionError("day " + target + " is not on screen");
        }
        fingerDownUp(month, x, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The month page a user sees in a calendar: the one shown with most of its area on screen. */
    private static com.wdullaer.materialdatetimepicker.date.MonthView shownMonth(View view) {
        com.wdullaer.materialdatetimepicker.date.MonthView best = null;
        if (view instanceof com.wdullaer.materialdatetimepicker.date.MonthView) {
            android.graphics.Rect r = new android.graphics.Rect();
            if (view.isShown() && view.getGlobalVisibleRect(r) && r.width() * r.height() * 2 > view.getWidth() * view.getHeight()) {
                return (com.wdullaer.materialdatetimepicker.date.MonthView) view;
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount() && best == null; i++) {
                best = shownMonth(((ViewGroup) view).getChildAt(i));
            }
        }
        return best;
    }

    /**
     * The frames the screen of view draws, count of them millis apart (Robolectric draws none itself): a pager's,
     * a page's or a selector's smooth slide moves on only in them, as on the display.
     */
    static void frames(View view, int count, long millis) {
        View root = view.getRootView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
            root.draw(canvas);
        }
    }

    /** A finger drawn up a scroll view (down, eight moves, up), as a user swipes the page up, once it is shown on screen. */
    static void swipeUp(View page) {
        onScreen(page);
        long t = android.os.SystemClock.uptimeMillis();
        float x = page.getWidth() / 2f, h = page.getHeight();
        finger(page, android.view.MotionEvent.ACTION_DOWN, t, t, x, h * 0.8f);
        for (int i = 1; i <= 8; i++) {
            finger(page, android.view.MotionEvent.ACTION_MOVE, t, t + 30 * i, x, h * (0.8f - 0.075f * i));
        }
        finger(page, android.view.MotionEvent.ACTION_UP, t, t + 300, x, h * 0.2f);
    }

    /** Where a view stands on the screen. */
    static android.graphics.Rect rect(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** Whether view a lies wholly above view b on the screen. */
    static boolean above(View a, View b) {
        return rect(a).bottom <= rect(b).top;
    }

    /** Fails unless a user can see and reach view: shown, enabled (where asked), with a size, and (scrolled to) on screen. */
    static void onScreen(View view) {
        onScreen(view, true);
    }

    static void onScreen(View view, boolean enabled) {
        if (view == null) {
            throw new AssertionError("no such view to tap");
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        String name = name(view);
        if (!view.isShown() || (enabled && !view.isEnabled()) || view.getWidth() <= 0 || view.getHeight() <= 0) {
            throw new AssertionError(name + " can't be tapped: shown " + view.isShown() + ", enabled " + view.isEnabled()
                    + ", size " + view.getWidth() + "x" + view.getHeight());
        }
        android.graphics.Rect rect = new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight());
        view.requestRectangleOnScreen(rect, true);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        if (!view.getGlobalVisibleRect(new android.graphics.Rect())) {
            throw new AssertionError(name + " can't be tapped: not on screen");
        }
    }

    static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /**
     * Starts the bank server of stubs/server (when it is built) with its seeded data, in place of the one started before,
     * also one started in another Robolectric sandbox (a test with other graphics runs in its own, with its own classes):
     * the running server is kept in the JVM's system properties.
     */
    static void startBankServer() {
        try {
            Object running = System.getProperties().get("stubs.bank.running");
            if (running != null) {
                running.getClass().getMethod("stop").invoke(running);
            }
            Class<?> type = Class.forName("stubs.bank.BankServer");
            System.getProperties().put("stubs.bank.running", type.getMethod("start", int.class).invoke(null, 8089));
        } catch (ReflectiveOperationException e) {
            System.out.println("bank server not started: " + e);
        }
    }

    private static void save(View root, File png, File txt) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(txt, "UTF-8")) {
            texts(root, out);
        }
    }

    private static void texts(View view, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
