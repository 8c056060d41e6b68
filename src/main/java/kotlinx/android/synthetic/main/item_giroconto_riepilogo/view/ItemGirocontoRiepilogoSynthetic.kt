// Stand-in for the view accessors the Kotlin Android Extensions compiler plugin generates for
// layout item_giroconto_riepilogo (kotlinx.android.synthetic has no Maven plugin): each property
// looks its view up by id under the item view.
package kotlinx.android.synthetic.main.item_giroconto_riepilogo.view

import android.view.View
import it.bps.scrigno.helpers.ui.BPSTextView
import it.popso.SCRIGNOapp.R

val View.itemLabelText: BPSTextView get() = findViewById<BPSTextView>(R.id.itemLabelText)!!
val View.itemValueText: BPSTextView get() = findViewById<BPSTextView>(R.id.itemValueText)!!
