/*
 * Binds one titolo deposito row: the description, an EUR-formatted amount, and a "codice -
 * intestazione" line. Clicking anywhere on the row calls the view model's goToDetail().
 * executeBindings follows each nested getter only when the value above it is not null. The view
 * model is not observed, so the row changes only when a view model is set or the binding is
 * invalidated.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import app.ui.listeners.PositionClickListener;
import it.popso.SCRIGNOapp.BR;

public class TitoloDepositoItemBinding extends TitoloDepositoBaseBinding implements PositionClickListener.ItemClickHandler {

    // views
    @NonNull
    public final android.widget.TextView textValore;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @NonNull
    public final android.widget.TextView textDescrizione;
    @NonNull
    public final android.widget.TextView textTitolo;

    // variables
    public long mDirtyFlags = -1L;

    public TitoloDepositoItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots with no includes and no id map: the root container in 0, then titolo, valore
        // and descrizione in 1 to 3.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private TitoloDepositoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root LinearLayout, becomes itemContainer in the base class. A local field
        // count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
        );
        this.itemContainer.setTag(null);
        this.textDescrizione = (android.widget.TextView) bindings[3];
        this.textDescrizione.setTag(null);
        this.textTitolo = (android.widget.TextView) bindings[1];
        this.textTitolo.setTag(null);
        this.textValore = (android.widget.TextView) bindings[2];
        this.textValore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Bit 0x2 set by invalidateAll makes the first pass attach the click listener and fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((it.bps.scrigno.features.jalvelix.depositotitoli.TitoloDepositoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable it.bps.scrigno.features.jalvelix.depositotitoli.TitoloDepositoViewModel viewModel) {
        // Stores the view model without updateRegistration, so changes inside it are not seen.
        // Setting a view model again is the way to refresh the row.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    /**
     * No fields are observed, so there is never a change to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitoloDepositoDescrizione = null;
        java.math.BigDecimal viewModelTitoloDepositoControvaloreImporto = null;
        it.bps.scrigno.entities.jalvelix.depositotitoli.TitoloDeposito viewModelTitoloDeposito = null;
        it.bps.scrigno.features.jalvelix.depositotitoli.TitoloDepositoViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitoloDepositoFiguraIntestazion = null;
        java.lang.String viewModelTitoloDepositoFiguraCodiceSotto = null;
        it.bps.scrigno.entities.jalvelix.depositotitoli.Figura viewModelTitoloDepositoFigura = null;
        it.bps.scrigno.entities.zenlerel.ImportoConDivisa viewModelTitoloDepositoControvalore = null;
        java.lang.String formatConcat = null;
        java.lang.String formatJavaLangStringFormatEURJavaLangObjectViewModelTitoloDepositoControvaloreImporto = null;

        // Bit 0x1 (view model set) or 0x2 (full invalidate) leads to a full re-read. A null at any
        // level leaves the strings below it null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titoloDeposito
                    viewModelTitoloDeposito = viewModel.getTitoloDeposito();
                }


                if (viewModelTitoloDeposito != null) {
                    // read viewModel.titoloDeposito.descrizione
                    viewModelTitoloDepositoDescrizione = viewModelTitoloDeposito.getDescrizione();
                    // read viewModel.titoloDeposito.controvalore
                    viewModelTitoloDepositoControvalore = viewModelTitoloDeposito.getControvalore();
                    // read viewModel.titoloDeposito.figura
                    viewModelTitoloDepositoFigura = viewModelTitoloDeposito.getFigura();
                }


                // A null controvalore leaves importo null, and null is still passed on to
                // Utils.formatAmount with the fixed code "EUR".
                if (viewModelTitoloDepositoControvalore != null) {
                    // read viewModel.titoloDeposito.controvalore.importo
                    viewModelTitoloDepositoControvaloreImporto = viewModelTitoloDepositoControvalore.getImporto();
                }
                // Null parts of figura become empty strings before joining. Example:
                // codiceSottoDeposito "A1" and intestazione "X" give "A1 - X", and when both are
                // null the text is " - ".
                if (viewModelTitoloDepositoFigura != null) {
                    // read viewModel.titoloDeposito.figura.codiceSottoDeposito
                    viewModelTitoloDepositoFiguraCodiceSotto = viewModelTitoloDepositoFigura.getCodiceSottoDeposito();
                    // read viewModel.titoloDeposito.figura.intestazione
                    viewModelTitoloDepositoFiguraIntestazion = viewModelTitoloDepositoFigura.getIntestazione();
                }


                    // read it.bps.scrigno.helpers.utils.Utils.formatAmount(viewModelTitoloDepositoControvaloreImporto, "EUR")
                    formatJavaLangStringFormatEURJavaLangObjectViewModelTitoloDepositoControvaloreImporto = it.bps.scrigno.helpers.utils.Utils.formatAmount(viewModelTitoloDepositoControvaloreImporto, "EUR");


                    // read (viewModelTitoloDepositoFiguraCodiceSotto) + (" - ")
                    formatConcat = (viewModelTitoloDepositoFiguraCodiceSotto != null ? viewModelTitoloDepositoFiguraCodiceSotto : "") + " - ";


                    // read ((viewModelTitoloDepositoFiguraCodiceSotto) + (" - ")) + (viewModelTitoloDepositoFiguraIntestazion)
                    formatConcat = formatConcat + (viewModelTitoloDepositoFiguraIntestazion != null ? viewModelTitoloDepositoFiguraIntestazion : "");
        }

        // Constant bindings (the row click listener and the three fonts) run only on a full
        // invalidate.
        if ((dirtyFlags & 0x2L) != 0) {
            this.itemContainer.setOnClickListener(mCallback1);
            it.bps.scrigno.helpers.ui.binding.Bindings.bindFont(this.textTitolo, "Montserrat-Bold");
            it.bps.scrigno.helpers.ui.binding.Bindings.bindFont(this.textValore, "Montserrat-Light");
            it.bps.scrigno.helpers.ui.binding.Bindings.bindFont(this.textDescrizione, "Montserrat-Light");
        }
        // All three texts are set together from the values read above, so a pass with bit 0x1 or
        // 0x2 always rewrites them all.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitolo, viewModelTitoloDepositoDescrizione);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textValore, formatJavaLangStringFormatEURJavaLangObjectViewModelTitoloDepositoControvaloreImporto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescrizione, formatConcat);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        // localize variables for thread safety
        it.bps.scrigno.features.jalvelix.depositotitoli.TitoloDepositoViewModel viewModel = this.viewModel;
        // Works on a local copy of the view model, and does nothing when it is null.
        if (viewModel != null) {
            viewModel.goToDetail();
        }
    }
}
