// Stand-in for the content decoration of a bring-into-view request, renamed.
package unnamed;

public class BringIntoViewDecoration {
}
