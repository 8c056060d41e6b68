/*
 * Given a MAV detail, requests its receipt from the delegates' MAV manager using the detail's
 * payment identifier code; because it returns an Observable, it fits flatMap.
 */
package app.obtemex.data;

import it.bps.scrigno.features.controllare.obtemex.delegates.MavDelegates;
import it.bps.scrigno.entities.quietanza.QuietanzaResponse;
import it.bps.scrigno.services.mav.MavDetail;

import rx.Observable;
import rx.functions.Func1;

public final class MavQuietanzaMapper implements Func1<MavDetail, Observable<QuietanzaResponse>> {
  public final MavDelegates mavDelegates;

  public MavQuietanzaMapper(MavDelegates mavDelegates) {
    this.mavDelegates = mavDelegates;
  }

  @Override
  public Observable<QuietanzaResponse> call(MavDetail mavDetail) {
    return this.mavDelegates.mavManager.richiediQuietanza(mavDetail.getCodiceIdentificativoPagamento());
  }
}
