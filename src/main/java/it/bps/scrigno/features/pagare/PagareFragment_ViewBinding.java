/*
 * Connects PagareFragment's three container fields to views in its inflated layout, after the
 * parent binding has bound its own fields. It clears all of them again on unbind.
 */
package it.bps.scrigno.features.pagare;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import it.bps.scrigno.features.common.ScrollingNestedParentFragment_ViewBinding;
import it.popso.SCRIGNOapp.R;

public class PagareFragment_ViewBinding extends ScrollingNestedParentFragment_ViewBinding {
  private PagareFragment target;

  @UiThread
  public PagareFragment_ViewBinding(PagareFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is absent or the view is not a ViewGroup, and the quoted field text is what
    // the error message names.
    target.containerDisposizioni = Utils.findRequiredViewAsType(source, R.id.box_disposizioni_container, "field 'containerDisposizioni'", ViewGroup.class);
    target.primoAccesso = Utils.findRequiredViewAsType(source, R.id.layout_pagare_primo_accesso, "field 'primoAccesso'", ViewGroup.class);
    target.mObfuscationPlaceholderContainer = Utils.findRequiredViewAsType(source, R.id.obfuscation_placeholder_container, "field 'mObfuscationPlaceholderContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    PagareFragment target = this.target;
    // Clearing target first makes a second unbind fail fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerDisposizioni = null;
    target.primoAccesso = null;
    target.mObfuscationPlaceholderContainer = null;

    // Subclass fields are cleared before the parent's, which is the reverse of the binding order.
    super.unbind();
  }
}
