/*
 * Data-binding view model for one selectable row, optionally nested under a father row. Selecting
 * an enabled row reports its TipoFondo and Rapporto pair to model.rapportoManager, calls
 * unselectAll on the attached FondiRapportiAdapter, then marks this row and each ancestor
 * selected. The selected state is Bindable, so bound views refresh through notifyPropertyChanged.
 */
package it.bps.scrigno.entities.jalvelix;

import android.app.Activity;
import it.bps.scrigno.entities.jalvelix.Pair;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import it.bps.scrigno.entities.symerix.Rapporto;
import it.bps.scrigno.features.jalvelix.adapters.FondiRapportiAdapter;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.ViewModelWithLayoutResourceId;

import app.jalvelix.presenter.JalveLixDependencies;
import it.popso.SCRIGNOapp.BR;

public class FondiRapportiSelectViewModel extends BaseObservable implements ViewModelWithLayoutResourceId, Selectable {

    private Rapporto rapporto;
    private TipoFondo tipoFondo;
    private int layoutResourceId;
    private String label;
    private boolean last;
    private boolean selected;
    private boolean enabled;
    /**
     * Optional parent row; selection changes are pushed up this chain.
     */
    private FondiRapportiSelectViewModel father;
    private JalveLixDependencies model;
    private FondiRapportiAdapter adapter;

    public FondiRapportiSelectViewModel(FondiRapportiSelectViewModel father, TipoFondo tipoFondo, Rapporto rapporto, int layoutResourceId, String label, JalveLixDependencies model, boolean enabled, boolean selected, boolean last) {
        this.father = father;
        this.tipoFondo = tipoFondo;
        this.rapporto = rapporto;
        this.layoutResourceId = layoutResourceId;
        this.label = label;
        this.model = model;
        this.enabled = enabled;
        this.selected = selected;
        this.last = last;
    }

    /**
     * True only when a rapporto is set and its id equals id by ==; rows without a rapporto never
     * match.
     */
    public boolean compareIdRapporto(int id){
        return rapporto != null && rapporto.getIdRapporto() == id;
    }

    @Override
    public int getLayoutResourceId() {
        return layoutResourceId;
    }

    public String getLabel() {
        return label;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public boolean isLast() {
        return last;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAdapter(FondiRapportiAdapter adapter) {
        this.adapter = adapter;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    /**
     * Stores the value, notifies BR.selected so bound views redraw, then recurses into father, so
     * a row two levels deep sets itself, its parent and its grandparent to the same value.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(BR.selected);

        if(father != null)
            father.setSelected(selected);
    }

    @Override
    public void onViewCreated(Activity activity) {
    }

    @Override
    public void onViewCreated() {
        //DO NOTHING
    }

    @Override
    public void onViewDestroyed() {
        //DO NOTHING
    }

    /**
     * Disabled rows ignore the call; with no adapter set the clearing step is skipped. unselectAll
     * runs before setSelected(true), so this row and its ancestors end up selected whatever
     * unselectAll changed.
     */
    @Override
    public void onSelected() {
        if(enabled) {
            model.rapportoManager.rapportoSelezionato(
                    new Pair<>(tipoFondo, rapporto)
            );

            if (adapter != null) {
                adapter.unselectAll();
            }

            setSelected(true);
        }
    }
}
