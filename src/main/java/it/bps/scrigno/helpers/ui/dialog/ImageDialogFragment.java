/*
 * Shows an image in an alert dialog, taking its URI string from the "IMAGE_URI" argument. A URI
 * whose scheme contains "http" is downloaded on a background task while a spinner shows; any other
 * URI is handed straight to the ImageView. The task reports through a two-method callback: success
 * shows the bitmap, and failure hides the spinner and dismisses the dialog. The task has no tie to
 * the fragment beyond that callback.
 */
package it.bps.scrigno.helpers.ui.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dynatrace.android.callback.OkCallback;

import it.popso.SCRIGNOapp.R;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImageDialogFragment extends DialogFragment {
    /**
     * Kept in a field so the download callback can dismiss the dialog; it is assigned before
     * onCreateDialog returns, and the callback runs later on the main thread.
     */
    public AlertDialog dialog;

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_dialog_image, null);

        ImageView imageView = layout.findViewById(R.id.imgView_dialogImage);
        ProgressBar progressBar = layout.findViewById(R.id.progressBar_dialogImageLoading);


        // getArguments must be non-null and carry "IMAGE_URI"; Uri.parse of a null string throws.
        String imageUriString = getArguments().getString("IMAGE_URI");
        Uri imageUri = Uri.parse(imageUriString);

        // Both "http" and "https" contain "http", so both go to the download path.
        if (imageUri.getScheme().contains("http")) {
            progressBar.setVisibility(View.VISIBLE);
            new DownloadImageTask(new DownloadCallback() {
                @Override
                public void onDownloadSuccess(Bitmap result) {
                    progressBar.setVisibility(View.GONE);
                    imageView.setImageBitmap(result);
                }

                @Override
                public void onDownloadFailed() {
                    progressBar.setVisibility(View.GONE);
                    dialog.dismiss();
                }
            }).execute(imageUriString);
        } else {
            progressBar.setVisibility(View.GONE);
            // Non-network URIs, such as content or file ones, are loaded by the ImageView itself
            // with no spinner.
            imageView.setImageURI(imageUri);
        }

        builder.setView(layout);

        dialog = builder.create();

        return dialog;
    }

    public static class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {

        public DownloadCallback callback;

        public DownloadImageTask(DownloadCallback callback) {
            this.callback = callback;
        }

        @Override
        public Bitmap doInBackground(String... urls) {
            Bitmap imageBitmap = null;

            // Builds a new OkHttpClient on every download; the call runs synchronously because
            // doInBackground is already off the main thread.
            OkHttpClient client = new OkHttpClient();

            Request request = new Request.Builder()
                    .url(urls[0])
                    .build();

            Response response = null;
            try {
                // On an IOException the response stays null, so the task returns null and the
                // failure path runs.
                response = OkCallback.execute(client.newCall(request));
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Non-2xx responses are skipped and also yield null. BitmapFactory.decodeStream
            // returns null for data it cannot decode, which likewise counts as failure.
            if ((response != null) && (response.isSuccessful())) {
                try {
                    imageBitmap = BitmapFactory.decodeStream(response.body().byteStream());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The response is closed whenever one was obtained, whether or not decoding succeeded,
            // so the body's connection is released.
            if (response != null) {
                response.close();
            }

            return imageBitmap;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            // onPostExecute runs on the main thread, so the callbacks may touch views directly; a
            // null bitmap covers every failure case above.
            if (result != null) {
                callback.onDownloadSuccess(result);
            } else {
                callback.onDownloadFailed();
            }
        }
    }

    public interface DownloadCallback {

        void onDownloadSuccess(Bitmap result);

        void onDownloadFailed();

    }
}
