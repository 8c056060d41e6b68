/*
 * Binds the footer's OK button. executeBindings tests only bit 0x2, which invalidateAll sets, so
 * the click listener and bold font are applied on the first bind and after each full invalidation.
 * The listener calls ok() on whichever view model is current at click time.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.bps.scrigno.features.ricarichericorrenti.riepilogo.RiepilogoFooterViewModelOk;
import it.bps.scrigno.helpers.ui.binding.Bindings;
import app.ui.listeners.PositionClickListener;
import it.popso.SCRIGNOapp.BR;

public class RiepilogoFooterBindingImpl extends RiepilogoFooterBinding implements PositionClickListener.ItemClickHandler {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Button okButton;
    @Nullable
    public final View.OnClickListener mCallback2;

    public RiepilogoFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With 0 observable slots no view model events are watched, so onFieldChange always
        // reports no change.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.okButton = (Button) bindings[1];
        this.okButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        // Replaces the initial -1 with 0x2, the one bit that makes executeBindings attach the
        // listener and font.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Sets bit 0x1, which executeBindings never tests. The click handler reads this.viewModel at
        // click time, so a new view model needs no rebind.
        if (BR.viewModel == variableId) {
            this.viewModel = (RiepilogoFooterViewModelOk) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // listener methods
    @Override
    public final void onItemClick( int listenerIndex, View view) {
        // localize variables for thread safety
        // viewModel
        RiepilogoFooterViewModelOk viewModel = this.viewModel;

        // With no view model yet, a click does nothing.
        if (viewModel != null) {
            viewModel.ok();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so bits set during the pass stay for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.okButton.setOnClickListener(mCallback2);
            // The font name is a constant, not derived from the view model.
            Bindings.bindFont(this.okButton, "Montserrat-Bold");
        }
    }

    /**
     * Flag to represents internal states. When a bit is set, corresponding property
     * will be updated when {@link #executeBindings()} is invoked.
     */
    public long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This reports pending while any bit is set, including a lone 0x1, which
            // executeBindings clears without applying anything.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
