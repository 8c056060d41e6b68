/*
 * Screen-side callbacks driven by the presentation layer: it receives detail label rows,
 * validation failures, a PDF path to share and quick-operation feedback, and it answers storage
 * permission requests as an observable result.
 */
package app.obtemex.contract;

import app.core.beneficiario.detail.ValidationException;
import it.bps.scrigno.features.controllare.obtemex.DisposizioneLabelViewModel;
import it.bps.scrigno.helpers.features.FeatureView;

import java.util.List;

import rx.Observable;

public interface ObteMexView extends FeatureView {
  void gotLabels(List<DisposizioneLabelViewModel> labels);

  void operationFailed(ValidationException e);

  void sharePdf(String mavCardPath);

  void operazioneVeloceAddFeedback(boolean operazioneVeloce);

  Observable<Boolean> requestStoragePermission();

  void back();
}
