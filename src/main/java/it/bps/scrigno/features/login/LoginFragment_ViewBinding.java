/*
 * Binds the views of LoginFragment from a given root and wires three click handlers: login to
 * loginButtonTap, help to apriHelp and map to mapButtonTap. Each handler is a
 * DebouncingOnClickListener, which drops a further click that arrives before the first has been
 * handled on the main thread. The three clickable views are kept in this binding so that unbind
 * can detach their listeners. Every lookup is required and throws, naming the field or method, if
 * its id is missing from the layout.
 */
package it.bps.scrigno.features.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView;
import it.popso.SCRIGNOapp.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View viewLogin;

  private View viewButtonHelpLogin;

  private View viewLoginMap;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.userET = Utils.findRequiredViewAsType(source, R.id.usernameET, "field 'userET'", EditText.class);
    target.pwdET = Utils.findRequiredViewAsType(source, R.id.pwdET, "field 'pwdET'", EditText.class);
    // The login view is both a field and a click source, so it is fetched once untyped, cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.login, "field 'loginbutton' and method 'loginButtonTap'");
    target.loginbutton = Utils.castView(view, R.id.login, "field 'loginbutton'", BPSTextButton.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginButtonTap();
      }
    });
    target.loginMessaggioBenvenuto = Utils.findRequiredViewAsType(source, R.id.login_messaggio_benvenuto, "field 'loginMessaggioBenvenuto'", BPSTextView.class);
    target.messaggioBenvenutoNome = Utils.findRequiredViewAsType(source, R.id.login_nomeutente, "field 'messaggioBenvenutoNome'", BPSTextView.class);
    target.loginEsclamativo = Utils.findRequiredViewAsType(source, R.id.login_esclamativo, "field 'loginEsclamativo'", BPSTextView.class);
    target.messaggioBenvenutoDoppioNome = Utils.findRequiredViewAsType(source, R.id.login_nomeutente_doppionome, "field 'messaggioBenvenutoDoppioNome'", BPSTextView.class);
    target.loginEsclamativoDoppionome = Utils.findRequiredViewAsType(source, R.id.login_esclamativo_doppionome, "field 'loginEsclamativoDoppionome'", BPSTextView.class);
    target.logoutButton = Utils.findRequiredViewAsType(source, R.id.login_logout_button, "field 'logoutButton'", ImageView.class);
    target.benvenutoNonSalvato = Utils.findRequiredViewAsType(source, R.id.benvenuto_non_salvato, "field 'benvenutoNonSalvato'", TextView.class);
    // Bound as a plain View with no cast, so any view type with that id is accepted.
    target.intestazioneLoginRegistrata = Utils.findRequiredView(source, R.id.intestazione_login_registrata, "field 'intestazioneLoginRegistrata'");
    target.switchOffusca = Utils.findRequiredViewAsType(source, R.id.switch_offusca, "field 'switchOffusca'", CheckBoxImageInterrutoreView.class);
    // The help and map views are stored only in this binding, not on the fragment; they exist here
    // only to carry click listeners.
    view = Utils.findRequiredView(source, R.id.button_help_login, "method 'apriHelp'");
    viewButtonHelpLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.apriHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_map, "method 'mapButtonTap'");
    viewLoginMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mapButtonTap();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userET = null;
    target.pwdET = null;
    target.loginbutton = null;
    target.loginMessaggioBenvenuto = null;
    target.messaggioBenvenutoNome = null;
    target.loginEsclamativo = null;
    target.messaggioBenvenutoDoppioNome = null;
    target.loginEsclamativoDoppionome = null;
    target.logoutButton = null;
    target.benvenutoNonSalvato = null;
    target.intestazioneLoginRegistrata = null;
    target.switchOffusca = null;

    // Detaching the listeners stops the anonymous handlers, which hold the fragment, from keeping
    // it reachable through the views.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewButtonHelpLogin.setOnClickListener(null);
    viewButtonHelpLogin = null;
    viewLoginMap.setOnClickListener(null);
    viewLoginMap = null;
  }
}
