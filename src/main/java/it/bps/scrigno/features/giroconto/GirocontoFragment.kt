/*
 * Runs a form that collects an addebito rapporto, an accredito rapporto, an amount split into
 * integer and decimal fields, a description and an optional date, then submits them through
 * GirocontoViewModel. onCreate starts the suspension check. Its result either shows the suspension
 * widget or loads the addebito list, and the chosen addebito then loads the accredito list.
 * Selections made in SelectorRapporti overlays return through onRapportoSelected into
 * mRappAddebitoSelected and mRappAccreditoSelected, which validation and submission read.
 * onClickEseguiButton stores mRiepilogoModel, which onTransazione needs when the transaction event
 * arrives to open the summary step.
 */
package it.bps.scrigno.features.giroconto

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import it.bps.scrigno.entities.RiepilogoKeyValues
import it.bps.scrigno.entities.rubrica.ContattoRequest
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse
import it.bps.scrigno.features.common.DispositivaFragment
import it.bps.scrigno.features.common.ScrollingNestedParentFragment
import it.bps.scrigno.features.giroconto.model.GirocontoModel
import it.bps.scrigno.features.giroconto.model.GirocontoRiepilogoModel
import it.bps.scrigno.features.giroconto.model.RapportoAccreditoModel
import it.bps.scrigno.features.giroconto.model.RapportoAddebitoModel
import it.bps.scrigno.features.giroconto.model.TransazioneModel
import it.bps.scrigno.features.landing.LandingPageViewModel
import it.bps.scrigno.features.pagare.PagareFragment
import it.bps.scrigno.helpers.features.BaseDialogFragment
import it.bps.scrigno.helpers.features.FeatureView
import it.bps.scrigno.helpers.tools.KUtils
import it.bps.scrigno.helpers.extensions.hideKeyboard
import it.bps.scrigno.helpers.tools.SingleEvent
import it.bps.scrigno.helpers.ui.BPSEditText
import it.bps.scrigno.helpers.ui.BPSTextView
import it.bps.scrigno.helpers.ui.SelectorRapporti
import it.bps.scrigno.helpers.ui.aosv.ScrollState
import it.bps.scrigno.services.utente.model.SospensioneServiziModel
import it.bps.scrigno.widget.ChooserWidget
import it.bps.scrigno.widget.ErrorBaloonWidget
import it.bps.scrigno.widget.GirocontoErrorWidget
import it.bps.scrigno.widget.SospensioneServiziWidget
import it.popso.SCRIGNOapp.R
import kotlinx.android.synthetic.main.fragment_giroconto.*
import app.dialog.ValueChangeObserver
import app.core.beneficiario.detail.ValidationException
import app.net.callbacks.DebouncedClickListener
import app.core.dispositive.scroll.NoOpScrollListener
import app.log.Logger
import java.io.Serializable
import java.util.ArrayList

/**
 * Implements the selector listener so that the overlays opened by showSelector can report the
 * picked rapporto back to this fragment.
 */
class GirocontoFragment : DispositivaFragment(), SelectorRapporti.OnRapportoSelectedListener {

    /**
     *  Constants
     */
    companion object {
        const val TAG = "GirocontoFragment"
        /**
         * newInstance writes this key only for a non-null model, so initComponents skips the
         * prefill when no giroconto was passed.
         */
        private const val GIROCONTO_MODEL_BUNDLE_KEY = "disposizione_bundle_key"

        @JvmStatic
        fun newInstance(
            giroconto: GirocontoModel?,
            nestedFragment: ScrollingNestedParentFragment
        ): GirocontoFragment =
            GirocontoFragment().apply {
                // The nested parent fragment is set as the target with request code 0.
                setTargetFragment(nestedFragment, 0)
                arguments = Bundle().apply {
                    giroconto?.let { putParcelable(GIROCONTO_MODEL_BUNDLE_KEY, it) }
                }
            }
    }

    /**
     *  Fields
     */
    private val mViewModel by activityViewModels<GirocontoViewModel>()
    /**
     * This activity-scoped model is shared with the landing page and receives the title and
     * progress requests from this form.
     */
    private val mLandingPageViewModel by activityViewModels<LandingPageViewModel>()

