// Stand-in for Compose's composition recorder: its context and whether it records.
package unnamed;

public class Recorder {
    public ContextRef context;
    public boolean enabled;
}
