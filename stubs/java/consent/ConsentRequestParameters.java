// Stand-in for the consent service's request parameters, which cannot be had here: it carries none.
package consent;

/**
 * Parameters of a consent information update.
 */
public final class ConsentRequestParameters {
    public ConsentRequestParameters() {
    }
}
