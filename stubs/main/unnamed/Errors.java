// Stand-in for kotlin's error()/require()/NoSuchElement throws (kotlin stdlib), renamed.
package unnamed;

public final class Errors {
    public static void illegalState(String message) { throw new IllegalStateException(message); }

    public static void illegalArgument(String message) { throw new IllegalArgumentException(message); }

    public static void noSuchElement() { throw new java.util.NoSuchElementException(); }
}
