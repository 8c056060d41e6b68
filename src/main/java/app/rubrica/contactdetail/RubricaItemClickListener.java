/*
 * Handles a tap on an item in the contacts list when the adapter is in remote-search mode. The
 * tapped item's entity is handed to the adapter's result callback. The name and surname views are
 * then looked up and read, and the user session is checked. Dynatrace ENTER/EXIT tracking wraps
 * the click.
 */
package app.rubrica.contactdetail;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.features.rubrica.RubricaListAdapter;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.popso.SCRIGNOapp.R;

import java.util.Objects;

import app.core.util.ResultCallback;
import app.data.UserSession;

public class RubricaItemClickListener implements View.OnClickListener {
    public final RubricaListAdapter adapter;
    public final RubricaListAdapter.RubricaAdapterItem item;

    public RubricaItemClickListener(RubricaListAdapter rubricaListAdapter, RubricaListAdapter.RubricaAdapterItem rubricaAdapterItem) {
        this.adapter = rubricaListAdapter;
        this.item = rubricaAdapterItem;
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            // Without a remote search helper the click does nothing beyond tracking.
            ResultCallback remoteSearchHelper = this.adapter.remoteSearchHelper;
            if (remoteSearchHelper != null) {
                // The entity reaches the callback before any of the lookups or checks below, so a
                // later failure cannot undo the delivery.
                remoteSearchHelper.onResult(this.item.getEntity());
                // The tapped view must contain both ids; a missing one leaves null here and
                // getText() below throws.
                AppCompatTextView nameText = (BPSTextView) view.findViewById(R.id.contact_name_text);
                AppCompatTextView surnameText = (BPSTextView) view.findViewById(R.id.contact_surname_text);
                // The texts are read but their values are not used
                nameText.getText().toString();
                surnameText.getText().toString();
                // Either check throws NullPointerException if its session is null, but only after
                // the result has been delivered.
                Objects.requireNonNull(this.adapter.userSession);
                Objects.requireNonNull(UserSession.instance);
            }
            Callback.onClick_EXIT();
        } catch (Throwable th) {
            Callback.onClick_EXIT();
            throw th;
        }
    }
}
