/*
 * Rejects a whole inserted chunk if any of its characters is missing from the allowed list; for
 * example, pasting "ab#" inserts nothing. Otherwise the text passes unchanged.
 */
package app.core.input;

import android.text.InputFilter;
import android.text.Spanned;

public class AllowedCharsFilter implements InputFilter {
    public AllowedCharsFilter() {
    }
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String allowedChars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789 &$%-_=+/:;.,()*?@\\'\\";

        for(int i = start; i < end; ++i) {
            if (allowedChars.indexOf(source.charAt(i)) <= -1) {
                return "";
            }
        }

        return source;
    }
}