    /**
     * Holds the last delivered addebito list, possibly including hint entries. Chooser clicks and
     * hint lookups read it, and it is refilled on each delivery.
     */
    private val mRapportiAddebito = mutableListOf<RapportoAddebitoModel>()
    private val mRapportiAccredito = mutableListOf<RapportoAccreditoModel>()

    /**
     * Null means nothing is chosen. validateData and checkNotComplete treat null as missing, and
     * the accredito chooser stays inert while the addebito is null.
     */
    private var mRappAddebitoSelected: RapportoAddebitoModel? = null
    private var mRappAccreditoSelected: RapportoAccreditoModel? = null

    /**
     * Non-null only when the arguments carried a model, in which case fillRapportiAddebito keeps
     * the prefilled selection instead of choosing one.
     */
    private var mGirocontoModel: GirocontoModel? = null
    /**
     * Set on each valid submit and read by onTransazione to fill the summary fragment.
     */
    private var mRiepilogoModel: GirocontoRiepilogoModel? = null

    /**
     * Built only when a datepicker event arrives, so until then a click on the date chooser does
     * nothing.
     */
    private var mDatePickerDialog: DatePickerDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_giroconto, container, false)
    }

    override fun onStop() {
        super.onStop()
        // Hides the soft keyboard whenever the fragment stops, so it does not linger over the next
        // screen.
        activity?.hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, and the results are consumed by the observers registered in
        // onViewCreated. The view model is activity-scoped, so LiveData hands over its latest
        // value once those observers attach.
        mViewModel.verificaSospensioneSafe()
        mViewModel.buildDisabledDays()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Data observers
        mViewModel.rapportiAddebitoLiveData.observe(
            viewLifecycleOwner,
            ValueChangeObserver(this::fillRapportiAddebito)
        )
        mViewModel.rapportiAccreditoLiveData.observe(
            viewLifecycleOwner,
            ValueChangeObserver(this::fillRapportiAccredito)
        )
        mViewModel.sospensioneLiveData.observe(
            viewLifecycleOwner,
            ValueChangeObserver(this::onVerificaSospensione)
        )
        mViewModel.transazioneLiveData.observe(
            viewLifecycleOwner,
            ValueChangeObserver(this::onTransazione)
        )
        mViewModel.backRequestLiveData.observe(
            viewLifecycleOwner,
            ValueChangeObserver(this::onBackRequest)
        )

        // Event observers
        mViewModel.progressLiveData.observe(viewLifecycleOwner, ValueChangeObserver(this::showProgress))
        mViewModel.errorLiveData.observe(viewLifecycleOwner, ValueChangeObserver(this::showError))
        mViewModel.datepickerLiveData.observe(viewLifecycleOwner, ValueChangeObserver(this::onDatepickerData))

        // Runs after the observers are attached, so a prefill or listener set up here cannot miss
        // an event delivered during registration.
        initComponents()
    }

    private fun initComponents() {
        /* Set SelectorTitle */
        mLandingPageViewModel.selectorTitleRequest(getString(R.string.contatto_giroconto_main))

        // Prefills the selections, fields and chooser labels from the passed model and keeps that
        // model. When the argument is absent, mGirocontoModel stays null.
        mGirocontoModel = (arguments?.getParcelable<GirocontoModel>(GIROCONTO_MODEL_BUNDLE_KEY))?.let {
            mRappAddebitoSelected = it.rapporto
            mRappAccreditoSelected = it.rappAccredito
            importoEdit.setText(it.importoIntPart)
            mantissaEdit.setText(it.importoDecPart)
            descrizioneEdit.setText(it.descrizione)
            addebitoChooser.setSelected(it.rapporto.label)
            accreditoChooser.setSelected(it.rappAccredito.label)
            // A prefilled giroconto never carries a date, so the date chooser starts empty.
            dateChooser.setSelected(null)

            view?.clearFocus()
            it
        }

        addebitoChooser.setOnClickListener { onClickAddebitoChooser() }
        accreditoChooser.setOnClickListener { onClickAccreditoChooser() }
        dateChooser.setOnClickListener { onClickDatePicker() }
        dateChooser.setOnResetClickListener { onClickResetDatePicker() }

        importoEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) { /* IGNORED*/ }
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                /* IGNORED */
            }

            // Every keystroke in the integer amount re-runs the digit check in resetImportoError.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                charSequence?.toString()
                resetImportoError()
            }
        })

        descrizioneEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) { /*IGNORED*/ }
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
                /*IGNORED*/
            }

            // Any edit to the description removes its error marker immediately.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                charSequence?.toString()
                resetDescrizioneError()
            }
        })

        // Debounced so that repeated taps do not submit the same transaction twice.
        eseguiButton.setOnClickListener(DebouncedClickListener { onClickEseguiButton() })

        (mParentFragment as PagareFragment).registerStepsScrollListener(object : NoOpScrollListener() {
            override fun onScrollChanged(scrollY: Int, firstScroll: Boolean, isUserInteractingWithView: Boolean, scrollState: ScrollState?) {
                // The suspension check is repeated only on the first scroll event, when it moves
                // down and scrollY is below 200. For example, 150 triggers it and 250 does not.
                // isAdded keeps a detached fragment from touching the view model.
                if (isAdded && firstScroll) {
                    if (scrollState == ScrollState.DOWN && scrollY < 200)
                        mViewModel.verificaSospensioneSafe()
                }
            }
        })
    }

    /*
     * Observers
     */
    private fun onDatepickerData(data: SingleEvent<GirocontoViewModel.DatePickerData>) {
        // Each new event rebuilds the dialog from the year, month and day it carries, and applies
        // the bounds and disabled days taken from the view model.
        data.getContentIfNotHandled()?.let {
            val datePickerListener = onDatePicked()
            mDatePickerDialog =
                DatePickerDialog.newInstance(
                    datePickerListener,
                    it.yearMonthDay.first.toInt(),
                    it.yearMonthDay.second.toInt(),
                    it.yearMonthDay.third.toInt()
                ).apply {
                    minDate = it.minDate
                    maxDate = it.maxDate
                    disabledDays = it.disabledDays
                    version = DatePickerDialog.Version.VERSION_1
                }
        }
    }

    /**
     * Content true keeps the form as it is. Any other value clears the amounts and description and
     * re-runs the addebito selection on the last list. In every case the date is reset and focus
     * is dropped.
     */
    private fun onBackRequest(event: SingleEvent<Boolean>) {
        if (!event.hasBeenHandled) {
            if (event.getContentIfNotHandled() != true) {
                // peekContent reads the list even though it was already consumed, and the fresh
                // SingleEvent makes fillRapportiAddebito handle it again. With a prefilled
                // mGirocontoModel, that run only hides errors and keeps the selection.
                mViewModel.rapportiAddebitoLiveData.value?.peekContent()?.let {
                    importoEdit.text = null
                    mantissaEdit.text = null
                    descrizioneEdit.text = null
                    fillRapportiAddebito(SingleEvent(it))
                }
            }

            dateChooser.apply {
                setSelected(null)
                setResetImageGone(true)
            }

            view?.clearFocus()
        }
    }

    private fun onVerificaSospensione(dataSospensione: SospensioneServiziModel) {
        val sospensioneErrorView = requireView().findViewById<SospensioneServiziWidget>(R.id.sospensioneServizi)
        // Only the exact state "SPENTO" shows the widget and stops here. Any other state hides the
        // widget and loads the addebito list.
        if (dataSospensione.statoServizio == "SPENTO") {
            hideProgress()
            sospensioneErrorView.setMessage(sospensioneErrorView.resources.getString((R.string.bonifico_non_disponibile)))
            sospensioneErrorView.visibility = View.VISIBLE
        } else {
            mViewModel.loadRapportiAddebito()
            sospensioneErrorView.visibility = View.GONE
        }
    }

    private fun onTransazione(event: SingleEvent<TransazioneModel>) {
        event.getContentIfNotHandled()?.let {
            // Requires mRiepilogoModel to have been set by onClickEseguiButton, otherwise the
            // non-null assertion throws.
            val riepilogoModel = mRiepilogoModel!!
            val riepilogoDisposizioniFragment = GirocontoRiepilogoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("transazione_model_key", it)
                    putParcelable("riepilogo_model_key", riepilogoModel)
                }
            }
            // Replaces the current step with the summary and adds a back stack entry, so back
            // returns to this form.
            ceepReplace(
                R.id.container_steps,
                riepilogoDisposizioniFragment,
                "GirocontoRiepilogoFragm"
            )
        }
    }

    /**
     * An empty list shows errorContainer. One entry is selected and its chooser locked. With
     * several entries, the first label is shown but the selection stays null. For example, with
     * three entries validateData still flags the accredito until the user picks one.
     */
    private fun fillRapportiAccredito(event: SingleEvent<List<RapportoAccreditoModel>>) {
        event.getContentIfNotHandled()?.let { rapporti ->
            hideAccreditoErrors()

            mRapportiAccredito.clear()
            mRapportiAccredito.addAll(rapporti)

            if (mRapportiAccredito.isEmpty()) {
                requireView().findViewById<GirocontoErrorWidget>(R.id.errorContainer).visibility = View.VISIBLE
                hideProgress()
                return
            }

            if (rapporti.size == 1) {
                mRappAccreditoSelected = rapporti[0]
                requireView().findViewById<ChooserWidget>(R.id.accreditoChooser).apply {
                    setSelected(rapporti[0].label)
                    setSelectorEnabled(false)
                }
            } else {
                mRappAccreditoSelected = null
                requireView().findViewById<ChooserWidget>(R.id.accreditoChooser).apply {
                    setSelected(rapporti[0].label)
                    setSelectorEnabled(true)
                }
            }
            hideProgress()
        }
    }

    /**
     * Decides the addebito selection and, where one is fixed, starts the accredito load. An empty
     * list shows errorContainer, and a prefilled giroconto keeps its selection.
     */
    private fun fillRapportiAddebito(event: SingleEvent<List<RapportoAddebitoModel>>) {
        event.getContentIfNotHandled()?.let { rapporti ->
            hideAllErrors()
            mRapportiAddebito.clear()
            mRapportiAddebito.addAll(rapporti)
            if (rapporti.isEmpty()) {
                requireView().findViewById<GirocontoErrorWidget>(R.id.errorContainer).visibility = View.VISIBLE
                hideProgress()
                return
            }
            // A giroconto passed in the arguments already holds the selection
            if (mGirocontoModel != null) {
                hideProgress()
                return
            }
            // The first entry flagged isPreferito wins. Without one, a single entry is
            // auto-selected, and several entries leave the choice to the user with the accredito
            // chooser locked.
            val preferito = rapporti.firstOrNull { it.isPreferito }
            if (preferito == null) {
                requireView().findViewById<ChooserWidget>(R.id.addebitoChooser).apply {
                    setSelected(rapporti[0].label)
                    if (rapporti.size == 1) {
                        mRappAddebitoSelected = rapporti[0]
                        mViewModel.loadRapportiAccredito(rapporti[0])
                        setSelectorEnabled(false)
                        // Returns without hideProgress, so the progress indicator stays until
                        // fillRapportiAccredito handles the accredito list it just requested.
                        return
                    } else {
                        mRappAddebitoSelected = null
                        setSelectorEnabled(true)
                        requireView().findViewById<ChooserWidget>(R.id.accreditoChooser).apply {
                            setSelectorEnabled(false)
                            setSelected(getString(R.string.label_select_accredito))
                        }
                        hideProgress()
                        return
                    }
                }
            } else {
                mViewModel.loadRapportiAccredito(preferito)
                mRappAddebitoSelected = preferito
                requireView().findViewById<ChooserWidget>(R.id.addebitoChooser).apply {
                    setSelected(preferito.label)
                    // The chooser stays open only when there are alternatives. With one entry that
                    // is also the preferito, it is locked.
                    setSelectorEnabled(rapporti.size > 1)
                }
            }

            hideProgress()
        }
    }

    /**
     * A handled event is ignored. Otherwise progress is requested only when the content is exactly
     * true.
     */
    private fun showProgress(shouldShow: SingleEvent<Boolean>) {
        if (shouldShow.hasBeenHandled)
            return
        mLandingPageViewModel.progressRequest(shouldShow.getContentIfNotHandled() == true)
    }

    private fun hideProgress() {
        // A fresh event is never handled yet, so this always reaches progressRequest(false).
        showProgress(SingleEvent(false))
    }

    private fun showError(event: SingleEvent<Throwable>) {
        KUtils.manageSingleErrorEvent(requireContext(), event)
    }

    /*
     * Actions
     */
    private fun onClickAddebitoChooser() {
        // Gestione Selector
        if (mRapportiAddebito.isEmpty())
            // No overlay can open before the addebito list has arrived.
            return
        // The overlay receives the list without hint entries. Its preselection is the current
        // choice, or the first hint entry, or null when neither exists.
        showSelector(
            SelectorRapporti.newInstanceAddebito(rappAddebitoFilterHint(), mRappAddebitoSelected
                ?: addebitoHintFirstOrNull(), this)
        )
    }

    private fun onClickAccreditoChooser() {
        // The accredito list depends on the chosen addebito, so this chooser is inert until one is
        // selected.
        if (mRappAddebitoSelected == null)
            return
        showSelector(
            SelectorRapporti.newInstanceAccredito(
                rappAccreditoFilterHint(),
                mRappAccreditoSelected ?: accreditoHintFirstOrNull(), this
            )
        )
    }

    private fun accreditoHintFirstOrNull() = mRapportiAccredito.firstOrNull { it.isHint }
    private fun addebitoHintFirstOrNull() = mRapportiAddebito.firstOrNull { it.isHint }

    /**
     * Dispatches by runtime type. A new addebito reloads the accredito list, and
     * fillRapportiAccredito then resets the accredito choice, leaving it null when several entries
     * are returned. An unexpected type is only logged.
     */
    override fun onRapportoSelected(rapportoSelected: Any) {
        when (rapportoSelected) {
            is RapportoAddebitoModel -> {
                mRappAddebitoSelected = rapportoSelected
                requireView().findViewById<ChooserWidget>(R.id.addebitoChooser).setSelected(rapportoSelected.label)
                requireView().findViewById<ErrorBaloonWidget>(R.id.addebitoBaloon).visibility = View.GONE
                mViewModel.loadRapportiAccredito(rapportoSelected)
            }
            is RapportoAccreditoModel -> {
                mRappAccreditoSelected = rapportoSelected
                requireView().findViewById<ChooserWidget>(R.id.accreditoChooser).setSelected(rapportoSelected.label)
                requireView().findViewById<ErrorBaloonWidget>(R.id.accreditoBaloon).visibility = View.GONE
            }
            else -> Logger.log(
                "Error unexpected value: not rapporto di addebito or accredito: $rapportoSelected",
                this
            )
        }
    }

    /*
        Date Picker
     */
    private fun onClickDatePicker() {
        // Does nothing while no datepicker event has built the dialog.
        mDatePickerDialog?.show(parentFragmentManager, "DatePickerDialog")
    }

    private fun onClickResetDatePicker() {
        // Clears the shown date and hides the reset icon, matching the initial empty state.
        requireView().findViewById<ChooserWidget>(R.id.dateChooser).setSelected(null)
        requireView().findViewById<ChooserWidget>(R.id.dateChooser).setResetImageGone(true)

    }

    /**
     * The picker reports a zero-based month, hence the +1. For example, day 5 with month index 2
     * yields "05/03/" followed by the year. Showing the reset icon lets onClickResetDatePicker
     * undo the choice.
     */
    private fun onDatePicked(): (
        dialog: DatePickerDialog,
        year: Int,
        month: Int,
        day: Int,
    ) -> Unit {
        return { _, year, month, day ->
            dateChooser.apply {
                setSelected(String.format("%s/%s/%s", day.padStart(), (month + 1).padStart(), year.padStart()))
                setResetImageGone(false)
            }
        }
    }

    /*
     * Helpers
     */

    private fun rappAddebitoFilterHint() = mRapportiAddebito.filter { !it.isHint }
    private fun rappAccreditoFilterHint() = mRapportiAccredito.filter { !it.isHint }

    /**
     * Adds a leading zero below 10, so 7 gives "07" and 12 stays "12".
     */
    private fun Int.padStart() = if (this < 10) "0$this" else this.toString()

    /**
     * Adds the overlay on top of the form instead of replacing it, and puts it on the back stack
     * under its default tag so that back dismisses it.
     */
    private fun showSelector(fragment: SelectorRapporti) {
        parentFragmentManager.beginTransaction().also {
            it.setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog)
            it.add(R.id.container_sub_fragment_selector, fragment, fragment.defaultTag)
            it.addToBackStack(fragment.defaultTag)
        }.commit()
    }

    /**
     * Clears every field and chooser error and hides every balloon. It runs whenever a new
     * addebito list arrives.
     */
    private fun hideAllErrors() {
        addebitoChooser.setErrorEnabled(false)
        requireView().findViewById<ErrorBaloonWidget>(R.id.addebitoBaloon).visibility = View.GONE
        accreditoChooser.setErrorEnabled(false)
        requireView().findViewById<ErrorBaloonWidget>(R.id.accreditoBaloon).visibility = View.GONE
        requireView().findViewById<BPSEditText>(R.id.importoEdit).setErrore(false)
        requireView().findViewById<BPSEditText>(R.id.mantissaEdit).setErrore(false)
        requireView().findViewById<ErrorBaloonWidget>(R.id.importoBaloon).visibility = View.GONE
        requireView().findViewById<BPSEditText>(R.id.descrizioneEdit).setErrore(false)
        requireView().findViewById<ErrorBaloonWidget>(R.id.descrizioneBaloon).visibility = View.GONE
    }

    /**
     * Clears only the accredito markers, because a new accredito list invalidates just that
     * choice.
     */
    private fun hideAccreditoErrors() {
        requireView().findViewById<ChooserWidget>(R.id.accreditoChooser).setErrorEnabled(false)
        requireView().findViewById<ErrorBaloonWidget>(R.id.accreditoBaloon).visibility = View.GONE
    }

    /**
     * validateData returning true means both selections are non-null and the amount and
     * description texts are non-empty, which the assertions below rely on.
     */
    private fun onClickEseguiButton() {
        if (validateData()) {
            val rappAddebitoSelected = mRappAddebitoSelected!!
            val rappAccreditoSelected = mRappAccreditoSelected!!
            val importo = importoEdit.text!!.toString()
            val mantissa = mantissaEdit.text!!.toString()
            val descr = descrizioneEdit.text!!.toString()
            // The date is read from the chooser's text field, which onDatePicked fills in
            // day/month/year form.
            val subScadenza = dateChooser.findViewById<BPSTextView>(R.id.fieldText).text?.toString()

            mViewModel.postTransazioni(
                rappAddebitoSelected,
                rappAccreditoSelected,
                importo,
                mantissa,
                descr,
                subScadenza
            )

            // Built after posting, from the same values. onTransazione reads it when the
            // transaction event arrives.
            mRiepilogoModel =
                GirocontoRiepilogoModel(
                    rappAddebitoSelected.label,
                    rappAccreditoSelected.label,
                    importo,
                    mantissa,
                    descr,
                    subScadenza
                )
        }
    }


    /**
     * Runs every check instead of stopping at the first failure, so all errors show at once.
     * fillMantissaToZero runs first, so an amount entered without cents counts as complete.
     */
    private fun validateData(): Boolean {
        var result = true
        fillMantissaToZero()

        if (mRappAddebitoSelected == null) {
            addebitoChooser.setErrorEnabled(true)
            requireView().findViewById<ErrorBaloonWidget>(R.id.addebitoBaloon).visibility = View.VISIBLE
            result = false
        }
        if (mRappAccreditoSelected == null) {
            accreditoChooser.setErrorEnabled(true)
            requireView().findViewById<ErrorBaloonWidget>(R.id.accreditoBaloon).visibility = View.VISIBLE
            result = false
        }
        // Only emptiness is checked here. Non-digit amounts are flagged as the user types, by
        // resetImportoError.
        if (importoEdit.isEmptyCheck()) {
            importoEdit.setErrore(true)
            mantissaEdit.setErrore(true)
            requireView().findViewById<ErrorBaloonWidget>(R.id.importoBaloon).visibility = View.VISIBLE
            result = false
        }
        if (descrizioneEdit.isEmptyCheck()) {
            descrizioneEdit.setErrore(true)
            requireView().findViewById<ErrorBaloonWidget>(R.id.descrizioneBaloon).visibility = View.VISIBLE
            result = false
        }
        return result
    }

    private fun fillMantissaToZero() {
        // Only fills cents when an integer part exists and the cents field is empty. A user-typed
        // cents value is never overwritten.
        if (importoEdit.isNotEmptyCheck() && mantissaEdit.isEmptyCheck())
            mantissaEdit.setText(getString(R.string.cent_default_value_zero))
    }

    private fun resetImportoError() {
        // TextUtils.isDigitsOnly returns true for an empty string, so clearing the field removes
        // the error. For example, "12a" shows the invalid-amount balloon, while "12" or "" hide
        // it.
        if (TextUtils.isDigitsOnly(importoEdit.textValue())) {
            mantissaEdit.setErrore(false)
            importoEdit.setErrore(false)
            requireView().findViewById<ErrorBaloonWidget>(R.id.importoBaloon).visibility = View.GONE
        } else {
            importoEdit.setErrore(true)
            mantissaEdit.setErrore(false)
            requireView().findViewById<ErrorBaloonWidget>(R.id.importoBaloon).visibility = View.VISIBLE
            requireView().findViewById<ErrorBaloonWidget>(R.id.importoBaloon).setBaloonText(R.string.dispositiva_validation_importo_nonvalido)
        }
    }

    private fun resetDescrizioneError() {
        requireView().findViewById<BPSEditText>(R.id.descrizioneEdit).setErrore(false)
        requireView().findViewById<ErrorBaloonWidget>(R.id.descrizioneBaloon).visibility = View.GONE
    }

    /**
     * Applies the same completeness rules as validateData, but without touching the UI and without
     * filling the cents.
     */
    override fun checkNotComplete() =
        mRappAddebitoSelected == null ||
                mRappAccreditoSelected == null ||
                importoEdit.isEmptyCheck() ||
                descrizioneEdit.isEmptyCheck()

    /**
     * This and the following overrides return empty values, null or nothing. Submission in this
     * form goes through onClickEseguiButton and onTransazione.
     */
    override fun generaListaKeyValues(): ArrayList<RiepilogoKeyValues> = ArrayList()

    override fun getTagText() = null

    override fun registerFieldsForEmptyCheck() {
        requireView().findViewById<ChooserWidget>(R.id.addebitoChooser)
            .findViewById<BPSTextView>(R.id.fieldText).registerFieldForEmptyCheck()
        requireView().findViewById<ChooserWidget>(R.id.accreditoChooser)
            .findViewById<BPSTextView>(R.id.fieldText).registerFieldForEmptyCheck()
        importoEdit.registerFieldForEmptyCheck()
        descrizioneEdit.registerFieldForEmptyCheck()
    }

    /**
     * Always reports true to DispositivaFragment.
     */
    override fun onBackPressed(): Boolean = true

    override fun bindBeneficariFidatiData(data: ContattoRequest?) { /* IGNORED */
    }

    override fun onRubricaoffProsegui(data: ValidationException?, actionListener: FeatureView?) { /* IGNORED */
    }

    override fun beginOperation() { /* IGNORED */
    }

    override fun onNoHomonymy(data: DettaglioContattoResponse?) { /* IGNORED */
    }

    override fun onOverwriteVerificationCompleted(data: DettaglioContattoResponse?) { /* IGNORED */
    }

    override fun generaListaKeyValuesDub(): ArrayList<RiepilogoKeyValues> = ArrayList()

    /**
     * Returns the fragment itself as the summary dialog.
     */
    override fun generateRiepilogo(): BaseDialogFragment = this

    override fun generaVerificaDispositivaRequest(): Serializable = ""

    override fun gestisciDisposizioneRipeti() { /* IGNORED */
    }

    override fun validazione(): Boolean = true

    override fun verificaDispositiva() { /* IGNORED */
    }

    // Field checks on the form's text fields; the registration goes through DispositivaFragment.
    private fun TextView.isEmptyCheck(): Boolean = text.isNullOrEmpty()

    /**
     * Negation of isEmptyCheck, so null text and empty text both count as empty.
     */
    private fun TextView.isNotEmptyCheck(): Boolean = !isEmptyCheck()

    /**
     * Maps null text to an empty string, so callers such as the digit check never receive null.
     */
    private fun TextView.textValue(): String = text?.toString().orEmpty()

    /**
     * The JVM name keeps this extension from colliding with the inherited
     * registerFieldForEmptyCheck(TextView), which it calls. Inside, the inherited member takes
     * precedence over the extension.
     */
    @JvmName("registerTextViewForEmptyCheck")
    private fun TextView.registerFieldForEmptyCheck() = registerFieldForEmptyCheck(this)

    /**
     * Opens the next step in the activity's container, sliding in like the pay tab's steps, with
     * a back stack entry under the same tag.
     */
    private fun ceepReplace(containerId: Int, fragment: androidx.fragment.app.Fragment, tag: String) {
        // Uses the activity's fragment manager, so containerId must exist in the activity layout.
        // The four animations are enter, exit, pop-enter and pop-exit, and the pop pair reverses
        // the slide when back is pressed.
        requireActivity().supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
            .replace(containerId, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }
}
