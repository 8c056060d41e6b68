/*
 * Backs a RecyclerView of single-choice filter rows, each a radio button with a label. While the
 * row whose itemId is "ALTRO_PERIODO" is checked, it also shows a from/to date row with picker and
 * reset controls. filtroItems holds the adapter's own state: switchData fills it, checkRadioById
 * and setDateAltroPeriodo mark items checked from outside, and tapping a row moves the check and
 * reports it through checkListener. onBindViewHolder rebuilds each row from its model and wires
 * DateClickListener and ResetClickListener to the holder, whose pick methods pass the shown dates
 * to datePickerListener, so setDatePickerListener must be called before any date tap or those
 * picks are dropped.
 */
package it.bps.scrigno.features.filtro_movimenti

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.filtro.listener.DateClickListener
import app.filtro.listener.ResetClickListener
import app.filtro.model.FiltroItemModel
import it.bps.scrigno.helpers.ui.BPSRadioButton
import it.bps.scrigno.helpers.ui.BPSTextView
import it.popso.SCRIGNOapp.R
import app.core.util.ServiceResponseMapper

class FiltroRadioButtonAdapter(
    private val context: Context,
    private val checkListener: (FiltroItemModel) -> Unit

) :
    RecyclerView.Adapter<FiltroRadioButtonAdapter.FiltroViewHolder>() {

    /**
     * Type codes passed as the Int argument of datePickerListener and matched by resetDate.
     */
    companion object {
        const val DATE_FROM = 1
        const val DATE_TO = 2
    }

    /**
     * Receives the from text, the to text, DATE_FROM or DATE_TO, and the bound item; it stays null
     * until setDatePickerListener is called.
     */
    private var datePickerListener: ((String?, String?, Int, FiltroItemModel) -> Unit)? = null
    /**
     * Only switchData replaces this list's contents, and all checked, fromDate and toDate changes
     * are made on these entries.
     */
    private val filtroItems = mutableListOf<FiltroItemModel>()

    /**
     * Marks the first item with a matching itemId as checked without unchecking the others, so two
     * rows can end up checked.
     */
    fun checkRadioById(idFiltroItem: String) {
        var pos = -1
        filtroItems.forEachIndexed { index, filtroItemModel ->
            if (pos == -1 && filtroItemModel.itemId == idFiltroItem)
                pos = index
        }
        if (pos != -1) {
            filtroItems[pos].checked = true
        }
        notifyItemChanged(pos)

    }

    /**
     * Each bind starts from a cleared date row, because a recycled holder may still show dates,
     * listeners or a tooltip from another item.
     */
    override fun onBindViewHolder(holder: FiltroViewHolder, position: Int) {
        val item = filtroItems[position]

        holder.itemView.apply {
            findViewById<BPSRadioButton>(R.id.radioButton).isChecked = item.checked
            findViewById<BPSTextView>(R.id.labelText).text = item.label
            holder.setDateRowVisible(false)


            // The date row is filled only when ALTRO_PERIODO is checked; an unchecked
            // ALTRO_PERIODO keeps the cleared state from setDateRowVisible(false).
            if (item.itemId == "ALTRO_PERIODO") {
                if (item.checked) {

                    findViewById<BPSTextView>(R.id.dateFromText).text = item.fromDate
                    findViewById<BPSTextView>(R.id.dateToText).text = item.toDate

                    // The reset icon shows only for a non-empty date, so a null or "" fromDate
                    // hides it.
                    findViewById<ImageView>(R.id.dateFromReset).visibility =
                        if (item.fromDate.isNullOrEmpty()) View.GONE else View.VISIBLE
                    findViewById<ImageView>(R.id.dateToReset).visibility =
                        if (item.toDate.isNullOrEmpty()) View.GONE else View.VISIBLE


                    holder.setDateRowVisible(true)
                    findViewById<ImageButton>(R.id.dateFromArrow).setOnClickListener(
                        DateClickListener(
                            0,
                            holder,
                            item
                        )
                    )
                    findViewById<BPSTextView>(R.id.dateFromText).setOnClickListener(
                        DateClickListener(
                            1,
                            holder,
                            item
                        )
                    )
                    findViewById<ImageButton>(R.id.dateToArrow).setOnClickListener(
                        DateClickListener(
                            2,
                            holder,
                            item
                        )
                    )
                    findViewById<BPSTextView>(R.id.dateToText).setOnClickListener(
                        DateClickListener(
                            3,
                            holder,
                            item
                        )
                    )

                    findViewById<ImageView>(R.id.dateFromReset).setOnClickListener(
                        ResetClickListener(
                            0,
                            holder
                        )
                    )
                    findViewById<ImageView>(R.id.dateToReset).setOnClickListener(
                        ResetClickListener(
                            1,
                            holder
                        )
                    )


                }
            } else {
                // Besides the listeners already cleared by setDateRowVisible(false), this also
                // removes both reset listeners.
                findViewById<ImageButton>(R.id.dateFromArrow).setOnClickListener(null)
                findViewById<BPSTextView>(R.id.dateFromText).setOnClickListener(null)
                findViewById<ImageButton>(R.id.dateToArrow).setOnClickListener(null)
                findViewById<BPSTextView>(R.id.dateToText).setOnClickListener(null)
                findViewById<ImageView>(R.id.dateFromReset).setOnClickListener(null)
                findViewById<ImageView>(R.id.dateToReset).setOnClickListener(null)
            }

        }

        // The check is read from the radio view, not the model. Example: with A checked, tapping B
        // clears A, checks B, calls checkListener(B) and rebinds every row; tapping A again does
        // nothing.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!holder.itemView.findViewById<BPSRadioButton>(R.id.radioButton).isChecked) {
                    filtroItems.forEach { it.checked = false }
                    item.checked = true
                    checkListener(item)
                    // A full refresh is needed because the previously checked row, whose position
                    // isn't tracked, must also be redrawn.
                    notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Checks the first ALTRO_PERIODO item without clearing the others' checked flags. A null
     * fromDate keeps the stored one, while a null toDate overwrites it. Example: stored ("01/02",
     * "05/02") plus call (null, null) gives ("01/02", null).
     */
    fun setDateAltroPeriodo(fromDate: String?, toDate: String?) {
        var pos = -1
        filtroItems.forEachIndexed { index, filtroItemModel ->
            if (pos == -1 && filtroItemModel.itemId == "ALTRO_PERIODO")
                pos = index
        }
        if (pos != -1) {
            filtroItems[pos].checked = true
            fromDate?.let {
                filtroItems[pos].fromDate = it
            }
            filtroItems[pos].toDate = toDate

            notifyItemChanged(pos)
        }
    }

    /**
     * A null list just empties the adapter.
     */
    fun switchData(data: List<FiltroItemModel>?) {
        filtroItems.clear()
        data?.forEach {
            // New instances are built from itemId, label and checked only, so later check changes
            // here don't mutate the caller's objects.
            filtroItems.add(FiltroItemModel(it.itemId, it.label, it.checked))
        }

        notifyDataSetChanged()
    }

    override fun getItemCount() = filtroItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FiltroViewHolder =
        FiltroViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.item_filtro_radio_button, parent, false)
        )

    fun setDatePickerListener(listener: (String?, String?, Int, FiltroItemModel) -> Unit) {
        datePickerListener = listener

    }

    inner class FiltroViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Reads the dates from the text views rather than the model, so a date cleared by
         * resetDate is sent as "".
         */
        fun pickDateFrom(holder: FiltroViewHolder, item: FiltroItemModel) {

            val fromDate = holder.itemView.findViewById<BPSTextView>(R.id.dateFromText).text

            val toDate = holder.itemView.findViewById<BPSTextView>(R.id.dateToText).text

            datePickerListener?.invoke(fromDate.toString(), toDate.toString(), DATE_FROM, item)

        }

        fun pickDateTo(holder: FiltroViewHolder, item: FiltroItemModel) {
            // A to-date pick goes out only when ServiceResponseMapper.hasText accepts the
            // from-date view; otherwise the tap has no effect.
            if (ServiceResponseMapper.hasText(holder.itemView.findViewById<BPSTextView>(R.id.dateFromText))) {

                val fromDate = holder.itemView.findViewById<BPSTextView>(R.id.dateFromText).text

                val toDate = holder.itemView.findViewById<BPSTextView>(R.id.dateToText).text

                datePickerListener?.invoke(fromDate.toString(), toDate.toString(), DATE_TO, item)
            }
        }

        /**
         * Clears only the views, not the item's fromDate or toDate, so the next rebind shows the
         * model's dates again. Values other than DATE_FROM and DATE_TO do nothing.
         */
        fun resetDate(holder: FiltroViewHolder, incomingTypeDate: Int) {
            when (incomingTypeDate) {
                DATE_FROM -> {
                    holder.itemView.findViewById<BPSTextView>(R.id.dateFromText).text = ""
                    holder.itemView.findViewById<ImageView>(R.id.dateFromReset).visibility =
                        View.GONE
                }
                DATE_TO -> {
                    holder.itemView.findViewById<BPSTextView>(R.id.dateToText).text = ""
                    holder.itemView.findViewById<ImageView>(R.id.dateToReset).visibility =
                        View.GONE
                }
            }

        }

        fun setDateRowVisible(visible: Boolean) {

            itemView.findViewById<Group>(R.id.dateFromToGroup).visibility = if (visible) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The info listener is set on each visible bind, so the tooltip can only be toggled
            // while the date row is shown.
            if (visible) {
                itemView.findViewById<ImageButton>(R.id.infoButton).setOnClickListener(object :
                    View.OnClickListener {
                    override fun onClick(v: View?) {
                        toggleTooltip(this@FiltroViewHolder)
                    }
                })
            } else {
                // Hiding also closes any open tooltip and empties both dates, but it leaves the
                // reset icons' listeners in place.
                itemView.findViewById<Group>(R.id.tooltipGroup).visibility = View.GONE
                itemView.findViewById<BPSTextView>(R.id.dateFromText).text = ""
                itemView.findViewById<BPSTextView>(R.id.dateToText).text = ""
                itemView.findViewById<ImageButton>(R.id.dateFromArrow).setOnClickListener(null)
                itemView.findViewById<ImageButton>(R.id.dateToArrow).setOnClickListener(null)
                itemView.findViewById<BPSTextView>(R.id.dateFromText).setOnClickListener(null)
                itemView.findViewById<BPSTextView>(R.id.dateToText).setOnClickListener(null)
                itemView.findViewById<ImageButton>(R.id.infoButton).setOnClickListener(null)
            }

        }

        /**
         * Any state other than VISIBLE, including INVISIBLE, switches to VISIBLE; VISIBLE switches
         * to GONE.
         */
        fun toggleTooltip(holder: FiltroViewHolder) {
            holder.itemView.findViewById<Group>(R.id.tooltipGroup).visibility =
                if (holder.itemView.findViewById<Group>(R.id.tooltipGroup).visibility != View.VISIBLE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }


    }

}
