/*
 * Shared UI and formatting helpers. An error reaches manageErrorEvent, directly or once only
 * through manageSingleErrorEvent. A ValidationException gets a built-in AlertDialog, and when the
 * exception is retryable its button restarts the app through restartApp. Any other Throwable gets
 * a fixed network-error CustomAlertDialog, shown through a FragmentManager taken from the context.
 * The regexes and the formatter are created on first access, without locking, and cached in the
 * companion.
 */
package it.bps.scrigno.helpers.tools

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.core.beneficiario.detail.ValidationException
import it.bps.scrigno.helpers.utils.Utils
import it.bps.scrigno.helpers.application.AndroidApplication
import it.popso.SCRIGNOapp.R
import java.lang.ref.WeakReference
import java.text.NumberFormat
import kotlin.LazyThreadSafetyMode
import it.bps.scrigno.helpers.extensions.setHtmlText

class KUtils {

    companion object {

        /**
         * Matches digits wrapped in slashes, for example "/42/" inside "/offers/42/detail".
         */
        val urlToOfferIdRegex: Regex by lazy(LazyThreadSafetyMode.NONE) { Regex("/[0-9]+/") }
        /**
         * Matches digits followed by "/overview" only at the very end of the input, for example
         * "7/overview" in "/seller/7/overview".
         */
        val urlToSellerIdRegex: Regex by lazy(LazyThreadSafetyMode.NONE) { Regex("[0-9]+/overview$") }
        /**
         * No trailing slash is needed here, so findAll on "/a/12/34" yields "/12" and then "/34".
         */
        val urlToIdListRegex: Regex by lazy(LazyThreadSafetyMode.NONE) { Regex("/[0-9]+") }
        /**
         * Uses the default locale's separators and always shows exactly two fraction digits, so
         * 3.5 prints as "3.50" where the locale uses a dot.
         */
        val twoDecimalFormater: NumberFormat by lazy(LazyThreadSafetyMode.NONE) {
            val numberFormat = NumberFormat.getNumberInstance()
            numberFormat.minimumFractionDigits = 2
            numberFormat.maximumFractionDigits = 2
            numberFormat
        }

        @JvmStatic
        fun manageErrorEvent(
            context: Context,
            thr: Throwable,
        ) {
            // ValidationException is tested first, so the Throwable branch only receives every
            // other error.
            when (thr) {
                is ValidationException -> {
                    // The text comes from Utils.messageOf. When retryable is true, the button
                    // invokes the listener below; otherwise the button only closes the dialog.
                    showErrorDialog(
                        context,
                        Utils.messageOf(thr),
                        sessionExpired = thr.retryable,
                        listener = {
                            when (context) {

                                is Activity -> {
                                    // Only an Activity or Fragment context can be restarted; any
                                    // other context leaves the closed dialog with no further
                                    // action.
                                    restartApp(context)
                                }
                                is Fragment -> {
                                    restartApp(context.requireActivity())
                                }
                                else -> {
                                    val errorMessage =
                                        "Error on manageErrorEvent: invalid context can't get activity from $context"
                                }
                            }
                        }
                    )
                }
                is Throwable -> {
                    // The throwable's own message is ignored here; the user always sees the same
                    // title, close label and network-error text.
                    val alert_title = context.getString(R.string.error_title)
                    val alert_button = context.getString(R.string.label_chiudi)
                    val alertMessage = context.getString(R.string.error_call_network)

                    // The dialog needs a FragmentManager, so a context that is neither a
                    // FragmentActivity nor a Fragment shows nothing and the method returns.
                    val fragmentManager = when (context) {
                        is FragmentActivity -> context.supportFragmentManager
                        is Fragment -> context.parentFragmentManager
                        else -> {
                            val errorMessage =
                                "Error on manageErrorEvent: invalid context can't get FragmentManager from $context"
                            return
                        }
                    }

                    showCustomAlertDialog(
                        fragmentManager,
                        alertMessage,
                        alert_title,
                        alert_button,
                        false
                    )
                }
            }
        }

        /*
         * Alert Dialog
         */
        fun showCustomAlertDialog(
            fragmentManager: FragmentManager,
            message: String,
            title: String?,
            buttonRight: String?,
            cancelable: Boolean
        ): CustomAlertDialog {
            // CustomAlertDialog reads its content from these argument keys. The left and center
            // labels are null, so only the right button is supplied.
            val alertDialog: CustomAlertDialog = CustomAlertDialog()
            val mBundle = Bundle()
            mBundle.putString("title_bundle_key", title)
            mBundle.putString("message_bundle_key", message)
            mBundle.putString("left_button_bundle_key", null)
            mBundle.putString("center_button_bundle_key", null)
            mBundle.putString("right_button_bundle_key", buttonRight)
            mBundle.putBoolean("cancelable_bundle_key", cancelable)
            alertDialog.arguments = mBundle
            // The first attached fragment becomes the target when one exists; an empty manager
            // leaves the dialog without a target.
            if (fragmentManager.fragments.isNotEmpty()) {
                alertDialog.setTargetFragment(fragmentManager.fragments[0], 0)
            }
            alertDialog.show(fragmentManager, "CustomAlertDialog")

            // The dialog is returned so that callers can keep a handle to it after show has been
            // requested.
            return alertDialog
        }

        fun showErrorDialog(
            context: Context,
            message: String,
            sessionExpired: Boolean,
            listener: () -> Unit
        ) {
            val htmlMessage = TextView(context)
            // This replaces the two-character sequence backslash-n, not a real newline, so "a\nb"
            // becomes "a<br/>b" before the text is rendered as HTML.
            val htmlMessageTxt = message.replace("\\n", "<br/>")
            htmlMessage.setHtmlText(htmlMessageTxt)
            htmlMessage.gravity = Gravity.CENTER_HORIZONTAL
            htmlMessage.setPaddingRelative(10, 50, 10, 50)

            val title = TextView(context)
            title.text = context.getString(R.string.title_error_message)
            title.typeface = AndroidApplication.getFontBold()
            title.setPaddingRelative(0, 20, 0, 0)
            title.gravity = Gravity.CENTER_HORIZONTAL

            // put in the AlertDialog builder
            val dialogBuilder = AlertDialog.Builder(context)
                .setCustomTitle(title)
                .setView(htmlMessage)
            // The dialog is not cancelable, so back or an outside tap cannot close it; only its
            // single positive button can.
            dialogBuilder.setCancelable(false)
            // A retryable error shows the access label and runs the caller's listener, while any
            // other error shows OK and just cancels.
            if (sessionExpired) {
                dialogBuilder
                    .setPositiveButton(
                        context.getString(R.string.logout_upper_case_accedi)
                    ) { _, _ -> listener() }
            } else {
                dialogBuilder
                    .setPositiveButton(
                        context.getString(R.string.ok_button)
                    ) { dialog, _ -> dialog.cancel() }
            }

            dialogBuilder.show()
        }

        class DoOnResumeObserver : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            private fun onResume() {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun manageSingleErrorEvent(context: Context, event: SingleEvent<Throwable?>) {
            // The content comes back only on the first call, so a re-observed event shows no
            // second dialog; null content is skipped as well.
            event.getContentIfNotHandled()?.let {
                manageErrorEvent(
                    context,
                    it
                )
            }
        }

        fun restartApp(activity: Activity) {
            // The app's own launch intent is used so that the restart opens the normal entry
            // activity.
            val mStartActivity = activity.baseContext.packageManager
                .getLaunchIntentForPackage(activity.baseContext.packageName)
            mStartActivity?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The current activity is finished before the launch intent is started.
            activity.finish()
            activity.startActivity(mStartActivity)
        }

        fun getResourceString(@StringRes resId: Int): String {
            // This reads from the application context, so it works without an Activity at hand.
            return AndroidApplication.getCTX().getString(resId)
        }

        fun dismissAlertDialog(weakActivity: WeakReference<FragmentActivity>) {
            // If the activity has already been collected, the reference is empty and nothing is
            // dismissed.
            weakActivity.get()?.let {
                DialogDismisser.dismisser.dismiss(it)
            }
        }

        /**
         * The amount split into its integer part and its two-digit cents, e.g. 12.5 gives
         * ("12", "50").
         */
        fun getImportoSplit(importo: java.math.BigDecimal): Pair<String, String> {
            // The value is rounded half-up to two decimals and the sign is dropped, so -12.345
            // becomes "12.35". toPlainString avoids exponent form, so 1E+3 becomes "1000.00".
            // Scale 2 guarantees a dot is present for the split.
            val plain = importo.setScale(2, java.math.RoundingMode.HALF_UP).abs().toPlainString()
            val dot = plain.indexOf('.')
            return Pair(plain.substring(0, dot), plain.substring(dot + 1))
        }
    }
}
