package text;

/**
 * Turns the digits of the result grids into text.
 */
public final class NumberFormatter {

    // Appends the last digit of value (for mod 10) to sb and returns sb's whole text.
    public static String format(int value, int mod, StringBuilder sb) {
        sb.append(value % mod);
        return sb.toString();
    }

    public static String pad(String prefix, int value) {
        return prefix + value;
    }
}
