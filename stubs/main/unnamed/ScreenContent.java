// Stand-in for a Compose content lambda a screen holder renders (composer, changed), renamed.
package unnamed;

public interface ScreenContent extends Callback2 {
}
