/*
 * Binds the Italian and English row containers of ImpostazioniLanguageFragment and the back
 * button's click, and undoes this on unbind. Lookups throw, naming the field or method, when an id
 * is absent or a row is not a FrameLayout.
 */
package it.bps.scrigno.features.impostazioni;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.popso.SCRIGNOapp.R;

public class ImpostazioniLanguageFragment_ViewBinding implements Unbinder {
  private ImpostazioniLanguageFragment target;

  private View salvaBackButtonView;

  @UiThread
  public ImpostazioniLanguageFragment_ViewBinding(ImpostazioniLanguageFragment target,
      View source) {
    this.target = target;

    View view;
    target.mItalianContainer = Utils.findRequiredViewAsType(source, R.id.row_italian_container, "field 'mItalianContainer'", FrameLayout.class);
    target.mEnglishContainer = Utils.findRequiredViewAsType(source, R.id.row_english_container, "field 'mEnglishContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.salva_back_button, "method 'onBackClick'");
    salvaBackButtonView = view;
    // A quick second tap is dropped by the debouncer instead of calling onBackClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImpostazioniLanguageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, code that reads mItalianContainer or mEnglishContainer sees null.
    target.mItalianContainer = null;
    target.mEnglishContainer = null;

    salvaBackButtonView.setOnClickListener(null);
    salvaBackButtonView = null;
  }
}
