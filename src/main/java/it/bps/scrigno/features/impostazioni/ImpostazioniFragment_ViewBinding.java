/*
 * Connects three clickable rows of the settings layout to ImpostazioniFragment's click methods and
 * later disconnects them. The constructor looks up each row by id and throws, naming the method,
 * if a row is absent. It then sets a listener on each row that forwards the click. unbind clears
 * those listeners and references and may succeed only once.
 */
package it.bps.scrigno.features.impostazioni;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.popso.SCRIGNOapp.R;

public class ImpostazioniFragment_ViewBinding implements Unbinder {
    private ImpostazioniFragment target;

    /**
     * Kept so that unbind can remove the listeners set here.
     */
    private View impostazioniDiAccessoView;
    private View languageRowButtonView;
    private View accountRowButtonView;

    @UiThread
    public ImpostazioniFragment_ViewBinding(ImpostazioniFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.impostazioni_di_accesso, "method 'goToImpostazioniAccesso'");
        impostazioniDiAccessoView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
        // posted to the main thread runs. A quick double tap therefore opens the sub-page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToImpostazioniAccesso();
            }
        });
        view = Utils.findRequiredView(source, R.id.language_row_button, "method 'onLanguageClick'");
        languageRowButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLanguageClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.account_row_button, "method 'onAccountClick'");
        accountRowButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAccountClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ImpostazioniFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the listeners drops the views' references to the fragment's click methods.
        impostazioniDiAccessoView.setOnClickListener(null);
        impostazioniDiAccessoView = null;
        languageRowButtonView.setOnClickListener(null);
        languageRowButtonView = null;
        accountRowButtonView.setOnClickListener(null);
        accountRowButtonView = null;
    }
}
