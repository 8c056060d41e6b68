/*
 * Shows one of four guide images for a document photo, chosen by whether the document is paper or
 * electronic and whether the front side is wanted. Both flags come from the "cartacea" and
 * "fronte" intent extras in onCreate. The back and use-photo buttons both finish the activity, and
 * the retake button restores the capture layout. Every lifecycle override reports to Callback
 * before calling super, and each click handler is wrapped in Callback.onClick_ENTER and
 * onClick_EXIT.
 */
package it.bps.scrigno.features.profilo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dynatrace.android.callback.Callback;

import it.popso.SCRIGNOapp.R;

public class ActivityCameraCustom extends AppCompatActivity {
    public ConstraintLayout previewLayout;
    /**
     * Both flags default to false when the extra is missing, which selects the electronic-back
     * image.
     */
    public boolean paperDocument = false;
    public boolean frontSide = false;
    public ImageView scattaButton;
    public ImageView previewImage;
    public Button retakeButton;
    public Button usePhotoButton;
    public ImageView backButton;

    /**
     * The four conditions are mutually exclusive, so exactly one image is set; for example
     * cartacea=true and fronte=false selects doc_carta_retro.
     */
    public void updatePreviewImage() {
        if (paperDocument && frontSide)
            previewImage.setImageResource(R.drawable.doc_carta_fronte);
        if (paperDocument && !frontSide)
            previewImage.setImageResource(R.drawable.doc_carta_retro);
        if (!paperDocument && frontSide)
            previewImage.setImageResource(R.drawable.doc_elettronico_fronte);
        if (!paperDocument && !frontSide)
            previewImage.setImageResource(R.drawable.doc_elettronico_retro);
    }

    public void onCreate(Bundle savedInstanceState) {
        // Callback is notified before super, as in the other lifecycle overrides.
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_custom);
        Intent intent = getIntent();
        paperDocument = intent.getBooleanExtra("cartacea", false);
        frontSide = intent.getBooleanExtra("fronte", false);
        previewLayout = findViewById(R.id.previewDocumenti);
        scattaButton = findViewById(R.id.buttonScatta);
        previewImage = findViewById(R.id.imageViewPreview);
        retakeButton = findViewById(R.id.scatta_dinuovo_button);
        usePhotoButton = findViewById(R.id.usa_foto_button);
        backButton = findViewById(R.id.dettaglio_back_button_camera_custom);
        PreferenceManager.getDefaultSharedPreferences(this);
        // Must follow the findViewById calls, since updatePreviewImage uses previewImage.
        updatePreviewImage();
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The finally block guarantees onClick_EXIT is reported even if the handler body
                // throws.
                Callback.onClick_ENTER(view);
                try {
                    finish();
                } finally {
                    Callback.onClick_EXIT();
                }
            }
        });
        // Retake restores capture mode: it shows the shutter and back buttons, hides the use and
        // retake buttons, sets a black background and reapplies the guide image.
        retakeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Callback.onClick_ENTER(view);
                try {
                    scattaButton.setVisibility(View.VISIBLE);
                    previewLayout.setBackgroundColor(Color.rgb(0, 0, 0));
                    updatePreviewImage();
                    backButton.setVisibility(View.VISIBLE);
                    usePhotoButton.setVisibility(View.GONE);
                    retakeButton.setVisibility(View.GONE);
                } finally {
                    Callback.onClick_EXIT();
                }
            }
        });
        // Use photo finishes the activity without calling setResult, just like the back button.
        usePhotoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Callback.onClick_ENTER(view);
                try {
                    finish();
                } finally {
                    Callback.onClick_EXIT();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    /**
     * Adds nothing beyond super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
