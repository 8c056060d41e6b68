/*
 * Handles taps on the amount filter's two buttons by writing a filter value into the fragment's
 * shared view model and then triggering the activity's back handling.
 */
package it.bps.scrigno.features.filtro_movimenti

import android.view.View
import androidx.fragment.app.Fragment

class FiltroActionClickListener(private val action: Int, private val target: Any): View.OnClickListener {

    // action 0 clears the amount filter, action 1 applies the selected item
    override fun onClick(v: View?) {
        if (this.action == 0) {
            val fragment = this.target as FiltroImportoFragment
            fragment.viewModel.setFiltroImporto(null)
        } else if (this.action == 1) {
            val fragment = this.target as FiltroImportoFragment
            fragment.viewModel.setFiltroImporto(fragment.selectedFiltroItem?.itemId)
        } else {
            // Any action code other than 0 or 1 throws here, so the back handling below never runs
            // for it.
            throw NullPointerException()
        }
        (this.target as Fragment).requireActivity().onBackPressed()
    }
}
