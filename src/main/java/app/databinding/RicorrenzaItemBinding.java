/*
 * Binds one list row to a RicorrenzaItemViewModel. The view model's RicaricaCartaRicorrente record
 * supplies the first-execution date and the amount, both formatted through Utils, plus the card
 * number and the RapportoDiAddebitoLabel text. A click on the row calls goToDetail. The item is
 * stored but not registered for observation, so the views change only when setItem or setVariable
 * runs again or the binding is invalidated.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.PositionClickListener;
import it.bps.scrigno.helpers.ui.binding.Bindings;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.BR;

public class RicorrenzaItemBinding extends RicorrenzaItemBaseBinding implements PositionClickListener.ItemClickHandler {

    /**
     * Bits: 0x1 means the item was replaced and 0x2 means a full rebind. The initial all-ones
     * value is overwritten with 0x2 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView cardNumberView;
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public RicorrenzaItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five tagged views are mapped: 0 root, 1 card number, 2 label, 3 date, 4 amount.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private RicorrenzaItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which matches setItem not calling
        // updateRegistration. Mapped indices 3, 4 and 2 fill the base's date, amount and label
        // fields, in that parameter order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        dateView.setTag(null);
        amountView.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        cardNumberView = (TextView) bindings[1];
        cardNumberView.setTag(null);
        labelView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // The row's layout variable id is BR.viewModel, and the value is stored in mItem
            // through setItem.
            case BR.viewModel:
                setItem((it.bps.scrigno.features.ricarichericorrenti.lista.RicorrenzaItemViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable it.bps.scrigno.features.ricarichericorrenti.lista.RicorrenzaItemViewModel ViewModel) {
        this.mItem = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    public final void onItemClick(int index, View v) {
        // Reads mItem once so the null check and the call see the same object; index and view are
        // not used.
        it.bps.scrigno.features.ricarichericorrenti.lista.RicorrenzaItemViewModel viewModel = mItem;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
            viewModel.goToDetail();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        it.bps.scrigno.features.ricarichericorrenti.lista.RicorrenzaItemViewModel viewModel = mItem;
        java.math.BigDecimal ricaricaCartaRicorrenteImporto = null;
        java.lang.String formattedPrimaEsecuzione = null;
        java.lang.String ricaricaCartaRicorrenteRapportoDiAddebitoLabel = null;
        it.bps.scrigno.entities.ricarichericorrenti.RicaricaCartaRicorrente ricaricaCartaRicorrente = null;
        java.lang.String ricaricaCartaRicorrenteNumeroCarta = null;
        java.lang.String formattedImporto = null;
        java.util.Date ricaricaCartaRicorrentePrimaEsecuzione = null;

        // A new item (0x1) and a full rebind (0x2) both recompute every text. If the item or its
        // record is null, all four raw values stay null and the Utils formatters are still called
        // with null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                ricaricaCartaRicorrente = viewModel.getRicaricaCartaRicorrente();
            }
            if (ricaricaCartaRicorrente != null) {
                ricaricaCartaRicorrenteImporto = ricaricaCartaRicorrente.getImporto();
                ricaricaCartaRicorrentePrimaEsecuzione = ricaricaCartaRicorrente.getPrimaEsecuzione();
                ricaricaCartaRicorrenteRapportoDiAddebitoLabel = ricaricaCartaRicorrente.getRapportoDiAddebitoLabel();
                ricaricaCartaRicorrenteNumeroCarta = ricaricaCartaRicorrente.getNumeroCarta();
            }
            formattedImporto = Utils.formatAmount(ricaricaCartaRicorrenteImporto);
            formattedPrimaEsecuzione = Utils.formatDate(ricaricaCartaRicorrentePrimaEsecuzione);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dateView, formattedPrimaEsecuzione);
            TextViewBindingAdapter.setText(this.amountView, formattedImporto);
            TextViewBindingAdapter.setText(this.cardNumberView, ricaricaCartaRicorrenteNumeroCarta);
            TextViewBindingAdapter.setText(this.labelView, ricaricaCartaRicorrenteRapportoDiAddebitoLabel);
        }
        // Fonts and the click listener do not depend on the item, so they are applied only on the
        // full rebind pass; a later setItem sets only 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            Bindings.bindFont(dateView, "Montserrat-Regular");
            Bindings.bindFont(amountView, "Montserrat-Bold");
            rootLayout.setOnClickListener(clickListener);
            Bindings.bindFont(cardNumberView, "Montserrat-Bold");
            Bindings.bindFont(labelView, "Montserrat-Regular");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 0x2. Because the text block's 0x3 mask includes that bit, a
            // full rebind also recomputes the texts from the current item.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
