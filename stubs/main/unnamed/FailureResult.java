// Stand-in for kotlin's Result.Failure (the boxed failure of a runCatching result), renamed.
package unnamed;

public final class FailureResult implements java.io.Serializable {
    public final Throwable exception;

    public FailureResult(Throwable exception) { this.exception = exception; }
}
