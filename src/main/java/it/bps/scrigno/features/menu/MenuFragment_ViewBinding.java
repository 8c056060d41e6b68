/*
 * Connects MenuFragment to its inflated layout. The constructor looks up each required view,
 * stores the typed ones in the fragment's fields, and gives every clickable entry a
 * DebouncingOnClickListener that calls the matching fragment method. References to the clicked
 * views are kept in private fields so unbind can remove their listeners. unbind clears the
 * fragment fields and the listeners and can run only once; a second call throws
 * IllegalStateException.
 */
package it.bps.scrigno.features.menu;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.ButtonCircleText;
import it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView;
import it.popso.SCRIGNOapp.R;

public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  /**
   * Each of the nine view fields below holds one clicked view whose listener unbind removes.
   */
  private View view2131362706;

  private View view2131362716;

  private View view2131362731;

  private View view2131362705;

  private View view2131362707;

  private View view2131362708;

  private View view2131362719;

  private View view2131362739;

  private View view2131362726;

  @UiThread
  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing from the layout or the
    // view has another class; the quoted text names the field in that message.
    target.messaggioBenvenutoNome = Utils.findRequiredViewAsType(source, R.id.menu_nomeutente, "field 'messaggioBenvenutoNome'", BPSTextView.class);
    target.messaggioBenvenutoDoppioNome = Utils.findRequiredViewAsType(source, R.id.menu_nomeutente_doppionome, "field 'messaggioBenvenutoDoppioNome'", BPSTextView.class);
    target.sottoMessaggioBenvenuto = Utils.findRequiredViewAsType(source, R.id.menu_sottomessaggioBenvenuto, "field 'sottoMessaggioBenvenuto'", BPSTextView.class);
    target.imageProfilo = Utils.findRequiredViewAsType(source, R.id.image_profilo, "field 'imageProfilo'", ButtonCircleText.class);
    // layoutControllare is both a fragment field and a click target, so the same view is stored in
    // the fragment and in a private field for unbind.
    view = Utils.findRequiredView(source, R.id.layout_apri_controllare, "field 'layoutControllare' and method 'apriControllare'");
    target.layoutControllare = view;
    view2131362705 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap calls apriControllare once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apriControllare();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_apri_pagare, "field 'layoutPagare' and method 'apriPagare'");
    target.layoutPagare = view;
    view2131362708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apriPagare();
      }
    });
    // The garsavex entry calls apriJalveLix.
    view = Utils.findRequiredView(source, R.id.layout_apri_garsavex, "field 'layoutGarsavex' and method 'apriJalveLix'");
    target.layoutGarsavex = view;
    view2131362707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apriJalveLix();
      }
    });
    target.switchOffusca = Utils.findRequiredViewAsType(source, R.id.switch_oscura, "field 'switchOffusca'", CheckBoxImageInterrutoreView.class);
    // layout_profilo has two handlers; each click calls apriProfiloMenu and then apriProfilo, in
    // that order.
    view = Utils.findRequiredView(source, R.id.layout_profilo, "method 'apriProfiloMenu' and method 'apriProfilo'");
    view2131362731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apriProfiloMenu();
        target.apriProfilo();
      }
    });
    // The next five views only take clicks: no fragment field receives them, only the private
    // reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.layout_apri_impostazioni, "method 'apriImpostazioni'");
    view2131362706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apriImpostazioni();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help, "method 'apriHelper'");
    view2131362719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apriHelper();
      }
    });
    // The layout_zalronex entry calls apriMap.
    view = Utils.findRequiredView(source, R.id.layout_zalronex, "method 'apriMap'");
    view2131362716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apriMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tutorial, "method 'apriTutorial'");
    view2131362739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apriTutorial();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_logout, "method 'tapLogout'");
    view2131362726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tapLogout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFragment target = this.target;
    // target also marks whether the bindings are live. It is nulled right after the check, so a
    // second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment fields are nulled so the fragment stops holding the views; code that reads them
    // afterwards gets null.
    target.messaggioBenvenutoNome = null;
    target.messaggioBenvenutoDoppioNome = null;
    target.sottoMessaggioBenvenuto = null;
    target.imageProfilo = null;
    target.layoutControllare = null;
    target.layoutPagare = null;
    target.layoutGarsavex = null;
    target.switchOffusca = null;

    // Each stored view loses its listener before its reference is dropped. This needs all nine
    // fields to have been set, which the constructor always does.
    view2131362705.setOnClickListener(null);
    view2131362705 = null;
    view2131362708.setOnClickListener(null);
    view2131362708 = null;
    view2131362707.setOnClickListener(null);
    view2131362707 = null;
    view2131362731.setOnClickListener(null);
    view2131362731 = null;
    view2131362706.setOnClickListener(null);
    view2131362706 = null;
    view2131362719.setOnClickListener(null);
    view2131362719 = null;
    view2131362716.setOnClickListener(null);
    view2131362716 = null;
    view2131362739.setOnClickListener(null);
    view2131362739 = null;
    view2131362726.setOnClickListener(null);
    view2131362726 = null;
  }
}
