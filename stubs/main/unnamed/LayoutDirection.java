// Stand-in for Compose's LayoutDirection (androidx.compose.ui.unit).
package unnamed;

public enum LayoutDirection { Ltr, Rtl }
