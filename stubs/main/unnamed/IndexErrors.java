// Stand-in for Compose's throwIndexOutOfBoundsException.
package unnamed;

public class IndexErrors {
    public static void fail(String message) { throw new IndexOutOfBoundsException(message); }
}
