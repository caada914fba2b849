// Stand-in for the consent service's holder of the consent information, which cannot be had here.
package consent;

/**
 * Gives the core's one ConsentInformation.
 */
public final class ConsentInformationHolder {
    private final ConsentInformation information;

    ConsentInformationHolder(ConsentInformation information) {
        this.information = information;
    }

    public ConsentInformation get() {
        return information;
    }
}
