package util;

import android.widget.EditText;

/**
 * Small text helpers for the pick dialogs.
 */
public final class TextHelpers {

    // True when the field's text equals blank, e.g. "" for an unfilled field.
    public static boolean isEmpty(EditText field, String blank) {
        return field.getText().toString().equals(blank);
    }

    // The builder is returned so callers can append more.
    public static StringBuilder concat(String a, String b, String c) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb;
    }
}
