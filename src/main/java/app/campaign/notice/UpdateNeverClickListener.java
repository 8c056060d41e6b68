/*
 * A click listener for a close-style notice dialog. On click it marks the dialog's data with
 * UPDATE_NEVER and dismisses the dialog. The body is wrapped in Dynatrace click ENTER/EXIT calls,
 * like the other notice listeners.
 */
package app.campaign.notice;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.entities.campagne.Azione;

public final class UpdateNeverClickListener implements View.OnClickListener {
    public final NoticeWithCloseDialog dialog;

    public UpdateNeverClickListener(NoticeWithCloseDialog noticeWithCloseDialog) {
        this.dialog = noticeWithCloseDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            NoticeWithCloseDialog noticeWithCloseDialog = this.dialog;
            // UPDATE_NEVER is recorded before dismiss(), so the data holds it by the time the
            // dialog closes.
            noticeWithCloseDialog.data.setAction(Azione.UPDATE_NEVER);
            noticeWithCloseDialog.dismiss();
            Callback.onClick_EXIT();
        } catch (Throwable th) {
            Callback.onClick_EXIT();
            throw th;
        }
    }
}
