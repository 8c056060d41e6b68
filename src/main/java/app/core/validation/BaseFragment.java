/*
 * Clears validation error state for a group of form fields and empties the view that holds their
 * error messages. Views are looked up in one host, chosen in a fixed order: the dialog if set,
 * else the activity, else parentView. refresh() resets every field and then always empties the
 * container, while clearError(int) resets one field and empties the container only when none of
 * the edit-text fields still reports an error. The listener and callback classes in this package
 * call refresh() on events.
 */
package app.core.validation;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import it.bps.scrigno.helpers.ui.BPSDispositiveEditText;
import it.bps.scrigno.helpers.ui.BPSDispositiveEditTextOTP;
import it.bps.scrigno.helpers.ui.BPSEditText;
import it.bps.scrigno.helpers.ui.BPSRubricaEditText;
import it.bps.scrigno.helpers.ui.BPSSelectorView;
import it.bps.scrigno.helpers.ui.SelectorCartaBlocco;
import it.bps.scrigno.helpers.ui.SelectorCausaleValutaria;
import it.bps.scrigno.helpers.ui.SelectorDataWithDelete;
import it.bps.scrigno.helpers.ui.SelectorMotivoBloccoCarta;
import it.bps.scrigno.helpers.ui.SelectorNazione;
import it.bps.scrigno.helpers.ui.SelectorNumeriZalraTec;
import it.bps.scrigno.helpers.ui.SelectorRapportiSymerix;
import it.bps.scrigno.helpers.ui.SelectorRapportoDispositiva;
import it.bps.scrigno.helpers.ui.SelectorRegioni;
import it.bps.scrigno.helpers.ui.SelectorTipoVeicolo;
import it.bps.scrigno.helpers.ui.ricaricacell.operatori.SelectorGestoreTelefonico;
import it.bps.scrigno.helpers.ui.rubrica.SelectorGestoreTelefonicoRubrica;

/**
 * Which constructor is used decides the lookup host, since only the chosen host field is set.
 */
public class BaseFragment {

    /**
     * The fields whose error flags are reset; the single-id constructors wrap the id in a
     * one-element array.
     */
    public int[] fieldIds;

    public ValidationRule validationRule;

    /**
     * Null for the activity and dialog constructors, and read only when both dialog and mActivity
     * are null.
     */
    public final View parentView;

    public Dialog dialog;

    /**
     * Id of the ViewGroup whose child views are removed to hide the error messages.
     */
    public int errorContainerId;
    public String key;
    public Activity mActivity;
    public View rootView;

    /**
     * Looks the container up in the same host order as the fields.
     */
    public final void clearContainer() {
        View view;
        Dialog dialog = this.dialog;
        if (dialog != null) {
            view = dialog.findViewById(this.errorContainerId);
        } else if (this.mActivity != null) {
            view = this.mActivity.findViewById(this.errorContainerId);
        } else {
            view = this.parentView.findViewById(this.errorContainerId);
        }
        // A missing view gives null and nothing is removed; an id that names a view which is not a
        // ViewGroup makes this cast throw ClassCastException.
        ViewGroup viewGroup = (ViewGroup) view;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
    }

    /**
     * Example: fieldIds {a, b} runs clearError(a), clearError(b), then clearContainer(); the
     * container may be emptied more than once, which removeAllViews tolerates.
     */
    public void refresh() {
        // A null fieldIds array, possible through the array constructors, throws
        // NullPointerException here.
        for (int id : this.fieldIds) {
            clearError(id);
        }
        clearContainer();
    }

    /**
     * mActivity and dialog stay null, so every lookup goes through this view.
     */
    public BaseFragment(View view, int fieldId, ValidationRule validationRule, int errorContainerId, String key) {
        this.parentView = view;
        this.fieldIds = new int[]{fieldId};
        this.validationRule = validationRule;
        this.errorContainerId = errorContainerId;
        this.key = key;
    }

    /**
     * If activity is null, lookups fall through to the null parentView and throw
     * NullPointerException.
     */
    public BaseFragment(Activity activity, int fieldId, ValidationRule validationRule, int errorContainerId, String key) {
        this.mActivity = activity;
        this.parentView = null;
        this.fieldIds = new int[]{fieldId};
        this.validationRule = validationRule;
        this.errorContainerId = errorContainerId;
        this.key = key;
    }

    public BaseFragment(View view, int[] fieldIds, ValidationRule validationRule, int errorContainerId, String key) {
        this.parentView = view;
        // The caller's array is kept by reference, so later changes to it change which fields are
        // handled.
        this.fieldIds = fieldIds;
        this.validationRule = validationRule;
        this.errorContainerId = errorContainerId;
        this.key = key;
    }

