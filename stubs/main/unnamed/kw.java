// Stand-in for Compose's CrossStatus (androidx.compose.foundation.text.selection).
package unnamed;

public enum kw { NOT_CROSSED, CROSSED, COLLAPSED }
