/*
 * Click handler holding one text field and its clear icon. The work runs between Dynatrace enter
 * and exit calls, with the exit in finally so it still runs if a view call throws.
 */
package app.auth.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dynatrace.android.callback.Callback;

/**
 * Empties the field and hides the clear icon.
 */
public final class ClearTextListener implements View.OnClickListener {
    public final EditText editText;
    public final ImageView clearIcon;

    public ClearTextListener(EditText editText, ImageView imageView) {
        this.editText = editText;
        this.clearIcon = imageView;
    }

    @Override
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            editText.setText("");
            // GONE, unlike INVISIBLE, also frees the icon's layout space.
            clearIcon.setVisibility(View.GONE);
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
