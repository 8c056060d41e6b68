/*
 * Binds one OrdineInEssere item to eight views. The order's title, causale, quantity, status,
 * start date and sub-deposit number go into text views, and a click on the container calls
 * goToDetail on the view model. Nothing is observed (zero local fields), so the texts refresh only
 * when setVariable replaces the model or invalidateAll runs; changes inside the model or its order
 * are not seen until then. Both paths set a bit in mDirtyFlags and request a rebind.
 * executeBindings then reads the order once and writes all six texts together.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.PositionClickListener;

import it.bps.scrigno.helpers.ui.binding.Bindings;
import it.popso.SCRIGNOapp.BR;

/**
 * Implements ItemClickHandler so this binding can be the handler of its own container listener.
 */
public class OrdineInEssereItemBinding extends OrdineInEssereBinding  implements PositionClickListener.ItemClickHandler {

    /**
     * Bits: 0x1 model set, 0x2 one-time setup. The starting -1 is overwritten with 0x2 by the
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView causaleText;
    @NonNull
    public final android.widget.TextView quantityText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView subDepositText;
    @NonNull
    public final android.widget.TextView detailText;
    // listeners
    @Nullable
    public final View.OnClickListener mAndroidxDatabindingAdaptersViewOnClickListener;

    public OrdineInEssereItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange never has a registered source and returns false.
        super(bindingComponent, root, 0);
        // Eight tagged views, with no includes and no id-mapped views. The superclass takes no
        // view arguments, so every view field lives in this class.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.causaleText = (android.widget.TextView) bindings[2];
        this.causaleText.setTag(null);
        this.quantityText = (android.widget.TextView) bindings[3];
        this.quantityText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[4];
        this.statusText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[5];
        this.dateText.setTag(null);
        this.subDepositText = (android.widget.TextView) bindings[6];
        this.subDepositText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[7];
        this.detailText.setTag(null);
        setRootTag(root);
        // listeners
        mAndroidxDatabindingAdaptersViewOnClickListener = new PositionClickListener(this, 1);
        // Called after the listener exists, because the first pass attaches it to container.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still refreshes the texts, because the data mask 0x3 includes it.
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
        // The model is stored without being observed. Only another setVariable call or
        // invalidateAll makes the texts reread it.
        if (BR.viewModel == variableId) {
            this.mViewModel = (it.bps.scrigno.features.jalvelix.depositotitoli.ordiniinessere.OrdineInEssereViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        }
        else {
            // Any other variable id is reported as not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setVariable during the pass schedules a new
            // one.
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelOrdineNumSottoDeposito = null;
        java.lang.String viewModelOrdineDescrizioneCausale = null;
        java.lang.String viewModelOrdineFormattedQuantitaToString = null;
        it.bps.scrigno.entities.jalvelix.depositotitoli.ordiniinessere.OrdineInEssere viewModelOrdine = null;
        java.util.Date viewModelOrdineDataInizioValidita = null;
        it.bps.scrigno.features.jalvelix.depositotitoli.ordiniinessere.OrdineInEssereViewModel viewModel = mViewModel;
        java.math.BigDecimal viewModelOrdineFormattedQuantita = null;
        java.lang.String viewModelOrdineNumSottoDepositoToString = null;
        java.lang.String viewModelOrdineDescrizioneStato = null;
        java.lang.String viewModelOrdineDataInizioValidita1 = null;
        java.lang.String viewModelOrdineDescrizioneTitolo = null;

        // Null chain: a null model leaves ordine null, and a null ordine leaves every field null,
        // so the pass sets null texts instead of throwing.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.ordine
                    viewModelOrdine = viewModel.getOrdine();
                }


                if (viewModelOrdine != null) {
                    // read viewModel.ordine.numSottoDeposito
                    viewModelOrdineNumSottoDeposito = viewModelOrdine.getNumSottoDeposito();
                    // read viewModel.ordine.descrizioneCausale
                    viewModelOrdineDescrizioneCausale = viewModelOrdine.getDescrizioneCausale();
                    // read viewModel.ordine.formattedQuantita
                    viewModelOrdineFormattedQuantita = viewModelOrdine.getFormattedQuantita();
                    // read viewModel.ordine.dataInizioValidita
                    viewModelOrdineDataInizioValidita = viewModelOrdine.getDataInizioValidita();
                    // read viewModel.ordine.descrizioneTitolo
                    viewModelOrdineDescrizioneTitolo = viewModelOrdine.getDescrizioneTitolo();
                    // read viewModel.ordine.descrizioneStato
                    viewModelOrdineDescrizioneStato = viewModelOrdine.getDescrizioneStato();
                }


                // The Integer is shown with toString, so 12 becomes "12". A null number stays a
                // null text.
                if (viewModelOrdineNumSottoDeposito != null) {
                    // read viewModel.ordine.numSottoDeposito.toString()
                    viewModelOrdineNumSottoDepositoToString = viewModelOrdineNumSottoDeposito.toString();
                }
                // BigDecimal.toString keeps the scale, so a quantity of 1.50 is shown as "1.50",
                // not "1.5".
                if (viewModelOrdineFormattedQuantita != null) {
                    // read viewModel.ordine.formattedQuantita.toString()
                    viewModelOrdineFormattedQuantitaToString = viewModelOrdineFormattedQuantita.toString();
                }

                // read Utils.formatDate(viewModel.ordine.dataInizioValidita)
                viewModelOrdineDataInizioValidita1 = it.bps.scrigno.helpers.utils.Utils.formatDate(viewModelOrdineDataInizioValidita);
        }
        // Setup pass only: the click listener and the fonts. detailText gets a font here but no
        // text anywhere in this binding.
        if ((dirtyFlags & 0x2L) != 0) {

            this.container.setOnClickListener(mAndroidxDatabindingAdaptersViewOnClickListener);
            Bindings.bindFont(this.titleText, "Montserrat-Bold");
            Bindings.bindFont(this.causaleText, "Montserrat-Light");
            Bindings.bindFont(this.quantityText, "Montserrat-Light");
            Bindings.bindFont(this.statusText, "Montserrat-Light");
            Bindings.bindFont(this.dateText, "Montserrat-Light");
            Bindings.bindFont(this.subDepositText, "Montserrat-Light");
            Bindings.bindFont(this.detailText, "Montserrat-Light");
        }
        // All six texts are written together whenever the model was set or the binding was
        // invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelOrdineDescrizioneTitolo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.causaleText, viewModelOrdineDescrizioneCausale);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityText, viewModelOrdineFormattedQuantitaToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelOrdineDescrizioneStato);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelOrdineDataInizioValidita1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subDepositText, viewModelOrdineNumSottoDepositoToString);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int arg0, android.view.View callbackArg_0) {
        // viewModel
        it.bps.scrigno.features.jalvelix.depositotitoli.ordiniinessere.OrdineInEssereViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The click number is not checked: container's listener is the only one. Any click goes to
        // goToDetail, or nowhere when no model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.goToDetail();
        }
    }
}
