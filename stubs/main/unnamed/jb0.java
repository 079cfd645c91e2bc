// Stand-in for Compose's Composer under the Kotlin side's obfuscated name (W ~ startRestartGroup, N ~ shouldExecute,
// K ~ rememberedValue, ...): the same composer as UiComposer, which holds those names; Composer extends this.
package unnamed;

public class jb0 extends UiComposer {
}
