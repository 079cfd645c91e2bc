/*
 * Holds one process-wide DrawState, built with byte argument 2 when the class is initialized.
 */
package unnamed;

public abstract class ConstantsHolder {
    public static final DrawState sharedInstance = new DrawState((byte)2);
}
