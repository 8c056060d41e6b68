/*
 * Single-method view contract through which the list view model hands its row view models to the
 * UI.
 */
package mirarix.list;

import it.bps.scrigno.features.ricarichericorrenti.lista.RicorrenzaItemViewModel;

import java.util.List;

@FunctionalInterface
public interface RicorrenzaListView
{
    void showItems(List<RicorrenzaItemViewModel> items);
}
