// Accessors of the views of layout fragment_filtro_periodo, as the kotlin-android-extensions
// plugin generated them (the plugin has no Maven build): each looks the view up by its id in the
// fragment's view.
package kotlinx.android.synthetic.main.fragment_filtro_periodo

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import it.bps.scrigno.helpers.ui.BPSTextButton
import it.bps.scrigno.helpers.ui.BPSTextView
import it.popso.SCRIGNOapp.R

val Fragment.applicaButton: BPSTextButton
    get() = requireView().findViewById<BPSTextButton>(R.id.applicaButton)!!

val Fragment.eliminaButton: BPSTextButton
    get() = requireView().findViewById<BPSTextButton>(R.id.eliminaButton)!!

val Fragment.radioRecycler: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.radioRecycler)!!

val Fragment.selectTypeText: BPSTextView
    get() = requireView().findViewById<BPSTextView>(R.id.selectTypeText)!!
