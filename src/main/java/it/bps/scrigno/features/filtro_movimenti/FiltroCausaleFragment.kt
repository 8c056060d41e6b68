/*
 * Shows a dialog where the user ticks one or more causali as a movement filter, using a
 * FiltroMovimentiViewModel shared with the host activity. The catalog LiveData fills a
 * FiltroChekboxAdapter with items, and the filter-state LiveData ticks the ids already in force
 * and sets the apply and delete buttons. Both observers cast the RecyclerView's adapter, so it
 * must be set in initComponents before either fires; LiveData delivers to viewLifecycleOwner only
 * once the view is started, which is after onViewCreated returns. Apply stores the ticked ids in
 * the view model, delete stores null, and both then go back.
 */
package it.bps.scrigno.features.filtro_movimenti

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.filtro.model.FilterGroups
import app.filtro.model.MovimentiFilterState
import it.bps.scrigno.helpers.features.BaseDialogFragment
import it.bps.scrigno.helpers.ui.BPSTextButton
import it.popso.SCRIGNOapp.R

class FiltroCausaleFragment : BaseDialogFragment() {
    companion object {
        const val TAG = "FiltroCausaleFragment"
    }

    override fun getTagText(): String = TAG

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Scoped to the activity, so this same instance, and the filter chosen here, is shared with
     * anything else in that activity that reads it.
     */
    private val viewModel: FiltroMovimentiViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_filtro_causale, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.campionarioFiltriLiveData.observe(viewLifecycleOwner, Observer(::fillView))
        viewModel.filtroMovimentiLiveData.observe(viewLifecycleOwner, Observer(::setState))

        // The causali are fetched only when the view model has no catalog yet; on later visits the
        // cached catalog is redelivered to the observer instead.
        if (viewModel.campionarioFiltriLiveData.value == null) {
            viewModel.loadCausali()
        }

        initComponents()
    }

    private fun fillView(model: FilterGroups) {
        val chechboxAdapter = requireView().findViewById<RecyclerView>(R.id.checkboxRecycler).adapter as FiltroChekboxAdapter
        chechboxAdapter.switchData(model.selectedAmounts)
    }

    private fun setState(model: MovimentiFilterState) {
        // A non-null list means a causale filter is active, so it can be removed or re-applied and
        // its ids are ticked; null hides delete and keeps apply disabled until a box is ticked.
        model.filterValues?.let {
            requireView().findViewById<BPSTextButton>(R.id.applicaButton).isEnabled = true
            requireView().findViewById<BPSTextButton>(R.id.eliminaButton).visibility = View.VISIBLE
            val chechboxAdapter = requireView().findViewById<RecyclerView>(R.id.checkboxRecycler).adapter as FiltroChekboxAdapter
            chechboxAdapter.checkViewById(it)
        } ?: run {
            requireView().findViewById<BPSTextButton>(R.id.eliminaButton).visibility = View.GONE
            requireView().findViewById<BPSTextButton>(R.id.applicaButton).isEnabled = false
        }
    }

    private fun initComponents() {
        viewModel.setToolbarTitle(getString(R.string.causale_label))
        // After each tap the adapter reports whether any box is still ticked, and that value
        // directly enables or disables apply.
        val chechboxAdapter = FiltroChekboxAdapter(requireContext()) {
            requireView().findViewById<BPSTextButton>(R.id.applicaButton).isEnabled = it
        }
        requireView().findViewById<RecyclerView>(R.id.checkboxRecycler).adapter = chechboxAdapter
        requireView().findViewById<BPSTextButton>(R.id.eliminaButton).setOnClickListener {
            viewModel.setFiltroCausale(null)
            requireActivity().onBackPressed()
        }
        requireView().findViewById<BPSTextButton>(R.id.applicaButton).setOnClickListener {
            // The ids are read from the adapter's own copies, in list order, at the moment apply
            // is pressed.
            viewModel.setFiltroCausale(chechboxAdapter.getSelected())
            requireActivity().onBackPressed()
        }
    }
}
