// Accessors of the views of layout activity_filtro_movimenti, as the kotlin-android-extensions
// plugin generated them (the plugin has no Maven build): each looks the view up by its id.
package kotlinx.android.synthetic.main.activity_filtro_movimenti

import android.app.Activity
import it.bps.scrigno.widget.CustomToolbarWidget
import it.bps.scrigno.widget.ScrignoProgressView
import it.popso.SCRIGNOapp.R

val Activity.customToolbar: CustomToolbarWidget
    get() = findViewById<CustomToolbarWidget>(R.id.customToolbar)!!

val Activity.progressView: ScrignoProgressView
    get() = findViewById<ScrignoProgressView>(R.id.progressView)!!
