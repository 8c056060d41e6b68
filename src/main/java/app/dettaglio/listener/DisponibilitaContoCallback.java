/*
 * Forwards each item emitted by an Rx stream to the account-availability fragment, which rebuilds
 * its view from it.
 */
package app.dettaglio.listener;

import it.bps.scrigno.features.dettaglio.DisponibilitaContoFragment;

import java.util.List;

import rx.functions.Action1;

public final class DisponibilitaContoCallback implements Action1 {
    public final DisponibilitaContoFragment fragment;

    @Override
    public final void call(Object items) {
          DisponibilitaContoFragment fragment = this.fragment;
          // The cast fails with ClassCastException if the emission is not a List.
          List recuperi = (List)items;
          fragment.initView(recuperi);
      }

    public DisponibilitaContoCallback(DisponibilitaContoFragment fragment) {
        this.fragment = fragment;
    }
}
