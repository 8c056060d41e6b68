package it.bps.scrigno.helpers.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import it.popso.SCRIGNOapp.R;

/**
 * The app's wait dialog: a spinning image over a transparent window, shown by BaseActivity while
 * requests run (it counts show and hide requests and dismisses this when none is left).
 */
public class ProgressDialogFragment extends DialogFragment {

    public ImageView progressBar;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_progress, container, false);
        ButterKnife.bind(this, view);
        progressBar.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.rotate_indefinitely));
        return view;
    }

    @Override
    public void onDestroyView() {
        if (progressBar != null) {
            progressBar.clearAnimation();
        }
        super.onDestroyView();
    }
}
