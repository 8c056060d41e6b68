package app.auth.dialog;

import android.view.View;

public final class OtpFocusListener2 implements View.OnFocusChangeListener {
    public final DispositivePagerAdapter adapter;

    public OtpFocusListener2(DispositivePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.adapter.clearOtp();
    }
}
