// Stand-in for Compose's CrossStatus (androidx.compose.foundation.text.selection).
package unnamed;

public enum CrossStatus { NOT_CROSSED, CROSSED, COLLAPSED }
