// Stand-in for Compose's attach state of a layout anchor (attached to a node tree or not).
package unnamed;

public enum AttachState {
    Attached, Detached
}
