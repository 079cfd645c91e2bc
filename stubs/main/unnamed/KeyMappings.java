// Stand-in for Compose's platform KeyMapping (androidx.compose.foundation.text.KeyMapping_androidKt).
package unnamed;

public final class KeyMappings {
    public static final KeyMapping PLATFORM = new KeyMapping();
}
