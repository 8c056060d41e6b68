/*
 * Shows one Movimento as a row of seven text views and calls goToDetail() on the view model when
 * the row is tapped. setVariable stores the model without observing it, so the row updates only
 * when a new model is set or the binding is invalidated; changes inside the same model are not
 * picked up. executeBindings reads the movement and formats its date, quantity and amount through
 * Utils. It rewrites all seven texts when bit 0x1 or 0x2 is set, and applies fonts and the click
 * listener only on a full invalidation (0x2).
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.listeners.PositionClickListener;
import it.bps.scrigno.features.jalvelix.depositotitoli.movimenti.MovimentoViewModel;
import it.bps.scrigno.helpers.ui.binding.Bindings;
import it.popso.SCRIGNOapp.BR;

public class MovimentoBindingImpl extends MovimentoBinding implements app.ui.listeners.PositionClickListener.ItemClickHandler {

    @Nullable
    public final View.OnClickListener clickCallback;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView quantityText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView causaleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final TextView statusText;

    /**
     * Bit 0x1 means a new view model was set, and 0x2 a full invalidation. The field starts with
     * every bit set until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public MovimentoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which is why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        // Eight slots in layout order: slot 0 is the row and slots 1 to 7 are the text views.
        // There are no includes and no id-only views, hence the two nulls.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, null, null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.quantityText = (TextView) bindings[2];
        this.quantityText.setTag(null);
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag(null);
        this.causaleText = (TextView) bindings[4];
        this.causaleText.setTag(null);
        this.dateText = (TextView) bindings[5];
        this.dateText.setTag(null);
        this.codeText = (TextView) bindings[6];
        this.codeText.setTag(null);
        this.statusText = (TextView) bindings[7];
        this.statusText.setTag(null);
        setRootTag(root);
        // Row taps are delivered to onItemClick through this listener. It is attached in
        // executeBindings on a full invalidation.
        this.clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean __inited = true;
        switch (variableId) {
            case BR.viewModel:
                // The model is assigned without updateRegistration, so the binding does not listen
                // to it. A non-null value of any other type fails the cast with
                // ClassCastException.
                this.mViewModel = (MovimentoViewModel) variable;
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(BR.viewModel);
                requestRebind();
                break;
            default:
                __inited = false;
        }
        return __inited;
    }

    @Override
    public boolean onFieldChange(int index, Object var, int variableId) {
        // Always false, because nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // Copying and clearing under the lock means a setVariable arriving during binding
            // leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelMovimentoDescrizione = null;
        java.lang.String stringValueOfViewModelMovimentoQuantita = null;
        java.lang.String viewModelMovimentoStato = null;
        it.bps.scrigno.features.jalvelix.depositotitoli.movimenti.MovimentoViewModel viewModel = mViewModel;
        java.lang.String viewModelMovimentoCodiceSottoDeposito = null;
        java.lang.String viewModelMovimentoCausaleBreve = null;
        java.util.Date viewModelMovimentoDataMovimento = null;
        it.bps.scrigno.entities.zenlerel.ImportoConDivisa viewModelMovimentoControvalore = null;
        it.bps.scrigno.entities.jalvelix.depositotitoli.movimenti.Movimento viewModelMovimento = null;
        java.math.BigDecimal viewModelMovimentoQuantita = null;
        java.lang.String viewModelMovimentoControvaloreDivisa = null;
        java.lang.String formattedControvalore = null;
        java.lang.String formattedDataMovimento = null;
        java.math.BigDecimal viewModelMovimentoControvaloreImporto = null;

        if ((dirtyFlags & 3) != 0) {



                // With no model, or with a model whose movement is null, every value below stays
                // null. The Utils formatters are still called with those nulls, so the texts show
                // whatever the formatters return for null.
                if (viewModel != null) {
                    // read viewModel.movimento
                    viewModelMovimento = viewModel.getMovimento();
                }


                if (viewModelMovimento != null) {
                    // read viewModel.movimento.descrizione
                    viewModelMovimentoDescrizione = viewModelMovimento.getDescrizione();
                    // read viewModel.movimento.stato
                    viewModelMovimentoStato = viewModelMovimento.getStato();
                    // read viewModel.movimento.dataMovimento
                    viewModelMovimentoDataMovimento = viewModelMovimento.getDataMovimento();
                    // read viewModel.movimento.controvalore
                    viewModelMovimentoControvalore = viewModelMovimento.getControvalore();
                    // read viewModel.movimento.codiceSottoDeposito
                    viewModelMovimentoCodiceSottoDeposito = viewModelMovimento.getCodiceSottoDeposito();
                    // read viewModel.movimento.quantita
                    viewModelMovimentoQuantita = viewModelMovimento.getQuantita();
                    // read viewModel.movimento.causaleBreve
                    viewModelMovimentoCausaleBreve = viewModelMovimento.getCausaleBreve();
                }

                formattedDataMovimento = it.bps.scrigno.helpers.utils.Utils.formatDate(viewModelMovimentoDataMovimento);
                stringValueOfViewModelMovimentoQuantita = it.bps.scrigno.helpers.utils.Utils.formatDecimal(viewModelMovimentoQuantita);


                if (viewModelMovimentoControvalore != null) {
                    // read viewModel.movimento.controvalore.divisa
                    viewModelMovimentoControvaloreDivisa = viewModelMovimentoControvalore.getDivisa();
                    // read viewModel.movimento.controvalore.importo
                    viewModelMovimentoControvaloreImporto = viewModelMovimentoControvalore.getImporto();
                }

                // The amount needs both importo and divisa from controvalore. A missing
                // controvalore leaves both null before formatting.
                formattedControvalore = it.bps.scrigno.helpers.utils.Utils.formatAmount(viewModelMovimentoControvaloreImporto, viewModelMovimentoControvaloreDivisa);
        }
        // Example: after setVariable the flags are 1, so 1 & 2 == 0 skips fonts and the listener,
        // while 1 & 3 != 0 still rewrites all seven texts. After invalidateAll the flags are 2,
        // and both blocks run.
        if ((dirtyFlags & 2) != 0) {
            this.rootLayout.setOnClickListener(clickCallback);
            Bindings.bindFont(this.amountText, "Montserrat-Light");
            Bindings.bindFont(this.causaleText, "Montserrat-Light");
            Bindings.bindFont(this.codeText, "Montserrat-Bold");
            Bindings.bindFont(this.dateText, "Montserrat-Light");
            Bindings.bindFont(this.quantityText, "Montserrat-Light");
            Bindings.bindFont(this.statusText, "Montserrat-Light");
            Bindings.bindFont(this.titleText, "Montserrat-Bold");
        }
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, formattedControvalore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.causaleText, viewModelMovimentoCausaleBreve);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, viewModelMovimentoCodiceSottoDeposito);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, formattedDataMovimento);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, stringValueOfViewModelMovimentoQuantita);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelMovimentoStato);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelMovimentoDescrizione);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        it.bps.scrigno.features.jalvelix.depositotitoli.movimenti.MovimentoViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The position and the view are ignored. With no model set, the tap does nothing.
            viewModel.goToDetail();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
