/*
 * Shows and enables the beneficiary form container when the toggle is checked, and hides and
 * disables it when unchecked.
 */
package app.bonifico.callbacks;

import android.view.View;

import it.bps.scrigno.features.bonifico.BonificoFragment;
import it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView;

// Toggle listener for showing/hiding the beneficiary form container
public final class BeneficiaryFormToggleListener implements CheckBoxImageInterrutoreView.OnCheckStateChangeListener {

    public final BonificoFragment fragment;

    public BeneficiaryFormToggleListener(final BonificoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateChanged(final boolean checked) {
        // GONE rather than INVISIBLE, so the hidden container takes no layout space. Visibility
        // and enabled state always follow the same flag.
        int visibility = checked ? View.VISIBLE : View.GONE;
        fragment.beneficiarioFormContainer.setVisibility(visibility);
        fragment.beneficiarioFormContainer.setEnabled(checked);
    }
}
