// Stand-in for Compose's MutableFloatState (a float state value).
package unnamed;

public class FloatStateHolder {
    public float floatValue;

    public FloatStateHolder(float value) { floatValue = value; }
}
