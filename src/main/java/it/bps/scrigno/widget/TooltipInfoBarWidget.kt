/*
 * Drives an info bar with a movement count, an optional filter button and an expandable tooltip
 * made of ConstraintLayout groups. Clicks on the info button or on the tooltip container toggle
 * the tooltip through updateGroupVisibility. That method reads the isConto and showPreface fields
 * stored by setTooltipType, so setTooltipType must run before the tooltip opens to change what it
 * shows. hideGroups collapses the whole tooltip and is also the closing half of the toggle.
 */
package it.bps.scrigno.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.constraintlayout.widget.Group
import it.bps.scrigno.helpers.ui.BPSTextView
import it.popso.SCRIGNOapp.R

class TooltipInfoBarWidget :  FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.widget_tooltip_info_bar, this)
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.TooltipInfoBarWidget).run {
                try {
                    // Index 0 of the styleable hides the filter button; INVISIBLE rather than GONE
                    // keeps its space in the layout.
                    val hideFiltro = getBoolean(0, false)
                    if (hideFiltro) {
                        findViewById<ImageButton>(R.id.filtroMovimentiButton).visibility = View.INVISIBLE
                    }
                } finally {
                    recycle()
                }
            }
        }

        // Both clicks share one toggle. Here this is the widget, because the listener lambda has
        // no receiver of its own.
        findViewById<ImageButton>(R.id.infoButton).setOnClickListener {
            updateGroupVisibility(this)
        }
        findViewById<View>(R.id.tootipContainer).setOnClickListener {
            updateGroupVisibility(this)
        }
    }

    /**
     * A count such as 12 shows "12" beside the label_movimenti_trovati text. null empties and
     * hides the count and switches to the label_elenco_movimenti text.
     */
    fun setNumeroMovimenti(numero: Int?) {
        numero?.let {
            findViewById<BPSTextView>(R.id.numeroMovimentiText).text = "$it"
            findViewById<BPSTextView>(R.id.numeroMovimentiText).visibility = View.VISIBLE
            findViewById<BPSTextView>(R.id.elencoMovimentiText).text = context.getString(R.string.label_movimenti_trovati)
        } ?: run {
            findViewById<BPSTextView>(R.id.numeroMovimentiText).text = ""
            findViewById<BPSTextView>(R.id.numeroMovimentiText).visibility = View.GONE
            findViewById<BPSTextView>(R.id.elencoMovimentiText).text = context.getString(R.string.label_elenco_movimenti)
        }
    }

    /**
     * Defaults to true, so a tooltip opened before setTooltipType shows the conto groups.
     */
    private var isConto: Boolean = true
    /**
     * null and false both hide the preface, since only an explicit true shows it.
     */
    private var showPreface: Boolean? = null

    /**
     * Imposta il tipo di tooltip da mostrare
     * @param isConto se True mostra i gruppi relativi al conto, altrimenti preautorizzati e sospesi
     * @param showPreface se True mostra il testo introduttivo
     * */
    fun setTooltipType(isConto: Boolean, showPreface: Boolean? = null) {
        this.isConto = isConto
        this.showPreface = showPreface
    }

    /**
     * Each call replaces the filter button's previous listener.
     */
    fun setFiltroClickListener(listener: () -> Unit) {
        findViewById<ImageButton>(R.id.filtroMovimentiButton).setOnClickListener { listener() }
    }

    /**
     * Replaces the toggle set in the constructor, so after this call the info button no longer
     * opens or closes the tooltip; only the container click still does.
     */
    fun setInfoClickListener(listener: () -> Unit) {
        findViewById<ImageButton>(R.id.infoButton).setOnClickListener { listener() }
    }

    /**
     * Does nothing unless containerGroup is visible, so calling it on a closed tooltip is
     * harmless. Otherwise all four groups and the preface are set GONE, with containerGroup last.
     */
    fun hideGroups() {
        if(findViewById<Group>(R.id.containerGroup).visibility == View.VISIBLE){
            with(findViewById<Group>(R.id.consolidatoGroup)) {
                visibility = View.GONE
            }
            with(findViewById<Group>(R.id.nonConsolidatoGroup)) {
                visibility = View.GONE
            }
            with(findViewById<Group>(R.id.preautorizzatoGroup)) {
                visibility = View.GONE
            }
            with(findViewById<Group>(R.id.sospesoGroup)) {
                visibility = View.GONE
            }
            with(findViewById<BPSTextView>(R.id.prefaceText)) {
                visibility = View.GONE
            }
            with(findViewById<Group>(R.id.containerGroup)) {
                visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Uses containerGroup's visibility as the open flag: visible closes through hideGroups,
         * and anything else opens. On opening, consolidatoGroup is always shown; isConto true
         * shows nonConsolidatoGroup and hides preautorizzato and sospeso, while false does the
         * reverse. For example, setTooltipType(false, true) followed by a click shows the preface,
         * consolidato, preautorizzato and sospeso.
         */
        private fun updateGroupVisibility(widget: TooltipInfoBarWidget) {
            if(widget.findViewById<Group>(R.id.containerGroup).visibility == View.VISIBLE){
                widget.hideGroups()
            } else {
                with(widget.findViewById<Group>(R.id.containerGroup)) {
                    visibility = View.VISIBLE
                }

                with(widget.findViewById<BPSTextView>(R.id.prefaceText)) {
                    visibility = if (widget.showPreface == true) View.VISIBLE else View.GONE
                }

                with(widget.findViewById<Group>(R.id.consolidatoGroup)) {
                    visibility = View.VISIBLE
                }

                if(widget.isConto) {
                    with(widget.findViewById<Group>(R.id.nonConsolidatoGroup)) {
                        visibility = View.VISIBLE
                    }
                    with(widget.findViewById<Group>(R.id.preautorizzatoGroup)) {
                        visibility = View.GONE
                    }
                    with(widget.findViewById<Group>(R.id.sospesoGroup)) {
                        visibility = View.GONE
                    }

                } else {
                    with(widget.findViewById<Group>(R.id.nonConsolidatoGroup)) {
                        visibility = View.GONE
                    }
                    with(widget.findViewById<Group>(R.id.preautorizzatoGroup)) {
                        visibility = View.VISIBLE
                    }
                    with(widget.findViewById<Group>(R.id.sospesoGroup)) {
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }

}
