/*
 * Hosts the address book screens and decides on a fresh start which fragments to show. If the
 * launching intent carries a contact, a list fragment goes into the main container and that
 * contact's detail is placed over it. Otherwise a list is shown, filtered by detail type when one
 * is given. Back presses go first to the fragment of the top back stack entry. The return methods
 * store the chosen item and a tax code in the user session and close the activity, while the
 * lifecycle overrides call Callback before the superclass.
 */
package it.bps.scrigno.features.rubrica;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.rubrica.contactdetail.BackPressClickListener;
import app.rubrica.contactdetail.RunOnClickListener;
import app.rubrica.contactdetail.RunOnPositiveClickListener;
import app.di.CoreModule;
import app.di.HelperComponentImpl;
import app.data.UserSession;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.entities.rubrica.Beneficiario;
import it.bps.scrigno.entities.rubrica.Carta;
import it.bps.scrigno.entities.rubrica.Contatto;
import it.bps.scrigno.entities.rubrica.Targa;
import it.bps.scrigno.entities.rubrica.Telefono;
import it.bps.scrigno.features.contatto.DettaglioContattoFragment;
import it.bps.scrigno.helpers.features.BaseActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BPSSearchBar;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.Objects;


public class RubricaActivity extends BaseActivity {

    /** The integer default value. */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Each constant carries a string equal to its own name, exposed by getDetailType().
     */
    public enum RubricaDetailType {
        CARTA("CARTA"),
        NUMERO_DI_TELEFONO("NUMERO_DI_TELEFONO"),
        BENEFICIARIO("BENEFICIARIO"),
        TARGA("TARGA");

        private String mDetailType;

        RubricaDetailType(String detailType) {
            mDetailType = detailType;
        }

        public String getDetailType() {
            return mDetailType;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Callback is notified before the superclass, as in every lifecycle override here.
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rubrica);

        // The toolbar is set up on every creation; the fragments are added only on a fresh start,
        // since on recreation the fragment manager restores its fragments itself, and adding them
        // again would duplicate them.
            Intent intent = getIntent();
            /* SETUP */
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            // Turns off the default home, up and title display so that only the custom toolbar
            // view shows.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            View view = LayoutInflater.from(this).inflate(R.layout.toolbar_rubrica_layout, toolbar, false);
            // The custom view is stretched to fill the whole toolbar.
            getSupportActionBar().setCustomView(view, new Toolbar.LayoutParams(
                    Toolbar.LayoutParams.MATCH_PARENT, Toolbar.LayoutParams.MATCH_PARENT));

            View backButton = toolbar.findViewById(R.id.toolbar_rubrica_back_button);
            // The toolbar's own back button is wired to the activity's back handling.
            backButton.setOnClickListener(new BackPressClickListener(this));

