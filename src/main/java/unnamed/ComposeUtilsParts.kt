// The compiled lambdas of ComposeUtils.kt's composables: the restart blocks that
// re-run a composable with its captured arguments (force bit set), the server picker's sheet content, and its
// "pinned first" selector. Kotlin, so that the server items' properties and components read the same whether
// they are declared in Java or Kotlin.
package unnamed

class ServerPickerRestart(val state: UiState, val onSelect: () -> Any?, val onDismiss: () -> Any?, val changed: Int, val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        ServerPicker(state, onSelect, onDismiss, composer as UiComposer, changed or 1)
        return kotlin.Unit
    }
}

class ServerListItemRestart(
    val flag: String?, val title: String, val subtitle: String?, val selected: Boolean, val latency: Int?, val onClick: () -> Any?,
    val changed: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        ServerListItem(flag, title, subtitle, selected, latency, onClick, composer as UiComposer, changed or 1)
        return kotlin.Unit
    }
}

class CountryLabelRestart(val code: String?, val size: Long, val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        CountryLabel(code, size, composer as UiComposer, changed or 1)
        return kotlin.Unit
    }
}

class LatencyTextRestart(val latency: Int, val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        LatencyText(latency, changed or 1, composer as UiComposer)
        return kotlin.Unit
    }
}

class DrawBadgeRestart(val modifier: UiModifier, val onDraw: () -> Any?, val changed: Int, val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        DrawBadge(modifier, onDraw, composer as UiComposer, changed or 1)
        return kotlin.Unit
    }
}

/** One row per server item: flag, name, its label (current, last, picked), selection and latency; a click selects its id. */
class ServerRowsContent(val items: Any?, val labels: Any?, val currentId: String?, val latencies: Any?, val onSelect: () -> Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? {
        for (item in items as List<*>) {
            val (id, code, title) = item as ServerItem
            val select = object : () -> Any? {
                override fun invoke(): Any? {
                    ViewLook.call(onSelect, id)
                    return kotlin.Unit
                }
            }
            ServerListItem(countryCodeToFlag(code), title, (labels as Map<*, *>)[id] as String?, id == currentId,
                (latencies as Map<*, *>)[id] as Int?, select, composer as UiComposer, 0)
        }
        return kotlin.Unit
    }
}

/** Pinned ids sort first (0), the others after (1). */
class PinnedFirstSelector(val pinned: Any?, val kind: Byte) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        val (id) = item as ServerItem
        return if ((pinned as Collection<*>).contains(id)) 0 else 1
    }
}
