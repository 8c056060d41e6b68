/*
 * Handles a document picked from the list. It stores the entry as the current document, then
 * requests its content and hands the reply to a DocumentoPdfSubscriber on the main thread.
 */
package app.brararen;

import it.bps.scrigno.entities.DocumentoArchivio;
import it.bps.scrigno.features.brararen.BraraRenFragment;

import app.core.util.ResultCallback;

import rx.android.schedulers.AndroidSchedulers;

public final class DocumentoArchivioObserver implements ResultCallback {
  public final BraraRenFragment fragment;

  public DocumentoArchivioObserver(final BraraRenFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onResult(final Object result) {
    final BraraRenFragment fragment = this.fragment;
    String sTokens;

    // This must be stored before the request, because the PDF subscriber later reads id, title and
    // the read flag from viewModel.documento.
    fragment.mViewModel.documento = (DocumentoArchivio) result;

    // A null token is sent as an empty string, and a null id is sent as "0".
    if ((sTokens = fragment.mViewModel.documento.getToken()) == null) {
      sTokens = "";
    }

    // Results are observed on the main thread because the subscriber touches the adapter and the
    // view. hideLoaderOnCompleted is true, so the subscriber's error branch is active.
    fragment.mViewModel.documentiManager
        .getDocumento(
            fragment.mViewModel.documento.getId() == null
                ? "0"
                : fragment.mViewModel.documento.getId(),
            sTokens,
            fragment.mViewModel.documento.getNdg(),
            fragment.mViewModel.documento.isExstream(),
            fragment.mViewModel.documento.isDocg(),
            fragment.mViewModel.documento.getIdentificativo())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DocumentoPdfSubscriber(fragment.mViewModel, fragment.mViewModel.view, true, true));
  }
}
