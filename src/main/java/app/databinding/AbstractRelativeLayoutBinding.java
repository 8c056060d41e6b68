/*
 * Binding base that only exposes the root RelativeLayout given by a subclass constructor; it
 * declares no variables and binds nothing itself.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRelativeLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    public AbstractRelativeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
