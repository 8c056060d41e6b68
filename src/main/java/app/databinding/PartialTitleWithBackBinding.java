/*
 * Binds the shared title-with-back layout: a back icon and a title text are set from outside
 * through setBackClickListener and setTitle, as the including bindings in this document do. Each
 * setter stores its value, sets one dirty bit and requests a rebind. executeBindings then pushes
 * only what changed, and uses bit 4 from invalidateAll for the one-time font. Nothing is observed,
 * so values change only through the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.bps.scrigno.helpers.ui.binding.Bindings;
import it.popso.SCRIGNOapp.BR;

public class PartialTitleWithBackBinding extends TitleWithBackBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Overwritten with 4 by the invalidateAll() call at the end of the constructor.
     */
    public long mDirtyFlags = -1;

    public PartialTitleWithBackBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, no includes and no id lookups: 0 root layout, 1 back icon, 2 title view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private PartialTitleWithBackBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero observed local fields: values arrive only through the setters, and onFieldChange
        // simply returns false.
        super(bindingComponent, root, 0
, (ImageView) bindings[1], (TextView) bindings[2]);
        this.backIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener backClickListener = this.backClickListener;
        String title = this.title;

        // Example: setTitle alone leaves flags at 2, so 2 & 5 is zero and only the text is
        // updated; after invalidateAll the flags are 4, which matches all three checks.
        if ((dirtyFlags & 5) != 0) {
            this.backIcon.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // The font is applied only on a reset, since it never changes.
        if ((dirtyFlags & 4) != 0) {
            Bindings.bindFont(this.titleView, "Montserrat-Bold");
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
            mDirtyFlags = 4;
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
        // The back listener is exposed under the variable name backAction; other ids return false.
        if (BR.backAction == variableId) {
            setBackClickListener((View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackClickListener(@Nullable View.OnClickListener BackClickListener) {
        // The new value is not compared with the old one, so each call triggers a rebind pass.
        this.backClickListener = BackClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.backAction);
        requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): backClickListener
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
