// Stand-in for Compose's Composer (androidx.compose.runtime): the runtime class of the one composer, which is also
// a jb0 and a UiComposer (all of it is in UiComposer), so it passes wherever any of the three names is asked for.
package unnamed;

public class Composer extends jb0 {
}
