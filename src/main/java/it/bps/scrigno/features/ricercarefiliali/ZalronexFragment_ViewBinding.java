/*
 * Binds the branch search screen: it finds its views under a given root, stores most of them in
 * the fragment's fields and routes clicks, list item taps, editor actions, focus changes and text
 * edits to the fragment's handler methods. Each required lookup throws when an id is missing or
 * has the wrong type, so the root must contain all of them. The private View fields and the text
 * watcher exist only so unbind can detach exactly what the constructor attached. Once the
 * fragment's fields are nulled, unbind clears target, and a repeated call throws.
 */
package it.bps.scrigno.features.ricercarefiliali;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dynatrace.android.callback.Callback;

import it.popso.SCRIGNOapp.R;

public class ZalronexFragment_ViewBinding implements Unbinder {
  private ZalronexFragment target;

  private View backButtonView;

  private View listBranchesView;

  private View searchBranchesView;

  /**
   * The same watcher instance has to be kept, because removeTextChangedListener removes only the
   * object that was added.
   */
  private TextWatcher searchBranchesTextWatcher;

  private View closeSearchView;

  private View backArrowView;

  private View iconCurrentPositionView;

  private View tuneSheetView;

  @UiThread
  public ZalronexFragment_ViewBinding(final ZalronexFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.zalronex_level2_description1, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zalronex_back_btn, "field 'backButton' and method 'backButtonTap'");
    target.backButton = Utils.castView(view, R.id.zalronex_back_btn, "field 'backButton'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backButtonTap();
      }
    });
    // The list gets an item click listener rather than a click listener, so it is cast to
    // AdapterView.
    view = Utils.findRequiredView(source, R.id.list_branches, "field 'listBranches' and method 'onItemClick'");
    target.listBranches = Utils.castView(view, R.id.list_branches, "field 'listBranches'", ListView.class);
    listBranchesView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // The enter and exit hooks wrap the fragment's handler; the finally block makes the exit
        // hook run even if onItemClick throws.
        Callback.onItemClick_ENTER(itemView, position);
        try {
          target.onItemClick(parent, itemView, position, id);
        } finally {
          Callback.onItemClick_EXIT();
        }
      }
    });
    // One EditText carries three listeners: editor action, focus change and text change.
    view = Utils.findRequiredView(source, R.id.search_branches, "field 'searchBranches', method 'onEditorAction', method 'searchFocusChanged', and method 'searchEditTextChanged'");
    target.searchBranches = Utils.castView(view, R.id.search_branches, "field 'searchBranches'", EditText.class);
    searchBranchesView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The fragment's return value is passed back unchanged, and it tells the TextView whether
        // the action was handled.
        return target.onEditorAction(textView, actionId, event);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is dropped, so searchFocusChanged runs both when the field gains focus and when
        // it loses it.
        target.searchFocusChanged();
      }
    });
    // Only onTextChanged forwards; it fires for every change to the text, one typed character at a
    // time, so searchEditTextChanged runs once per keystroke.
    searchBranchesTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.searchEditTextChanged();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchBranchesTextWatcher);
    view = Utils.findRequiredView(source, R.id.close_search, "field 'closeSearch' and method 'closeSearchTap'");
    target.closeSearch = Utils.castView(view, R.id.close_search, "field 'closeSearch'", ImageView.class);
    closeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeSearchTap();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_arrow, "field 'backArrow' and method 'closeArrowTap'");
    target.backArrow = Utils.castView(view, R.id.back_arrow, "field 'backArrow'", ImageView.class);
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeArrowTap();
      }
    });
    view = Utils.findRequiredView(source, R.id.current_position_icon, "field 'iconCurrentPosition' and method 'myPosition'");
    target.iconCurrentPosition = Utils.castView(view, R.id.current_position_icon, "field 'iconCurrentPosition'", ImageView.class);
    iconCurrentPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myPosition();
      }
    });
    target.layoutRicerca = Utils.findRequiredViewAsType(source, R.id.layout_box, "field 'layoutRicerca'", ViewGroup.class);
    // tune_sheet has no matching fragment field; only its click handler is bound, so tuneSheetView
    // is the single reference to it.
    view = Utils.findRequiredView(source, R.id.tune_sheet, "method 'sheetButtonTap'");
    tuneSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sheetButtonTap();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalronexFragment target = this.target;
    // Checked before anything is cleared, so a repeated unbind fails without side effects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.backButton = null;
    target.listBranches = null;
    target.searchBranches = null;
    target.closeSearch = null;
    target.backArrow = null;
    target.iconCurrentPosition = null;
    target.layoutRicerca = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    ((AdapterView<?>) listBranchesView).setOnItemClickListener(null);
    listBranchesView = null;
    ((TextView) searchBranchesView).setOnEditorActionListener(null);
    searchBranchesView.setOnFocusChangeListener(null);
    ((TextView) searchBranchesView).removeTextChangedListener(searchBranchesTextWatcher);
    searchBranchesTextWatcher = null;
    // Nulled last, after all three of its listeners are removed, since each removal goes through
    // this reference.
    searchBranchesView = null;
    closeSearchView.setOnClickListener(null);
    closeSearchView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    iconCurrentPositionView.setOnClickListener(null);
    iconCurrentPositionView = null;
    tuneSheetView.setOnClickListener(null);
    tuneSheetView = null;
  }
}
