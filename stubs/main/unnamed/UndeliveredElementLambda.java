// Stand-in for a lambda that hands an undelivered element to its handler (scope, context, handler).
package unnamed;

public class UndeliveredElementLambda {
    public final UndeliveredElementScope scope;
    public final SlotGapCursor context;
    public final UndeliveredElementHandler handler;
    public UndeliveredElementLambda(UndeliveredElementScope scope, SlotGapCursor context, UndeliveredElementHandler handler, byte kind) { this.scope = scope; this.context = context; this.handler = handler; }
}
