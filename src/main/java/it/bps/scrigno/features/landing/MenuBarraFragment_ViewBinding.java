/*
 * Connects MenuBarraFragment to its four image buttons. Each button is found by id, three are
 * stored in the fragment's fields, and each gets a click listener that calls the matching handler.
 * unbind nulls those fields and removes the listeners, using the view references kept here.
 */
package it.bps.scrigno.features.landing;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.popso.SCRIGNOapp.R;

public class MenuBarraFragment_ViewBinding implements Unbinder {
	private MenuBarraFragment target;

	private View voceArchivioView;

	private View voce1View;

	private View voce2View;

	private View hamburgerMenuView;

	@UiThread
	public MenuBarraFragment_ViewBinding(MenuBarraFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView fails when the id is absent, and castView fails when the view is not an
		// ImageView; both messages name the field and the method.
		view = Utils.findRequiredView(source, R.id.voce1, "field 'voce1' and method 'onClickVoce1'");
		target.voce1 = Utils.castView(view, R.id.voce1, "field 'voce1'", ImageView.class);
		voce1View = view;
		// DebouncingOnClickListener filters taps that come too soon after an earlier one, so a
		// rapid double tap does not call the handler twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickVoce1();
			}
		});
		view = Utils.findRequiredView(source, R.id.voce2, "field 'voce2' and method 'onClickVoce2'");
		// voce2 is only type-checked, not stored, because the fragment reaches it through
		// findViewById.
		Utils.castView(view, R.id.voce2, "field 'voce2'", ImageView.class);
		voce2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickVoce2();
			}
		});
		view = Utils.findRequiredView(source, R.id.voceArchivio, "field 'archivioDocuemntiBtn' and method 'onClickArchivioBtn'");
		target.archivioDocuemntiBtn = Utils.castView(view, R.id.voceArchivio, "field 'archivioDocuemntiBtn'", ImageView.class);
		voceArchivioView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickArchivioBtn();
			}
		});
		view = Utils.findRequiredView(source, R.id.hamburger_menu, "field 'hamburgermenu' and method 'onClickMenu'");
		target.hamburgermenu = Utils.castView(view, R.id.hamburger_menu, "field 'hamburgermenu'", ImageView.class);
		hamburgerMenuView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickMenu();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		MenuBarraFragment target = this.target;
		// A second unbind throws, because target is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.voce1 = null;
		target.archivioDocuemntiBtn = null;
		target.hamburgermenu = null;

		// Removing the listeners means the buttons no longer hold references that lead back to the
		// fragment after unbind.
		voce1View.setOnClickListener(null);
		voce1View = null;
		voce2View.setOnClickListener(null);
		voce2View = null;
		voceArchivioView.setOnClickListener(null);
		voceArchivioView = null;
		hamburgerMenuView.setOnClickListener(null);
		hamburgerMenuView = null;
	}
}
