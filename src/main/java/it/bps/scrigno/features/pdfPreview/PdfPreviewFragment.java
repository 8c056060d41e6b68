/*
 * Shows a titled preview of a PDF read from a content Uri, or an error message in place of the
 * viewer when the fragment is built with a ValidationException. Each of the two newInstance
 * factories puts the Uri or the error, plus a title, into the arguments. onCreate reads them back
 * and onViewCreated picks the error layout or loads the PDF. Sharing starts in
 * verifyStoragePermissions: if write access is already granted it reads the Uri's bytes,
 * Base64-encodes them and hands them to Utils.shareFile; otherwise it requests storage
 * permissions, and onRequestPermissionsResult repeats the same read-and-share once access is
 * granted.
 */
package it.bps.scrigno.features.pdfPreview;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;

import app.core.beneficiario.detail.ValidationException;
import app.core.util.Base64Codec;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.io.IOException;


public class PdfPreviewFragment extends BaseDialogFragment {

    /**
     * Bound by PdfPreviewFragment_ViewBinding when onCreateView calls ButterKnife.bind, so these
     * view fields are null before that call.
     */
    @BindView(R.id.pdfView)
    public PDFView pdfView;
    @BindView(R.id.error_container)
    public View errorContainer;
    @BindView(R.id.error_text)
    public BPSTextView errorTextView;

    @BindView(R.id.pdf_previw_toolbar_title)
    public BPSTextView TitleTextView;

    @BindView(R.id.condividi_button)
    public ImageView condividiButton;

    /**
     * Set once in onCreate from the arguments; at least one of uri and error is non-null
     * afterwards, and if both were present onViewCreated shows the error.
     */
    private Uri uri;
    private ValidationException error;
    /**
     * Must be non-null, because onViewCreated calls toUpperCase on it.
     */
    private String previewTitle;
    /**
     * Each factory writes the title key plus exactly one of the Uri and error keys.
     */
    private static final String KEY_BUNDLE_URI_PDF = "it.bps.scrigno.features.pdfPreview.KEY_BUNDLE_URI_PDF";
    private static final String KEY_BUNDLE_ERROR_PDF = "it.bps.scrigno.features.pdfPreview.KEY_BUNDLE_ERROR_PDF";
    private static final String KEY_BUNDLE_PREVIEW_TITLE = "it.bps.scrigno.features.pdfPreview.KEY_BUNDLE_PREVIEW_TITLE";

    /**
     * Pops one entry from the activity's back stack; with an empty stack nothing happens. Requires
     * the fragment to be attached, since getActivity is dereferenced.
     */
    @OnClick(R.id.pdf_preview_toolbar_back_button)
    public void back() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        }
    }

    @OnClick(R.id.condividi_button)
    public void condividi() {
        verifyStoragePermissions();
    }

    @Override
    public String getTagText() {
        return this.getClass().getSimpleName();
    }

    @Override
    public boolean onBackPressed() {
        // Delegates to back and reports false to the BaseDialogFragment caller, whether or not a
        // back stack entry was popped.
        this.back();
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Accepts the arguments when either key holds a value; newInstance(null, title) stores
        // neither, so it fails here with IllegalStateException.
        if (this.getArguments() != null && (this.getArguments().getParcelable(KEY_BUNDLE_URI_PDF) != null || this.getArguments().getSerializable(KEY_BUNDLE_ERROR_PDF) != null)) {
            this.uri = this.getArguments().getParcelable(KEY_BUNDLE_URI_PDF);
            this.error = (ValidationException) this.getArguments().getSerializable(KEY_BUNDLE_ERROR_PDF);
            this.previewTitle = this.getArguments().getString(KEY_BUNDLE_PREVIEW_TITLE);
        } else {
            throw new IllegalStateException();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view;
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_pdf_preview_layout, container, false);
        ButterKnife.bind(this, view);
        return view;

    }

    /**
     * Both permissions are requested together, while verifyStoragePermissions checks only
     * WRITE_EXTERNAL_STORAGE before asking.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Matches the request in verifyStoragePermissions to the case below; results with any other
     * request code fall through the switch untouched.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 999;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                // Only grantResults[0] is checked, which is the READ entry given the order of
                // PERMISSIONS_STORAGE; an empty array, as after a cancelled request, takes the
                // denied branch.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // If reading the uri throws, the share error toast is shown. Otherwise the
                    // document is passed to shareFile with the fixed name "documento.pdf".
                    String convert = null;
                    try {
                        // The whole document is read into memory before encoding; openInputStream
                        // throws FileNotFoundException, an IOException, when the Uri can't be
                        // opened, which lands in the catch below.
                        convert = Base64Codec.encode(Utils.readBytes(getActivity().getContentResolver().openInputStream(uri)), false);
                        Utils.shareFile(getActivity(), convert, "documento.pdf");
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.share_error, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.share_error, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Upper-casing uses the default locale.
        TitleTextView.setText(this.previewTitle.toUpperCase());
        if (this.error != null) {
            // In the error case the share button and the viewer are both hidden, so condividi
            // can't be reached without a Uri.
            condividiButton.setVisibility(View.GONE);
            this.pdfView.setVisibility(View.GONE);
            this.errorContainer.setVisibility(View.VISIBLE);
            this.errorTextView.setText(this.getResources().getString(R.string.errore_preview_documento_archivio));
        } else if (this.uri != null) {
            // Configure the viewer for the document at the uri, then load it
            this.pdfView.fromUri(this.uri)
                    .defaultPage(0)
                    .enableAntialiasing(true)
                    .spacing(10)
                    .load();
        }
    }

    /**
     * With the permission already granted it shares at once; otherwise it only issues the request,
     * and sharing continues in onRequestPermissionsResult with REQUEST_EXTERNAL_STORAGE.
     */
    public void verifyStoragePermissions() {

        String convert = null;
        int permission = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        } else {
            try {
                convert = Base64Codec.encode(Utils.readBytes(this.getActivity().getContentResolver().openInputStream(uri)), false);
                Utils.shareFile(this.getActivity(), convert, "documento.pdf");

            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), R.string.share_error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * No error is stored, so onViewCreated takes the Uri branch and loads the PDF.
     */
    public static PdfPreviewFragment newInstance(Uri uri, String previewTitle) {
        PdfPreviewFragment fragment = new PdfPreviewFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_BUNDLE_URI_PDF, uri);
        args.putString(KEY_BUNDLE_PREVIEW_TITLE, previewTitle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No Uri is stored, so onViewCreated shows the error text and hides the share button.
     */
    public static PdfPreviewFragment newInstance(ValidationException error, String previewTitle) {
        PdfPreviewFragment fragment = new PdfPreviewFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_BUNDLE_ERROR_PDF, error);
        args.putString(KEY_BUNDLE_PREVIEW_TITLE, previewTitle);
        fragment.setArguments(args);
        return fragment;
    }

}
