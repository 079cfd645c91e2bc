// Stand-in for Compose's layout coordinates of a bring-into-view node (obfuscated).
package unnamed;

public class ak {
}
