/*
 * Filter bar for the list of movements, with four toggle-style buttons (tipo, importo, periodo,
 * causale) and a clean-filters button. Each button's isActivated flag is the widget's only state.
 * setState writes these flags from a MovimentiFilterState, and hasActiveFilter reads them back.
 * The clean-filters handler resets the flags and hides its own button. The four button listeners
 * report the current flag but never change it, so the caller must call setState to update what is
 * shown.
 */
package it.bps.scrigno.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.dynatrace.android.callback.Callback

import it.bps.scrigno.helpers.ui.BPSTextButton
import it.bps.scrigno.helpers.ui.BPSTextView
import it.popso.SCRIGNOapp.R

import app.filtro.model.MovimentiFilterState


class FiltroMovimentiWidget : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        View.inflate(context, R.layout.widget_filtro_movimenti, this)
    }

    fun setTipoClickListener(listener: (Boolean) -> Unit) {
        findViewById<BPSTextView>(R.id.tipoButton).setOnClickListener {
            Callback.onClick_ENTER(it)
            try {

                // Passes the state from before the tap; nothing here flips isActivated.
                listener.invoke(findViewById<BPSTextView>(R.id.tipoButton).isActivated)
            } finally {
                Callback.onClick_EXIT()
            }
        }
    }

    fun setImportoClickListener(listener: (Boolean) -> Unit) {
        findViewById<BPSTextView>(R.id.importoButton).setOnClickListener {
            Callback.onClick_ENTER(it)
            try {
                listener.invoke(findViewById<BPSTextView>(R.id.importoButton).isActivated)
            } finally {
                Callback.onClick_EXIT()
            }
        }
    }

    fun setPeriodoClickListener(listener: (Boolean) -> Unit) {
        findViewById<BPSTextView>(R.id.periodoButton).setOnClickListener {
            Callback.onClick_ENTER(it)
            try {
                listener.invoke(findViewById<BPSTextView>(R.id.periodoButton).isActivated)
            } finally {
                Callback.onClick_EXIT()
            }
        }
    }

    fun setCausaleClickListener(listener: (Boolean) -> Unit) {
        findViewById<BPSTextView>(R.id.causaleButton).setOnClickListener {
            Callback.onClick_ENTER(it)
            try {
                listener.invoke(findViewById<BPSTextView>(R.id.causaleButton).isActivated)
            } finally {
                Callback.onClick_EXIT()
            }
        }
    }

    fun setCleanFiltersClickListener(listener: () -> Unit) {
        findViewById<BPSTextButton>(R.id.cleanFiltersButton).setOnClickListener {
            Callback.onClick_ENTER(it)
            try {
                // The caller's callback runs before the buttons are reset, so during the callback
                // the buttons still show the old filters.
                listener.invoke()
                findViewById<BPSTextView>(R.id.tipoButton).isActivated = false
                findViewById<BPSTextView>(R.id.importoButton).isActivated = false
                findViewById<BPSTextView>(R.id.periodoButton).isActivated = false
                findViewById<BPSTextView>(R.id.causaleButton).isActivated = false
                // The button hides itself; it only comes back through a later setState that finds
                // an active filter.
                findViewById<BPSTextButton>(R.id.cleanFiltersButton).visibility = View.GONE
            } finally {
                Callback.onClick_EXIT()
            }
        }
    }

    fun setState(model: MovimentiFilterState) {
        // The mapping is: tipo follows filterStatus, importo follows toDate, periodo follows
        // fromDate, and causale follows filterValues. Each flag is true when its field is
        // non-null.
        findViewById<BPSTextView>(R.id.tipoButton).isActivated = model.filterStatus != null
        findViewById<BPSTextView>(R.id.importoButton).isActivated = model.toDate != null
        findViewById<BPSTextView>(R.id.periodoButton).isActivated = model.fromDate != null
        // A null list and an empty list both leave causale inactive; for example, filterValues of
        // size 2 makes it active.
        findViewById<BPSTextView>(R.id.causaleButton).isActivated =
            model.filterValues?.let {
                it.size > 0
            } ?: false
        // Must come after the four assignments above, because hasActiveFilter reads the flags they
        // just set.
        findViewById<BPSTextButton>(R.id.cleanFiltersButton).visibility =
            if (hasActiveFilter()) View.VISIBLE else View.GONE
    }

    /**
     * Reads the view flags, not a model, so the result reflects the last setState or clean-filters
     * tap.
     */
    fun hasActiveFilter(): Boolean {
        return findViewById<BPSTextView>(R.id.tipoButton).isActivated ||
            findViewById<BPSTextView>(R.id.importoButton).isActivated ||
            findViewById<BPSTextView>(R.id.periodoButton).isActivated ||
            findViewById<BPSTextView>(R.id.causaleButton).isActivated
    }
}
