// Stand-in for a lambda that hands an undelivered element to its handler (fh: scope, context, handler).
package unnamed;

public class fh {
    public final db0 scope;
    public final op1 context;
    public final l41 handler;
    public fh(db0 scope, op1 context, l41 handler, byte kind) { this.scope = scope; this.context = context; this.handler = handler; }
}
