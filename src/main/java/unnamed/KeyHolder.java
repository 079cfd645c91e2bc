/*
 * Holds one shared key wrapper, created once when the class is initialised.
 */
package unnamed;

public abstract class KeyHolder {
   public static final KeyWrapper key = new KeyWrapper(new KeyMaterial((byte)24), (byte)0);
}
