/*
 * Hosts the login screen. On a fresh start it adds a LoginFragment to the main container, and
 * while the terms flag in SecurePreferences is unset it also shows a terms dialog that cannot be
 * cancelled. Further fragments go into a separate sub container. showSubFragment,
 * showFilialeFragment and toggleSubFragmentContainer show and hide that container using slide
 * animations loaded once in onCreate. The READ_PHONE_STATE result is stored in UserSession; when
 * granted, AppInitializer runs and the login tap is retried. Every back press goes through
 * manageBack, which first notifies the fragment on top of the back stack.
 */
package it.bps.scrigno.features.login;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ajalt.reprint.core.ReprintInternal;

import app.data.UserSession;
import app.core.util.AppInitializer;
import app.login.callbacks.TermsAcceptListener;
import it.bps.scrigno.features.configurazione.SalvaUsernameViewModel;
import it.bps.scrigno.helpers.features.BaseActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.utils.UIUtils;
import it.popso.SCRIGNOapp.R;

import javax.inject.Inject;

import de.adorsys.android.securestoragelibrary.SecurePreferences;

public class LoginActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call; every show and hide
     * method reads its visibility.
     */
    @BindView(R.id.container_sub_fragment_dettagli)
    public ViewGroup containerSubFragmentDettagli;


    /**
     * Assigned from outside by LoginActivity_MembersInjector.injectMSalvaUsernameViewModel, which
     * is why the field cannot be private.
     */
    @Inject
    public SalvaUsernameViewModel mSalvaUsernameViewModel;

    /**
     * Null until onCreate loads them. toggleSubFragmentContainer uses the up and down pair when
     * useAnimUp is true and the right-side pair otherwise.
     */
    public Animation animSlideUp;
    public Animation animSlideDown;
    public Animation animSlideInRight;
    public Animation animSlideOutRight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forceLanguageDispositivo();

        setContentView(R.layout.activity_login);
        // Must come after setContentView, because the binding looks the container up in the
        // window's decor view.
        ButterKnife.bind(this);


        Animation animTranslateUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate_up);
        Animation animTranslateDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate_down);
        animSlideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_activity);
        animSlideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down_activity);
        animSlideInRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);
        animSlideOutRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_right);

        // Only on a first creation. After recreation the FragmentManager restores the fragment and
        // back stack itself, so adding again would stack a second LoginFragment, and the dialog is
        // not shown again.
        if (savedInstanceState == null) {
            LoginFragment loginFragment = new LoginFragment();
            FragmentManager fm = getSupportFragmentManager();
            // The same string is the fragment tag and the back-stack name.
            // onRequestPermissionsResult finds the fragment by this tag, and manageBack compares
            // the top entry name with it, so the two must stay equal.
            fm.beginTransaction()
                    .add(R.id.fragment_container, loginFragment, "tag_login_fragment")
                    .addToBackStack("tag_login_fragment")
                    .commit();


            // The dialog appears whenever the flag is missing or false; the default is false, and
            // nothing in this class sets it.
            if(!SecurePreferences.getBooleanValue("TERMINI_E_CONDIZIONI_V1",false)){
                final View messageView = LayoutInflater.from(LoginActivity.this).inflate(R.layout.message_termini_servizi, null);

                TextView link_condizioni_utilizzo = (TextView) messageView.findViewById(R.id.link_condizioni_utilizzo_tv);
                TextView link_privacy = (TextView) messageView.findViewById(R.id.link_privacy_tv);

                // Html.fromHtml turns the anchors in the string resources into URLSpans, and
                // LinkMovementMethod makes them tappable.
                link_condizioni_utilizzo.setText(Html.fromHtml(getString(R.string.termini_e_condizioni_condizioni_utilizzo)));
                link_condizioni_utilizzo.setMovementMethod(LinkMovementMethod.getInstance());

                link_privacy.setText(Html.fromHtml(getString(R.string.termine_e_condizioni_privacy)));
                link_privacy.setMovementMethod(LinkMovementMethod.getInstance());

                // Must run after setText, because it rewrites the spans already in the view's
                // text.
                removeLinkUnderlines(link_condizioni_utilizzo);
                removeLinkUnderlines(link_privacy);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

                alertDialogBuilder.setTitle("");

                // With cancelable off, back and outside taps do not dismiss the dialog, so OK is
                // the only way out.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setView(messageView);

                alertDialogBuilder
                        .setPositiveButton("OK", new TermsAcceptListener(LoginActivity.this))
                        .create()
                        .show();
            }
        }

    }

    /**
     * Copies the text, swaps each URLSpan for a UIUtils.URLSpanNoUnderline with the same URL over
     * the same range, then sets the text back. For example, a link over characters 10 to 25
     * becomes a new span over 10 to 25. Text without links is set back unchanged.
     */
    public final void removeLinkUnderlines(TextView textView) {
        SpannableString spanText = new SpannableString(textView.getText());
        URLSpan[] spans = spanText.getSpans(0, spanText.length(), URLSpan.class);
        for (URLSpan span : spans) {
            // Start and end are read before removeSpan, since a span that has been removed reports
            // -1 for both.
            int start = spanText.getSpanStart(span);
            int end = spanText.getSpanEnd(span);
            spanText.removeSpan(span);
            span = new UIUtils.URLSpanNoUnderline(span.getURL());
            spanText.setSpan(span, start, end, 0);
        }
        textView.setText(spanText);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops any fingerprint authentication still running once the activity leaves the
        // foreground.
        ReprintInternal.INSTANCE.cancelAuthentication();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 is handled; other codes do nothing. Code 1 is treated as the
        // READ_PHONE_STATE request.
        switch (requestCode) {
            case 1:
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this);
                // Records that the request was made, whatever the outcome. commit() writes it
                // synchronously, before the result is acted on.
                settings.edit().putBoolean("FINGERPRINT_READ_PHONE_STATE_PERMISSION_HAS_BEEN_REQUESTED", true)
                        .commit();
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // On grant, the permission is recorded, the app is initialised, and the login
                    // tap is replayed on the login fragment if one exists.
                    UserSession.instance.readPhoneStatePermission = true;
                    AppInitializer.INSTANCE.init();
                    LoginFragment fragment = (LoginFragment) (getSupportFragmentManager().findFragmentByTag("tag_login_fragment"));
                    if (fragment != null) {
                        fragment.loginButtonTap();
                    }
                } else {
                    UserSession.instance.readPhoneStatePermission = false;
                    LoginFragment fragment = (LoginFragment) (getSupportFragmentManager().findFragmentByTag("tag_login_fragment"));
                    if (fragment != null) {
                        // shouldShowRequestPermissionRationale is false when the user asked not to
                        // be asked again. Only in that case does the fragment show its
                        // explanation.
                        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE);
                        if (!showRationale) {
                            fragment.showFingerprintReadPhoneStatemessage();
                        }


                    }
                }
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. AppInitializer.init can therefore be called more than once,
        // including right after it ran in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                SecurePreferences.getBooleanValue("TERMINI_E_CONDIZIONI_V1",false)) {
            AppInitializer.INSTANCE.init();
        }
    }


    @Override
    public void onBackPressed() {
        manageBack();
    }

    /**
     * Arguments are set before the commit so the fragment can read them when attached. Replacing
     * keeps at most one fragment under this tag in the container. The container is only revealed,
     * sliding in from the right, when it was GONE.
     */
    public void showSubFragment(BaseDialogFragment fragment, boolean userAlredyStored, boolean fingerAlredyStored, boolean configurationAlredySkipped) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("BUNDLE_USER_ALREDY_STORED", userAlredyStored);
        bundle.putBoolean("BUNDLE_FINGER_ALREDY_STORED", fingerAlredyStored);
        bundle.putBoolean("BUNDLE_CONFIGURATION_ALREDY_SKIPPED", configurationAlredySkipped);
        fragment.setArguments(bundle);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.container_sub_fragment_dettagli, fragment, "tag_subfragment_dettagli");
        transaction.addToBackStack("tag_subfragment_dettagli");
        // Plain commit() throws if the activity state is already saved, unlike the
        // commitAllowingStateLoss used in showFilialeFragment.
        transaction.commit();

        if (containerSubFragmentDettagli.getVisibility() == View.GONE) {
            containerSubFragmentDettagli.setVisibility(View.VISIBLE);
            containerSubFragmentDettagli.startAnimation(animSlideInRight);
        } else if (containerSubFragmentDettagli.getVisibility() == View.VISIBLE) {

        }
    }

    /**
     * Adds rather than replaces, so the new fragment sits on top of whatever the sub container
     * holds. commitAllowingStateLoss does not throw after the state is saved, but that transaction
     * may then be lost. The container is then shown with the slide-up animation.
     */
    public void showFilialeFragment(BaseDialogFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.container_sub_fragment_dettagli, fragment, "tag_filiale");
        transaction.addToBackStack("tag_filiale");
        transaction.commitAllowingStateLoss();

        //mostro il container
        toggleSubFragmentContainer(true, true);
    }

    ;

    /**
     * Acts only on a real change: show when GONE, hide when VISIBLE. Any other state, INVISIBLE
     * included, is left untouched. Example: GONE, isShow true, useAnimUp false gives VISIBLE with
     * slide_in_right.
     */
    public final void toggleSubFragmentContainer(boolean isShow, boolean useAnimUp) {
        if (containerSubFragmentDettagli.getVisibility() == View.GONE && isShow) {
            containerSubFragmentDettagli.setVisibility(View.VISIBLE);
            containerSubFragmentDettagli.startAnimation(useAnimUp ? animSlideUp : animSlideInRight);
        } else if (containerSubFragmentDettagli.getVisibility() == View.VISIBLE && !isShow) {
            containerSubFragmentDettagli.setVisibility(View.GONE);
            containerSubFragmentDettagli.startAnimation(useAnimUp ? animSlideDown : animSlideOutRight);
        }
    }

    @Override
    public void manageBack() {
        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            String currentTag = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();

            BaseDialogFragment fr = (BaseDialogFragment) (getSupportFragmentManager().findFragmentByTag(currentTag));
            fr.onBackPressed();

            if (!currentTag.equals("tag_login_fragment")) {
                if (!currentTag.equals("tag_subfragment_dettagli")) {
                    if (!currentTag.equals("tag_dettaglio_filiale")) {
                        super.onBackPressed();
                    }
                }
            }
        }
    }
}
