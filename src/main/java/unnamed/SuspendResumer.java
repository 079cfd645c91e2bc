/*
 * A continuation frame that stores the resumed result, marks label and re-enters the routine with
 * itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendResumer extends BaseContinuation {
   public Object result;
   public int label;

   public SuspendResumer(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object resume(Object result) {
      this.result = result;
      // Only the sign bit is set; the lower bits of label keep their value.
      this.label |= Integer.MIN_VALUE;
      return ComposeUtils.runWithCoroutine(null, null, this);
   }
}
