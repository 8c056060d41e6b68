/*
 * Builds a single-choice dialog of contact detail types, picking the option array from three
 * permission checks and recording in the public index fields where each option sits in that array.
 * SelectedOptionListener writes each tapped row into selectedOption, and the caller-supplied
 * okListener handles confirmation, so callers compare selectedOption with the index fields.
 * okListener must be assigned before the dialog is created.
 */
package app.rubrica.contactdetail;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

public class ContactDetailTypeDialogFragment extends DialogFragment
{
    /**
     * Row last tapped, written by SelectedOptionListener; it stays 0 if the user confirms without
     * tapping, which matches the row the dialog checks at start.
     */
    public int selectedOption;
    /**
     * Read while the dialog is built, so it must be set before onCreateDialog runs; with null, OK
     * only dismisses.
     */
    public DialogInterface.OnClickListener okListener;

    /**
     * Each branch writes only some indices, so the rest keep their earlier values, which are 0 on
     * a new instance.
     */
    public int cardTopUpIndex;
    public int phoneTopUpIndex;
    public int transferIndex;
    /** Row of the car tax (bollo auto) plate: second in every list that offers it. */
    public int drateTiaIndex = 1;

    public ContactDetailTypeDialogFragment()
    {
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState)
    {
        // getArguments() is dereferenced, so arguments must be set before the dialog is created.
        this.getArguments().getBoolean("it.bps.scrigno.features.rubrica.KEY_BUNDLE_CARTA_CONTO_ONLY");

        boolean telsaLiaView = false;
        boolean solsaVanView = false;
        boolean transfertView = false;

        if (Utils.hasPermission("RICARICA_TELEFONICA"))
            telsaLiaView = true;

        if (Utils.hasPermission("RICARICA_CARTE"))
            solsaVanView = true;

        if (Utils.hasPermission("BONIFICO"))
            transfertView = true;

        // The seven branches test mutually exclusive flag combinations, so at most one runs; this
        // one keeps the default array.
        if(solsaVanView && telsaLiaView && transfertView)
        {
            //tutte le opzioni
            this.cardTopUpIndex  = 2;
            this.phoneTopUpIndex = 1;
            this.transferIndex   = 3;
        }

        // Stays the full options array when all three permissions or none are held.
        int resId = R.array.add_contact_detail_popup_options;

        if(!solsaVanView && telsaLiaView && transfertView)
        {
            //senza ricarica carta
            resId = R.array.add_contact_detail_popup_options_no_ricarica_carta;
            this.phoneTopUpIndex = 1;
            this.transferIndex   = 2;
        }

        // For example, card and transfer allowed without phone top-up: this array is used, with
        // cardTopUpIndex 0 and transferIndex 2.
        if(solsaVanView && !telsaLiaView && transfertView)
        {
            //senza cellulare
            resId = R.array.add_contact_detail_popup_options_only_no_cellulare;
            this.cardTopUpIndex  = 0;
            this.phoneTopUpIndex = 1;
            this.transferIndex   = 2;
        }

        if(solsaVanView && telsaLiaView && !transfertView)
        {
            //nessun bonifico
            resId = R.array.add_contact_detail_popup_options_only_no_bonifico;
            this.cardTopUpIndex  = 1;
            this.transferIndex   = 2;
        }

        if(!solsaVanView && !telsaLiaView && transfertView)
        {
            //scelta solo bonifico
            resId = R.array.add_contact_detail_popup_options_only_bonifico;
            this.phoneTopUpIndex = 0;
            this.transferIndex   = 1;
        }

        if (solsaVanView && !telsaLiaView && !transfertView)
        {
            //solo ricarica carte
            resId = R.array.add_contact_detail_popup_options_only_ricarica_carta;
            this.cardTopUpIndex  = 0;
            this.transferIndex   = 1;
        }

        if (!solsaVanView && telsaLiaView && !transfertView)
        {
            //solo ricarica cellulare
            resId = R.array.add_contact_detail_popup_options_only_ricarica_cellulare;
            this.transferIndex   = 1;
        }

        // Use the Builder class for convenient dialog construction
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        // Row 0 starts checked, and the null negative listener only dismisses the dialog.
        builder.setTitle(R.string.seleziona_il_dettaglio_per)
                .setSingleChoiceItems(resId, 0, new SelectedOptionListener(this))
                .setPositiveButton(R.string.ok, this.okListener)
                .setNegativeButton(R.string.annulla, null);

        // Create the AlertDialog object and return it
        return builder.create();
    }
}
