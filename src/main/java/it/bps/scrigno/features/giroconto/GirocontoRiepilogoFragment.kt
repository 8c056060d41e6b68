package it.bps.scrigno.features.giroconto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import it.bps.scrigno.features.giroconto.model.GirocontoRiepilogoModel
import it.bps.scrigno.features.giroconto.model.TransazioneModel
import it.bps.scrigno.features.landing.LandingPageViewModel
import it.bps.scrigno.helpers.features.BaseDialogFragment
import it.bps.scrigno.helpers.tools.KUtils
import it.bps.scrigno.helpers.tools.SingleEvent
import it.bps.scrigno.helpers.ui.BPSTextButton
import it.bps.scrigno.helpers.ui.BPSTextView
import it.bps.scrigno.helpers.validator.ErrorCode
import it.bps.scrigno.widget.GirocontoFeedbackWidget
import it.popso.SCRIGNOapp.R
import it.bps.scrigno.helpers.extensions.hideKeyboard
import app.net.callbacks.DebouncedClickListener
import app.core.beneficiario.detail.ValidationException
import app.dialog.DismissInvokeClickListener
import app.dialog.InfoBottomSheet
import app.dialog.LiveValueObserver

/**
 * Schermata riepilogo di dettaglio dei dati inseriti nella schermata precedente
 * per il giroconto
 */
class GirocontoRiepilogoFragment : BaseDialogFragment() {

    private val mViewModel : GirocontoRiepilogoViewModel by viewModels()
    private val mGirocontoViewModel : GirocontoViewModel by activityViewModels()
    private val mLandingPageViewModel : LandingPageViewModel by activityViewModels()
    private lateinit var mRiepilogoAdapter : GirocontoRiepilogoAdapter
    private lateinit var mRiepilogoModel : GirocontoRiepilogoModel
    private lateinit var mTransazioneModel : TransazioneModel
    /**
     * Decides in onClickBackArrow whether the shared GirocontoViewModel is notified.
     */
    private var isConferma = false

    override fun getTagText() : String? {
        return null
    }

