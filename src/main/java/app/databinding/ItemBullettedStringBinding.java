/*
 * Abstract data-binding base for a bulleted text row: it holds the bindable title string and
 * declares setTitle for the concrete binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBullettedStringBinding extends ViewDataBinding {

    @Bindable
    public String mTitle;

    public ItemBullettedStringBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    public abstract void setTitle(@Nullable String Title);
}
