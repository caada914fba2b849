// Stand-in for the consent service's holder of the consent information, which cannot be had here.
package D1;

/**
 * Gives the core's one T_2.
 */
public final class N_2 {
    private final T_2 information;

    N_2(T_2 information) {
        this.information = information;
    }

    public Object a_4() {
        return information;
    }
}
