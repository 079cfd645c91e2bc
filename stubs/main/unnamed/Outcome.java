// Stand-in for kotlin's Result.exceptionOrNull, renamed: the failure of a result value, or null.
package unnamed;

public final class Outcome {
    public static Throwable exceptionOf(Object result) {
        if (result instanceof FailureResult) return ((FailureResult) result).exception;
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
