/*
 * Binds the views of the profile "your data" screen to the fields of a ProfiloTuoiDatiFragment and
 * later releases them. The constructor looks up each view by resource id in the source view
 * hierarchy, checks its type and stores it in the matching fragment field. unbind() reverses this
 * by setting every field back to null. The binding is single-use: it must be built while the
 * layout exists and unbound at most once, after which the fragment holds no view references.
 */
package it.bps.scrigno.features.profilo;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSTextView;
import it.popso.SCRIGNOapp.R;

/**
 * Holds the fragment whose fields are filled, so that unbind() can clear the same object later.
 */
public class ProfiloTuoiDatiFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind() has run; this is how a repeated unbind is detected.
     */
    private ProfiloTuoiDatiFragment target;

    /**
     * Must run on the UI thread, with source being the inflated root that contains every id listed
     * below.
     */
    @UiThread
    public ProfiloTuoiDatiFragment_ViewBinding(ProfiloTuoiDatiFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is
        // not of the given class. The quoted field name is only used to build that error message,
        // so a layout change fails fast at bind time rather than later as a null field.
        target.profiloNomeUtente = Utils.findRequiredViewAsType(source, R.id.profilo_nome_utente, "field 'profiloNomeUtente'", BPSTextView.class);
        target.indirizzo = Utils.findRequiredViewAsType(source, R.id.profilo_indirizzo, "field 'indirizzo'", BPSTextView.class);
        target.localita = Utils.findRequiredViewAsType(source, R.id.profilo_localita, "field 'localita'", BPSTextView.class);
        target.titoloRecapiti = Utils.findRequiredViewAsType(source, R.id.profilo_titolo_recapiti, "field 'titoloRecapiti'", BPSTextView.class);
        target.titoloRecapitiIdentitel = Utils.findRequiredViewAsType(source, R.id.profilo_titolo_recapiti_identitel, "field 'titoloRecapitiIdentitel'", BPSTextView.class);
        target.titoloAppMobile = Utils.findRequiredViewAsType(source, R.id.profilo_titolo_app_mobile, "field 'titoloAppMobile'", BPSTextView.class);
        target.titoloRecapitiAggiunti = Utils.findRequiredViewAsType(source, R.id.profilo_titolo_recapiti_aggiunti, "field 'titoloRecapitiAggiunti'", BPSTextView.class);
        // The four LinearLayout boxes hold the contact sections whose titles are bound just above.
        target.llProfiloRecapiti = Utils.findRequiredViewAsType(source, R.id.box_profilo_recapiti, "field 'llProfiloRecapiti'", LinearLayout.class);
        target.llProfiloRecapitiIdentitel = Utils.findRequiredViewAsType(source, R.id.box_profilo_recapiti_identitel, "field 'llProfiloRecapitiIdentitel'", LinearLayout.class);
        target.llProfiloAppMobile = Utils.findRequiredViewAsType(source, R.id.box_profilo_app_mobile, "field 'llProfiloAppMobile'", LinearLayout.class);
        target.llProfiloRecapitiAggiunti = Utils.findRequiredViewAsType(source, R.id.box_profilo_recapiti_aggiunti, "field 'llProfiloRecapitiAggiunti'", LinearLayout.class);
        target.iv_profilo = Utils.findRequiredViewAsType(source, R.id.iv_profilo, "field 'iv_profilo'", ImageView.class);
        // These five FrameLayouts are separate document-status panels, each bound whether it is
        // visible or not, so all of them must exist in the layout.
        target.documentoAttesa = Utils.findRequiredViewAsType(source, R.id.documento_in_attesa, "field 'documentoAttesa'", FrameLayout.class);
        target.documentoAggiornato = Utils.findRequiredViewAsType(source, R.id.documento_aggiornato, "field 'documentoAggiornato'", FrameLayout.class);
        target.aggiornaDocumento = Utils.findRequiredViewAsType(source, R.id.aggiorna_documento, "field 'aggiornaDocumento'", FrameLayout.class);
        target.erroreDocumento = Utils.findRequiredViewAsType(source, R.id.errore_documento, "field 'erroreDocumento'", FrameLayout.class);
        target.erroreDocumentoAnagrafe = Utils.findRequiredViewAsType(source, R.id.errore_documento_anagrafe, "field 'erroreDocumentoAnagrafe'", FrameLayout.class);
        target.testoDocumentoAttesa = Utils.findRequiredViewAsType(source, R.id.testo_documento_attesa, "field 'testoDocumentoAttesa'", BPSTextView.class);
        // The only Button bound here; its click handling is not attached by this binding.
        target.aggiornaDocumentoButton = Utils.findRequiredViewAsType(source, R.id.aggiorna_documento_button, "field 'aggiornaDocumentoButton'", Button.class);
        target.numeroCarta = Utils.findRequiredViewAsType(source, R.id.numerocarta, "field 'numeroCarta'", BPSTextView.class);
        target.dataScadenza = Utils.findRequiredViewAsType(source, R.id.datascadenza, "field 'dataScadenza'", BPSTextView.class);
        target.numeroCartaAggiorna = Utils.findRequiredViewAsType(source, R.id.numerocarta_aggiorna, "field 'numeroCartaAggiorna'", BPSTextView.class);
        target.dataScadenzaAggiorna = Utils.findRequiredViewAsType(source, R.id.datascadenza_aggiorna, "field 'dataScadenzaAggiorna'", BPSTextView.class);
        target.statoDocumentoScaduto = Utils.findRequiredViewAsType(source, R.id.stato_documento_scaduto, "field 'statoDocumentoScaduto'", BPSTextView.class);
    }

    /**
     * Subclasses that override this must call super so these fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        ProfiloTuoiDatiFragment target = this.target;
        // A second call finds target already null and throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer points at the fragment, even if a
        // later line throws.
        this.target = null;

        // Every field set in the constructor is nulled so the fragment does not keep the old views
        // alive after its layout is gone.
        target.profiloNomeUtente = null;
        target.indirizzo = null;
        target.localita = null;
        target.titoloRecapiti = null;
        target.titoloRecapitiIdentitel = null;
        target.titoloAppMobile = null;
        target.titoloRecapitiAggiunti = null;
        target.llProfiloRecapiti = null;
        target.llProfiloRecapitiIdentitel = null;
        target.llProfiloAppMobile = null;
        target.llProfiloRecapitiAggiunti =null;
        target.iv_profilo= null;
        target.documentoAttesa = null;
        target.documentoAggiornato = null;
        target.aggiornaDocumento = null;
        target.erroreDocumento = null;
        target.erroreDocumentoAnagrafe = null;
        target.testoDocumentoAttesa = null;
        target.aggiornaDocumentoButton = null;
        target.numeroCarta = null;
        target.dataScadenza = null;
        target.numeroCartaAggiorna = null;
        target.dataScadenzaAggiorna = null;
        target.statoDocumentoScaduto = null;
    }
}
