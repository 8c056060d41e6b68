/*
 * Holds the header views of the contact edit screen: the avatar, a switcher, the name, surname,
 * ragioneSociale, fiscal-code and email fields with their containers, and an email button. The
 * constructor binds them through ButterKnife and then turns on animation for size changes inside
 * the row.
 */
package it.bps.scrigno.features.rubrica;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.bps.scrigno.helpers.ui.BPSRubricaEditText;
import it.bps.scrigno.helpers.ui.BPSSwitcherView;
import it.bps.scrigno.helpers.ui.ButtonCircleText;
import it.popso.SCRIGNOapp.R;

import app.rubrica.contactdetail.BaseViewHolder;

public class RubricaModifyDetailHolders$MainViewHolder extends BaseViewHolder {

    @BindView(R.id.image_profilo)
    public ButtonCircleText avatar;
    @BindView(R.id.image_new_profilo)
    public ImageView imageNewProfilo;
    @BindView(R.id.switcher)
    public BPSSwitcherView switcher;
    @BindView(R.id.contact_name_text)
    public BPSRubricaEditText nameEdit;
    @BindView(R.id.contact_name_text_container)
    public LinearLayout nameEditContainer;
    @BindView(R.id.contact_ragione_sociale_text)
    public BPSRubricaEditText ragioneSocialeEdit;
    @BindView(R.id.contact_surname_text)
    public BPSRubricaEditText surNameEdit;
    @BindView(R.id.contact_surname_text_container)
    public LinearLayout surNameEditContainer;
    @BindView(R.id.contact_ragione_sociale_text_container)
    public LinearLayout ragioneSocialeEditContainer;
    @BindView(R.id.contact_fiscal_code_text)
    public BPSRubricaEditText fiscalEdit;
    @BindView(R.id.contact_email_text)
    public BPSRubricaEditText emailEdit;
    @BindView(R.id.contact_email_text_container)
    public LinearLayout emailEditContainer;
    @BindView(R.id.rubrica_email_button)
    public ImageView rubricaButton;

    public RubricaModifyDetailHolders$MainViewHolder(View itemView) {
        super(itemView);
        // bind must come first so the fields are set. The next statement casts itemView to
        // ViewGroup and enables LayoutTransition.CHANGING, which throws unless itemView is a
        // ViewGroup that already has a LayoutTransition, for example one set by
        // animateLayoutChanges in the layout.
        ButterKnife.bind(this, itemView);
        ((ViewGroup) itemView).getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
    }
}
