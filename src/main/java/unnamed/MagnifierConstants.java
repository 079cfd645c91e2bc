/*
 * Holds the shared default magnifier style, set to MagnifierStyle.DEFAULT.
 */
package unnamed;

public interface MagnifierConstants {
    static final MagnifierStyle DEFAULT_STYLE = MagnifierStyle.DEFAULT;
}
