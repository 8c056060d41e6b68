/*
 * Fills the limits section of the profile screen from the view model's list of Massimali. With a
 * non-empty list it hides both no-limit layouts, then shows and fills the daily, monthly or
 * per-operation block for each entry that has a type. Entries are handled in list order, so a
 * later entry of the same type overwrites the earlier text. With a null or empty list it hides all
 * three blocks and picks the single or double no-limit layout from the number of relationships.
 * run reads fragment.itemView, the view model and elencoRapporti, so all must be set when it
 * executes.
 */
package app.profile.callbacks;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.util.CurrencyFormatter;
import it.bps.scrigno.features.profilo.ProfiloMassimaliFragment;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.services.profilo.Massimali;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;

/**
 * Updates the limits layout of the profile screen.
 * Handles showing/hiding limit layouts based on account type and available data.
 */
public final class MassimaliLayoutUpdater implements Runnable {

    public final ProfiloMassimaliFragment fragment;
    /**
     * Compared case-insensitively with CARTA_CONTO and CONTO_CORRENTE, but only once an entry with
     * a non-null type is reached.
     */
    public final String accountType;

    public MassimaliLayoutUpdater(ProfiloMassimaliFragment fragment, String accountType) {
        this.fragment = fragment;
        this.accountType = accountType;
    }

