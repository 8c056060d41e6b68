package app.campaign.notice;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.entities.campagne.Comando;

/**
 * Button of a campaign command: records the command's action, then dismisses, so the notice data
 * holds the choice when the dismissal reports it. index is the button's place (0 = first).
 */
public final class NoticeCommandListener implements View.OnClickListener {
    public final int index;
    public final Comando comando;
    public final NoticeDialog dialog;

    public NoticeCommandListener(int index, Comando comando, NoticeDialog dialog) {
        this.index = index;
        this.comando = comando;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            NoticeDialog noticeDialog = this.dialog;
            noticeDialog.data.setAction(this.comando.getAzione());
            noticeDialog.dismiss();
            Callback.onClick_EXIT();
        } catch (Throwable th) {
            Callback.onClick_EXIT();
            throw th;
        }
    }
}
