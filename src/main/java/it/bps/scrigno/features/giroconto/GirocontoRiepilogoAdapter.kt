/*
 * Shows a two-column summary list in a RecyclerView, one row per label/value pair. switchData
 * replaces the adapter's own list and redraws everything. onBindViewHolder reads the pair at each
 * position into the row's two text views and alternates the row's activated state.
 */
package it.bps.scrigno.features.giroconto

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.popso.SCRIGNOapp.R
import kotlinx.android.synthetic.main.item_giroconto_riepilogo.view.*

internal class GirocontoRiepilogoAdapter : RecyclerView.Adapter<GirocontoRiepilogoAdapter.GirocontoRiepilogoViewHolder>() {

    private val data = ArrayList<Pair<String, String>>()

    override fun onBindViewHolder(holder: GirocontoRiepilogoViewHolder, position: Int) {


        val pair = data[position]

        with(holder.itemView) {
            // Even positions (0, 2, 4…) are activated and odd ones are not, so the row layout can
            // style alternating rows.
            isActivated = position % 2 == 0

            itemLabelText.text = pair.first
            itemValueText.text = pair.second
        }
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GirocontoRiepilogoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return GirocontoRiepilogoViewHolder(inflater.inflate(R.layout.item_giroconto_riepilogo, parent, false))
    }

    // metodi custom e classi accessorie
    inner class GirocontoRiepilogoViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // A null argument still clears the list, leaving zero rows. notifyDataSetChanged rebinds every
    // row because no diff is computed.
    fun switchData(data: List<Pair<String, String>>?) {
        this.data.clear()
        data?.let {
            this.data.addAll(it)
        }
        notifyDataSetChanged()
    }
}
