/*
 * Checks registered form rules against Android views and marks the fields and error areas that
 * fail. Each ErrorIndicator carries field ids, a rule and an error container id. validate looks up
 * each entry's views in its dialog, else its activity, else its parent view, collects each field's
 * text or selected item, and uses the first boolean the rule returns. It then sets each field's
 * error state, attaches listeners bound to the entry and, on failure, puts a BPSErrorView in the
 * container. Failing entries are kept in errorEntries for getErrorView, and listeners are recorded
 * per view and entry so later runs swap them out instead of stacking them.
 */
package app.core.validation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import it.bps.scrigno.helpers.ui.BPSDispositiveEditText;
import it.bps.scrigno.helpers.ui.BPSDispositiveEditTextOTP;
import it.bps.scrigno.helpers.ui.BPSEditText;
import it.bps.scrigno.helpers.ui.BPSRubricaEditText;
import it.bps.scrigno.helpers.ui.BPSSelectorAdapter;
import it.bps.scrigno.helpers.ui.BPSSelectorView;
import it.bps.scrigno.helpers.ui.SelectorCartaBlocco;
import it.bps.scrigno.helpers.ui.SelectorCausaleValutaria;
import it.bps.scrigno.helpers.ui.SelectorDataWithDelete;
import it.bps.scrigno.helpers.ui.SelectorDataWithDeleteBonifico;
import it.bps.scrigno.helpers.ui.SelectorMotivoBloccoCarta;
import it.bps.scrigno.helpers.ui.SelectorNazione;
import it.bps.scrigno.helpers.ui.SelectorNumeriZalraTec;
import it.bps.scrigno.helpers.ui.SelectorRapportiSymerix;
import it.bps.scrigno.helpers.ui.SelectorRapportoDispositiva;
import it.bps.scrigno.helpers.ui.SelectorRegioni;
import it.bps.scrigno.helpers.ui.SelectorTipoVeicolo;
import it.bps.scrigno.helpers.ui.error.BPSErrorView;
import it.bps.scrigno.helpers.ui.ricaricacell.operatori.OperatoreTelefonicoSelector;
import it.bps.scrigno.helpers.ui.ricaricacell.operatori.SelectorGestoreTelefonico;
import it.bps.scrigno.helpers.ui.rubrica.SelectorGestoreTelefonicoRubrica;
import it.bps.scrigno.helpers.utils.Utils;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class FormValidator {

    /**
     * Every registered check, in the order validate evaluates them; public, so it is filled from
     * outside, and validate works on a copy of it.
     */
    public List<ErrorIndicator> entries;
    /**
     * Rebuilt by each validate call to hold only the entries that failed, in evaluation order;
     * getErrorView reads its first element.
     */
    public List<ErrorIndicator> errorEntries;

    /**
     * Listener last attached by validate for each view and entry. WeakHashMap keys hold views
     * weakly, so this map alone does not keep a discarded layout's views alive.
     */
    private final Map<View, Map<ErrorIndicator, Object>> registeredListeners = new WeakHashMap<>();

    /**
     * The context argument is not stored or used; both lists start empty.
     */
    public FormValidator(Context context)
    {
        entries = new ArrayList<>();
        errorEntries = new ArrayList<>();
    }

    /**
     * Calls refresh on every registered entry, whether or not it failed the last validate.
     */
    public void reset()
    {
        for (ErrorIndicator entry : entries)
        {
            entry.refresh();
        }
    }

    /**
     * Only entries whose errorContainerId equals key are refreshed, so several entries sharing one
     * container are all affected.
     */
    public void resetField(int key)
    {
        for (ErrorIndicator entry : entries)
        {
            if(entry.errorContainerId == key)
            {
                entry.refresh();
            }
        }
    }

    /**
     * Returns null when the last validate found no failures.
     */
    public View getErrorView()
    {
        View view = null;
        if(Utils.isNotEmpty(errorEntries))
        {
            // rootView is set by validate to the view of the entry's last field id, so this is
            // that field's parent, not necessarily the first field shown on screen.
            view = (View) errorEntries.get(0).rootView.getParent();
        }
        return view;
    }

    public void removeEntries(int containerKey)
    {
        // Removal goes through the iterator so the list can shrink while it is being walked
        // without a ConcurrentModificationException.
        Iterator<ErrorIndicator> iterator = entries.iterator();
        while (iterator.hasNext()) {
            ErrorIndicator entry = iterator.next();
            if (entry.errorContainerId == containerKey) {
                iterator.remove();
            }
        }
    }

    public boolean validate()
    {
        boolean isValid = true;

        // Cleared first so that errorEntries reflects only this run, not failures from an earlier
        // call.
        errorEntries.clear();

        // A copy is walked so that later entries can be set to null when an earlier one fails,
        // without touching the registered entries list.
        List<ErrorIndicator> temp = new ArrayList<>(entries);

        for (ErrorIndicator entry : temp)
        {

            // Null slots are the entries suppressed further down by an earlier failure on the same
            // field id array.
            if(entry == null)
            {
                continue;
            }

            List<Object> views = new ArrayList<>();

            // The value list follows fieldIds order, but an id whose view is of an unhandled type
            // adds nothing, so every later value moves down one position.
            for (int i : entry.fieldIds)
            {
                View v;

                // The lookup scope is fixed by precedence: dialog first, then activity, then
                // parentView; the same order is repeated for the second field pass and for the
                // error container.
                if(entry.dialog != null)
                {
                    v = entry.dialog.findViewById(i);
                }
                else if(entry.mActivity != null)
                {
                    v = entry.mActivity.findViewById(i);
                }
                else
                {
                    v = entry.parentView.findViewById(i);
                }

                // Overwritten on each id, so after the loop it holds the view of the last id, even
                // when that view is skipped below or is null.
                entry.rootView = v;


                Object view;

                // Text fields contribute their current text as a String; most selectors contribute
                // their selected item, which can be null when nothing is chosen.
                if(v instanceof BPSDispositiveEditText)
                {
                    view = ((BPSDispositiveEditText) v).getText().toString();
                }
                else if(v instanceof BPSEditText)
                {
                    view = ((BPSEditText) v).getText().toString();
                }
                else if(v instanceof BPSRubricaEditText)
                {
                    view = ((BPSRubricaEditText) v).getText().toString();
                }
                else if(v instanceof BPSDispositiveEditTextOTP)
                {
                    view = ((BPSDispositiveEditTextOTP) v).getText().toString();
                }
                else if(v instanceof OperatoreTelefonicoSelector)
                {
                    // This selector is passed to the rule as the view object itself rather than a
                    // selected value.
                    view = ((OperatoreTelefonicoSelector) v);
                }
                else if(v instanceof SelectorMotivoBloccoCarta)
                {
                    view = ((SelectorMotivoBloccoCarta) v).selectedMotivo;
                }
                else if(v instanceof SelectorCartaBlocco)
                {
                    view = ((SelectorCartaBlocco) v).selectedCarta;
                }
                else if (v instanceof SelectorCausaleValutaria)
                {
                    view = ((SelectorCausaleValutaria) v).selectedCausale;
                }
                else if (v instanceof SelectorNumeriZalraTec)
                {
                    view = ((SelectorNumeriZalraTec) v).selectedRecapito;
                }
                else if (v instanceof SelectorGestoreTelefonico)
                {
                    view = ((SelectorGestoreTelefonico) v).gestoreSelected;
                }
                else if (v instanceof SelectorGestoreTelefonicoRubrica)
                {
                    view = ((SelectorGestoreTelefonicoRubrica) v).gestoreSelected;
                }
                else if (v instanceof SelectorRapportoDispositiva)
                {
                    view = ((SelectorRapportoDispositiva) v).selectedRapporto;
                }
                else if (v instanceof SelectorRapportiSymerix)
                {
                    view = ((SelectorRapportiSymerix) v).selectedRapporto;
                }
                else if (v instanceof SelectorNazione)
                {
                    view = ((SelectorNazione) v).selectedNazione;
                }
                else if (v instanceof SelectorTipoVeicolo)
                {
                    view = ((SelectorTipoVeicolo) v).selectedTipo;
                }
                else if (v instanceof SelectorDataWithDeleteBonifico)
                {
                    view = ((SelectorDataWithDeleteBonifico) v).selectedDate;
                }
                else if (v instanceof SelectorRegioni)
                {
                    view = ((SelectorRegioni) v).selectedRegione;
                }
                else
                {
                    // The generic selector is tested last, so any type handled by an earlier
                    // branch never reaches it; a missing adapter yields a null value instead of
                    // skipping the field.
                    if (v instanceof BPSSelectorView) {
                        BPSSelectorAdapter adapter = ((BPSSelectorView) v).adapter;
                        view = adapter != null ? adapter.getItemSelected() : null;
                    }
                    else {
                        // Views of any other type, including a null lookup result, are skipped and
                        // do not reach the rule.
                        continue;
                    }
                }

                views.add(view);

            }

            // With no collected values the rule is never called. For example, fieldIds whose views
            // are all of unhandled types give an empty list, so results is null.
            List<Boolean> results = !views.isEmpty() ? entry.validationRule.validate(views) : null;

            // Only the first boolean decides the outcome; a null results list counts as a failure,
            // so an entry with no usable fields always fails.
            boolean result = results != null && results.get(0);

            // Views are looked up again in the same scope so that each one gets the shared outcome
            // and a listener bound to this entry.
            for (int i : entry.fieldIds)
            {

                final View v;

                if(entry.dialog != null)
                {
                    v = entry.dialog.findViewById(i);
                }
                else if(entry.mActivity != null)
                {
                    v = entry.mActivity.findViewById(i);
                }
                else
                {
                    v = entry.parentView.findViewById(i);
                }

                // The else-if order matters: a view is handled by the first type it matches, and
                // the generic BPSSelectorView branch comes last.
                if (v instanceof BPSDispositiveEditText) {
                    BPSDispositiveEditText ev = (BPSDispositiveEditText) v;
                    ev.setErrore(!result);

                    // setOnFocusChangeListener replaces any earlier listener, and the watcher
                    // added by an earlier run for this entry is removed before a new one is added.
                    ev.setOnFocusChangeListener(new FocusValidationListener(entry));

                    ErrorTextWatcher watcher = new ErrorTextWatcher(entry);
                    // Records the new watcher for this view and entry and returns the one stored
                    // by a previous run, which is removed before the new one is added.
                    Object previousWatcher = storeListener(ev, entry, watcher);
                    if (previousWatcher != null) {
                        ev.removeTextChangedListener((ErrorTextWatcher) previousWatcher);
                    }
                    ev.addTextChangedListener(watcher);
                }
                else if (v instanceof BPSEditText) {
                    BPSEditText ev = (BPSEditText) v;
                    ev.setErrore(!result);
                    ev.setOnFocusChangeListener(new FocusRefreshListener(entry));
                }
                else if (v instanceof BPSRubricaEditText) {
                    BPSRubricaEditText ev = (BPSRubricaEditText) v;
                    ev.setErrore(!result);
                    ev.setOnFocusChangeListener(new FocusRefreshListener(entry));
                }
                else if (v instanceof BPSDispositiveEditTextOTP) {
                    BPSDispositiveEditTextOTP ev = (BPSDispositiveEditTextOTP) v;
                    ev.setErrore(!result);
                    ev.setOnFocusChangeListener(new FocusClearListener(entry));
                }
                else if (v instanceof SelectorCartaBlocco) {
                    SelectorCartaBlocco sv = (SelectorCartaBlocco) v;
                    sv.setErrore(!result);
                    sv.setRapportoSelectedListener(new ValidationRefreshCallback(entry));
                }
                else if (v instanceof SelectorMotivoBloccoCarta) {
                    SelectorMotivoBloccoCarta sv = (SelectorMotivoBloccoCarta) v;
                    sv.setErrore(!result);
                    sv.setMotivoSelectedListener(new ViewRefreshCallback(entry));
                }
                else if (v instanceof SelectorCausaleValutaria) {
                    SelectorCausaleValutaria sv = (SelectorCausaleValutaria) v;
                    sv.setErrore(!result);
                    sv.selectedListeners.add(new ContainerRefreshCallback(entry));

                }
                else if (v instanceof SelectorGestoreTelefonico) {
                    SelectorGestoreTelefonico sv = (SelectorGestoreTelefonico) v;
                    sv.setErrore(!result);
                    sv.setGestoreSelectedListener(new RecoveryRefreshCallback(entry));
                }
                else if (v instanceof SelectorGestoreTelefonicoRubrica) {
                    SelectorGestoreTelefonicoRubrica sv = (SelectorGestoreTelefonicoRubrica) v;
                    sv.setErrore(!result);
                    sv.setGestoreSelectedListener(new ResultRefreshCallback(entry));
                }
                else if (v instanceof SelectorRapportoDispositiva) {
                    SelectorRapportoDispositiva sv = (SelectorRapportoDispositiva) v;
                    sv.setErrore(!result);
                    sv.setRapportoSelectedListener(new ClearErrorCallback(entry));
                }
                else if (v instanceof SelectorRapportiSymerix) {
                    SelectorRapportiSymerix sv = (SelectorRapportiSymerix) v;
                    // This selector marks its error through setErroreSelector instead of
                    // setErrore.
                    sv.setErroreSelector(!result);
                    sv.setExtraSelectedListener(new StateRefreshCallback(entry));
                }
                else if (v instanceof SelectorNumeriZalraTec) {
                    SelectorNumeriZalraTec sv = (SelectorNumeriZalraTec) v;
                    sv.setErrore(!result);
                    sv.setExtraSelectedListener(new RefreshCallback(entry));
                }
                else if (v instanceof SelectorNazione) {
                    SelectorNazione sv = (SelectorNazione) v;
                    sv.setErrore(!result);
                    NationSelectedListener listener = new NationSelectedListener(entry);
                    // The earlier listener for this view and entry is taken out before the new one
                    // is added. On the first run storeListener returns null, and remove finds
                    // nothing to take out.
                    sv.listeners.remove(storeListener(sv, entry, listener));
                    sv.listeners.add(listener);
                }
                else if (v instanceof SelectorTipoVeicolo) {
                    SelectorTipoVeicolo sv = (SelectorTipoVeicolo) v;
                    sv.setErrore(!result);
                    DataRefreshCallback listener = new DataRefreshCallback(entry);
                    sv.listeners.remove(storeListener(sv, entry, listener));
                    sv.listeners.add(listener);
                }
                else if (v instanceof SelectorRegioni) {
                    SelectorRegioni sv = (SelectorRegioni) v;
                    sv.setErrore(!result);
                    SessionRefreshCallback listener = new SessionRefreshCallback(entry);
                    sv.listeners.remove(storeListener(sv, entry, listener));
                    sv.listeners.add(listener);
                }
                else if (v instanceof SelectorDataWithDelete) {
                    SelectorDataWithDelete sv = (SelectorDataWithDelete) v;
                    sv.setErrore(!result);
                    ReloadCallback listener = new ReloadCallback(entry);
                    sv.listeners.remove(storeListener(sv, entry, listener));
                    sv.listeners.add(listener);
                }
                else if (v instanceof BPSSelectorView) {
                    BPSSelectorView sv = (BPSSelectorView) v;
                    sv.setErrore(!result);
                    SelectorItemListener listener = new SelectorItemListener(entry);
                    sv.listeners.remove(storeListener(sv, entry, listener));
                    sv.listeners.add(listener);
                }

            }

            // The error container is looked up in the same scope as the fields and must be a
            // ViewGroup for the cast-free assignment to hold.
            ViewGroup c = null;

            if(entry.dialog != null)
            {
                c = entry.dialog.findViewById(entry.errorContainerId);
            }
            else if(entry.mActivity != null)
            {
                c = entry.mActivity.findViewById(entry.errorContainerId);
            }
            else
            {
                c = entry.parentView.findViewById(entry.errorContainerId);
            }

            // Only failures change the container; a passing entry leaves whatever it already
            // shows, and a missing container just skips the message.
            if (c != null && !result) {
                c.removeAllViews();
                Context context;

                if(entry.dialog != null)
                {
                    context = entry.dialog.getContext();
                }
                else if(entry.mActivity != null)
                {
                    context = entry.mActivity;
                }
                else
                {
                    context = entry.parentView.getContext();
                }

                // Old children are removed first, so repeated failures show one message built from
                // entry.key, not a growing stack.
                BPSErrorView error = new BPSErrorView(context, entry.key);
                c.addView(error);
            }


            if(!result)
            {
                // Le voci successive con gli stessi id non vengono più validate
                for (int vt = temp.indexOf(entry) + 1; vt < temp.size(); vt++) {
                    ErrorIndicator e = temp.get(vt);

                    // == compares array identity: entries built with one shared fieldIds array are
                    // suppressed, while a separate array with the same ids is still validated.
                    if (e != null && e.fieldIds == entry.fieldIds) {
                        temp.set(vt, null);
                    }
                }

                // Suppressed later entries never get here, so each shared id array adds at most
                // one entry to errorEntries.
                errorEntries.add(entry);
            }

            // The loop does not stop at the first failure; every remaining entry is still checked,
            // so each failing group gets its error marking in one call.
            isValid = isValid && result;
        }

        temp.clear();
        return isValid;
    }

    /**
     * Returns the listener previously stored for this exact view and entry, or null, after
     * replacing it with the new one.
     */
    private Object storeListener(View view, ErrorIndicator entry, Object listener)
    {
        Map<ErrorIndicator, Object> byEntry = registeredListeners.get(view);
        if (byEntry == null) {
            // IdentityHashMap keys entries by reference, so two distinct entries that compare
            // equal keep separate listeners on the same view.
            byEntry = new IdentityHashMap<>();
            registeredListeners.put(view, byEntry);
        }
        return byEntry.put(entry, listener);
    }

}
