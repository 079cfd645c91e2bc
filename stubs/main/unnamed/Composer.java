// Stand-in for Compose's Composer (androidx.compose.runtime): the runtime class of the one composer, which is also
// a UiComposer (all of it is in UiComposer), so it passes wherever either name is asked for.
package unnamed;

public class Composer extends UiComposer {
}
