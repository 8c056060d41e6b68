package it.bps.scrigno.features.rubrica;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Field watcher of the contact detail rows: an edit reports the new text to the row's
 * observers and marks the row changed, as the phone row's watchers do; the model always takes the text.
 */
public abstract class ContactFieldWatcher implements TextWatcher {

    private final ContactDetailViewModel<?, ?> row;
    private final int viewId;

    public ContactFieldWatcher(ContactDetailViewModel<?, ?> row, int viewId) {
        this.row = row;
        this.viewId = viewId;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (count > 0 || before > 0) {
            row.notifyObservers(s.toString(), viewId);
            row.setSomethingChanged(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        store(s.toString());
    }

    protected abstract void store(String text);
}
