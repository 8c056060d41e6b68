/*
 * Toolbar view inflated from widget_custom_toolbar with a back button and a title. The title can
 * be set as plain text or passed through the setHtmlText extension. Back taps are routed through
 * BackClickListener, so they are reported to Dynatrace.
 */
package it.bps.scrigno.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import it.bps.scrigno.helpers.ui.BPSTextView
import it.popso.SCRIGNOapp.R

import it.bps.scrigno.helpers.extensions.setHtmlText


class CustomToolbarWidget : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        View.inflate(context, R.layout.widget_custom_toolbar, this)
    }

    fun setBackClickListener(listener: () -> Unit) {
        findViewById<ImageView>(R.id.backButton).setOnClickListener(BackClickListener(listener))
    }

    fun setTitle(title: String) {
        findViewById<BPSTextView>(R.id.toolbarTitle).text = title
    }

    /**
     * Writes to the same toolbarTitle view as setTitle, so whichever of the two is called last
     * wins.
     */
    fun setTitleHtml(titleHtml: String) {
        findViewById<BPSTextView>(R.id.toolbarTitle).setHtmlText(titleHtml)
    }
}
