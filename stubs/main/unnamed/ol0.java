// Stand-in for Compose's LayoutDirection.
package unnamed;

public enum ol0 {
    Ltr, Rtl
}
