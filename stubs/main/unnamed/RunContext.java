// Stand-in for the run context an Emitter reports.
package unnamed;

public interface RunContext {
}
