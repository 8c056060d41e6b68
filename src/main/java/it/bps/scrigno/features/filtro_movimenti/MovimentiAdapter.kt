/*
 * Binds a list of account movements to rows, styling each by its contabilizzato flag and passing
 * row clicks to the listener through MovimentoClickListener. Rows sit in a private list that
 * callers either extend with addData for appended pages or replace with switchData. updateLiveData
 * copies that list back into the view model's current list value.
 */
package it.bps.scrigno.features.filtro_movimenti

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.filtro.listener.MovimentoClickListener
import it.bps.scrigno.features.filtro_movimenti.model.MovimentoModel
import it.bps.scrigno.helpers.ui.BPSTextView
import it.popso.SCRIGNOapp.R

class MovimentiAdapter(
    val listener: (MovimentoModel) -> Unit
) :
    RecyclerView.Adapter<MovimentiAdapter.MovimentoViewHolder>() {

    /**
     * Sole source for binding and the item count; only addData and switchData change it.
     */
    private val movimenti: MutableList<MovimentoModel> = mutableListOf()

    inner class MovimentoViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        // Colours are resolved once per holder rather than on every bind.
        val whiteColor: Int = ContextCompat.getColor(itemView.context, android.R.color.white)
        val greyishBrownColor: Int = ContextCompat.getColor(itemView.context, R.color.greyish_brown)
        val warmGreyColor: Int = ContextCompat.getColor(itemView.context, R.color.warm_grey)

        // The adapter this row belongs to; MovimentoClickListener reads its listener at click time.
        @JvmField
        val movimentiAdapter: MovimentiAdapter = this@MovimentiAdapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovimentoViewHolder {
        return MovimentoViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_filtro_movimenti_conto,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MovimentoViewHolder, position: Int) {
        val data = movimenti[position]
        // Contabilizzato rows keep the plain background and muted text; the others activate the
        // background and turn all three texts white.
        if (data.contabilizzato) {
            holder.itemView.findViewById<View>(R.id.itemBackground).isActivated = false
            holder.itemView.findViewById<BPSTextView>(R.id.causaleText).setTextColor(holder.greyishBrownColor)
            holder.itemView.findViewById<BPSTextView>(R.id.descrizioneText).setTextColor(holder.warmGreyColor)
            holder.itemView.findViewById<BPSTextView>(R.id.dataText).setTextColor(holder.greyishBrownColor)
        } else {
            holder.itemView.findViewById<View>(R.id.itemBackground).isActivated = true
            holder.itemView.findViewById<BPSTextView>(R.id.causaleText).setTextColor(holder.whiteColor)
            holder.itemView.findViewById<BPSTextView>(R.id.descrizioneText).setTextColor(holder.whiteColor)
            holder.itemView.findViewById<BPSTextView>(R.id.dataText).setTextColor(holder.whiteColor)
        }
        holder.itemView.findViewById<BPSTextView>(R.id.causaleText).text = data.causale
        holder.itemView.findViewById<BPSTextView>(R.id.descrizioneText).text = data.descrizione
        holder.itemView.findViewById<BPSTextView>(R.id.dataText).text = data.dataContabile
        holder.itemView.findViewById<BPSTextView>(R.id.importoText).text = data.importo
        // Activated for zero, positive or unknown amounts; -12.50 gives signum -1 and leaves it
        // off.
        holder.itemView.findViewById<BPSTextView>(R.id.importoText).isActivated =
            data.importoDecimal == null || data.importoDecimal.signum() != -1
        // A fresh listener on each bind ties the click to this row's current data, so a recycled
        // holder reports the item it now shows.
        holder.itemView.setOnClickListener(MovimentoClickListener(holder, data))
    }

    override fun getItemCount(): Int {
        return movimenti.size
    }

    fun addData(data: List<MovimentoModel>?) {
        data?.let {
            // A range insert keeps existing rows in place: with 10 rows and 5 new ones, positions
            // 10 to 14 are announced. Null input does nothing.
            val oldSize = movimenti.size
            movimenti.addAll(it)
            notifyItemRangeInserted(oldSize, it.size)
        }
    }

    fun switchData(data: List<MovimentoModel>?) {
        // Null data leaves the list empty; a full refresh is signalled because any position may
        // have changed.
        movimenti.clear()
        data?.let { movimenti.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Stores a copy, so later adapter changes stay out of the model; it mutates the current value
     * without setting it, so observers are not notified, and nothing happens while that value is
     * null.
     */
    fun updateLiveData(movimentiLiveData: MutableLiveData<FiltroMovimentiViewModel.ListaMovimentiModel>) {
        movimentiLiveData.value?.run {
            listaMovimenti = movimenti.toList()
        }
    }
}
