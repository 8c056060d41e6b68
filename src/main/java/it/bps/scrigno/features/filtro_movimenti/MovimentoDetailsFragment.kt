/*
 * Shows the details of one movement in a dialog, fed by the FiltroMovimentiViewModel shared with
 * the host activity. Once the view exists, it observes movimentoDetailsLiveData, and each emission
 * fills the text fields and stores the movement id and, for booked movements, the rapporto id. A
 * click on the contabile button sends both ids to loadContabile, so a booked movement must have
 * been shown first.
 */
package it.bps.scrigno.features.filtro_movimenti

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import it.bps.scrigno.helpers.features.BaseDialogFragment
import it.bps.scrigno.helpers.ui.BPSTextButton
import it.bps.scrigno.helpers.ui.BPSTextView
import it.popso.SCRIGNOapp.R
import java.lang.ref.WeakReference

class MovimentoDetailsFragment : BaseDialogFragment() {

	companion object {
		const val TAG = "MovimentoDetailsFragme"
	}

	private val viewModel: FiltroMovimentiViewModel by activityViewModels()

	private var idRapporto: String? = null
	private var idMovimento: String? = null

	override fun getTagText() = TAG

	override fun onBackPressed(): Boolean {
		return false
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		return inflater.inflate(R.layout.fragment_movimento_details, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Tying the observer to viewLifecycleOwner stops updates when the view is destroyed, so
		// requireView() in fillView always has a view.
		viewModel.movimentoDetailsLiveData.observe(viewLifecycleOwner, Observer(::fillView))

		initComponents()
	}

	private fun fillView(data: MovimentoDetailsData) {
		// A null movimento leaves the screen and the stored ids unchanged.
		val mov = data.movimento ?: return

		idMovimento = mov.idMovimento

		requireView().findViewById<BPSTextView>(R.id.tipoText).text = mov.causale
		requireView().findViewById<BPSTextView>(R.id.dataContabile).text =
					getString(R.string.movimento_data_contabile, mov.dataContabile)
		requireView().findViewById<BPSTextView>(R.id.dataValuta).text =
					getString(R.string.movimento_data_valuta, mov.dataValuta)
		requireView().findViewById<BPSTextView>(R.id.importoText).text = mov.importo
		// Activated when the amount is unknown or not negative: -12.50 has signum -1 and is not
		// activated, while 0 is.
		requireView().findViewById<BPSTextView>(R.id.importoText).isActivated =
					mov.importoDecimal == null || mov.importoDecimal?.signum() != -1
		requireView().findViewById<BPSTextView>(R.id.descrizioneText).text =
					mov.descrizione


		if (mov.contabilizzato) {
			// The rapporto id comes from detailsText and is stored only for booked movements.
			idRapporto = data.detailsText

			requireView().findViewById<BPSTextView>(R.id.nonConsolidatoText).visibility =
						View.INVISIBLE
			// The button appears only for CONTO_CORRENTE details; GONE gives up its space instead
			// of leaving a gap.
			requireView().findViewById<BPSTextButton>(R.id.contabileButton).visibility =
						if (data.detailsType == MovimentoDetailsData.DetailsType.CONTO_CORRENTE)
							View.VISIBLE
						else
							View.GONE
		} else {
			requireView().findViewById<BPSTextView>(R.id.nonConsolidatoText).visibility =
						View.VISIBLE
			requireView().findViewById<BPSTextButton>(R.id.contabileButton).visibility =
						View.GONE
		}
	}

	private fun initComponents() {
		viewModel.setToolbarTitle(getString(R.string.dettaglio_movimento_label))

		requireView().findViewById<BPSTextButton>(R.id.contabileButton).setOnClickListener {
			// Copying the fields into locals lets the null check smart-cast them for the call.
			val idRapporto = this@MovimentoDetailsFragment.idRapporto
			val idMovimento = this@MovimentoDetailsFragment.idMovimento

			if (idRapporto != null && idMovimento != null) {
				viewModel.loadContabile(WeakReference(context), idRapporto, idMovimento)
			}
		}
	}
}
