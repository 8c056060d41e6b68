/*
 * Handles a skip click on a plain notice dialog. It stores NOTHING as the chosen action in the
 * dialog's data, then dismisses the dialog. Dynatrace ENTER/EXIT tracking wraps the whole click.
 */
package app.campaign.notice;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.entities.campagne.Azione;

public final class SkipNothingClickListener implements View.OnClickListener {
    public final NoticeDialog dialog;

    public SkipNothingClickListener(NoticeDialog noticeDialog) {
        this.dialog = noticeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            NoticeDialog noticeDialog = this.dialog;
            // The action is written first, so the data carries NOTHING before dismissal begins.
            noticeDialog.data.setAction(Azione.NOTHING);
            noticeDialog.dismiss();
            Callback.onClick_EXIT();
        } catch (Throwable th) {
            Callback.onClick_EXIT();
            throw th;
        }
    }
}
