// Stand-in for Compose's SubcomposeLayout measure policy (androidx.compose.ui.layout).
package unnamed;

import kotlin.jvm.functions.Function2;

public class SlotMeasurePolicy {
    public final SlotTable table;
    public final Function2 measure;
    public final String label;
    public SlotMeasurePolicy(SlotTable table, Function2 measure, String label) { this.table = table; this.measure = measure; this.label = label; }
}
