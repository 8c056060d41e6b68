/*
 * Source for a detail screen's title, looked up by rapporto and partita, plus a flag for whether
 * the source is enabled.
 */
package app.jalvelix.presenter.shared;

import rx.Observable;

public interface DetailDataSource {
    Observable<String> fetchTitle(String rapportoId, String numeroPartita);

    boolean isEnabled();
}
