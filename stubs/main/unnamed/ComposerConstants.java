// Stand-in for Compose's Composer.Companion under another renamed name: the same marker as ComposerEmpty.
package unnamed;

public class ComposerConstants extends ComposerEmpty {
}
