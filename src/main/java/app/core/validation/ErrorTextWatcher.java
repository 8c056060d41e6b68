package app.core.validation;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Typing in a field that failed validation clears the error of its entry.
 */
public class ErrorTextWatcher implements TextWatcher {
    public final BaseFragment target;

    public ErrorTextWatcher(BaseFragment baseFragment) {
        this.target = baseFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.target.refresh();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
