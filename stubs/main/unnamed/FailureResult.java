// Stand-in for kotlin's Result.Failure (the boxed failure of a runCatching result), renamed.
// Kept for the Kotlin callers (DeviceOrderTask, EmitTimedValueCoroutine): kotlin.Result.Failure is internal to Kotlin
// code (Java callers use kotlin.Result.Failure directly).
package unnamed;

public final class FailureResult implements java.io.Serializable {
    public final Throwable exception;

    public FailureResult(Throwable exception) { this.exception = exception; }
}
