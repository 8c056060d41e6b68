/*
 * Observable state for one row of the grid: a Taglio, a fallback label, a selected flag and a
 * listener for taps. Only setSelected notifies observers, so changing taglio or label does not
 * refresh a bound view by itself; TagliGridAdapter.setAltroTaglio calls notifyItemChanged after
 * setTaglio for this reason.
 */
package it.bps.scrigno.features.solsavan;

import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

import it.bps.scrigno.entities.solsavan.DettaglioRapportoRicarica;
import it.bps.scrigno.helpers.contracts.ItemSelectedListener;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.BR;

public class TaglioItemViewModel extends BaseObservable {

    private String label;

    /**
     * The amount takes priority over the label: a taglio with an importo is shown as
     * Utils.formatAmount of it plus " €"; otherwise the label is shown, or "" when it is null.
     */
    public String getLabel() {
        if (taglio != null && taglio.getImporto() != null)
            return String.valueOf(Utils.formatAmount(taglio.getImporto()) + " €");

        return label == null ? "" : label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    private boolean selected;

    private DettaglioRapportoRicarica.Taglio taglio;

    private ItemSelectedListener<TaglioItemViewModel> itemSelectedListener;

    public DettaglioRapportoRicarica.Taglio getTaglio() {
        return taglio;
    }

    public void setTaglio(DettaglioRapportoRicarica.Taglio taglio) {
        this.taglio = taglio;
    }

    public TaglioItemViewModel(DettaglioRapportoRicarica.Taglio taglio, ItemSelectedListener<TaglioItemViewModel> itemSelectedListener) {
        this.taglio = taglio;
        this.itemSelectedListener = itemSelectedListener;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean flag) {
        selected = flag;
        // id generato della proprietà "selected"
        this.notifyPropertyChanged(BR.selected);
    }

    public void itemSelected() {
        // Throws NullPointerException if the item was built with a null listener; the call itself
        // does not change selected, which changes only through setSelected.
        itemSelectedListener.onItemSelected(this);
    }
}
