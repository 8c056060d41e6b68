/*
 * Shows a dialog for choosing the period filter of the movements list, either a preset radio
 * option or a custom range under the "ALTRO_PERIODO" option picked with two date dialogs. It
 * shares an activity-scoped view model: the filter catalogue fills the radio adapter and the
 * current filter state restores the selection. The chosen item and the dash-format dates live in
 * fields written by the radio callbacks, the picker callbacks and setState, and the apply button
 * sends them to the view model. For a custom range the start date is chosen first, and the end
 * picker is then bounded by it.
 */
package it.bps.scrigno.features.filtro_movimenti

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import app.filtro.model.FilterGroups as CampionarioFiltriModel
import app.filtro.model.FiltroItemModel
import app.filtro.model.MovimentiFilterState as FiltroMovimentiModel
import it.bps.scrigno.helpers.application.AndroidApplication
import it.bps.scrigno.helpers.extensions.setHtmlText
import it.bps.scrigno.helpers.features.BaseDialogFragment
import it.bps.scrigno.helpers.tools.KDateUtils
import it.popso.SCRIGNOapp.R
import kotlinx.android.synthetic.main.fragment_filtro_periodo.*
import java.util.Calendar

class FiltroPeriodoFragment : BaseDialogFragment() {

    /**
     * Scoped to the activity, so the catalogue and filter state outlive this dialog and are shared
     * with the screens that open it.
     */
    private val viewModel: FiltroMovimentiViewModel by activityViewModels()

    /**
     * Last chosen option; its itemId is what apply sends to the view model.
     */
    private var selectedFiltroItem: FiltroItemModel? = null

    /**
     * Custom-range bounds in year-month-day dash form; both are null for preset options.
     */
    private var dateFromDash: String? = null
    private var dateToDash: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_filtro_periodo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers follow the view lifecycle, so they first fire once it is started, after
        // initComponents below has set the adapter that fillView and setState cast.
        viewModel.campionarioFiltriLiveData.observe(viewLifecycleOwner, Observer(::fillView))

        viewModel.filtroMovimentiLiveData.observe(viewLifecycleOwner, Observer(::setState))

