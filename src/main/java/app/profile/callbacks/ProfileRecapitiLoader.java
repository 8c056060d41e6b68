/*
 * Renders a ProfiloResponse into the personal-data fragment. After closing the progress dialog, it
 * shows the identity-document status. It then builds four lists of rows (contractual contacts,
 * Identitel contacts, mobile apps and added contacts), inflating item_profilo_recapiti once per
 * entry into the matching container. Each list section follows one pattern: show title and
 * container when the list is non-empty, hide both again when the only entry lacks its key field,
 * and shade every second row. When Identitel contacts exist, the Identitel and added-contact lists
 * are also stored in UserSession.
 */
package app.profile.callbacks;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.data.UserSession;
import it.bps.scrigno.entities.TipoStatoDocumento;
import it.bps.scrigno.features.profilo.ProfiloTuoiDatiFragment;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.profilo.ApplicazioniAggiunte;
import it.bps.scrigno.services.profilo.ProfiloResponse;
import it.bps.scrigno.services.profilo.RecapitiAggiunti;
import it.bps.scrigno.services.profilo.RecapitiContrattuali;
import it.bps.scrigno.services.profilo.RecapitiIdentitel;
import it.popso.SCRIGNOapp.R;

/**
 * Popola le sezioni "Recapiti", "Recapiti Identitel", "App Mobile" e
 * "Recapiti Aggiunti" nel layout ProfiloTuoiDati.
 */
public final class ProfileRecapitiLoader implements Runnable {
    public final ProfiloTuoiDatiFragment fragment;
    public final ProfiloResponse          response;

