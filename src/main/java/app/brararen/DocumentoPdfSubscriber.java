/*
 * Turns a downloaded document reply into a preview. It marks the current document read, refreshes
 * the list, decodes the Base64 payload into a cache file, and passes that file's Uri with the
 * title to the view. On error it opens the preview with the exception.
 */
package app.brararen;

import android.net.Uri;

import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.services.brararen.response.DocumentoResponse;

import app.core.beneficiario.detail.ValidationException;
import app.core.util.Base64Codec;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class DocumentoPdfSubscriber extends BPSSubscriber {

    public final BraraRenViewModel viewModel;

    public DocumentoPdfSubscriber(final BraraRenViewModel viewModel, final FeatureView view, boolean showLoaderOnStart, boolean hideLoaderOnCompleted) {
        super(view, showLoaderOnStart, hideLoaderOnCompleted);
        this.viewModel = viewModel;
    }
    @Override
    public void onError(final Throwable e) {
        // Errors are shown only when the loader-hiding flag is set; otherwise they pass silently.
        if (hideLoaderOnCompleted) {
            this.fragment.hideProgressDialogThreadUI();
            viewModel.view.goToPreviewWithError((ValidationException) e, viewModel.documento.getTitolo());
        }

    }

    @Override
    public void onNext(final Object result) {

        // The read flag and list refresh happen before decoding, so the row shows as read even if
        // the file write fails.
        viewModel.documento.setLetto(true);
        viewModel.recyclerView.getAdapter().notifyDataSetChanged();
        final DocumentoResponse responseObj = (DocumentoResponse) result;

        String documentoResult = responseObj.getDocumento();
        String documentoId = viewModel.documento.getId();

        // the decoded PDF goes to a temp file in the cache dir; the uri stays null when writing fails
        byte[] pdfBytes = Base64Codec.decode(documentoResult);
        Uri pdfUri = null;
        try {
            // With a null suffix Java appends a random part and ".tmp". For example, id "42" gives
            // a name such as 42.pdf<random>.tmp.
            File pdfFile = File.createTempFile(documentoId + ".pdf", null, viewModel.view.getActivity().getCacheDir());
            FileOutputStream outputStream = new FileOutputStream(pdfFile.getPath());
            try {
                outputStream.write(pdfBytes);
            } finally {
                // Closing in finally releases the stream even when write throws. The IOException
                // then skips the Uri assignment.
                outputStream.close();
            }
            pdfUri = Uri.fromFile(pdfFile);
        } catch (IOException e) {}

        // This is called on failure too, with a null Uri.
        viewModel.view.goToPreview(
            pdfUri,
            viewModel.documento.getTitolo()
        );

    }
}
