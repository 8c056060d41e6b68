package it.bps.scrigno.features.filtro_movimenti

import android.view.View

// Clears or applies the selected type filter, then leaves the screen.
class ClickActionListener(
    private val isEliminaClick: Boolean,
    private val fragment: FiltroTipoFragment
) : View.OnClickListener {
    /**
     * Applica with no selection sends null, the same as Elimina.
     */
    override fun onClick(v: View?) {
        if (isEliminaClick) {
            fragment.viewModel.setFiltroTipo(null)
        } else {
            fragment.viewModel.setFiltroTipo(fragment.selectedFiltroItem?.itemId)
        }
        // Closes the dialog only after the view model has been updated.
        fragment.requireActivity().onBackPressed()
    }
}
