/*
 * Wraps one settings list item of any model type together with a selected flag. bind only stores
 * the adapter position in the row's view holder and changes no views.
 */
package it.bps.scrigno.features.impostazioni;

public class ImpostazioniItemViewModelBase<T> {
    private boolean selected;
    public T model;

    public T getModel() {
        return model;
    }

    public void setModel(T newModel) {
        model = newModel;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean newSelected) {
        selected = newSelected;
    }

    public void bind(ImpostazioniItemViewHolder view, int position) {
        view.position = position;
    }
}
