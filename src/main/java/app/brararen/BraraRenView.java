/*
 * Screen contract that the document-list subscribers call back into: appending a fetched page, the
 * empty state, the fetching flag, and opening a PDF preview or its error.
 */
package app.brararen;

import android.net.Uri;

import it.bps.scrigno.entities.DocumentoArchivio;
import it.bps.scrigno.helpers.features.FeatureView;

import java.util.ArrayList;

import app.core.beneficiario.detail.ValidationException;

public interface BraraRenView extends FeatureView {
  void addPage(ArrayList<DocumentoArchivio> documentoArchivios);
  void showNoDataView();
  void setFetching(boolean b);
  void goToPreview(final Uri pdfData, final String docTitle);
  void goToPreviewWithError(final ValidationException e, final String docTitle);
}
