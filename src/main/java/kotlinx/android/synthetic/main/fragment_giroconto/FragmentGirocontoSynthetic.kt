// Stand-in for the view accessors the Kotlin Android Extensions compiler plugin generates for
// layout fragment_giroconto (kotlinx.android.synthetic has no Maven plugin): each property looks
// its view up by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_giroconto

import androidx.fragment.app.Fragment
import it.bps.scrigno.helpers.ui.BPSEditText
import it.bps.scrigno.helpers.ui.BPSTextButton
import it.bps.scrigno.widget.ChooserWidget
import it.popso.SCRIGNOapp.R

val Fragment.importoEdit: BPSEditText get() = requireView().findViewById<BPSEditText>(R.id.importoEdit)!!
val Fragment.mantissaEdit: BPSEditText get() = requireView().findViewById<BPSEditText>(R.id.mantissaEdit)!!
val Fragment.descrizioneEdit: BPSEditText get() = requireView().findViewById<BPSEditText>(R.id.descrizioneEdit)!!
val Fragment.addebitoChooser: ChooserWidget get() = requireView().findViewById<ChooserWidget>(R.id.addebitoChooser)!!
val Fragment.accreditoChooser: ChooserWidget get() = requireView().findViewById<ChooserWidget>(R.id.accreditoChooser)!!
val Fragment.dateChooser: ChooserWidget get() = requireView().findViewById<ChooserWidget>(R.id.dateChooser)!!
val Fragment.eseguiButton: BPSTextButton get() = requireView().findViewById<BPSTextButton>(R.id.eseguiButton)!!
