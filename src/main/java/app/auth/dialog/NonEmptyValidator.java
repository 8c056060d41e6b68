package app.auth.dialog;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

public final class NonEmptyValidator implements ValidationRule {
    public static final NonEmptyValidator INSTANCE = new NonEmptyValidator();

    @Override
    public final List validate(List inputFields) {
        String value = (String) inputFields.get(0);
        List<Boolean> results = new ArrayList();
        results.add(!value.isEmpty());
        return results;
    }
}
