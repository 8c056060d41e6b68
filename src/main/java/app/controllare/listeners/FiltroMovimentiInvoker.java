/*
 * Opens the movement filter screen, in the form of a Kotlin no-argument function. It shows the
 * fragment's progress view and builds an Intent for FiltroMovimentiActivity. The Intent carries
 * the selected account, card or prepaid card, under a key that matches the type of the level-2
 * selector's item. After starting the activity it hides the tooltip groups and schedules
 * ProgressHideRunnable on the main looper 500 ms later.
 */
package app.controllare.listeners;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.features.controllare.ControllareFragment;
import it.bps.scrigno.features.filtro_movimenti.FiltroMovimentiActivity;

import kotlin.jvm.functions.Function0;

public final class FiltroMovimentiInvoker implements Function0 {
    public final ControllareFragment fragment;

    public FiltroMovimentiInvoker(ControllareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        this.fragment.progressView.show();
        Intent intent = new Intent(this.fragment.getContext(),
                FiltroMovimentiActivity.class);
        // Types are compared by their description strings. If none of the three types matches, the
        // Intent starts with no selection extra.
        if (this.fragment.level2Selector.selectedItem.getTipo().getDescription()
                .equals(SelectorLevel2ItemType.CONTO.getDescription())) {
            intent.putExtra("conto_key", fragment.controllareViewModel.getContoSelezionato());
        }

        if (this.fragment.level2Selector.selectedItem.getTipo().getDescription()
                .equals(SelectorLevel2ItemType.CARTA.getDescription())) {
            intent.putExtra("carta_key", fragment.controllareViewModel.getCartaContoSelezionata());
        }

        if (this.fragment.level2Selector.selectedItem.getTipo().getDescription()
                .equals(SelectorLevel2ItemType.CARTA_PREPAGATA.getDescription())) {
            intent.putExtra("carta_prepagata_key", fragment.controllareViewModel.getCartaPrepagataSelezionata());
        }

        this.fragment.startActivity(intent);
        this.fragment.tooltipBarWidget.hideGroups();
        // Hide the progress once the filter screen has had time to open
        (new Handler(Looper.getMainLooper())).postDelayed(
                new ProgressHideRunnable(this.fragment), 500L);
        // Function0 requires a return value, and null stands for no result.
        return null;
    }
}
