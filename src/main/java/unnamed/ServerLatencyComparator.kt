// The compiled latency-order lambda (kind 20) of ComposeUtils.kt's server picker: rows by
// measured latency, the unmeasured ones (missing or negative) last.
package unnamed

class ServerLatencyComparator(val latencies: Any?, val kind: Byte) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = latency(a).compareTo(latency(b))

    private fun latency(item: Any?): Int {
        val (id) = item as ServerItem
        val ms = (latencies as Map<*, *>?)?.get(id) as Int?
        return if (ms == null || ms < 0) Int.MAX_VALUE else ms
    }
}
