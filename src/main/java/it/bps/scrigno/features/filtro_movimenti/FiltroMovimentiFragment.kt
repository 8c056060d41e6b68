/*
 * Shows a filterable, paged list of movimenti and lets the user search by description or open
 * sub-fragments that edit single filters. All data comes from an activity-scoped
 * FiltroMovimentiViewModel through four LiveData streams: rows, filter state, errors and tooltip
 * type. User actions go back to the view model, and the observers redraw the list, the filter
 * widget, the search field and the empty or results views. Observers are registered before
 * initComponents creates the adapter. LiveData delivers only once the view lifecycle is started,
 * so fillMovimenti and showError always find the MovimentiAdapter they cast to.
 */
package it.bps.scrigno.features.filtro_movimenti

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.filtro.model.MovimentiFilterState as FiltroMovimentiModel
import it.bps.scrigno.helpers.extensions.check
import it.bps.scrigno.helpers.extensions.hideKeyboard
import it.bps.scrigno.helpers.extensions.switchToFragment
import it.bps.scrigno.helpers.extensions.text
import it.bps.scrigno.helpers.features.BaseDialogFragment
import it.bps.scrigno.helpers.ui.BPSEditText
import it.bps.scrigno.helpers.ui.BPSTextView
import it.bps.scrigno.widget.FiltroMovimentiWidget
import it.bps.scrigno.widget.TooltipInfoBarWidget
import it.popso.SCRIGNOapp.R
import kotlin.math.abs

class FiltroMovimentiFragment: BaseDialogFragment() {

	companion object {
		const val TAG = "FiltroMovimentiFragment"
	}

	/**
	 * Scoped to the host activity, so the filter and list state outlive this fragment and are the
	 * same instance other fragments of that activity get through activityViewModels.
	 */
	private val viewModel: FiltroMovimentiViewModel by activityViewModels()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.fragment_filtro_movimenti, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

		super.onViewCreated(view, savedInstanceState)

		viewModel.movimentiLiveData.observe(viewLifecycleOwner) {
			fillMovimenti(it)
		}

		viewModel.filtroMovimentiLiveData.observe(viewLifecycleOwner) {
			showFilterState(it)
		}

		viewModel.errorLiveData.observe(viewLifecycleOwner) {
			showError()
		}

		// The tooltip bar shows whichever tooltip type the view model currently publishes.
		viewModel.tooltipTypeLiveData.observe(viewLifecycleOwner) {
			(requireView().findViewById(R.id.tooltipBarWidget) as TooltipInfoBarWidget).setTooltipType(it)
		}

