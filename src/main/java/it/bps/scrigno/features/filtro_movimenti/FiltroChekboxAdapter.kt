/*
 * Lists causale items as checkable rows and tracks which ones are ticked. switchData copies the
 * incoming items into the adapter's own list, checkViewById then marks the ids of the active
 * filter, taps flip single items, and getSelected reads back the ticked ids in list order. After
 * every tap the listener is told whether at least one item remains ticked.
 */
package it.bps.scrigno.features.filtro_movimenti

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filtro.model.FiltroItemModel
import it.bps.scrigno.helpers.ui.BPSCheckedTextView
import it.bps.scrigno.helpers.ui.BPSTextView
import it.popso.SCRIGNOapp.R

class FiltroChekboxAdapter(
    private val context: Context,
    private val listener: (Boolean) -> Unit
) : RecyclerView.Adapter<FiltroChekboxAdapter.ViewHolder>() {
    /**
     * Holds copies made in switchData, so ticking a row changes only these objects, not the list
     * the caller passed in.
     */
    private val filtroItems: MutableList<FiltroItemModel> = mutableListOf()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate your item layout and return a ViewHolder.
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_filtro_checkbox, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Bind your data to the views in the ViewHolder.
        val model = filtroItems[position]
        holder.itemView.findViewById<BPSCheckedTextView>(R.id.checkboxView).isChecked = model.checked
        holder.itemView.findViewById<BPSTextView>(R.id.labelText).text = model.label
        // The handler captures this position's model; a recycled row is bound again, which
        // replaces the handler along with the model.
        holder.itemView.setOnClickListener {
            val itemView = holder.itemView.findViewById<BPSCheckedTextView>(R.id.checkboxView)
            val oldState = itemView.isChecked
            model.checked = !oldState
            holder.itemView.findViewById<BPSCheckedTextView>(R.id.checkboxView).isChecked = model.checked
            // If this item is now ticked the result is true without a scan; otherwise the whole
            // list is scanned, so unticking the only ticked item of three gives false.
            val buttonEnabled = if (model.checked) true else filtroItems.any { it.checked }
            listener.invoke(buttonEnabled)
        }
    }

    /**
     * Every flag is reset first so that ids dropped from the filter end up unticked; ids missing
     * from the list are ignored, and a duplicate id just ticks the same item again.
     */
    fun checkViewById(idCausali: List<String>) {
        filtroItems.forEach {
            it.checked = false
        }
        idCausali.forEach { id ->
            val model = filtroItems.find { it.itemId == id }
            if (model != null) {
                model.checked = true
            }
        }
        notifyDataSetChanged()
    }

    fun getSelected() : List<String> {
        val items = mutableListOf<String>()
        filtroItems.forEach { model ->
            if (model.checked) {
                items.add(model.itemId)
            }
        }
        return items
    }

    override fun getItemCount(): Int {
        // Return the size of your dataset.
        return filtroItems.size
    }

    /**
     * Null or empty data leaves the adapter with no rows.
     */
    fun switchData(data: List<FiltroItemModel>?) {
        filtroItems.clear()
        data?.forEach { item ->
            filtroItems.add(FiltroItemModel(item.itemId, item.label, item.checked))
        }
        notifyDataSetChanged()
    }
}
