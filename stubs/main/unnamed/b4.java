// Stand-in for the exception that ends a pointer-input run without an error (obfuscated b4).
package unnamed;

public class b4 extends java.util.concurrent.CancellationException {
}
