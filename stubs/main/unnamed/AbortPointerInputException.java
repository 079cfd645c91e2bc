// Stand-in for the exception that ends a pointer-input run without an error.
package unnamed;

public class AbortPointerInputException extends java.util.concurrent.CancellationException {
}
