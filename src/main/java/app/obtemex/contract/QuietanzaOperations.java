/*
 * Reports whether receipts are available and fetches one, as a string, by identifier code.
 */
package app.obtemex.contract;

import rx.Observable;

public interface QuietanzaOperations {
  boolean isQuietanzaAvailable();

  Observable<String> getQuietanza(String codiceIdentificativo);
}
