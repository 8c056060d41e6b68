package app.core.validation;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * The name the forms use for a validation entry: the field (or fields) it checks, the rule, the
 * container that shows its error and the message. All of it is BaseFragment's.
 */
public class ErrorIndicator extends BaseFragment {

    public ErrorIndicator(View view, int fieldId, ValidationRule validationRule, int errorContainerId, String key) {
        super(view, fieldId, validationRule, errorContainerId, key);
    }

    public ErrorIndicator(Activity activity, int fieldId, ValidationRule validationRule, int errorContainerId, String key) {
        super(activity, fieldId, validationRule, errorContainerId, key);
    }

    public ErrorIndicator(View view, int[] fieldIds, ValidationRule validationRule, int errorContainerId, String key) {
        super(view, fieldIds, validationRule, errorContainerId, key);
    }

    public ErrorIndicator(Activity activity, int[] fieldIds, ValidationRule validationRule, int errorContainerId, String key) {
        super(activity, fieldIds, validationRule, errorContainerId, key);
    }

    public ErrorIndicator(Dialog dialog, int fieldId, ValidationRule validationRule, int errorContainerId, String key) {
        super(dialog, fieldId, validationRule, errorContainerId, key);
    }
}
