/*
 * Wires the fragment's five annotated view fields to views in the inflated layout and later clears
 * them. The constructor looks each id up in the source view, checks its type and stores it in the
 * target fragment; unbind then sets those fields to null and drops the target, so it can run only
 * once per binding.
 */
package it.bps.scrigno.features.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.aosv.ObservableScrollView;
import it.bps.scrigno.helpers.ui.menulevel2.Level2Selector;
import it.popso.SCRIGNOapp.R;

public class ScrollingNestedParentFragment_ViewBinding implements Unbinder {
  private ScrollingNestedParentFragment target;

  @UiThread
  public ScrollingNestedParentFragment_ViewBinding(ScrollingNestedParentFragment target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so after binding the fragment's fields are non-null.
    target.containerPagare = Utils.findRequiredViewAsType(source, R.id.fragment_container_pagare, "field 'containerPagare'", ViewGroup.class);
    target.containerDispositiva = Utils.findRequiredViewAsType(source, R.id.container_dispositiva, "field 'containerDispositiva'", FrameLayout.class);
    target.level2Selector = Utils.findRequiredViewAsType(source, R.id.selector_level2, "field 'level2Selector'", Level2Selector.class);
    target.level2SelectorContainer = Utils.findRequiredViewAsType(source, R.id.selector_level2_container, "field 'level2SelectorContainer'", LinearLayout.class);
    target.mScrollVIew = Utils.findRequiredViewAsType(source, R.id.scroll_view_pagare, "field 'mScrollVIew'", ObservableScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScrollingNestedParentFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerPagare = null;
    target.containerDispositiva = null;
    target.level2Selector = null;
    target.level2SelectorContainer = null;
    target.mScrollVIew = null;
  }
}
