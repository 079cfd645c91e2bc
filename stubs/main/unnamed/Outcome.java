// Stand-in for kotlin's Result.exceptionOrNull, renamed: the failure of a result value, or null.
// Kept: the real one (Result.exceptionOrNull-impl) cannot be named from Java, and from Kotlin needs a typed Result
// rather than the raw value these callers hold; it takes FailureResult (Kotlin callers) and Result.Failure (Java callers).
package unnamed;

public final class Outcome {
    public static Throwable exceptionOf(Object result) {
        if (result instanceof FailureResult) return ((FailureResult) result).exception;
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