    public BaseFragment(Activity activity, int[] fieldIds, ValidationRule validationRule, int errorContainerId, String key) {
        this.mActivity = activity;
        this.parentView = null;
        this.fieldIds = fieldIds;
        this.validationRule = validationRule;
        this.errorContainerId = errorContainerId;
        this.key = key;
    }

    /**
     * The dialog takes priority over any other host in every lookup.
     */
    public BaseFragment(Dialog dialog, int fieldId, ValidationRule validationRule, int errorContainerId, String key) {
        this.dialog = dialog;
        this.parentView = null;
        this.fieldIds = new int[]{fieldId};
        this.validationRule = validationRule;
        this.errorContainerId = errorContainerId;
        this.key = key;
    }

    // Clears the error of the given field; when no field still reports an error, the error container is emptied.
    public void clearError(int i) {
        View view;
        Dialog dialog = this.dialog;
        if (dialog != null) {
            view = dialog.findViewById(i);
        } else if (this.mActivity != null) {
            view = this.mActivity.findViewById(i);
        } else {
            view = this.parentView.findViewById(i);
        }
        // Only the first matching branch runs; a null view or a type not listed matches nothing
        // and is left unchanged.
        if (view instanceof BPSDispositiveEditText) {
            ((BPSDispositiveEditText) view).setErrore(false);
        } else if ((view instanceof BPSEditText) || (view instanceof BPSRubricaEditText)) {
            ((BPSEditText) view).setErrore(false);
        } else if (view instanceof BPSDispositiveEditTextOTP) {
            ((BPSDispositiveEditTextOTP) view).setErrore(false);
        } else if (view instanceof SelectorMotivoBloccoCarta) {
            ((SelectorMotivoBloccoCarta) view).setErrore(false);
        } else if (view instanceof SelectorCartaBlocco) {
            ((SelectorCartaBlocco) view).setErrore(false);
        } else if (view instanceof SelectorCausaleValutaria) {
            ((SelectorCausaleValutaria) view).setErrore(false);
        } else if (view instanceof SelectorNumeriZalraTec) {
            ((SelectorNumeriZalraTec) view).setErrore(false);
        } else if (view instanceof SelectorGestoreTelefonico) {
            ((SelectorGestoreTelefonico) view).setErrore(false);
        } else if (view instanceof SelectorGestoreTelefonicoRubrica) {
            ((SelectorGestoreTelefonicoRubrica) view).setErrore(false);
        } else if (view instanceof SelectorRapportoDispositiva) {
            ((SelectorRapportoDispositiva) view).setErrore(false);
        } else if (view instanceof SelectorRapportiSymerix) {
            ((SelectorRapportiSymerix) view).setErroreSelector(false);
        } else if (view instanceof SelectorNazione) {
            ((SelectorNazione) view).setErrore(false);
        } else if (view instanceof BPSSelectorView) {
            ((BPSSelectorView) view).setErrore(false);
        } else if (view instanceof SelectorTipoVeicolo) {
            ((SelectorTipoVeicolo) view).setErrore(false);
        } else if (view instanceof SelectorDataWithDelete) {
            ((SelectorDataWithDelete) view).setErrore(false);
        } else if (view instanceof SelectorRegioni) {
            ((SelectorRegioni) view).setErrore(false);
        }
        // Second pass, which also checks field i again: only the three edit-text kinds can keep
        // the container open. Example: fieldIds {a, b}, a just cleared and b a
        // BPSDispositiveEditText with inError true, so allCleared becomes false and the messages
        // stay.
        int[] ids = this.fieldIds;
        boolean allCleared = true;
        for (int id : ids) {
            Dialog dialog2 = this.dialog;
            if (dialog2 != null) {
                view = dialog2.findViewById(id);
            } else if (this.mActivity != null) {
                view = this.mActivity.findViewById(id);
            } else {
                view = this.parentView.findViewById(id);
            }
            if (view instanceof BPSDispositiveEditText) {
                // Reads the public inError field directly, while the BPSEditText branch asks
                // isInError().
                if (!((BPSDispositiveEditText) view).inError) {
                    continue;
                }
            } else if ((view instanceof BPSEditText) || (view instanceof BPSRubricaEditText)) {
                if (!((BPSEditText) view).isInError()) {
                    continue;
                }
            } else if (view instanceof BPSDispositiveEditTextOTP) {
                if (!((BPSDispositiveEditTextOTP) view).inError) {
                    continue;
                }
            } else {
                // Selectors, other views and missing views count as cleared.
                continue;
            }
            allCleared = false;
        }
        if (allCleared) {
            clearContainer();
        }
    }
}
