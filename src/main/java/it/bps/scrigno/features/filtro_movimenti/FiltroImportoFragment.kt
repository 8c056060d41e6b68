/*
 * Shows the amount filter as a dialog with a radio list and keeps that list and its two buttons in
 * step with an activity-scoped view model. The sample-filters live data fills the list adapter,
 * and the filter-state live data checks the current option and sets each button's state. A radio
 * tap stores the chosen item and enables apply. The two buttons hand control to
 * FiltroActionClickListener, which writes the result back into the same view model.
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
import app.filtro.model.FiltroItemModel
import app.filtro.model.MovimentiFilterState
import it.bps.scrigno.helpers.features.BaseDialogFragment
import it.bps.scrigno.helpers.ui.BPSTextButton
import it.popso.SCRIGNOapp.R

class FiltroImportoFragment: BaseDialogFragment() {

    companion object {
        const val TAG = "FiltroImportoFragment"
    }

    override fun getTagText(): String {
        return TAG
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Scoped to the activity, so the filter state and the loaded options outlive this dialog and
     * are shared with other fragments of that activity.
     */
    internal val viewModel: FiltroMovimentiViewModel by activityViewModels()

    /**
     * Holds the item set by a radio tap or rebuilt from the state, and the apply listener reads
     * it; if it is null, apply sends null, the same value as clearing.
     */
    internal var selectedFiltroItem: FiltroItemModel? = null

    /**
     * Assumes initComponents has already installed the adapter; the cast fails otherwise.
     */
    private fun fillView(model: FilterGroups) {
        val recyclerView = this.view!!.findViewById<RecyclerView>(R.id.radioRecycler)
        val adapter = recyclerView.adapter as FiltroRadioButtonAdapter
        adapter.switchData(model.selectedTypes)
    }

    private fun setState(model: MovimentiFilterState) {
        // The current selection id is read from the state's toDate field, and the same string is
        // used below as both item id and label.
        val selectedItemId: String? = model.toDate
        if (selectedItemId != null) {
            this.selectedFiltroItem = FiltroItemModel(selectedItemId, selectedItemId)

            val applicaButton = this.view!!.findViewById<BPSTextButton>(R.id.applicaButton)
            applicaButton.isEnabled = true

            val eliminaButton = this.view!!.findViewById<BPSTextButton>(R.id.eliminaButton)
            eliminaButton.visibility = View.VISIBLE

            val recyclerView = this.view!!.findViewById<RecyclerView>(R.id.radioRecycler)
            val adapter = recyclerView.adapter as FiltroRadioButtonAdapter
            adapter.checkRadioById(selectedItemId)
        } else {
            val eliminaButton = this.view!!.findViewById<BPSTextButton>(R.id.eliminaButton)
            eliminaButton.visibility = View.GONE

            val applicaButton = this.view!!.findViewById<BPSTextButton>(R.id.applicaButton)
            applicaButton.isEnabled = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData delivers to these observers only once the view lifecycle is started, which
        // comes after initComponents below has set the adapter that both callbacks cast.
        viewModel.campionarioFiltriLiveData.observe(
            this.viewLifecycleOwner,
            Observer(this::fillView)
        )

        viewModel.filtroMovimentiLiveData.observe(
            this.viewLifecycleOwner,
            Observer(this::setState)
        )

        // The options are loaded only when none are cached yet, so reopening the dialog reuses
        // what the activity-scoped model already holds.
        if (viewModel.campionarioFiltriLiveData.value == null) {
            viewModel.loadCampionarioFiltri()
        }

        initComponents()
    }

    private fun initComponents() {
        val title = getString(R.string.importo_label)
        viewModel.setToolbarTitle(title)

        val recyclerView = this.view!!.findViewById<RecyclerView>(R.id.radioRecycler)
        recyclerView.adapter = FiltroRadioButtonAdapter(requireContext(),
            {
                this.selectedFiltroItem = it
                val applicaButton = this.view!!.findViewById<BPSTextButton>(R.id.applicaButton)
                applicaButton.isEnabled = true
            })

        val eliminaButton = this.view!!.findViewById<BPSTextButton>(R.id.eliminaButton)
        // Code 0 makes the listener clear the filter, and code 1 makes it apply
        // selectedFiltroItem.
        eliminaButton.setOnClickListener(FiltroActionClickListener(0, this))

        val applicaButton = this.view!!.findViewById<BPSTextButton>(R.id.applicaButton)
        applicaButton.setOnClickListener(FiltroActionClickListener(1, this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This layout must contain radioRecycler, applicaButton and eliminaButton, which the other
        // methods look up through view!!, so those lookups work only while the view exists.
        return inflater.inflate(R.layout.fragment_filtro_importo, container, false)
    }
}
