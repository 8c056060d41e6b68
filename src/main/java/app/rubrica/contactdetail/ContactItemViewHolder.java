/*
 * An abstract holder for an expandable contact row. It finds the delete button, form container,
 * gestures container and divider in the item layout. It loads a font asset onto the delete button
 * and makes the form container animate size changes. Subclasses decide what expanding and
 * collapsing does.
 */
package app.rubrica.contactdetail;

import android.animation.LayoutTransition;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.popso.SCRIGNOapp.R;

public abstract class ContactItemViewHolder extends BaseViewHolder {
    public TextView deleteButton;
    public View divider;
    public ViewGroup formContainer;
    public View gesturesContainer;
    /**
     * Every holder starts unselected; nothing in this class changes the flag afterwards.
     */
    public boolean selected;

    /**
     * Subclasses show or hide their own content here; this class only supplies the shared views.
     */
    public abstract void setExpanded(boolean z);

    public ContactItemViewHolder(View view) {
        super(view);
        this.selected = false;
        // The layout must contain each looked-up id; a missing delete button or form container
        // causes a NullPointerException right here in the constructor.
        this.deleteButton = (TextView) view.findViewById(R.id.delete_button);
        // The font is read from assets again for each holder that is constructed.
        this.deleteButton.setTypeface(Typeface.createFromAsset(this.itemView.getContext().getAssets(), "fontawesome-webfont.ttf"));
        // The container must already have a LayoutTransition in its layout, because
        // getLayoutTransition() would return null and the next call would throw.
        this.formContainer = (ViewGroup) view.findViewById(R.id.item_form_container);
        // CHANGING is off by default. It makes the form container animate its children's size
        // changes.
        this.formContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        this.gesturesContainer = view.findViewById(R.id.gestures_container);
        this.divider = view.findViewById(R.id.divider);
    }
}