		initComponents()

	}

	override fun onBackPressed(): Boolean {
		return false
	}

	override fun getTagText(): String {
		return TAG
	}

	override fun onStop() {
		super.onStop()
		(requireView().findViewById(R.id.movimentiRecyclerView) as RecyclerView)
			.let {
				(it.adapter as MovimentiAdapter)
					.updateLiveData(viewModel.movimentiLiveData)
			}
		// Hides the soft keyboard so it does not stay open once this fragment is stopped.
		activity?.hideKeyboard()
	}

	/*
		ACTIONS
	 */
	private fun initComponents() {

		// The toolbar title is set through the view model rather than on a view here.
		viewModel.setToolbarTitle(getString(R.string.filtri_movimenti_title))

		(requireView().findViewById(R.id.searchButton) as ImageButton).setOnClickListener {
			searchForDescription()
		}
		(requireView().findViewById(R.id.searchEdit) as BPSEditText)
			.setOnEditorActionListener { _, actionId, _ ->
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					searchForDescription()
					true
				} else {
					false
				}
			}

		(requireView().findViewById(R.id.clearButton) as ImageButton).setOnClickListener {
			clearSearchForDescription()
		}

		(requireView().findViewById(R.id.filtroMovimentiWidget) as FiltroMovimentiWidget).apply {
			setCleanFiltersClickListener {
				// Resets every filter in the view model except the description search, which keeps
				// its own clear button.
				viewModel.clearAllFiltersButDescription()
			}
			setTipoClickListener {
				// Each filter button opens its editor fragment in fragmentContainerView; the
				// editors reach the same activity-scoped view model.
				switchToFragment(
					currentFragment = this@FiltroMovimentiFragment,
					containerViewId = R.id.fragmentContainerView,
					fragmentToAdd = FiltroTipoFragment(),
					tagFragmentToAdd = "FiltroTipoFragment"
				)
			}
			setImportoClickListener {
				switchToFragment(
					currentFragment = this@FiltroMovimentiFragment,
					containerViewId = R.id.fragmentContainerView,
					fragmentToAdd = FiltroImportoFragment(),
					tagFragmentToAdd = "FiltroImportoFragment"
				)
			}
			setPeriodoClickListener {
				switchToFragment(
					currentFragment = this@FiltroMovimentiFragment,
					containerViewId = R.id.fragmentContainerView,
					fragmentToAdd = FiltroPeriodoFragment(),
					tagFragmentToAdd = "FiltroPeriodoFragment"
				)
			}
			setCausaleClickListener {
				switchToFragment(
					currentFragment = this@FiltroMovimentiFragment,
					containerViewId = R.id.fragmentContainerView,
					fragmentToAdd = FiltroCausaleFragment(),
					tagFragmentToAdd = "FiltroCausaleFragment"
				)
			}
		}

		(requireView().findViewById(R.id.movimentiRecyclerView) as RecyclerView)
			.adapter = MovimentiAdapter { movimento ->
			viewModel.movimentoClicked(movimento)
			// The view model is told which movimento was clicked before the details fragment is
			// shown.
			switchToFragment(
				currentFragment = this@FiltroMovimentiFragment,
				containerViewId = R.id.fragmentContainerView,
				fragmentToAdd = MovimentoDetailsFragment(),
				tagFragmentToAdd = "MovimentoDetailsFragme"
			)
		}

		(requireView().findViewById(R.id.scrollContainer) as NestedScrollView)
			.setOnScrollChangeListener { v: NestedScrollView, _, scrollY, _, _ ->

				val childHeight = v.getChildAt(0).measuredHeight

				// Load the next page once scrolled to the bottom
				if (scrollY == abs(childHeight - v.measuredHeight))
					// Fires when the scroll offset equals the child height minus the viewport
					// height; for example, 2400 px of content in an 800 px viewport triggers at
					// scrollY 1600.
					viewModel.loadMovimentiNextPage()
			}

	}

	private fun searchForDescription() {
		if ((requireView().findViewById(R.id.searchEdit) as BPSEditText).check())
			// The keyboard is hidden and the clear button shown only when check() on the field
			// passes and the search is sent.
			viewModel.searchByDescription((requireView().findViewById(R.id.searchEdit) as BPSEditText).text()).also {
				activity?.hideKeyboard()
				(requireView().findViewById(R.id.clearButton) as ImageButton).isVisible = true
			}
	}

	private fun clearSearchForDescription() {
		// The view model drops the description filter first, then the field and clear button are
		// reset to match.
		viewModel.clearSearchByDescription()
		activity?.hideKeyboard()
		(requireView().findViewById(R.id.clearButton) as ImageButton).isVisible = false
		(requireView().findViewById(R.id.searchEdit) as BPSEditText).setText("")
	}

	/*
		OBSERVER
	 */
	private fun fillMovimenti(listaMovimenti: FiltroMovimentiViewModel.ListaMovimentiModel) {
		((requireView().findViewById(R.id.movimentiRecyclerView) as RecyclerView).adapter as MovimentiAdapter).apply {

			// An empty list shows the empty view only on a reset or when no rows are loaded yet.
			if (listaMovimenti.listaMovimenti.isEmpty()) {
				// Show empty results
				if (listaMovimenti.resetList || itemCount == 0)
					// With resetList false and 5 rows already shown, an empty page leaves those 5
					// rows in place instead of showing the empty view.
					showResultsView(true)

			} else {

				showResultsView(false)

				// A reset scrolls to the top and replaces all rows; otherwise the page is appended
				// below the rows already loaded.
				if (listaMovimenti.resetList) {
					// Scroll to top
					(requireView().findViewById(R.id.scrollContainer) as NestedScrollView).scrollY = 0
					switchData(listaMovimenti.listaMovimenti)
				} else {
					addData(listaMovimenti.listaMovimenti)
				}
			}

		}
	}

	/**
	 * The widget, search text and clear button all follow the same filter state, so changes made
	 * in sub-fragments show up here.
	 */
	private fun showFilterState(filtroMovimenti: FiltroMovimentiModel) {

		(requireView().findViewById(R.id.filtroMovimentiWidget) as FiltroMovimentiWidget)
			.setState(filtroMovimenti)

		(requireView().findViewById(R.id.searchEdit) as BPSEditText)
			.setText(filtroMovimenti.filterType)

		(requireView().findViewById(R.id.clearButton) as ImageButton).isVisible = filtroMovimenti.filterType != null

	}

	/**
	 * After an error, already loaded rows stay visible; the empty view appears only when the
	 * adapter holds no rows.
	 */
	private fun showError() {
		showResultsView(
			((requireView().findViewById(R.id.movimentiRecyclerView) as RecyclerView).adapter as MovimentiAdapter).itemCount == 0
		)
	}

	/*
		HELPERS
	 */
	private fun showResultsView(emptyResults: Boolean) {
		// The empty view clears the count, while the results view shows the count only when the
		// view model reports an active filter.
		if (emptyResults) {
			(requireView().findViewById(R.id.tooltipBarWidget) as TooltipInfoBarWidget).setNumeroMovimenti(null)
			(requireView().findViewById(R.id.changeSearchText) as BPSTextView).text =
				if ((requireView().findViewById(R.id.filtroMovimentiWidget) as FiltroMovimentiWidget).hasActiveFilter()) {
					// The empty-view label is chosen from the widget's own hasActiveFilter, not
					// from the view model.
					getString(R.string.new_search_label)
				} else {
					getString(R.string.change_search_label)
				}
			(requireView().findViewById(R.id.resultsGroup) as Group).isVisible = false
			(requireView().findViewById(R.id.emptyResultsGroup) as Group).isVisible = true
		} else {
			(requireView().findViewById(R.id.tooltipBarWidget) as TooltipInfoBarWidget)
				.setNumeroMovimenti(
					if (viewModel.isFilterActive()) {
						viewModel.getNumeroMovimentiTrovati()
					} else {
						null
					}
				)
			(requireView().findViewById(R.id.emptyResultsGroup) as Group).isVisible = false
			(requireView().findViewById(R.id.resultsGroup) as Group).isVisible = true
		}
	}

}
