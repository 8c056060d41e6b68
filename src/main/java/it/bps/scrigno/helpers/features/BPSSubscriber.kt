/*
 * Rx subscriber base that drives a FeatureView's progress dialog and turns failures into on-screen
 * messages. onStart may show the loader and onCompleted may hide it, while onError also hides it,
 * because Rx delivers only one of onError or onCompleted. onError sorts the throwable into an
 * ErrorType with evaluateError and evaluateHttpStatus, shows the matching message through the view
 * or a Runnable class, then logs it. View calls are posted to the activity's UI thread and skipped
 * when the view has no activity.
 */
package it.bps.scrigno.helpers.features

import app.core.beneficiario.detail.ValidationException
import app.log.Logger
import it.bps.scrigno.helpers.utils.Utils
import it.popso.SCRIGNOapp.R
import rx.Subscriber

abstract class BPSSubscriber<T>(
    @JvmField val fragment: FeatureView,
    private var showLoaderOnStart: Boolean,
    @JvmField var hideLoaderOnCompleted: Boolean,
    private var showMessageOnError: Boolean
) : Subscriber<T>() {

    /**
     * Defaults showLoaderOnStart to false and showMessageOnError to true.
     */
    constructor(
        fragment: FeatureView,
        hideLoaderOnCompleted: Boolean
    ) : this(fragment, false, hideLoaderOnCompleted, true)

    /**
     * Same as the full constructor with showMessageOnError set to true.
     */
    constructor(
        fragment: FeatureView,
        showLoaderOnStart: Boolean,
        hideLoaderOnCompleted: Boolean
    ) : this(fragment, showLoaderOnStart, hideLoaderOnCompleted, true)


    /**
     * Only a ValidationException can yield anything but NORMAL. Order matters: SEC132 is checked
     * before retryable, and timeout before fatal. Example: a non-retryable, non-fatal exception
     * whose message is not "Timeout", with errorCode 503 and details containing "login", yields
     * CRITICAL; without "login" it yields CRITICAL_LOGOUT_REQUIRED.
     */
    private fun evaluateError(thr: Throwable) : ErrorType {


        if(thr is ValidationException){

            // A null details counts as not login.
            val isLogin = (thr.details != null && thr.details!!.contains("login"))

            if(thr.code == ERROR_CODE_BACKEND_UNAVAILABLE_SEC132) {
                return if (!isLogin) ErrorType.CRITICAL_LOGOUT_REQUIRED else ErrorType.CRITICAL
            } else if (!thr.retryable) {
                return if(Utils.messageOf(thr).equals("Timeout", ignoreCase = true)) {
                    if(isLogin)
                        ErrorType.TIMEOUT
                    else{
                        ErrorType.TIMEOUT_LOGOUT_REQUIRED
                    }
                }
                else if(thr.fatal){
                    ErrorType.SERVICE_UNAVAILABLE_COURTESY_PAGE
                }else {
                    evaluateHttpStatus(thr.errorCode,isLogin)
                }
            } else if (isLogin) {
                return ErrorType.CRITICAL
            }
        }

        return ErrorType.NORMAL
    }

    /**
     * The text comes from the exception for SEC132 and from the generic critical string otherwise;
     * the logout variant passes only the text, the other adds an OK label.
     */
    private fun showCriticalErrorMessage(thr: Throwable, errorType: ErrorType) {
        val message = if (thr is ValidationException && thr.code == ERROR_CODE_BACKEND_UNAVAILABLE_SEC132)
            Utils.messageOf(thr)
        else
            fragment.activity?.getString(R.string.critical_error_message)

        if (errorType == ErrorType.CRITICAL_LOGOUT_REQUIRED) {
            fragment.activity?.runOnUiThread {
                fragment.showCriticalErrorMessage(message)
            }
        }else{
            fragment.activity?.let {
                val okText = it.getString(R.string.ok)
                it.runOnUiThread(CriticalErrorRunnable(okText, this, message))
            }
        }
    }

    override fun onError(thr: Throwable) {
        // onCompleted does not follow onError, so the loader is hidden here.
        if(hideLoaderOnCompleted) setHideLoaderOnCompleted()

        val errorType = evaluateError(thr)


        when (errorType) {


            BPSSubscriber.ErrorType.CRITICAL_LOGOUT_REQUIRED -> showCriticalErrorMessage(thr, errorType)
            BPSSubscriber.ErrorType.CRITICAL -> showCriticalErrorMessage(thr, errorType)
            BPSSubscriber.ErrorType.NORMAL -> if (showMessageOnError) showErrorMessage(thr)
            BPSSubscriber.ErrorType.TIMEOUT -> showTimeoutErrorMessage(errorType)
            BPSSubscriber.ErrorType.TIMEOUT_LOGOUT_REQUIRED -> showTimeoutErrorMessage(errorType)
            // no message is shown for this type
            BPSSubscriber.ErrorType.SERVICE_UNAVAILABLE_COURTESY_PAGE -> {}
        }

        // Logged for every type, after any message has been posted.
        Logger.errorWithTrace("Errore", thr, BPSSubscriber::class.java)
    }

    /**
     * Both timeout types show the generic critical string; only TIMEOUT also gets an OK label.
     */
    private fun showTimeoutErrorMessage(errorType: ErrorType) {
        fragment.activity?.let {
            val message = it.getString(R.string.critical_error_message)
            if (errorType != ErrorType.TIMEOUT_LOGOUT_REQUIRED) {
                val okText = fragment.activity?.getString(R.string.ok)
                it.runOnUiThread(TimeoutMessageRunnable(message, okText, this, errorType))
            } else
                it.runOnUiThread(CriticalMessageRunnable(message, this, errorType))
        }
    }

    override fun onStart() {
        Logger.debug("Retrofit COUNTER BPSSubscriber $showLoaderOnStart", "TAG")
        if (showLoaderOnStart) fragment.activity?.runOnUiThread { fragment.showProgressDialog() }
    }

    override fun onCompleted() {
        if(hideLoaderOnCompleted) fragment.activity?.runOnUiThread { fragment.hideProgressDialog() }
    }

    /**
     * Status 404, 500, 501, 503 or 504 is critical, with logout unless on the login path; any
     * other status, such as 401, is NORMAL.
     */
    private fun evaluateHttpStatus(status: Int, isLogin: Boolean): ErrorType {

        return when (status) {
            404, 500, 501, 503, 504 ->
                if (isLogin)
                    ErrorType.CRITICAL
                else
                    ErrorType.CRITICAL_LOGOUT_REQUIRED
            else ->
                ErrorType.NORMAL
        }
    }

    enum class ErrorType {
        CRITICAL_LOGOUT_REQUIRED,
        CRITICAL,
        NORMAL,
        TIMEOUT,
        TIMEOUT_LOGOUT_REQUIRED,
        SERVICE_UNAVAILABLE_COURTESY_PAGE
    }

    /**
     * Hides the progress dialog right away; despite the name, no flag is changed.
     */
    fun setHideLoaderOnCompleted() {
        fragment.activity?.runOnUiThread {
            fragment.hideProgressDialog()
        }
    }


    fun setShowMessageOnError(show: Boolean) {
        this.showMessageOnError = show
    }


    /**
     * Non-validation errors get the generic text and are never offered as retryable.
     */
    fun showErrorMessage(e: Throwable) {
        if (e is ValidationException) {
            fragment.activity?.runOnUiThread {
                fragment.showErrorMessage(Utils.messageOf(e), e.retryable)
            }
        } else {
            fragment.activity?.runOnUiThread {
                fragment.showErrorMessage(fragment.resources.getString(R.string.error_generic), false)
            }
        }
    }


    companion object {
        private const val ERROR_CODE_BACKEND_UNAVAILABLE_SEC132 = "SEC132"
    }

}
