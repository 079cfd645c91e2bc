// Stand-in for androidx.startup's Initializer: create() runs the component's start-up work.
package unnamed;

public interface StartupTask {
    void create(Scopes scopes);
}
