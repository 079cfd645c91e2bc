/*
 * Removes the last count data slots of the current group, taking count from the first int
 * argument. Slots are released first: remember observers are recorded in the sink as removals and
 * disposables are disposed at once. After removal the gap start moves back by count if it lies at
 * or after the group's data start.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HeadRemover extends AbstractNode {
   public static final HeadRemover DEFAULT = new HeadRemover(1, 0, 2);

   public HeadRemover(int first, int second, int third) {
      super(first, second, third);
   }

   @Override
   public final void render(OperationArgs state, ValueTracker scope, SlotCursor buffer, RememberLog sink, OperationContext tracker) {
      int count = state.intArg(0);
      int current = buffer.current;
      int start = buffer.dataStart(buffer.groups, buffer.groupIndex(current));
      int end = buffer.dataEnd(buffer.groups, buffer.groupIndex(current + 1));

      // Releases the last count slots of the current group before they are removed.
      for (int index = Math.max(start, end - count); index < end; ++index) {
         Object slot = buffer.slots[buffer.physicalIndex(index)];
         if (slot instanceof RememberObserver) {
            sink.recordRemoval((RememberObserver)slot);
         } else if (slot instanceof Disposable) {
            ((Disposable)slot).dispose();
         }
      }

      // A count of 0 or less leaves the loop above empty, so nothing is released before this
      // throws.
      if (count <= 0) {
         Intrinsics.throwIllegalState("Check failed");
      }

      int group = buffer.current;
      int groupStart = buffer.dataStart(buffer.groups, buffer.groupIndex(group));
      int removeStart = buffer.dataEnd(buffer.groups, buffer.groupIndex(group + 1)) - count;
      // Throws when the group has fewer than count data slots.
      if (removeStart < groupStart) {
         Intrinsics.throwIllegalState("Check failed");
      }

      buffer.removeGroup(removeStart, count, group);
      int gapStart = buffer.gapStart;
      if (gapStart >= groupStart) {
         buffer.gapStart = gapStart - count;
      }
   }
}
