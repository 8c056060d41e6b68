/*
 * One tutorial page, showing an image the size of the screen and an optional exit button. The
 * factory methods put the drawable id and the exit flag into the argument bundle, and onCreate
 * reads them back with defaults of 0 and false. onViewCreated starts CreateBitmapTask, which
 * decodes the drawable off the UI thread at a power-of-two sample size that fits the display and
 * then sets it on the ImageView. The exit button finishes the host tutorial activity with a
 * push-down animation.
 */
package it.bps.scrigno.features.tutorial;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.dynatrace.android.callback.Callback;

import it.popso.SCRIGNOapp.R;

public class TutorialPageFragment extends TutorialFragment {

    /**
     * Argument-bundle keys shared by the factory methods and onCreate. The full package prefix
     * keeps them distinct from other extras.
     */
    public static final String KEY_BUNDLE_PAGE_IMAGE_RES_ID = "it.bps.scrigno.features.tutorial.KEY_BUNDLE_PAGE_IMAGE_RES_ID";
    public static final String KEY_BUNDLE_SHOW_EXIT_BUTTON = "it.bps.scrigno.features.tutorial.KEY_BUNDLE_SHOW_EXIT_BUTTON";

    private int mPageImageResId;
    private boolean mShowExitButton;

    /**
     * Android re-creates fragments through this no-argument constructor. Only the arguments bundle
     * survives that, which is why the fields are read from it in onCreate.
     */
    public TutorialPageFragment() {

    }

    /**
     * Omits the exit flag, so onCreate falls back to false and the exit button is hidden.
     */
    public static TutorialPageFragment newInstance(@DrawableRes int pageImageResId) {
        TutorialPageFragment fragment = new TutorialPageFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_BUNDLE_PAGE_IMAGE_RES_ID, pageImageResId);
        fragment.setArguments(args);

        return fragment;
    }

    public static TutorialPageFragment newInstance(@DrawableRes int pageImageResId, boolean showExitbutton) {
        TutorialPageFragment fragment = new TutorialPageFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_BUNDLE_PAGE_IMAGE_RES_ID, pageImageResId);
        args.putBoolean(KEY_BUNDLE_SHOW_EXIT_BUTTON, showExitbutton);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Precondition: arguments must have been set, as the factory methods do. A fragment built
        // with the bare constructor has null arguments and fails here.
        mPageImageResId = getArguments().getInt(KEY_BUNDLE_PAGE_IMAGE_RES_ID, 0);
        mShowExitButton = getArguments().getBoolean(KEY_BUNDLE_SHOW_EXIT_BUTTON, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_page_tutorial, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView image = view.findViewById(R.id.tutorial_image);
        // The activity serves as the task's context for display metrics and resources. Decoding
        // starts off the main thread, and the image stays empty until onPostExecute runs.
        new CreateBitmapTask(getActivity(), image, mPageImageResId).execute();

        View backButton = view.findViewById(R.id.exit_button);
        // GONE removes the button from the layout, not just from sight.
        backButton.setVisibility(mShowExitButton ? View.VISIBLE : View.GONE);
        backButton.setOnClickListener(v -> {
            Callback.onClick_ENTER(v);
            try {
                mTutorialActivity.finish();
                // Passing 0 as the enter animation means only the outgoing screen animates,
                // sliding down.
                mTutorialActivity.overridePendingTransition(0, R.anim.push_down_out);
            } finally {
                // The finally block pairs the Dynatrace exit with the enter call even if finish or
                // the transition throws.
                Callback.onClick_EXIT();
            }
        });
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public void willShow(boolean force) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    /**
     * As an inner class, the task holds this fragment, and it reads resources through the given
     * context on the background thread.
     */
    public class CreateBitmapTask extends AsyncTask<Void, Void, Bitmap> {

        /**
         * Set only through the constructor and read on the background thread and then on the UI
         * thread.
         */
        public Context context;
        public ImageView imageView;
        public int imageResId;

        public CreateBitmapTask(Context context, ImageView imageView, int imageResId) {
            this.context = context;
            this.imageView = imageView;
            this.imageResId = imageResId;
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            // Fills size with the usable display size in pixels for the current rotation, which
            // becomes the target decode size.
            display.getSize(size);

            Resources res = context.getResources();
            int resId = imageResId;
            int reqWidth = size.x;
            int reqHeight = size.y;

            // First decode with inJustDecodeBounds=true to check dimensions
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // While inJustDecodeBounds is true, the decoder allocates no pixels and returns null.
            // It only fills outWidth and outHeight for the sizing step below.
            BitmapFactory.decodeResource(res, resId, options);

            // Calculate inSampleSize
            int inSampleSize = 1;
            int height = options.outHeight;
            int width = options.outWidth;

            // Example: a 4000x6000 image on a 1080x1920 display gives halves of 2000 and 3000. At
            // size 1 both halves fit (3000>=1920, 2000>=1080), so the size doubles to 2. At 2,
            // 1500<1920 stops the loop, and the image decodes at 2000x3000.
            if (height > reqHeight || width > reqWidth) {
                int halfHeight = height / 2;
                int halfWidth = width / 2;

                // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                // height and width larger than the requested height and width.
                while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                    inSampleSize *= 2;
                }
            }

            // Stays 1 when the image already fits the display, so it decodes at full size.
            options.inSampleSize = inSampleSize;

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            // RGB_565 takes 2 bytes per pixel instead of 4 and drops the alpha channel; dithering
            // softens the colour banding this can cause.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inDither = true;
            return BitmapFactory.decodeResource(res, resId, options);
        }

        @Override
        public void onPostExecute(Bitmap result) {
            // Runs on the UI thread, so touching the view is allowed. A null result from a failed
            // decode leaves the ImageView empty.
            imageView.setImageBitmap(result);
        }
    }
}