        if (savedInstanceState == null) {

            // A contact in the intent means the detail of that contact is opened right away.
            Contatto clickedCteatto = (Contatto) intent.getSerializableExtra("it.bps.scrigno.features.rubrica.INTENT_EXTRA_CONTACT_DETAIL");

            if (clickedCteatto != null) {
                BaseDialogFragment rubricaListFragment = RubricaListFragment.newInstance(false);

                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction listTransaction = supportFragmentManager.beginTransaction();
                // The list goes into content_main, while showFragment puts the detail into
                // content_detail.
                listTransaction.add(R.id.content_main, rubricaListFragment, rubricaListFragment.getDefaultTag());
                listTransaction.commit();

                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_CONTATTO", clickedCteatto);
                bundle.putBoolean("BUNDLE_CHECK_FUORI_NORMA", true);
                bundle.putBoolean("BUNDLE_FINISH_RUBRICA_ON_BACK", true);

                BaseDialogFragment detail = DettaglioContattoFragment.newInstance(bundle);

                // With false the detail is added rather than replaced, but it is still recorded on
                // the back stack under its tag.
                showFragment(detail, false);
            } else { /* NORMAL FLOW */
                BaseDialogFragment fragment;
                String rubricaDetailType = intent.getStringExtra("it.bps.scrigno.features.rubrica.INTENT_EXTRA_DETAIL_TYPE");
                // A non-empty type selects the detailed list; for example, "CARTA" opens
                // RubricaDetailedListFragment for that type, and a missing or empty type opens the
                // general list.
                boolean isDetailedList = Utils.isNotNullOrEmpty(rubricaDetailType);

                fragment = isDetailedList ? RubricaDetailedListFragment.newInstance(rubricaDetailType) :
                        RubricaListFragment.newInstance();

                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction listTransaction = supportFragmentManager.beginTransaction();
                listTransaction.add(R.id.content_main, fragment, fragment.getDefaultTag());
                listTransaction.commit();
            }
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public boolean isSessionCheckingAllowed(){
        return true;
    }

    @Override
    public void manageBack(){
        // Lets the fragment of the top back stack entry handle the back press first
        if(getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // The entry name is the fragment's default tag, because showFragment uses that tag
            // both as the back stack name and as the fragment tag, so the lookup finds the
            // fragment.
            FragmentManager.BackStackEntry transactionEntry = getSupportFragmentManager().getBackStackEntryAt(
                    getSupportFragmentManager().getBackStackEntryCount() - 1);
            BaseDialogFragment f = (BaseDialogFragment)
                    getSupportFragmentManager()
                            .findFragmentByTag(transactionEntry.getName());
            if (f != null) {
                // A true result means the fragment consumed the back press, and the default back
                // handling is skipped.
                if (f.onBackPressed()) {
                    return;
                }
            }
        }
        // Calls the superclass directly, because this class's onBackPressed calls manageBack and
        // would recurse.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        manageBack();
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }

    /**
     * requireNonNull throws if the built component returns no data manager, so nothing is stored
     * in that case. Otherwise the plate and tax code are left in the shared UserSession for
     * whoever reads them after finish().
     */
    public void returnTarga(Targa targa, String pendingTaxCode) {
        HelperComponentImpl.Builder builder = HelperComponentImpl.builder();
        builder.helperModule = new CoreModule();
        Objects.requireNonNull(builder.build().dataManager());
        UserSession session = UserSession.instance;

        session.rubricaTarga = targa;
        session.pendingTaxCode = pendingTaxCode;
        finish();
    }

    /**
     * Same flow as returnTarga, storing the card instead.
     */
    public void returnCarta(Carta carta, String pendingTaxCode) {
        HelperComponentImpl.Builder builder = HelperComponentImpl.builder();
        builder.helperModule = new CoreModule();
        Objects.requireNonNull(builder.build().dataManager());
        UserSession session = UserSession.instance;

        session.rubricaCarta = carta;
        session.pendingTaxCode = pendingTaxCode;
        finish();
    }

    /**
     * Same flow as returnTarga, storing the payee instead.
     */
    public void returnBeneficiario(Beneficiario beneficiario, String pendingTaxCode) {
        HelperComponentImpl.Builder builder = HelperComponentImpl.builder();
        builder.helperModule = new CoreModule();
        Objects.requireNonNull(builder.build().dataManager());
        UserSession session = UserSession.instance;

        session.rubricaBeneficiario = beneficiario;
        session.pendingTaxCode = pendingTaxCode;
        finish();
    }

    /**
     * Same flow as returnTarga, storing the phone number instead.
     */
    public void returnTelefono(Telefono telefono, String pendingTaxCode) {
        HelperComponentImpl.Builder builder = HelperComponentImpl.builder();
        builder.helperModule = new CoreModule();
        Objects.requireNonNull(builder.build().dataManager());

        UserSession session = UserSession.instance;
        session.rubricaTelefono = telefono;
        session.pendingTaxCode = pendingTaxCode;
        finish();
    }

    /**
     * The flag only chooses between replace and add in content_detail; both branches add the
     * transaction to the back stack under the fragment's default tag, which manageBack relies on.
     */
    public void showFragment(BaseDialogFragment newFragment, boolean addToBackStack) {
        FragmentTransaction transaction;
        if (addToBackStack) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            transaction = supportFragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            transaction.addToBackStack(newFragment.getDefaultTag());
            transaction.replace(R.id.content_detail, newFragment, newFragment.getDefaultTag());
        } else {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            transaction = supportFragmentManager.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
            transaction.addToBackStack(newFragment.getDefaultTag());
            transaction.add(R.id.content_detail, newFragment, newFragment.getDefaultTag());
        }

        transaction.commit();
    }

    public BPSSearchBar getSearchBar() {
        return findViewById(R.id.search_bar);
    }

    /**
     * The dialog cannot be cancelled, so it closes only through one of its two buttons, which run
     * onYes or onNo.
     */
    public void showDiscardDialog(@NonNull Runnable onYes, @NonNull Runnable onNo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.dispositiva_abbandona_label);
        builder.setTitle(R.string.cancel_modifications);
        builder.setPositiveButton(R.string.dispositiva_abbandona_si, new RunOnPositiveClickListener(onYes));
        builder.setNegativeButton(R.string.dispositiva_abbandona_no, new RunOnClickListener(onNo));
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

}
