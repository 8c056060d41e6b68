/*
 * Handles a tap on one detail of a contact in the contacts list. Contacts flagged out of norm are
 * ignored. For the rest, the detail's type is taken from the adapter's current search type, and
 * the adapter's view model is told which detail and contact id were chosen. Dynatrace ENTER/EXIT
 * tracking wraps the click.
 */
package app.rubrica.contactdetail;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.entities.rubrica.Contatto;
import it.bps.scrigno.entities.rubrica.Dettaglio;
import it.bps.scrigno.features.rubrica.RubricaListAdapter;

import java.util.Objects;

public class DetailSelectClickListener implements View.OnClickListener {
    public final RubricaListAdapter adapter;
    public final Contatto contact;
    public final Dettaglio detail;

    public DetailSelectClickListener(RubricaListAdapter rubricaListAdapter, Contatto contatto, Dettaglio dettaglio) {
        this.adapter = rubricaListAdapter;
        this.contact = contatto;
        this.detail = dettaglio;
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            // For an out-of-norm contact the click does nothing beyond tracking.
            if (!this.contact.isFuoriNorma()) {
                // Throws NullPointerException if the adapter has no user session, before the
                // detail is touched.
                Objects.requireNonNull(this.adapter.userSession);
                try {
                    // searchType must match an enum constant name exactly. A mismatch throws
                    // IllegalArgumentException, which is logged, and selection goes on with the
                    // detail's type unchanged. A null searchType throws NullPointerException,
                    // which is not caught.
                    this.detail.setType(Dettaglio.DetailType.valueOf(this.adapter.searchType));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                // The view model receives the detail together with its contact's id.
                this.adapter.viewModel.onDetailSelected(this.detail, this.contact.getIdContatto());
            }
            Callback.onClick_EXIT();
        } catch (Throwable th) {
            Callback.onClick_EXIT();
            throw th;
        }
    }
}
