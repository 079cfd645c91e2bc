// Stand-in for kotlin's ResultKt.throwOnFailure/createFailure, renamed: the failure a coroutine is resumed with.
// Kept for the Kotlin callers: the real two are internal (@PublishedApi) to Kotlin code, which cannot name them
// (Java callers use kotlin.ResultKt directly).
package unnamed;

public final class ResultChecks {
    public static void throwOnFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }

    // The raw (unboxed) form of a failed kotlin.Result, as resume values are passed to invokeSuspend.
    public static Object failure(Throwable exception) { return kotlin.ResultKt.createFailure(exception); }
}
