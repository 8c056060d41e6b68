/*
 * Receives one page of the document list. It counts the page, then either appends the entries or
 * shows the empty state. Errors go to the base handler before the loader is hidden.
 */
package app.brararen;

import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.services.brararen.response.ListaDocumentiResponse;

public class ListaDocumentiPageSubscriber extends BPSSubscriber {

    public final BraraRenViewModel viewModel;

    public ListaDocumentiPageSubscriber(final BraraRenViewModel viewModel, final FeatureView view, boolean showLoaderOnStart, boolean hideLoaderOnCompleted) {
        super(view, showLoaderOnStart, hideLoaderOnCompleted);
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(final Object result) {

        final ListaDocumentiResponse responseObj = (ListaDocumentiResponse) result;
        viewModel.pageCount ++;


        // A null list and an empty list both lead to the no-data view.
        if (responseObj.getLista() != null && responseObj.getLista().size() > 0) {
            viewModel.view.addPage(responseObj.getLista());
        } else {
            viewModel.view.showNoDataView();
        }
    }



    @Override
    public void onError(final Throwable e) {
        super.onError(e);
        // The loader is hidden here only when the subscriber was built to hide it on completion.
        if (hideLoaderOnCompleted) {
            this.fragment.hideProgressDialogThreadUI();
        }
    }
}