    @Override
    public void run() {
        // Fallback amount for missing values
        BigDecimal residuo = new BigDecimal("0.00");

        // Get layouts for no limits
        LinearLayout noMassimaliSingolo = fragment.itemView.findViewById(R.id.profilo_no_massimali_singolo);
        // Both no-limit layouts are looked up up front because both branches below toggle them.
        LinearLayout noMassimaliDoppio = fragment.itemView.findViewById(R.id.profilo_no_massimali_doppio);

        // Check if massimali data is available
        if (fragment.profiloMassimaliViewModel.getMassimaliProfiloResponse() != null &&
                fragment.profiloMassimaliViewModel.getMassimaliProfiloResponse().size() > 0) {

            // Loop through all limits and show/hide accordingly
            for (Massimali massimale : fragment.profiloMassimaliViewModel.getMassimaliProfiloResponse()) {

                // Hide no limits layouts
                noMassimaliSingolo.setVisibility(View.GONE);
                // Both layouts are hidden again on each pass; the result is the same as hiding
                // them once before the loop.
                noMassimaliDoppio.setVisibility(View.GONE);

                // Entries with a null type are skipped, so their blocks keep whatever visibility
                // they already had.
                if (massimale.getTipologiaMassimale() != null) {
                    // Card account with more than 2 relationships
                    boolean multipleAccounts = accountType.equalsIgnoreCase("CARTA_CONTO")
                            && fragment.elencoRapporti.size() > SOGLIA_UNICO_RAPPORTO;

                    // Example: CARTA_CONTO with three relationships gives 3 > 2, so the
                    // per-operation block is hidden. A later OPERAZIONE entry does not show it
                    // again, because that case shows the block only for CONTO_CORRENTE.
                    if (multipleAccounts) {
                        // Hide per-operation limit for multiple accounts
                        fragment.itemView.<LinearLayout>findViewById(R.id.profilo_layout_operazione).setVisibility(View.GONE);
                    }

                    // Matches on the exact strings below, case-sensitively, unlike the account
                    // type. Any other type changes nothing.
                    switch (massimale.getTipologiaMassimale()) {
                        case "GIORNALIERO": {
                            fragment.itemView.<LinearLayout>findViewById(R.id.profilo_layout_giorno).setVisibility(View.VISIBLE);

                            // A null residual is shown as the formatted 0.00 fallback rather than
                            // left blank.
                            String residuoGiornaliero = massimale.getResiduo() != null
                                    ? CurrencyFormatter.format(massimale.getResiduo())
                                    : CurrencyFormatter.format(residuo);
                            fragment.itemView.<BPSTextView>findViewById(R.id.profilo_testo_residuo_giorno)
                                    .setText(fragment.getResources().getString(R.string.pagare_valoreprefix, residuoGiornaliero));

                            // A null maximum also falls back to the formatted 0.00 amount.
                            String maxGiornaliero = massimale.getMassimale() != null
                                    ? CurrencyFormatter.format(massimale.getMassimale())
                                    : CurrencyFormatter.format(residuo);
                            fragment.itemView.<BPSTextView>findViewById(R.id.profilo_testo_max_giorno)
                                    .setText(fragment.getResources().getString(R.string.pagare_valoreprefix, maxGiornaliero));

                            // Adjust layout for multiple accounts
                            if (multipleAccounts) {
                                TextView textPerGiorno = fragment.itemView.<BPSTextView>findViewById(R.id.testo_per_giorno);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);
                                // Sets a top margin of 114 raw pixels, since setMargins does not
                                // scale by density. It replaces the per-day label's existing
                                // layout params with wrap-content ones.
                                params.setMargins(0, 114, 0, 0);
                                textPerGiorno.setLayoutParams(params);
                            }
                            break;
                        }
                        case "MENSILE": {
                            fragment.itemView.<LinearLayout>findViewById(R.id.profilo_layout_mese).setVisibility(View.VISIBLE);

                            // Same 0.00 fallback as the daily block, for the monthly residual.
                            String residuoMensile = massimale.getResiduo() != null
                                    ? CurrencyFormatter.format(massimale.getResiduo())
                                    : CurrencyFormatter.format(residuo);
                            fragment.itemView.<BPSTextView>findViewById(R.id.profilo_testo_residuo_mese)
                                    .setText(fragment.getResources().getString(R.string.pagare_valoreprefix, residuoMensile));

                            String maxMensile = massimale.getMassimale() != null
                                    ? CurrencyFormatter.format(massimale.getMassimale())
                                    : CurrencyFormatter.format(residuo);
                            fragment.itemView.<BPSTextView>findViewById(R.id.profilo_testo_max_mese)
                                    .setText(fragment.getResources().getString(R.string.pagare_valoreprefix, maxMensile));
                            break;
                        }
                        // Only the maximum is shown for this type; the residual is not read.
                        case "OPERAZIONE": {
                            // Per-operation limits only shown for conto corrente
                            if (accountType.equalsIgnoreCase("CONTO_CORRENTE")) {
                                fragment.itemView.<LinearLayout>findViewById(R.id.profilo_layout_operazione).setVisibility(View.VISIBLE);

                                String maxOperazione = massimale.getMassimale() != null
                                        ? CurrencyFormatter.format(massimale.getMassimale())
                                        : CurrencyFormatter.format(residuo);
                                fragment.itemView.<BPSTextView>findViewById(R.id.profilo_testo_max_operazione)
                                        .setText(fragment.getResources().getString(R.string.pagare_valoreprefix, maxOperazione));

                                // Reset layout params
                                TextView textPerGiorno = fragment.itemView.<BPSTextView>findViewById(R.id.testo_per_giorno);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);
                                // Resets the per-day label's margins to zero, undoing the
                                // 114-pixel offset that an earlier CARTA_CONTO pass may have left
                                // on the same view.
                                params.setMargins(0, 0, 0, 0);
                                textPerGiorno.setLayoutParams(params);
                            }
                            break;
                        }
                    }
                }
            }
        } else {
            // No limits available, show default no-limit layouts
            fragment.itemView.<LinearLayout>findViewById(R.id.profilo_layout_operazione).setVisibility(View.GONE);
            fragment.itemView.<LinearLayout>findViewById(R.id.profilo_layout_giorno).setVisibility(View.GONE);
            fragment.itemView.<LinearLayout>findViewById(R.id.profilo_layout_mese).setVisibility(View.GONE);

            // Example: two relationships give 2 > 2, which is false, so the single layout shows;
            // three relationships show the double layout.
            if (fragment.elencoRapporti.size() > SOGLIA_UNICO_RAPPORTO) {
                noMassimaliSingolo.setVisibility(View.GONE);
                noMassimaliDoppio.setVisibility(View.VISIBLE);
            } else {
                noMassimaliSingolo.setVisibility(View.VISIBLE);
                noMassimaliDoppio.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Relationship count up to which the account is treated as single; any count above it switches
     * to the multi-relationship layouts.
     */
    private static final int SOGLIA_UNICO_RAPPORTO = 2;
}