        // The catalogue is loaded only once per activity; later dialogs get the cached value
        // through the observer.
        if (viewModel.campionarioFiltriLiveData.value == null) {
            viewModel.loadCampionarioFiltri()
        }
        initComponents()
    }

    private fun fillView(campionarioFiltri: CampionarioFiltriModel) =
        with(radioRecycler.adapter as FiltroRadioButtonAdapter) {
            switchData(campionarioFiltri.selectedStates)
        }

    private fun initComponents() {
        viewModel.setToolbarTitle(getString(R.string.periodo_label))
        selectTypeText.setHtmlText(AndroidApplication.getInstance().getString(R.string.label_select_period))

        // A preset enables apply at once and drops any custom dates, while "ALTRO_PERIODO" leaves
        // apply unchanged until both dates are picked.
        radioRecycler.adapter = FiltroRadioButtonAdapter(requireContext(), checkListener = {
            selectedFiltroItem = it
            if (it.itemId != "ALTRO_PERIODO") {
                applicaButton.isEnabled = true
                dateFromDash = null
                dateToDash = null
            }
        }).apply {
            // The adapter hands back the custom row's current dates in slash form; they are stored
            // in dash form and the dialog for the requested side opens.
            setDatePickerListener { dateFromSlash, dateToSlash, whichDate, filtroItem ->
                selectedFiltroItem = filtroItem
                this@FiltroPeriodoFragment.dateFromDash = KDateUtils.slashToDash(dateFromSlash)
                this@FiltroPeriodoFragment.dateToDash = KDateUtils.slashToDash(dateToSlash)
                showDatePickerFor(whichDate)
            }
        }

        eliminaButton.setOnClickListener {
            // Null clears the period filter before the dialog closes.
            viewModel.setFiltroPeriodo(null)
            requireActivity().onBackPressed()
        }
        applicaButton.setOnClickListener {
            viewModel.setFiltroPeriodo(
                    selectedFiltroItem?.itemId,
                    dateFromDash,
                    dateToDash
            )
            requireActivity().onBackPressed()
        }
    }

    /**
     * The option id is read from fromDate; for a custom range the dash dates are read from
     * filterCategory and filterAccount. With no id, remove is hidden and apply disabled.
     */
    private fun setState(searchUiState: FiltroMovimentiModel) {
        // Selezioniamo il FiltroItemModel in base al codice
        val fromDate = searchUiState.fromDate
        if (fromDate != null) {
            selectedFiltroItem = FiltroItemModel(
                    fromDate,
                    fromDate
            )
            // Prima di effetuare la ricerca dobbiamo avere selezionato il periodo
            applicaButton.isEnabled = true
            eliminaButton.visibility = View.VISIBLE

            with(radioRecycler.adapter as FiltroRadioButtonAdapter) {
                if (fromDate != "ALTRO_PERIODO") {
                    checkRadioById(fromDate)
                    dateFromDash = null
                    dateToDash = null
                } else {
                    dateFromDash = searchUiState.filterCategory
                    dateToDash = searchUiState.filterAccount
                    setDateAltroPeriodo(KDateUtils.dashToSlash(dateFromDash), KDateUtils.dashToSlash(dateToDash))
                }
            }
        } else {
            eliminaButton.visibility = View.GONE
            applicaButton.isEnabled = false
        }
    }

    /**
     * The dialog starts on today. Side 1 allows the constant minimum up to today; side 2 allows
     * the chosen start up to DATE_PICKER_MAX_DAYS later, capped at now.
     */
    private fun showDatePickerFor(whichDate: Int) {
        val calendar = Calendar.getInstance()
        val (year, month, day) = calendar.toYearMonthDay()
        val dataResponse = onDatePicked(whichDate)

        val datePicker = DatePickerDialog.newInstance(dataResponse, year, month, day)

        val fromCalendar = calendar.clone() as Calendar
        val maxCalendar = calendar.clone() as Calendar
        when (whichDate) {
            1 -> {
                val minDate = KDateUtils.parseDate(KDateUtils.slashFormat, DATE_PICKER_MIN_DATE_SLASH)
                fromCalendar.time = minDate!!

            }
            2 -> {
                // Relies on dateFromDash being set, so the start must be picked first, otherwise
                // the !! throws.
                fromCalendar.time = KDateUtils.parseDate(KDateUtils.dashFormat, dateFromDash)!!
                maxCalendar.time = fromCalendar.time
                maxCalendar.add(Calendar.DAY_OF_MONTH, DATE_PICKER_MAX_DAYS)
                if (maxCalendar.timeInMillis > System.currentTimeMillis()) {
                    maxCalendar.timeInMillis = System.currentTimeMillis()
                }
            }
        }
        datePicker.setMinDate(fromCalendar)
        datePicker.setMaxDate(maxCalendar)

        datePicker.version = DatePickerDialog.Version.VERSION_1
        datePicker.show(parentFragmentManager, "DatePickerDialog")
    }

    /**
     * The picker month is zero-based, hence the +1. Picking a start clears the end, so any change
     * of start forces a new end choice.
     */
    private fun onDatePicked(whichDate: Int): (DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) -> Unit =
        { _, year, monthOfYear, dayOfMonth ->

            val monthSlash = monthOfYear + 1
            val dateSlash = String.format("%s/%s/%s", dayOfMonth.padStart(), monthSlash.padStart(), year.padStart())
            val dateDash = String.format("%s-%s-%s", year.padStart(), monthSlash.padStart(), dayOfMonth.padStart())
            with(radioRecycler.adapter as FiltroRadioButtonAdapter) {
                when (whichDate) {
                    1 -> {
                        dateFromDash = dateDash
                        dateToDash = null
                        setDateAltroPeriodo(dateSlash, null)
                    }
                    2 -> {
                        dateToDash = dateDash
                        setDateAltroPeriodo(null, dateSlash)
                    }
                }
            }

            if (!TextUtils.isEmpty(dateFromDash) && !TextUtils.isEmpty(dateToDash)) {
                applicaButton.isEnabled = true
            }
        }

    /**
     * Pads to two digits: 7 becomes "07", while 12 or a year stay as they are.
     */
    private fun Int.padStart() = if (this < 10) "0$this" else this.toString()

    override fun onBackPressed() = false
    override fun getTagText(): String = TAG

    companion object {
        const val TAG = "FiltroPeriodoFragment"
        /**
         * Lower bound of the start picker, parsed with the slash format; the next constant is the
         * end picker's span in days.
         */
        const val DATE_PICKER_MIN_DATE_SLASH: String = "01/01/2019"
        const val DATE_PICKER_MAX_DAYS: Int = 365
    }
}
