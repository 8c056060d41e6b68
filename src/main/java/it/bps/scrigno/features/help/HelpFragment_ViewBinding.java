/*
 * Looks up the back button, the title and four entry containers in the inflated HelpFragment
 * layout, stores them in the fragment's fields and wires each clickable one to its handler. A
 * missing id throws at bind time. The five clickable views are kept here so that unbind can detach
 * their listeners after clearing the fragment's fields, and a second unbind throws.
 */
package it.bps.scrigno.features.help;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.popso.SCRIGNOapp.R;

public class HelpFragment_ViewBinding implements Unbinder {
    private HelpFragment target;

    /**
     * One field for each clickable view, used only to clear its listener in unbind.
     */
    private View view7f0a0256;
    private View view7f0a019c;
    private View view7f0a0195;
    private View view7f0a01d8;
    private View view7f0a019d;

    @UiThread
    public HelpFragment_ViewBinding(final HelpFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dettaglio_back_button, "field 'dettaglioBackButton' and method 'back'");
        // The field is a plain View, so no cast is needed.
        target.dettaglioBackButton = view;
        view7f0a0256 = view;
        // Each listener debounces, so a quick double tap on an entry runs its handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // The title has no click handler, so it is not kept for unbind.
        target.titolo = Utils.findRequiredViewAsType(source, R.id.disp_conto_level2_description1, "field 'titolo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.container_condizioni_utilizzo, "field 'containerCondizioniUtilizzo' and method 'onCondizioniUtilizzoClick'");
        target.containerCondizioniUtilizzo = Utils.castView(view, R.id.container_condizioni_utilizzo, "field 'containerCondizioniUtilizzo'", LinearLayout.class);
        view7f0a019c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCondizioniUtilizzoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.container_blocco_carte, "field 'containerBloccoCarte' and method 'onBloccocartaClick'");
        target.containerBloccoCarte = Utils.castView(view, R.id.container_blocco_carte, "field 'containerBloccoCarte'", LinearLayout.class);
        view7f0a0195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBloccocartaClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.container_privacy, "field 'containerPrivacy' and method 'onPrivacyClick'");
        target.containerPrivacy = Utils.castView(view, R.id.container_privacy, "field 'containerPrivacy'", LinearLayout.class);
        view7f0a01d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrivacyClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.container_contatti_utili, "field 'containerContattiUtili' and method 'onNumeriUtiliClick'");
        target.containerContattiUtili = Utils.castView(view, R.id.container_contatti_utili, "field 'containerContattiUtili'", LinearLayout.class);
        view7f0a019d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNumeriUtiliClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpFragment target = this.target;
        // target is null after the first call, so unbinding twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dettaglioBackButton = null;
        target.titolo = null;
        target.containerCondizioniUtilizzo = null;
        target.containerBloccoCarte = null;
        target.containerPrivacy = null;
        target.containerContattiUtili = null;

        // Clearing each listener releases the anonymous classes that refer to the fragment.
        view7f0a0256.setOnClickListener(null);
        view7f0a0256 = null;
        view7f0a019c.setOnClickListener(null);
        view7f0a019c = null;
        view7f0a0195.setOnClickListener(null);
        view7f0a0195 = null;
        view7f0a01d8.setOnClickListener(null);
        view7f0a01d8 = null;
        view7f0a019d.setOnClickListener(null);
        view7f0a019d = null;
    }
}
