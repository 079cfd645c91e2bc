package unnamed

/**
 * Walks the slot table of a map or set and yields its entries (kind 0), map keys (kind 1),
 * set elements (kind 2) or map values (any other kind).
 */
class SlotIterator(private val source: Any, private val kind: Byte) {

    suspend fun SequenceScope<Any?>.yieldSlots() {
        when (kind.toInt()) {
            0 -> {
                val owner = source as MapWrapper
                val groups = owner.map.metadata
                // The final metadata word is never walked as a group.
                val arrayEnd = groups.size - 2
                if (arrayEnd < 0) return
                for (groupIndex in 0..arrayEnd) {
                    var bitWord = groups[groupIndex]
                    // Skip groups whose eight control bytes hold no full slot.
                    if (((bitWord.inv() shl 7) and bitWord and 0x8080808080808080uL.toLong()) != -9187201950435737472L) {
                        // The last group has seven slots, all others eight.
                        val bitGroupSize = 8 - (((groupIndex - arrayEnd).inv()) ushr 31)
                        for (i in 0 until bitGroupSize) {
                            // A control byte below 0x80 marks a full slot.
                            if ((bitWord and 0xFF) < 0x80L) {
                                // Each group covers eight slots. For example, group 2, byte 3 is
                                // slot 19.
                                val index = (groupIndex shl 3) + i
                                val slots = owner.map
                                yield(SlotEntry(slots.keys[index], slots.values[index]))
                            }
                            // Moves the next control byte into the low eight bits.
                            bitWord = bitWord shr 8
                        }
                        // Only the last group is short, so this ends the walk.
                        if (bitGroupSize != 8) return
                    }
                }
            }
            1 -> {
                val slots = (source as MapWrapper).map
                yieldKeys(slots.metadata, slots.keys)
            }
            2 -> {
                val slots = (source as SetWrapper).set
                yieldKeys(slots.metadata, slots.elements)
            }
            else -> {
                val slots = (source as ValueCollection).map
                yieldKeys(slots.metadata, slots.values)
            }
        }
    }

    /**
     * Same group walk as kind 0, but yields only the given array's entry for each full slot.
     */
    private suspend fun SequenceScope<Any?>.yieldKeys(
        groups: LongArray,
        values: Array<Any?>,
    ) {
        val arrayEnd = groups.size - 2
        if (arrayEnd < 0) return
        for (groupIndex in 0..arrayEnd) {
            var bitWord = groups[groupIndex]
            if (((bitWord.inv() shl 7) and bitWord and 0x8080808080808080uL.toLong()) != -9187201950435737472L) {
                val bitGroupSize = 8 - (((groupIndex - arrayEnd).inv()) ushr 31)
                for (i in 0 until bitGroupSize) {
                    if ((bitWord and 0xFF) < 0x80L) {
                        yield(values[(groupIndex shl 3) + i])
                    }
                    bitWord = bitWord shr 8
                }
                if (bitGroupSize != 8) return
            }
        }
    }
}
