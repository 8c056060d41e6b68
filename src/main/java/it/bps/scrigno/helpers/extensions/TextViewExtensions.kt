package it.bps.scrigno.helpers.extensions

import android.os.Build
import android.text.Html
import android.widget.TextView

/**
 * Shows the HTML text (tags such as <br/>, <b>) formatted in the view.
 */
fun TextView.setHtmlText(html: String?) {
    val source = html ?: ""
    text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(source)
    }
}
