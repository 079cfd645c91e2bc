// Stand-in for Compose's padding element built from PaddingValues.
package unnamed;

public class p51 extends n51 {
    public p51(Object values) { super(((q51) values).start, ((q51) values).top, ((q51) values).end, ((q51) values).bottom); }
}
