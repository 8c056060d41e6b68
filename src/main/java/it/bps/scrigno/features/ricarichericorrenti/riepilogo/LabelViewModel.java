/*
 * Immutable pair of a layout resource id and a text, for a label row that picks its own layout in
 * a list. RicorrenzaDeleteRiepilogoViewModel builds one with the info label shown before
 * confirmation. Its lifecycle callbacks do nothing.
 */
package it.bps.scrigno.features.ricarichericorrenti.riepilogo;

import android.app.Activity;

public final class LabelViewModel implements ViewModelWithLayoutResourceId {

    private final int layoutResourceId;
    private final String text;

    public LabelViewModel(int layoutResource, String text) {
        this.layoutResourceId = layoutResource;
        this.text = text;
    }

    @Override
    public int getLayoutResourceId() {
        return layoutResourceId;
    }

    public String getText() {
        return text;
    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public void onViewCreated(Activity activity) {

    }

    @Override
    public void onViewDestroyed() {

    }
}
