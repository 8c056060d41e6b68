/*
 * Hosts one full-screen container whose first fragment is picked from a Section passed in the
 * launching Intent's extras, then lets fragments navigate onward through the JalveLixNavigator
 * methods. onCreate reads the section and its companion extras and builds the matching fragment,
 * mostly a KeyValueWithActionFragment set up with a screen constant and a KeyValueWithActionParams
 * map. It shows that fragment without a back-stack entry. The goTo methods push further screens
 * onto the back stack with animation, all through showFragment. loadingState is bound to the
 * layout so fragments can toggle a loading indicator via setLoadingData, and each lifecycle
 * override calls the imported Callback hook before super.
 */
package it.bps.scrigno.features.jalvelix;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dynatrace.android.callback.Callback;

import app.databinding.AbstractFlagBinding;
import app.jalvelix.presenter.JalveLixNavigator;
import it.bps.scrigno.entities.jalvelix.TitoloInvestimento;
import it.bps.scrigno.entities.jalvelix.contodeposito.ContoDiDeposito;
import it.bps.scrigno.entities.jalvelix.contodeposito.ContoDiDepositoStatus;
import it.bps.scrigno.entities.jalvelix.depositotitoli.movimenti.Movimento;
import it.bps.scrigno.entities.jalvelix.depositotitoli.ordiniinessere.OrdineInEssere;
import it.bps.scrigno.features.jalvelix.common.KeyValueWithActionFragment;
import it.bps.scrigno.features.jalvelix.common.KeyValueWithActionParams;
import it.bps.scrigno.features.jalvelix.common.TimeSpanFilter;
import it.bps.scrigno.features.jalvelix.contodideposito.list.ContiDepositoFullscreenListFragment;
import it.bps.scrigno.features.jalvelix.depositotitoli.filter.FilterFragment;
import it.bps.scrigno.features.jalvelix.depositotitoli.movimenti.MovimentiDepositoTitoliFragment;
import it.bps.scrigno.features.jalvelix.depositotitoli.ordiniinessere.OrdiniInEssereFragment;
import it.bps.scrigno.features.jalvelix.depositotitoli.portafoglio.PortafoglioTitoliDepositiFragment;
import it.bps.scrigno.features.jalvelix.gestionepatrimoniale.titolodetail.GestionePatrimonialeTitoloDetailFragment;
import it.bps.scrigno.helpers.dependency.KeyValuesWithActionModule;
import it.bps.scrigno.helpers.features.BaseActivity;
import it.popso.SCRIGNOapp.R;

public class JalveLixFullScreenActivity extends BaseActivity implements JalveLixNavigator {

    /**
     * Values arrive as a Serializable under the "SESTION_TO_LOAD" extra.
     * GESTIONE_PATRIMONIALE_CLASSICA and DEPOSITO_TITOLI_MOVIMENTI_DETTAGLIO have no case in
     * onCreate, so launching with either leaves no fragment and the activity finishes at once.
     */
    public enum Section {
        GESTIONE_PATRIMONIALE_CLASSICA,
        GESTIONE_PATRIMONIALE_DETTAGLIO,
        GESTIONE_PATRIMONIALE_DETTAGLIO_TITOLO,
        DEPOSITO_TITOLI_DETTAGLIO,
        DEPOSITO_TITOLI_DETTAGLIO_TITOLO,
        DEPOSITO_TITOLI_MOVIMENTI,
        DEPOSITO_TITOLI_MOVIMENTI_DETTAGLIO,
        DEPOSITO_TITOLI_ORDINI_IN_ESSERE,
        CONTO_DEPOSITO_LIST,
        CONTO_DEPOSITO_DETTAGLIO,
        PORTAFOGLIO_DEPOSITO_LIST
    }

