package unnamed;

public final class ActionRunnable implements java.lang.Runnable {
   public final byte kind;
   public final ClickAction target;

   public ActionRunnable(ClickAction target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      ClickAction target = this.target;
      // Every kind, including 0, runs the same perform call.
      switch (kind) {
         case 0:
            target.perform();
            return;
         default:
            target.perform();
      }
   }
}
