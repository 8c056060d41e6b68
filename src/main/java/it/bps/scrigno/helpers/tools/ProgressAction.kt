/*
 * Action0 run by ProgressTransformer: step 0 shows a new progress dialog on the activity and step
 * 1 dismisses it through KUtils, while other steps do nothing. The owner must be a
 * ProgressTransformer, otherwise the cast throws.
 */
package it.bps.scrigno.helpers.tools

import it.bps.scrigno.helpers.utils.Utils
import rx.functions.Action0

class ProgressAction(private val step : Int, private val owner: Any) : Action0 {

    override fun call() {
        when(step){
            0 -> {
                val weakActivity = (owner as ProgressTransformer<*>).weakActivity
                // Nothing happens once the activity has been collected.
                weakActivity.get()?.let{
                    Utils.hideKeyboard(it)
                    // replace any progress dialog already shown with a new one
                    synchronized(it) {
                        DialogDismisser.findDialog(it)?.dismissAllowingStateLoss()
                        val myDialog = DialogDismisser()
                        myDialog.show(it.supportFragmentManager, "ScrignoProgressDialog")
                        DialogDismisser.isShown = true
                    }
                }
            }

            1 -> {
                KUtils.dismissAlertDialog((owner as ProgressTransformer<*>).weakActivity)
            }
        }
    }
}
