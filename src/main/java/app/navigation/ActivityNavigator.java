/*
 * Builds Intents for the terms-of-use, landing and login screens, adds flags and an optional error
 * message as extras, and starts them, applying slide transitions when asked. Methods that cast the
 * context to Activity need an Activity context.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import it.bps.scrigno.features.help.CondizioniUtilizzoActivity;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.login.LoginActivity;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ActivityNavigator {

    @Inject
    public ActivityNavigator() {

    }

    public void release() {

    }

    /**
     * The profile opens inside the landing (MenuFragment.apriProfiloMenu toggles the menu with the
     * profile action), so there is no activity to start here.
     */
    public void navigateToProfile() {

    }

    /**
     * callPrivacy is sent as the FROM_DOWM extra and also picks the entry animation: slide up when
     * true, slide in from the right when false; the context must be an Activity for the
     * result-based start.
     */
    public void openTermsOfUse(Context context, boolean callPrivacy, boolean condizioneUtilizzo){
        Intent i = new Intent(context, CondizioniUtilizzoActivity.class);
        i.putExtra("FROM_DOWM", callPrivacy);
        i.putExtra("isCondizioniUtilizzo", condizioneUtilizzo);
        ((Activity)context).startActivityForResult(i, 0);
        ((Activity)context).overridePendingTransition(callPrivacy ? R.anim.slide_up_activity : R.anim.slide_in_right ,  R.anim.stay_activity);
    }

    /**
     * Apertura della Landing
     * @param context contesto
     */
    public void openLanding(Context context, boolean showAnimation, String errorMessage) {
        final Intent jumpToLanding = new Intent(context, LandingPageActivity.class);
        // The error extra is added only for a non-empty message, so otherwise the Intent carries
        // no error key at all.
        if(Utils.isNotEmpty(errorMessage)){
            jumpToLanding.putExtra("it.bps.scrigno.features.landing.KEY_EXTRA_INTENT_ERROR", errorMessage);
        }
        context.startActivity(jumpToLanding);
        // The cast runs only here, so a non-Activity context works only with showAnimation false.
        if(showAnimation){
            ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.stay_activity);
        }
    }

    public void openLogin(Context context,  boolean logout){
        final Intent LoginAfterLogout = new Intent(context, LoginActivity.class);
        LoginAfterLogout.putExtra("LOGOUT" , logout);
        context.startActivity(LoginAfterLogout);
        // The LOGOUT extra is always set, true or false, but the left slide is applied only on
        // logout.
        if (logout) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_left, R.anim.stay_activity);
        }
    }


}
