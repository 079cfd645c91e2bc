// Stand-in for Compose's SubcomposeLayout measure policy (androidx.compose.ui.layout).
package unnamed;

public class SlotMeasurePolicy {
    public final SlotTable table;
    public final EffectCallback measure;
    public final String label;
    public SlotMeasurePolicy(SlotTable table, EffectCallback measure, String label) { this.table = table; this.measure = measure; this.label = label; }
}
