/*
 * Abstract binding for a title bar with a back icon and a title text. Screens include it, set its
 * title and back click listener, and then execute its bindings, so both values reach the views
 * only at that later step.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TitleWithBackBinding extends ViewDataBinding {


    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView titleView;
    @Bindable
    public View.OnClickListener backClickListener;
    @Bindable
    public String title;
    public TitleWithBackBinding(Object component, View rootView, int localFieldCount
        , ImageView backIcon
        , TextView titleView
        ) {
        super(component, rootView, localFieldCount);
        this.backIcon = backIcon;
        this.titleView = titleView;
    }
    public abstract void setTitle(@Nullable String Title);
    public abstract void setBackClickListener(@Nullable View.OnClickListener BackClickListener);
}
