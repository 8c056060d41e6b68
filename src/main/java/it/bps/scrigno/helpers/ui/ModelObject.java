/*
 * Lists the wizard pager steps in order, each pairing a title string resource with the layout
 * resource inflated for that step.
 */
package it.bps.scrigno.helpers.ui;

import it.popso.SCRIGNOapp.R;

/**
 * Model per il dettaglio del pager previsto nel layout del wizard
 */
public enum ModelObject {

  STEP1(R.string.auth_wizard_step1,R.layout.layout_auth_wizard_step1),
  STEP2(R.string.auth_wizard_step2,R.layout.layout_auth_wizard_step1),
  STEP3(R.string.auth_wizard_step3,R.layout.layout_actionsheet_dispositiva_otp_wizard);


  /**
   * Both fields are resource ids fixed by each constant and exposed only through the getters.
   */
  private int mTitleResId;
  private int mLayoutResId;

  ModelObject(int mTitleResId, int mLayoutResId) {
    this.mTitleResId = mTitleResId;
    this.mLayoutResId = mLayoutResId;
  }


  public int getLayoutResId() {
    return mLayoutResId;
  }

  public int getTitleResId() {
    return mTitleResId;
  }


}
