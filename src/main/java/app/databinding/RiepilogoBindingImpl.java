/*
 * Shows the outcome of an operation from a RiepilogoOperationResultViewModel. On success the card
 * layout is shown and the button layout hidden; otherwise the reverse. The model's error message
 * is put into messageText in both cases. The model is not observed (zero observable slots), so the
 * views only change when setVariable supplies a model or invalidateAll runs, and both request a
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.bps.scrigno.features.ricarichericorrenti.riepilogo.RiepilogoOperationResultViewModel;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.binding.Bindings;
import it.popso.SCRIGNOapp.R;
import it.popso.SCRIGNOapp.BR;

public class RiepilogoBindingImpl extends AbstractRiepilogoResultBinding  {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1: model set through setVariable. Bit 2: full invalidation. The initial -1 is
     * overwritten in the constructor.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout container;


    public RiepilogoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Locates seven views: the tagged ones by binding tag and three others by id through
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private RiepilogoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[4], (RelativeLayout) bindings[1], (RelativeLayout) bindings[2], (BPSTextView) bindings[5], (BPSTextView) bindings[3], (ImageView) bindings[6]);
        this.cardLayout.setTag(null);
        this.buttonLayout.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        // Only the tagged views have their tags cleared; the views found by id are left alone.
        this.messageText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean variable = true;
        if (BR.viewModel == variableId) {
            // Assigned without registering it, which is why onFieldChange never has anything to
            // handle.
            this.viewModel = (RiepilogoOperationResultViewModel) obj;
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(BR.viewModel);
            requestRebind();
        }
        else {
            variable = false;
        }
        return variable;

    }

    @Override
    public void executeBindings() {
        long j;
        synchronized(this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String textMessage = null;
        RiepilogoOperationResultViewModel viewModel = this.viewModel;
        long viewModelChanged = j & 3;
        boolean isOperationSuccessful = false;
        boolean isOperationFailed;
        // Example: with a null model isOperationSuccessful stays false, so cardLayout is hidden,
        // buttonLayout is shown and messageText gets null.
        if (viewModelChanged != 0) {
            if (viewModel != null) {
                isOperationSuccessful = viewModel.isOperationSuccesful();
                // The error message is read whatever the outcome, so a successful model still has
                // its getErrorMessage() text written.
                textMessage = viewModel.getErrorMessage();
            }
            isOperationFailed = !isOperationSuccessful;
        }
        else {
            isOperationFailed = false;
        }
        if (viewModelChanged != 0) {
            this.cardLayout.setVisibility(Bindings.booleanToVisibility(isOperationSuccessful));
            this.buttonLayout.setVisibility(Bindings.booleanToVisibility(isOperationFailed));
            TextViewBindingAdapter.setText(this.messageText, textMessage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int type, Object observer, int mLocalFieldId) {

        return false;
    }

    static {
        // Static initializers run when the class is initialized, before any constructor, so this
        // map is filled before mapBindings uses it even though it appears after the methods.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView6, 4);
        sViewsWithIds.put(R.id.riepilogo_ricarica_text_feedback, 5);
        sViewsWithIds.put(R.id.simbolo_img_feedback_negative, 6);
    }
}