    /*
     * Qui vengono registrati gli observer sui dati
     * esposti dal viewModel
     */
    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /*
         * All'arrivo di una risposta da confermaTrasazione,
         * viene settata la lista per visualizzare le modifiche
         * e viene inoltre abilitato il riquadro contenente il messaggio
         * di conferma
         */
        mViewModel.transazioneLiveData.observe(viewLifecycleOwner, LiveValueObserver(this::showSuccessFeedback))
        mViewModel.progressLiveData.observe(viewLifecycleOwner, LiveValueObserver(this::showProgress))
        /*
         * Se abbiamo un errore nella risposta ad una chiamata,
         * modifichiamo la lista per visualizzare i dati esatti
         * e mostriamo con un messaggio d'errore il perché del fallimento
         */
        mViewModel.errorLiveData.observe(viewLifecycleOwner, LiveValueObserver(this::showErrorFeedback))
        initComponents()
    }

    override fun onBackPressed() : Boolean {
        // Always returns true, whatever the screen state.
        return true
    }

    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View? {
        return inflater.inflate(R.layout.fragment_giroconto_riepilogo, container, false)
    }

    override fun onStop() {
        super.onStop()
        // Returns without work when the fragment is no longer attached to an activity.
        val activity = activity ?: return
        activity.hideKeyboard()
    }

    /*
     * Una volta pronta la view, bisogna recuperare
     * i componenti da utilizzare, ed impostare il
     * riconosciemento di mTransazioneModel, oltre che
     * innescare i listener di click necessari alla schermata
     */
    private fun initComponents() {
        requireView().findViewById<ImageView>(R.id.toolbarImage).setOnClickListener(
            DebouncedClickListener {
                onClickBackArrow(false)
            }
        )
        requireView().findViewById<BPSTextButton>(R.id.confermaButton).setOnClickListener(
            DebouncedClickListener {
                onClickConferma()
            }
        )
        requireView().findViewById<BPSTextButton>(R.id.ripetiButton).setOnClickListener(
            DebouncedClickListener {
                onClickBackArrow(true)
            }
        )
        val argument = requireArguments()
        // Both parcelables must be in the arguments; a missing key throws here through `!!`.
        mTransazioneModel = argument.getParcelable(TRANSAZIONE_MODEL_KEY)!!
        mRiepilogoModel = argument.getParcelable(RIEPILOGO_MODEL_KEY)!!
        @Suppress("LocalVariableName")
        val _mRiepilogoAdapter = GirocontoRiepilogoAdapter()
        // Before confirmation the list shows the verification details; success swaps in the
        // confirmation details.
        _mRiepilogoAdapter.switchData(mTransazioneModel.detailsVerifica)
        mRiepilogoAdapter = _mRiepilogoAdapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).also { recyclerView ->
            recyclerView.adapter = mRiepilogoAdapter
            // The adapter's data is swapped between lists that can differ in length, so the size
            // is not fixed.
            recyclerView.setHasFixedSize(false)
        }
    }

    /*
     * Metodo interno che serve per generare un bottomSheetDialog
     * per confermare la transazione; alla pressione del bottone
     * conferma viene invocato un metodo del ViewModel
     */
    private fun onClickConferma() {
        val infoBottomSheet = InfoBottomSheet(requireContext())
        infoBottomSheet.findViewById<BPSTextButton>(R.id.confermaButton).setOnClickListener(
            DismissInvokeClickListener(infoBottomSheet) {
                // The transfer is sent only from the bottom sheet's confirm button, never straight
                // from the screen's confirm button.
                mViewModel.putTransazioni(mTransazioneModel, mRiepilogoModel)
            }
        )
        infoBottomSheet.show()
    }

    /*
     * Mostra il feedback d'errore: la lista di dati viene
     * nascosta dalla view, salvo per gli errori DUB
     */
    private fun showErrorFeedback(event : SingleEvent<Throwable>) {
        // Returns early when the event gives no content, so an event already handled is not shown
        // again.
        val throwable = event.getContentIfNotHandled() ?: return
        // Runs before the error is classified, so any failure, known or not, puts the screen in
        // confirmation state and the back arrow then calls backRequest.
        fillConfermaView()
        // Hidden first on every error; only the DUB branch below shows the list and the repeat
        // button again, so moving these lines after the `when` would hide them for DUB too.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.INVISIBLE
        requireView().findViewById<BPSTextButton>(R.id.ripetiButton).visibility = View.GONE
        if (throwable is ValidationException) {
            /*
             * In caso di errori noti verranno intercettati grazie alla
             * valorizzazione dell'errore tra le costanti di ErrorCode
             */
            when (throwable.code) {
                ErrorCode.DUB_001.getErrorCode(), ErrorCode.DUB_002.getErrorCode() -> {
                    val girocontoFeedbackWidget = requireView().findViewById<GirocontoFeedbackWidget>(R.id.feedbackWidget)
                    val message = (throwable as ValidationException).message
                    girocontoFeedbackWidget.setFeedbackActivated(false)
                    girocontoFeedbackWidget.findViewById<BPSTextView>(R.id.feedbackText).text = message
                    girocontoFeedbackWidget.visibility = View.VISIBLE
                    // The DUB list is rebuilt from local models. mTransazioneModel is still the
                    // one from the arguments here, because only a success replaces it.
                    mRiepilogoAdapter.switchData(buildConfermaDetails())
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                    requireView().findViewById<BPSTextButton>(R.id.ripetiButton).visibility = View.VISIBLE
                }
                ErrorCode.SEC128.getErrorCode(), ErrorCode.SEC118.getErrorCode() -> {
                    requireView().findViewById<GirocontoFeedbackWidget>(R.id.feedbackWidget).showFeedbackResult(false)
                    // For SEC128 and SEC118 the app is restarted once the error dialog is acted
                    // on; the flow cannot be retried from this screen.
                    KUtils.showErrorDialog(requireContext(), (throwable as ValidationException).message, true) {
                        KUtils.restartApp(requireActivity())
                    }
                }
                else -> {
                    requireView().findViewById<GirocontoFeedbackWidget>(R.id.feedbackWidget).showFeedback((throwable as ValidationException).message)
                }
            }
        } else {
            // Errors other than ValidationException always show the generic network message, never
            // the throwable's own text.
            requireView().findViewById<GirocontoFeedbackWidget>(R.id.feedbackWidget).showFeedback(getString(R.string.error_call_network))
        }
    }

    /*
     * Nel momento in cui abbiamo una risposta alla conferma,
     * il nuovo transazioneModel viene salvato e la lista
     * mostra i suoi dettagli di conferma
     */
    private fun showSuccessFeedback(event : SingleEvent<TransazioneModel>) {
        val transazioneModel = event.getContentIfNotHandled() ?: return
        // Replaced before the list is refreshed, so later reads of mTransazioneModel see the
        // confirmed response.
        mTransazioneModel = transazioneModel
        mRiepilogoAdapter.switchData(transazioneModel.detailsConferma)
        fillConfermaView()
        requireView().findViewById<GirocontoFeedbackWidget>(R.id.feedbackWidget).showFeedbackResult(true)
        requireView().findViewById<BPSTextButton>(R.id.ripetiButton).visibility = View.VISIBLE
    }

    /*
     * Porta la schermata nello stato di conferma:
     * aggiorna il titolo della toolbar e nasconde
     * il bottone di conferma
     */
    private fun fillConfermaView() {
        // Set here and never reset, so once confirmed or failed the screen stays in confirmation
        // state.
        isConferma = true
        requireView().findViewById<BPSTextView>(R.id.toolbarTitle).text = getString(R.string.label_giroconto_conferma)
        requireView().findViewById<BPSTextButton>(R.id.confermaButton).visibility = View.GONE
    }

    /*
     * Metodo che si presenta qualora si voglia interragire
     * con l'UI (clickare una delle frecce back).
     * Visto che il comportamento è condiviso tra la visualizzazione
     * di dati e la losro conferma, si discrimina il
     * caso in base al booleano isConferma
     */
    private fun onClickBackArrow(ripetiGiroconto : Boolean) {
        requireActivity().supportFragmentManager.popBackStack()
        // Before confirmation the screen is only popped. Afterwards the shared GirocontoViewModel
        // is told whether to repeat: true from the repeat button, false from the toolbar arrow.
        if (isConferma) {
            mGirocontoViewModel.backRequest(ripetiGiroconto)
        }
    }

    /*
     * Per gestire la presenza del progress, viene deciso di
     * utilizzare il landingPageViewModel-progressRequest attivato
     * dalla presenza o l'assenza del messaggio a true
     * dalla push in progressLiveData
     */
    private fun showProgress(event : SingleEvent<Boolean>) {
        // Null content, as from an event already handled, counts as false and forces the progress
        // hidden.
        val progressRequest = if (event.getContentIfNotHandled() == true) LandingPageViewModel.ProgressRequest.PROGRESS_FORCE_SHOW else LandingPageViewModel.ProgressRequest.PROGRESS_FORCE_HIDE
        mLandingPageViewModel.progressRequest(progressRequest)
    }

    /*
     * Questo serve per costruire un oggetto di visualizzazione
     * con coppie stringhe relative sia ai titoli dei dati,
     * che ai dati in sè per sè da evidenziare in lista
     */
    private fun buildConfermaDetails() : List<Pair<String, String>> {
        // The order of these pairs is the order the rows appear in the list.
        val data = mutableListOf<Pair<String, String>>()
        data.add(
            Pair(
                getString(R.string.label_rapporto_di_addebito),
                mRiepilogoModel.addebitoLabel
            )
        )
        data.add(
            Pair(
                getString(R.string.label_importo),
                mTransazioneModel.firstExtra.orEmpty()
            )
        )
        data.add(
            Pair(
                getString(R.string.label_commissioni),
                mTransazioneModel.secondExtra.orEmpty()
            )
        )
        data.add(
            Pair(
                getString(R.string.label_importo_totale),
                mTransazioneModel.thirdExtra.orEmpty()
            )
        )
        data.add(
            Pair(
                getString(R.string.label_data_esecuzione),
                mRiepilogoModel.dataEsecuzione.orEmpty()
            )
        )
        data.add(
            Pair(
                getString(R.string.label_rapporto_di_accredito),
                mRiepilogoModel.accreditoLabel
            )
        )
        data.add(
            Pair(
                getString(R.string.label_descrizione),
                mRiepilogoModel.descrizione
            )
        )
        return data
    }

    companion object {

        /**
         * Cut to 23 characters, the log tag length limit on older Android versions.
         */
        const val TAG = "GirocontoRiepilogoFragm"
        /**
         * Argument key for the TransazioneModel read in initComponents.
         */
        const val TRANSAZIONE_MODEL_KEY = "transazione_model_key"
        /**
         * Argument key for the GirocontoRiepilogoModel read in initComponents.
         */
        const val RIEPILOGO_MODEL_KEY = "riepilogo_model_key"
    }
}
