/*
 * A click listener for a close-style notice dialog. On click it records NOTHING as the action on
 * the dialog's data and then dismisses the dialog. The work sits between Dynatrace click ENTER and
 * EXIT calls.
 */
package app.campaign.notice;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.entities.campagne.Azione;

public final class CloseNothingClickListener implements View.OnClickListener {
    public final NoticeWithCloseDialog dialog;

    public CloseNothingClickListener(NoticeWithCloseDialog noticeWithCloseDialog) {
        this.dialog = noticeWithCloseDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            NoticeWithCloseDialog noticeWithCloseDialog = this.dialog;
            // The action is set before dismiss(), so the data already holds NOTHING by the time
            // the dialog closes.
            noticeWithCloseDialog.data.setAction(Azione.NOTHING);
            noticeWithCloseDialog.dismiss();
            Callback.onClick_EXIT();
        } catch (Throwable th) {
            Callback.onClick_EXIT();
            throw th;
        }
    }
}
