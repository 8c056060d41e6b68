/*
 * Result holder for the detail screen: label rows plus flags for PDF export and editing.
 */
package app.obtemex.presenter;

import it.bps.scrigno.features.controllare.obtemex.DisposizioneLabelViewModel;

import java.util.List;

public class DettaglioContent {

  public List<DisposizioneLabelViewModel> labels;
  public boolean pdfEnabled;
  /**
   * False when the transfer is already a quick operation.
   */
  public boolean editable;

  public DettaglioContent(
      boolean pdfEnabled,
      boolean editable,
      List<DisposizioneLabelViewModel> labels) {

    this.editable = editable;
    this.labels = labels;
    this.pdfEnabled = pdfEnabled;
  }

}
