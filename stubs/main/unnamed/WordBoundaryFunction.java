// Stand-in for Compose's Selectable positions (a selection boundary function): getBoundary gives the word range
// (packed start/end) around an offset.
package unnamed;

public class WordBoundaryFunction {
    public long getBoundary(SelectableInfo info, int offset) { return ((TextLayoutResult) info.textLayoutResult).getWordBoundary(offset); }
}
