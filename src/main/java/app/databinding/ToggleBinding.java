/*
 * Abstract base for a binding with one contentLayout view and a bindable boolean mExpanded, which
 * stays false until a subclass's setExpanded changes it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding extends ViewDataBinding {



    // views
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    // variables
    @Bindable
    public boolean mExpanded;

    public ToggleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout contentLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
    }

    public abstract void setExpanded(boolean Expanded);
}
