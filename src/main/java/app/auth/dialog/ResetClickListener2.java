package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class ResetClickListener2 implements View.OnClickListener {
    public final DispositivePagerAdapter holder;

    public ResetClickListener2(DispositivePagerAdapter holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        DispositivePagerAdapter adapter = this.holder;
        Callback.onClick_ENTER(view);

        try {
            // All clearing is delegated to the adapter's clearOtp, and the finally still ends the
            // Dynatrace action if it throws.
            adapter.clearOtp();
        } finally {
            Callback.onClick_EXIT();
        }

    }
}
