/*
 * Declares a single callback that receives non-null notice data.
 */
package app.campaign.notice;

import org.jetbrains.annotations.NotNull;

public interface ActionCallback {
    void onAction(@NotNull NoticeData noticeData);
}
