/*
 * Receives the reply to a list refresh. A non-empty list counts as a page, clears the fetching
 * flag and is appended; an empty list changes nothing.
 */
package app.brararen;

import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.services.brararen.response.ListaDocumentiResponse;

public class ListaDocumentiRefreshSubscriber extends BPSSubscriber {

    public final BraraRenViewModel viewModel;

    public ListaDocumentiRefreshSubscriber(final BraraRenViewModel viewModel, final FeatureView view, boolean showLoaderOnStart, boolean hideLoaderOnCompleted) {
        super(view, showLoaderOnStart, hideLoaderOnCompleted);
        this.viewModel = viewModel;
    }

    @Override
    public void onNext(final Object result) {

        final ListaDocumentiResponse responseObj = (ListaDocumentiResponse) result;


        // On an empty list, pageCount stays the same and this method leaves the fetching flag as
        // it was.
        if (!responseObj.getLista().isEmpty()) {
            viewModel.pageCount ++;

            this.viewModel.view.setFetching(false);

           this.viewModel.view.addPage(responseObj.getLista());
        }

    }



    @Override
    public void onError(final Throwable e) {
        super.onError(e);
        if (hideLoaderOnCompleted) {
            // Errors clear the fetching flag only when the loader-hiding flag is set.
            viewModel.view.setFetching(false);
            this.fragment.hideProgressDialogThreadUI();
        }
    }
}
