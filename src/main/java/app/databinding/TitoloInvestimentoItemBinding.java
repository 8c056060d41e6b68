/*
 * Binds a TitoloInvestimento row to a TitoloInvestimentoViewModel: the description, the formatted
 * quantity and the amount formatted from importo and divisa go into three text views, and a click
 * on the whole row calls goToDetail on the model. setViewModel stores the model without
 * registering an observer, sets bit 1 and asks for a rebind. executeBindings then walks the
 * nullable chain from model to TitoloInvestimento to controvalore and formats the values through
 * Utils. Bit 2, set only by invalidateAll, attaches the row listener and fonts.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.PositionClickListener;
import it.bps.scrigno.entities.jalvelix.TitoloInvestimento;
import it.bps.scrigno.entities.jalvelix.TitoloInvestimentoViewModel;
import it.bps.scrigno.entities.zenlerel.ImportoConDivisa;
import it.bps.scrigno.helpers.ui.binding.Bindings;
import it.bps.scrigno.helpers.utils.Utils;

import java.math.BigDecimal;
import it.popso.SCRIGNOapp.BR;

public class TitoloInvestimentoItemBinding extends TitoloInvestimentoBinding implements app.ui.listeners.PositionClickListener.ItemClickHandler {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView quantityText;
    @NonNull
    public final TextView amountText;
    @Nullable
    public final View.OnClickListener rowClickListener;
    /**
     * Overwritten with 2 by the invalidateAll() call at the end of the constructor.
     */
    public long mDirtyFlags = -1;

    public TitoloInvestimentoItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots mapped by tag, with no includes and no id lookups: 0 row layout, 1 title, 2
        // quantity, 3 amount.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private TitoloInvestimentoItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Local field count 0, and m() returns false for every field. Only setViewModel or invalidateAll()
        // marks this binding dirty, so changes inside the model show only after setViewModel is
        // called again.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.quantityText = (TextView) bindings[2];
        this.quantityText.setTag(null);
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The single listener uses position 1, which onItemClick does not check; it must exist
        // before invalidateAll so the first pass can attach it.
        this.rowClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps bits set during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each value starts null and stays null wherever the chain breaks, so a null model,
        // TitoloInvestimento or controvalore yields a null description and null formatter inputs
        // rather than dereferencing null here.
        BigDecimal viewModelTitoloInvestimentoControvaloreImporto = null;
        TitoloInvestimentoViewModel viewModel = this.viewModel;
        String utilsFormatQuantityViewModelTitoloInvestimentoQuantita = null;
        String viewModelTitoloInvestimentoDescrizione = null;
        BigDecimal viewModelTitoloInvestimentoQuantita = null;
        ImportoConDivisa viewModelTitoloInvestimentoControvalore = null;
        String viewModelTitoloInvestimentoControvaloreDivisa = null;
        String utilsFormatAmountViewModelTitoloInvestimentoControvaloreImportoViewModelTitoloInvestimentoControvaloreDivisa = null;
        TitoloInvestimento viewModelTitoloInvestimento = null;

        // Mask 3 matches a new model (1) or a reset (2), so all three texts are recomputed
        // together whenever either happens.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                // read viewModel.titoloInvestimento
                viewModelTitoloInvestimento = viewModel.getTitoloInvestimento();
            }
            // descrizione, controvalore and quantita are read only when the TitoloInvestimento
            // exists; otherwise all three stay null.
            if (viewModelTitoloInvestimento != null) {
                // read viewModel.titoloInvestimento.descrizione
                viewModelTitoloInvestimentoDescrizione = viewModelTitoloInvestimento.getDescrizione();
                // read viewModel.titoloInvestimento.controvalore
                viewModelTitoloInvestimentoControvalore = viewModelTitoloInvestimento.getControvalore();
                // read viewModel.titoloInvestimento.quantita
                viewModelTitoloInvestimentoQuantita = viewModelTitoloInvestimento.getQuantita();
            }
            // importo and divisa are read only when controvalore exists. The formatters below run
            // in every pass this mask matches, with null inputs when a link is missing, so their
            // null handling decides the quantity and amount text.
            if (viewModelTitoloInvestimentoControvalore != null) {
                // read viewModel.titoloInvestimento.controvalore.importo
                viewModelTitoloInvestimentoControvaloreImporto = viewModelTitoloInvestimentoControvalore.getImporto();
                // read viewModel.titoloInvestimento.controvalore.divisa
                viewModelTitoloInvestimentoControvaloreDivisa = viewModelTitoloInvestimentoControvalore.getDivisa();
            }

            // read Utils.formatQuantity(viewModel.titoloInvestimento.quantita)
            utilsFormatQuantityViewModelTitoloInvestimentoQuantita = Utils.formatQuantity(viewModelTitoloInvestimentoQuantita);
            // read Utils.formatAmount(viewModel.titoloInvestimento.controvalore.importo, viewModel.titoloInvestimento.controvalore.divisa)
            utilsFormatAmountViewModelTitoloInvestimentoControvaloreImportoViewModelTitoloInvestimentoControvaloreDivisa = Utils.formatAmount(viewModelTitoloInvestimentoControvaloreImporto, viewModelTitoloInvestimentoControvaloreDivisa);
        }
        // Flag 1 is set only by invalidateAll(), so the listener and fonts are applied once per reset, not on
        // every model change.
        if ((dirtyFlags & 2) != 0) {
            this.rootLayout.setOnClickListener(rowClickListener);
            Bindings.bindFont(this.titleText, "Montserrat-Bold");
            Bindings.bindFont(this.quantityText, "Montserrat-Light");
            Bindings.bindFont(this.amountText, "Montserrat-Light");
        }
        // Example: after construction the flags are 2, so this block and the one above both run; a
        // later setViewModel sets 1 and runs only this block, leaving the listener and fonts
        // untouched.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitoloInvestimentoDescrizione);
            TextViewBindingAdapter.setText(this.quantityText, utilsFormatQuantityViewModelTitoloInvestimentoQuantita);
            TextViewBindingAdapter.setText(this.amountText, utilsFormatAmountViewModelTitoloInvestimentoControvaloreImportoViewModelTitoloInvestimentoControvaloreDivisa);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bit 1 with 2; since mask 3 also contains 2, the model values
            // are still re-read.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((TitoloInvestimentoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TitoloInvestimentoViewModel viewModel) {
        // Stores the model without registering it for change notifications, then sets bit 1 and
        // requests a rebind.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
    @Override
    public final void onItemClick(int position, View view) {
        // viewModel
        TitoloInvestimentoViewModel viewModel = this.viewModel;
        // viewModel.goToDetail()
        boolean viewModelNotNull = (viewModel) != (null);
        // A row click runs goToDetail only while a model is set; the position argument is not
        // consulted.
        if (viewModelNotNull) {
            viewModel.goToDetail();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
