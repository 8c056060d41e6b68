/*
 * Hosts the movement-filter screen, routing the view model's LiveData to the toolbar title,
 * progress view, error handling and an external PDF viewer. The observers are attached before the
 * view model's initialize call, and the language is forced afterwards. Back presses go first to
 * the first fragment if it implements BackPressListener.
 */
package it.bps.scrigno.features.filtro_movimenti

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import app.data.UserSession as DataManager
import it.bps.scrigno.helpers.features.BackPressListener
import it.bps.scrigno.helpers.features.BaseActivity
import it.bps.scrigno.helpers.tools.KUtils
import it.bps.scrigno.helpers.tools.SingleEvent
import it.popso.SCRIGNOapp.R
import kotlinx.android.synthetic.main.activity_filtro_movimenti.*

class FiltroMovimentiActivity : BaseActivity() {

    // Built lazily on first access with this activity and the launch intent's extras; viewModels
    // keeps the same instance across configuration changes.
    private val viewModel: FiltroMovimentiViewModel by viewModels { FiltroMovimentiViewModelFactory(this, intent.extras) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_filtro_movimenti)
        this.viewModel.toolbarTitleLiveData.observe(this, customToolbar::setTitleHtml)
        this.viewModel.progressLiveData.observe(this, ::manageProgress)
        this.viewModel.errorLiveData.observe(this, ::showError)
        this.viewModel.contabileLiveData.observe(this, ::openPdfDecoded)
        // Runs only after all four observers are attached, so whatever it posts reaches them.
        this.viewModel.initialize()

        // The stored code maps to a locale as in LandingPageActivity: null or "ITA" gives "it", "ENG" gives "en",
        // a locale code ("it", "en") stays as it is
        val language = DataManager.instance.lastErrorMessage
        this.forceLanguageCustom(if (language == null || language == "ITA") "it" else if (language == "ENG") "en" else language)

        this.customToolbar.setBackClickListener { this.onBackPressed() }
    }

    private fun manageProgress(event: SingleEvent<Boolean>) {
        // An event that was already handled yields null, which hides the progress view just like
        // false does.
        if (event.getContentIfNotHandled() == true) {
            progressView.show()
        } else {
            progressView.hide()
        }
    }

    private fun showError(event: SingleEvent<Throwable>) {
        KUtils.manageSingleErrorEvent(this, event)
    }

    // Opens the received PDF in an external viewer with read access to the URI
    private fun openPdfDecoded(event: SingleEvent<Uri>) {
        event.getContentIfNotHandled()?.let { uri ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/pdf")
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        }
    }

    override fun onBackPressed() {
        (supportFragmentManager.fragments[0] as? BackPressListener)?.let {
            if (it.onBackPressed()) {
                return
            }
        }

        // With an empty back stack, super.onBackPressed finishes the activity, so the progress
        // view shows while it closes.
        if (supportFragmentManager.backStackEntryCount == 0) {
            this.progressView.show()
        }

        super.onBackPressed()
    }

    companion object
}