    public ProfileRecapitiLoader(ProfiloTuoiDatiFragment fragment, ProfiloResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void run() {
        ProfiloTuoiDatiFragment fw = fragment;
        ProfiloResponse r          = response;

        // The progress dialog is closed before any view is touched, so it is already gone even if
        // a later step throws.
        fw.hideProgressDialog();

        /* ---- Documento di identità ---- */
        if (r.getInfoDocumento() != null) {
            // This block runs only when the response has document info. In that case getTipoErrore
            // must be non-null, because every status check below calls equals on it.
            if (r.getNumeroDocumento() != null)
                fw.numeroCarta.setText(r.getNumeroDocumento());

            if (r.getDataScadenza() != null)
                fw.dataScadenza.setText(Utils.formatDate(r.getDataScadenza()));

            // ERRORE_GENERICO picks its view by expiry date. Without a date it shows the registry
            // error view, and with a date it shows the generic document error view.
            if (r.getDataScadenza() == null
                    && r.getTipoErrore().equals(TipoStatoDocumento.ERRORE_GENERICO)) {
                fw.erroreDocumentoAnagrafe.setVisibility(View.VISIBLE);
            } else if (r.getTipoErrore().equals(TipoStatoDocumento.ERRORE_GENERICO)) {
                fw.erroreDocumento.setVisibility(View.VISIBLE);
            }

            // SCADUTO and IN_SCADENZA fill the same update panel with the document number and
            // formatted expiry date, and differ only in the status string.
            if (r.getTipoErrore().equals(TipoStatoDocumento.SCADUTO)) {
                fw.statoDocumentoScaduto.setText(
                        fw.getResources().getString(R.string.documento_identita_scaduto));
                fw.numeroCartaAggiorna.setText(r.getNumeroDocumento());
                fw.dataScadenzaAggiorna.setText(Utils.formatDate(r.getDataScadenza()));
                fw.aggiornaDocumento.setVisibility(View.VISIBLE);
            }

            if (r.getTipoErrore().equals(TipoStatoDocumento.IN_SCADENZA)) {
                fw.statoDocumentoScaduto.setText(
                        fw.getResources().getString(R.string.documento_identita_in_scadenza));
                fw.numeroCartaAggiorna.setText(r.getNumeroDocumento());
                fw.dataScadenzaAggiorna.setText(Utils.formatDate(r.getDataScadenza()));
                fw.aggiornaDocumento.setVisibility(View.VISIBLE);
            }

            // DUBBIA reuses the generic document error view shown for ERRORE_GENERICO with a date.
            if (r.getTipoErrore().equals(TipoStatoDocumento.DUBBIA)) {
                fw.erroreDocumento.setVisibility(View.VISIBLE);
            }

            // VALIDO and IN_CORSO each only make their own status view visible.
            if (r.getTipoErrore().equals(TipoStatoDocumento.VALIDO)) {
                fw.documentoAggiornato.setVisibility(View.VISIBLE);
            }

            if (r.getTipoErrore().equals(TipoStatoDocumento.IN_CORSO)) {
                fw.documentoAttesa.setVisibility(View.VISIBLE);
            }
        }

        /* ---- Recapiti contrattuali ---- */
        if (r.getRecapitiContrattuali().size() != 0) {
            // Title and container are made visible before the loop so that the single-entry check
            // inside can hide them again. The list must be non-null, since size is called on it.
            fw.titoloRecapiti.setVisibility(View.VISIBLE);
            fw.llProfiloRecapiti.setVisibility(View.VISIBLE);
            // The counter starts at 1 and increases for every entry, skipped or not, so even
            // positions get the grey background. For example, with three entries only the second
            // row is shaded.
            int i = 1;
            for (RecapitiContrattuali recapitiContrattuali : r.getRecapitiContrattuali()) {
                // Only a lone entry with no channel hides the section. With two or more entries, a
                // channel-less entry still gets a row with the layout's default icon and title and
                // its detail or -.
                if (recapitiContrattuali.getTipoCanale() == null
                        && r.getRecapitiContrattuali().size() == 1) {
                    fw.titoloRecapiti.setVisibility(View.GONE);
                    fw.llProfiloRecapiti.setVisibility(View.GONE);
                } else {
                    // Each entry inflates a fresh row. With a null parent, the item root's layout
                    // attributes are not applied, and addView gives it the container's default
                    // parameters.
                    LayoutInflater li = (LayoutInflater) fw.getActivity()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View v = li.inflate(R.layout.item_profilo_recapiti, null);
                    LinearLayout ll   = v.findViewById(R.id.box_item_recapito);
                    ImageView    icona    = v.findViewById(R.id.icona_recapiti);
                    // The title and detail views must be BPSTextView instances, or these casts
                    // throw ClassCastException.
                    TextView     titolo   = (BPSTextView) v.findViewById(R.id.profilo_recapito_titolo);
                    TextView     dettaglio = (BPSTextView) v.findViewById(R.id.profilo_recapito_testo);
                    if (recapitiContrattuali.getTipoCanale() != null) {
                        // EMAIL is matched ignoring case, and every other non-null channel gets
                        // the phone icon.
                        if (recapitiContrattuali.getTipoCanale().equalsIgnoreCase("EMAIL"))
                            icona.setImageDrawable(ContextCompat.getDrawable(fw.getContext(), R.drawable.ic_profilo_mail));
                        else
                            icona.setImageDrawable(ContextCompat.getDrawable(fw.getContext(), R.drawable.ic_profilo_tel));
                        // The alias is upper-cased for display, and a missing alias shows -.
                        titolo.setText(recapitiContrattuali.getAlias() != null ? recapitiContrattuali.getAlias().toUpperCase() : "-");
                    }
                    if (i % 2 == 0)
                        ll.setBackgroundColor(Color.parseColor("#e8e7ea"));
                    dettaglio.setText(recapitiContrattuali.getDettaglioRecapito() != null ? recapitiContrattuali.getDettaglioRecapito() : "-");
                    // Rows are only appended and existing children are never removed here, so
                    // running the loader twice adds every row again.
                    fw.llProfiloRecapiti.addView(v);
                }
                i++;
            }
        }

        /* ---- Recapiti Identitel ---- */
        if (r.getRecapitiIdentitel().size() != 0) {
            // Both lists are stored in the session only inside this branch, so added contacts
            // reach UserSession only when the Identitel list is non-empty.
            UserSession.instance.rubricaIdentitel = r.getRecapitiIdentitel();
            UserSession.instance.rubricaAggiunti = r.getRecapitiAggiunti();
            fw.titoloRecapitiIdentitel.setVisibility(View.VISIBLE);
            fw.llProfiloRecapitiIdentitel.setVisibility(View.VISIBLE);
            int i = 1;
            for (RecapitiIdentitel recapitiIdentitel : r.getRecapitiIdentitel()) {
                // Same rules as the contractual section: a lone channel-less entry hides the
                // section, every other entry gets a row, and even positions are shaded.
                if (recapitiIdentitel.getTipoCanale() == null
                        && r.getRecapitiIdentitel().size() == 1) {
                    fw.titoloRecapitiIdentitel.setVisibility(View.GONE);
                    fw.llProfiloRecapitiIdentitel.setVisibility(View.GONE);
                } else {
                    LayoutInflater li = (LayoutInflater) fw.getActivity()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View v = li.inflate(R.layout.item_profilo_recapiti, null);
                    LinearLayout ll    = v.findViewById(R.id.box_item_recapito);
                    ImageView    icona   = v.findViewById(R.id.icona_recapiti);
                    TextView     titolo  = (BPSTextView) v.findViewById(R.id.profilo_recapito_titolo);
                    TextView     dettaglio = (BPSTextView) v.findViewById(R.id.profilo_recapito_testo);
                    if (recapitiIdentitel.getTipoCanale() != null) {
                        if (recapitiIdentitel.getTipoCanale().equalsIgnoreCase("EMAIL"))
                            icona.setImageDrawable(ContextCompat.getDrawable(fw.getContext(), R.drawable.ic_profilo_mail));
                        else
                            icona.setImageDrawable(ContextCompat.getDrawable(fw.getContext(), R.drawable.ic_profilo_tel));
                        titolo.setText(recapitiIdentitel.getAlias() != null ? recapitiIdentitel.getAlias().toUpperCase() : "-");
                    }
                    if (i % 2 == 0)
                        ll.setBackgroundColor(Color.parseColor("#e8e7ea"));
                    dettaglio.setText(recapitiIdentitel.getDettaglioRecapito() != null ? recapitiIdentitel.getDettaglioRecapito() : "-");
                    fw.llProfiloRecapitiIdentitel.addView(v);
                }
                i++;
            }
        }

        /* ---- App Mobile ---- */
        if (r.getApplicazioniAggiunte().size() != 0) {
            // This section keys on the operating system rather than a channel, so a lone entry
            // without one hides the section.
            fw.titoloAppMobile.setVisibility(View.VISIBLE);
            fw.llProfiloAppMobile.setVisibility(View.VISIBLE);
            int i = 1;
            for (ApplicazioniAggiunte applicazioniAggiunte : r.getApplicazioniAggiunte()) {
                if (applicazioniAggiunte.getSistemaOperativo() == null
                        && r.getApplicazioniAggiunte().size() == 1) {
                    fw.titoloAppMobile.setVisibility(View.GONE);
                    fw.llProfiloAppMobile.setVisibility(View.GONE);
                } else {
                    LayoutInflater li = (LayoutInflater) fw.getActivity()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View v = li.inflate(R.layout.item_profilo_recapiti, null);
                    LinearLayout ll      = v.findViewById(R.id.box_item_recapito);
                    ImageView    icona    = v.findViewById(R.id.icona_recapiti);
                    TextView     titolo   = (BPSTextView) v.findViewById(R.id.profilo_recapito_titolo);
                    TextView     dettaglio = (BPSTextView) v.findViewById(R.id.profilo_recapito_testo);
                    // Every app row uses the device icon whatever its operating system. The detail
                    // shows the operating system, or - when it is missing.
                    icona.setImageDrawable(ContextCompat.getDrawable(fw.getContext(), R.drawable.ico_device_profilo));
                    titolo.setText(applicazioniAggiunte.getAlias() != null ? applicazioniAggiunte.getAlias().toUpperCase() : "-");
                    dettaglio.setText(applicazioniAggiunte.getSistemaOperativo() != null ? applicazioniAggiunte.getSistemaOperativo() : "-");
                    if (i % 2 == 0)
                        ll.setBackgroundColor(Color.parseColor("#e8e7ea"));
                    fw.llProfiloAppMobile.addView(v);
                }
                i++;
            }
        }

        /* ---- Recapiti aggiunti ---- */
        if (r.getRecapitiAggiunti().size() != 0) {
            // Added contacts follow the contractual-contact rules. This section is filled whether
            // or not the Identitel branch stored the list in the session.
            fw.titoloRecapitiAggiunti.setVisibility(View.VISIBLE);
            fw.llProfiloRecapitiAggiunti.setVisibility(View.VISIBLE);
            int i = 1;
            for (RecapitiAggiunti recapitiAggiunti : r.getRecapitiAggiunti()) {
                if (recapitiAggiunti.getTipoCanale() == null
                        && r.getRecapitiAggiunti().size() == 1) {
                    fw.titoloRecapitiAggiunti.setVisibility(View.GONE);
                    fw.llProfiloRecapitiAggiunti.setVisibility(View.GONE);
                } else {
                    LayoutInflater li = (LayoutInflater) fw.getActivity()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View v = li.inflate(R.layout.item_profilo_recapiti, null);
                    LinearLayout ll       = v.findViewById(R.id.box_item_recapito);
                    ImageView    icona    = v.findViewById(R.id.icona_recapiti);
                    TextView     titolo   = (BPSTextView) v.findViewById(R.id.profilo_recapito_titolo);
                    TextView     dettaglio = (BPSTextView) v.findViewById(R.id.profilo_recapito_testo);
                    if (recapitiAggiunti.getTipoCanale() != null) {
                        if (recapitiAggiunti.getTipoCanale().equalsIgnoreCase("EMAIL"))
                            icona.setImageDrawable(ContextCompat.getDrawable(fw.getContext(), R.drawable.ic_profilo_mail));
                        else
                            icona.setImageDrawable(ContextCompat.getDrawable(fw.getContext(), R.drawable.ic_profilo_tel));
                        titolo.setText(recapitiAggiunti.getAlias() != null ? recapitiAggiunti.getAlias().toUpperCase() : "-");
                    }
                    if (i % 2 == 0)
                        ll.setBackgroundColor(Color.parseColor("#e8e7ea"));
                    dettaglio.setText(recapitiAggiunti.getDettaglioRecapito() != null ? recapitiAggiunti.getDettaglioRecapito() : "-");
                    fw.llProfiloRecapitiAggiunti.addView(v);
                }
                i++;
            }
        }
    }
}
