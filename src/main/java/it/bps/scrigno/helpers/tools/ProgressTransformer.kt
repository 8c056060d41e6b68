/*
 * Wraps a Single with a progress dialog: ProgressAction shows it on subscribe, and KUtils
 * dismisses it on success, on error and on unsubscribe, so dismissal can run more than once per
 * request.
 */
package it.bps.scrigno.helpers.tools

import androidx.fragment.app.FragmentActivity
import rx.Single
import java.lang.ref.WeakReference

class ProgressTransformer<T>(val weakActivity: WeakReference<FragmentActivity>) : Single.Transformer<T, T> {
    override fun call(single: Single<T>): Single<T> {
        return single.doOnSubscribe(ProgressAction(0, this))
                .doOnUnsubscribe(ProgressAction(1, this))
                .doOnError {
                    KUtils.dismissAlertDialog(weakActivity)
                }
                .doOnSuccess {
                    KUtils.dismissAlertDialog(weakActivity)
                }
    }
}