    /**
     * Created in onCreate and bound to the layout's flag variable; setLoadingData writes to it, so
     * it must not be called before onCreate has run.
     */
    public ObservableBoolean loadingState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        // Portrait is requested only below API 26; on newer versions no orientation is set here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The generated binding is needed before the flag can be attached, so content is set
        // through DataBindingUtil rather than plain setContentView.
        AbstractFlagBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_garsavex_e_proteggere);
        loadingState = new ObservableBoolean();
        binding.setFlag(loadingState);
        // Only on a fresh start: after recreation the FragmentManager restores the fragment
        // already in the container, and building another here would replace that restored one.
        if (savedInstanceState == null) {
            Bundle extra = getIntent().getExtras();
            Fragment fr = null;
            // A missing section reads as null, skips the switch and leads to finish() below.
            Section sectionToLoad = (Section) extra.getSerializable("SESTION_TO_LOAD");
            if (sectionToLoad != null) {
                switch (sectionToLoad) {
                    case GESTIONE_PATRIMONIALE_DETTAGLIO_TITOLO: {
                        fr = GestionePatrimonialeTitoloDetailFragment.newInstance(
                                (TitoloInvestimento) extra.getSerializable("TITOLO_INVESTIMENTO"),
                                extra.getString("PARAMS")
                        );
                        break;
                    }
                    case DEPOSITO_TITOLI_DETTAGLIO: {
                        // The rapporto id from "PARAMS" is the only value this detail screen
                        // receives.
                        KeyValueWithActionParams params = new KeyValueWithActionParams(KeyValueWithActionParams.Param.ID_RAPPORTO, extra.getString("PARAMS"));
                        fr = KeyValueWithActionFragment.newInstance(KeyValuesWithActionModule.KeyValueScreen.DEPOSITO_TITOLI_DETAIL, params);
                        break;
                    }
                    case CONTO_DEPOSITO_DETTAGLIO: {
                        // Three values are needed here: rapporto id, partita number and the
                        // serialized ContoDiDeposito. goToContoDepositoDetail builds the same
                        // screen from in-memory values instead.
                        KeyValueWithActionParams params = new KeyValueWithActionParams();
                        params.getValues().put(KeyValueWithActionParams.Param.ID_RAPPORTO, extra.getString("PARAMS"));
                        params.getValues().put(KeyValueWithActionParams.Param.NUMERO_PARTITA, extra.getString("NUMERO_PARTITA"));
                        params.getValues().put(KeyValueWithActionParams.Param.CONTO_DI_DEPOSITO, extra.getSerializable("CONTO_DI_DEPOSITO"));
                        fr = KeyValueWithActionFragment.newInstance(KeyValuesWithActionModule.KeyValueScreen.CONTO_DEPOSITO_DETAIL, params);
                        break;
                    }
                    case DEPOSITO_TITOLI_DETTAGLIO_TITOLO: {
                        // Shares its builder with the single-title branch of
                        // PORTAFOGLIO_DEPOSITO_LIST, so both open the same detail from the same
                        // extras.
                        fr = createTitoloDetailFragment(extra);
                        break;
                    }
                    case DEPOSITO_TITOLI_MOVIMENTI: {
                        fr = MovimentiDepositoTitoliFragment.newInstance(extra.getString("PARAMS"));
                        break;
                    }
                    case PORTAFOGLIO_DEPOSITO_LIST: {
                        // Example: TITOLI_NUMBER 3 opens the portfolio list, while 1 falls through
                        // to the title detail. A missing key does the same, since getInt then
                        // returns 0.
                        if (extra.getInt("TITOLI_NUMBER") > 1) {
                            fr = PortafoglioTitoliDepositiFragment.newInstance(extra.getString("RAGRUPPAMENTO_DEPOSITO_PORTAFOLGIO"), extra.getString("PARAMS"), extra.getString("HEX_COLOR"));
                            break;
                        }
                        //se ho 1 solo titolo andiamo in detail diretto
                        fr = createTitoloDetailFragment(extra);
                        break;
                    }
                    case DEPOSITO_TITOLI_ORDINI_IN_ESSERE: {
                        fr = OrdiniInEssereFragment.newInstance(extra.getString("PARAMS"));
                        break;
                    }
                    case CONTO_DEPOSITO_LIST: {
                        // CONTO_STATUS is cast straight from the extras; if it is absent the
                        // fragment gets a null status.
                        fr = ContiDepositoFullscreenListFragment.newInstance(extra.getString("PARAMS"),(ContoDiDepositoStatus) extra.getSerializable("CONTO_STATUS"));
                        break;
                    }
                    case GESTIONE_PATRIMONIALE_DETTAGLIO: {
                        KeyValueWithActionParams params = new KeyValueWithActionParams(KeyValueWithActionParams.Param.ID_RAPPORTO, extra.getString("PARAMS"));
                        fr = KeyValueWithActionFragment.newInstance(KeyValuesWithActionModule.KeyValueScreen.GESTIONE_PATRIMONIALE_DETAIL, params);
                        break;
                    }
                }
            }
            // The first fragment gets no back-stack entry and no animation, so Back from it leaves
            // the activity. With no fragment the activity closes instead of showing an empty
            // container.
            if (fr != null) {
                showFragment(fr, false, false);
            } else {
                finish();
            }
        }
    }

    /**
     * Reads "PARAMS", "CODICE_TITOLO" and "TITOLO_DEPOSITO" from the given bundle; absent keys are
     * read as null.
     */
    public final Fragment createTitoloDetailFragment(Bundle extra) {
        KeyValueWithActionParams params = new KeyValueWithActionParams();
        params.getValues().put(KeyValueWithActionParams.Param.ID_RAPPORTO, extra.getString("PARAMS"));
        params.getValues().put(KeyValueWithActionParams.Param.CODICE_TITOLO, extra.getString("CODICE_TITOLO"));
        params.getValues().put(KeyValueWithActionParams.Param.TITOLO_DEPOSITO, extra.getSerializable("TITOLO_DEPOSITO"));
        return KeyValueWithActionFragment.newInstance(KeyValuesWithActionModule.KeyValueScreen.DEPOSITO_TITOLI_TITOLO_DETAIL, params);
    }

    @Override
    public void goToFilterScreen(TimeSpanFilter.Target target, TimeSpanFilter currentFilter) {
        // The target and current filter are handed to the filter screen. It is added to the back
        // stack so Back returns to the screen that opened it.
        showFragment(FilterFragment.newInstance(target, currentFilter), true, true);
    }

    @Override
    public void goToOrdiniInEssereDetail(String side, String rapportoId, OrdineInEssere selected) {
        // Built from the caller's arguments rather than Intent extras, then pushed onto the back
        // stack.
        KeyValueWithActionParams params = new KeyValueWithActionParams();
        params.getValues().put(KeyValueWithActionParams.Param.ID_RAPPORTO, side);
        params.getValues().put(KeyValueWithActionParams.Param.ID_ORDINE_IN_ESSERE, rapportoId);
        params.getValues().put(KeyValueWithActionParams.Param.ORDINE_IN_ESSERE, selected);
        showFragment(KeyValueWithActionFragment.newInstance(KeyValuesWithActionModule.KeyValueScreen.DEPOSITO_TITOLI_ORDINE_IN_ESSERE_DETAIL, params), true, true);
    }

    @Override
    public void goToMovimentoDetail(String rapportoId, String contoDiDipInFilter, Movimento selected) {
        // The contoDiDipInFilter argument is stored under NUMERO_REGISTRAZIONE for the movement
        // detail screen.
        KeyValueWithActionParams params = new KeyValueWithActionParams();
        params.getValues().put(KeyValueWithActionParams.Param.ID_RAPPORTO, rapportoId);
        params.getValues().put(KeyValueWithActionParams.Param.NUMERO_REGISTRAZIONE, contoDiDipInFilter);
        params.getValues().put(KeyValueWithActionParams.Param.MOVIMENTO, selected);
        showFragment(KeyValueWithActionFragment.newInstance(KeyValuesWithActionModule.KeyValueScreen.DEPOSITO_TITOLI_MOVIMENTO_DETAIL, params), true, true);
    }

    @Override
    public void goToContoDepositoDetail(String rapporto, ContoDiDeposito selectedConto, String numeroPartita) {
        // Uses the same CONTO_DEPOSITO_DETAIL screen and keys as the CONTO_DEPOSITO_DETTAGLIO
        // launch case, but adds it to the back stack with animation.
        KeyValueWithActionParams params = new KeyValueWithActionParams();
        params.getValues().put(KeyValueWithActionParams.Param.ID_RAPPORTO, rapporto);
        params.getValues().put(KeyValueWithActionParams.Param.NUMERO_PARTITA, numeroPartita);
        params.getValues().put(KeyValueWithActionParams.Param.CONTO_DI_DEPOSITO, selectedConto);
        showFragment(KeyValueWithActionFragment.newInstance(KeyValuesWithActionModule.KeyValueScreen.CONTO_DEPOSITO_DETAIL, params), true, true);

    }


    /**
     * replace removes whatever fragment is in the container, and addToBackStack records the
     * transaction so Back restores the previous one. commit schedules the change asynchronously
     * and throws if called after the activity state is saved.
     */
    public final void showFragment(Fragment fr, boolean addToBackStack, boolean animate) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.container_garsavex_e_proteggere, fr, null);
        if (animate) {
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        }
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public void setLoadingData(boolean loading) {
        // Setting the ObservableBoolean notifies the binding, which updates the layout without
        // further calls.
        loadingState.set(loading);
    }

    @Override
    public void onDestroy() {
        // The hook is notified before super tears down the activity and its fragments, matching
        // the order used in every override below.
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
}
