/*
 * Shows a dialog of radio buttons for picking one movement type, and keeps it in step with the
 * view model shared at activity scope. Once the view exists, two observers are registered: the
 * filter catalogue fills the list, and the current filter state checks the matching radio and sets
 * up the two buttons. The catalogue is requested only when none is held yet. The adapter and
 * button listeners are set up last, and ClickActionListener then reads the selection kept here and
 * writes it back to the view model.
 */
package it.bps.scrigno.features.filtro_movimenti

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.filtro.listener.ValueObserverB as ValueObserver
import app.filtro.model.FilterGroups as CampionarioFiltriModel
import app.filtro.model.FiltroItemModel
import app.filtro.model.MovimentiFilterState as FiltroMovimentiModel
import it.bps.scrigno.helpers.features.BaseDialogFragment
import it.bps.scrigno.helpers.ui.BPSTextButton
import it.popso.SCRIGNOapp.R

class FiltroTipoFragment : BaseDialogFragment() {

    companion object {
        const val TAG = "FiltroTipoFragment"
    }

    /**
     * Scoped to the activity, so the type chosen here is seen by other fragments of the same
     * activity.
     */
    internal val viewModel: FiltroMovimentiViewModel by activityViewModels()

    /**
     * Pending choice sent by the apply button; filled either from the saved filter state or from a
     * radio check.
     */
    internal var selectedFiltroItem: FiltroItemModel? = null

    override fun getTagText(): String {
        return TAG
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_filtro_tipo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.campionarioFiltriLiveData.observe(
            viewLifecycleOwner,
            ValueObserver(::fillView)
        )
        viewModel.filtroMovimentiLiveData.observe(
            viewLifecycleOwner,
            ValueObserver(::setState)
        )

        // Skips reloading when the shared model already holds a catalogue, for example when the
        // dialog is opened again.
        if (viewModel.campionarioFiltriLiveData.value == null) {
            viewModel.loadCampionarioFiltri()
        }

        // Running this after the observe calls still works: LiveData delivers only once the view
        // lifecycle is started, and by then the adapter that fillView and setState cast to exists.
        initComponents()
    }

    private fun fillView(data: CampionarioFiltriModel) {
        requireView().findViewById<RecyclerView>(R.id.radioRecycler)
            .run {
                val adapter = getAdapter() as FiltroRadioButtonAdapter
                adapter.switchData(data.selectedCausali)
            }
    }

    private fun setState(data: FiltroMovimentiModel) {
        data.filterStatus?.let {
            selectedFiltroItem = FiltroItemModel(it, it)
            requireView().findViewById<BPSTextButton>(R.id.applicaButton).isEnabled = true
            requireView().findViewById<BPSTextButton>(R.id.eliminaButton).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.radioRecycler)
                .run {
                    (getAdapter() as FiltroRadioButtonAdapter).checkRadioById(it)
                }
        } ?: kotlin.run {
            // No filter is active, so there is nothing to remove, and apply stays off until a
            // radio is checked.
            requireView().findViewById<BPSTextButton>(R.id.eliminaButton).visibility = View.GONE
            requireView().findViewById<BPSTextButton>(R.id.applicaButton).isEnabled = false
        }
    }

    private fun initComponents() {
        viewModel.setToolbarTitle(getString(R.string.type_label))

        requireView().findViewById<RecyclerView>(R.id.radioRecycler)
            .run {
                // Any check makes that item the pending choice and enables apply, even when no
                // filter was set before.
                adapter = FiltroRadioButtonAdapter(requireContext(), checkListener = {
                    selectedFiltroItem = it
                    requireView().findViewById<BPSTextButton>(R.id.applicaButton).isEnabled = true
                })
            }
        requireView().findViewById<BPSTextButton>(R.id.eliminaButton)
            .setOnClickListener(ClickActionListener(true, this@FiltroTipoFragment))
        requireView().findViewById<BPSTextButton>(R.id.applicaButton)
            .setOnClickListener(ClickActionListener(false, this@FiltroTipoFragment))
    }
}
