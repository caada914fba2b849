// Stand-in for the consent service's request parameters, which cannot be had here: it carries none.
package o1;

/**
 * Parameters of a consent information update.
 */
public final class j_2 {
    public j_2() {
    }
}
