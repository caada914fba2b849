// Stand-in for the material library's shape drawable state, which cannot be had here.
package f2;

/**
 * The state of a g_2 drawable; i is its interpolation, from 0 to 1.
 */
public final class f {
    public float i;
}
