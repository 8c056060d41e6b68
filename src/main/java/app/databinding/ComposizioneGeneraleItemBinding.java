/*
 * Binds a ComposizioneGeneraleViewModel to one list row. The section's amount, performance,
 * typology and colour go into the inherited views, and a click on the row layout calls
 * goToGestionePatrimonialeClassica. setViewModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock and writes
 * only what they cover. The view model is not observed, so the row is refreshed only by a new
 * setViewModel or by invalidateAll.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.ui.listeners.PositionClickListener;

import it.bps.scrigno.entities.jalvelix.ComposizioneGeneraleViewModel;
import it.bps.scrigno.entities.jalvelix.SezioneGestionePatrimoniale;
import it.bps.scrigno.entities.zenlerel.ImportoConDivisa;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.utils.Utils;

import java.math.BigDecimal;
import it.popso.SCRIGNOapp.BR;

public class ComposizioneGeneraleItemBinding extends ComposizioneGeneraleBinding
        implements PositionClickListener.ItemClickHandler {
    @NonNull
    public final ConstraintLayout itemLayout;
    /**
     * Dirty bits: 1 means a new view model was set and 2 means a full refresh. The constructor's
     * invalidateAll replaces the initial value with 2.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener goToGestioneListener;

    public ComposizioneGeneraleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array. Slot 0 is the row layout, 1 the colour button, and
        // 2 to 4 the typology, performance and amount texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ComposizioneGeneraleItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                            Object[] bindings) {
        super(bindingComponent, root, 0, (BPSTextView) bindings[4], (BPSTextView) bindings[3], (BPSTextView) bindings[2],
                (Button) bindings[1]);
        this.amountText.setTag(null);
        this.performanceText.setTag(null);
        this.typologyText.setTag(null);
        this.itemLayout = (ConstraintLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.colorIndicator.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Source id 1 is the only one, so onItemClick does not look at sourceId.
        this.goToGestioneListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        SezioneGestionePatrimoniale sezioneGestionePatrimoniale = null;
        String performanceColor = null;
        String controvalore = null;
        String importoPercent = null;
        BigDecimal controvaloreImporto = null;
        int color = 0;
        // The flags are copied and reset under the lock. A setViewModel that arrives during this
        // pass sets a fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ComposizioneGeneraleViewModel viewModel = this.viewModel;
        // Mask 3 matches either a new view model or a full refresh. With a null view model or
        // section, every text stays null and color stays 0, which gives a fully transparent
        // ColorDrawable.
        if ((dirtyFlags & 3L) != 0L) {
            if (viewModel != null) {
                // read viewModel.getSezioneGestionePatrimoniale()
                sezioneGestionePatrimoniale = viewModel.getSezioneGestionePatrimoniale();
            }
            if (sezioneGestionePatrimoniale != null) {
                // read sezioneGestionePatrimoniale.getPerformance()
                performanceColor = sezioneGestionePatrimoniale.getPerformance();
                // read sezioneGestionePatrimoniale.getTipologia()
                importoPercent = sezioneGestionePatrimoniale.getTipologia();
                // read sezioneGestionePatrimoniale.getControvalore()
                ImportoConDivisa importoConDivisa = sezioneGestionePatrimoniale.getControvalore();
                // read sezioneGestionePatrimoniale.getColor()
                color = sezioneGestionePatrimoniale.getColor();
                if (importoConDivisa != null) {
                    // read importoConDivisa.getImporto()
                    controvaloreImporto = importoConDivisa.getImporto();
                    // read importoConDivisa.getDivisa()
                    controvalore = importoConDivisa.getDivisa();
                }
            }
            // Both formatters are called even when nothing was read, so in that case they receive
            // null inputs.
            performanceColor = Utils.formatPerformance(performanceColor);
            // controvalore first holds the getDivisa value. It is then overwritten with the
            // formatted amount built from the importo and that value.
            controvalore = Utils.formatAmount(controvaloreImporto, controvalore);
        }
        // The click listener changes only on a full refresh, because it reads the view model at
        // click time.
        if ((2L & dirtyFlags) != 0L) {
            this.itemLayout.setOnClickListener(this.goToGestioneListener);
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.amountText, controvalore);
            TextViewBindingAdapter.setText(this.performanceText, performanceColor);
            TextViewBindingAdapter.setText(this.typologyText, importoPercent);
            ViewBindingAdapter.setBackground(this.colorIndicator, new ColorDrawable(color));
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The current view model is read when the click happens. Without one, the click does
        // nothing.
        ComposizioneGeneraleViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
            // read ComposizioneGeneraleViewModel.goToGestionePatrimonialeClassica()
            viewModel.goToGestionePatrimonialeClassica();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the bits rather than adding to them. Bit 2 alone still passes the
            // mask-3 checks, so every view is refilled and the listener is reattached.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted and any other id returns false. A value of the
        // wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ComposizioneGeneraleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ComposizioneGeneraleViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
