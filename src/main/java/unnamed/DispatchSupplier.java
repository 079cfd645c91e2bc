/*
 * Supplies a value on demand from a target object by dispatching on a kind byte given at
 * construction. get casts the target to the type that kind expects and either returns something
 * computed from it or performs a side effect and returns Unit. The kinds mix layout and draw
 * invalidation, composition bookkeeping, saved-state bundles, input-method objects, a hashed
 * device identifier and application start-up. A target of the wrong type for its kind fails with
 * ClassCastException, and any throwable is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.os.Trace;
import android.provider.Settings;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import com.quarovo.vpn.QuarovoApp;

import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchSupplier implements ResultProvider {
   public final byte kind;
   public final Object target;

   public DispatchSupplier(final Object target, final byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object get() {
      try {
         switch (this.kind) {
            case 0:
               DrawNodes.invalidateDraw((DrawNodeHolder)this.target);
               return Unit.INSTANCE;
            case 1: {
               HostView host = (HostView)this.target;
               boolean same = PackedValues.equal(0L, 0L);
               View view = host.view;
               return same ? ViewMetrics.fromView(view) : DensityMetrics.fromDensity(ComposeUtils.createDensity(view.getContext()));
            }
            case 2: {
               // Kind 2 reads the platform ANDROID_ID setting; a missing or empty value returns
               // null instead of a hash.
               String androidId = Settings.Secure.getString(((Context)((AndroidIdProvider)this.target).context).getContentResolver(), "android_id");
               if (androidId == null || androidId.length() <= 0) {
                  androidId = null;
               }

               if (androidId != null) {
                  // The prefixed id is hashed by AndroidIdProvider.digest, and each byte becomes
                  // two lowercase hex digits: byte 10 gives 0a and byte -1 gives ff, because %x
                  // formats a negative Byte as unsigned.
                  byte[] hash = AndroidIdProvider.digest("examplevpn:".concat(androidId));
                  StringBuilder builder = new StringBuilder();
                  ((Appendable)builder).append((CharSequence)"");
                  int count = 0;
                  for (byte value : hash) {
                     if (++count > 1) {
                        ((Appendable)builder).append((CharSequence)"");
                     }

                     ((Appendable)builder).append((CharSequence)String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(value)}, 1)));
                  }

                  ((Appendable)builder).append((CharSequence)"");
                  return builder.toString();
               }

               return null;
            }
            case 3:
               // Kind 3 returns whatever the target function returns.
               return ((Function0)this.target).invoke();
            case 4:
               return Objects2.snapshotOf(((NodeHolder)this.target).node());
            case 5: {
               Object service = ((View)((ImeHost)this.target).view).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
               // getClass only forces a NullPointerException when the input method service is
               // absent, before the cast.
               service.getClass();
               return (InputMethodManager)service;
            }
            case 6: {
               LayoutDelegate delegate = ((LayoutNodeOwner)this.target).layoutDelegate;
               // Kind 6 marks a remeasure as pending and also invalidates the lookahead pass when
               // there is one.
               delegate.measureState.pendingRemeasure = true;
               LookaheadPass lookahead = delegate.lookaheadState;
               if (lookahead != null) {
                  lookahead.invalidate();
               }

               return Unit.INSTANCE;
            }
            case 7: {
               ManagedValuesStore store = (ManagedValuesStore)((StoreInstaller)this.target).ref.value;
               // A disposed store is never entered. An already entered store reports a failure
               // through ComposeErrors.fail, and entered is set only after enter returns.
               if (!store.disposed) {
                  if (store.entered) {
                     ComposeErrors.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                  }

                  store.enter();
                  store.entered = true;
               }

               return Unit.INSTANCE;
            }
            case 8:
               ((ObserverHost)this.target).pendingAction.execute();
               return Unit.INSTANCE;
            case 9:
               return (NodeHolder)((PrefsStore)this.target).preferences;
            case 10:
               return ((LazyLayoutNode)this.target).resolve();
            case 11: {
               SnapshotSource source = (SnapshotSource)this.target;
               return new SnapshotWrapper(source);
            }
            case 12: {
               PositionListener listener = (PositionListener)this.target;
               listener.scheduled = null;
               // scheduled is cleared before dispatch runs. The trace section is ended in finally,
               // so it closes even when dispatch throws.
               Trace.beginSection("OnPositionedDispatch");

               try {
                  listener.dispatch();
               } finally {
                  Trace.endSection();
               }

               return Unit.INSTANCE;
            }
            case 13: {
               DelegatedValue delegated = (DelegatedValue)this.target;
               ValueFactory factory = delegated.factory;
               Object current = delegated.value;
               // Kind 13 requires a value: null makes Intrinsics throw IllegalStateException, and
               // the return after that call is never reached.
               if (current != null) {
                  return factory.create(delegated, current);
               } else {
                  Intrinsics.throwIllegalState("Value should be initialized");
                  return null;
               }
            }
            case 14: {
               Object saved = null;
               AndroidIdProvider provider = ((ValueHolder2)this.target).provider;
               if (provider != null) {
                  // Kind 14 returns null when there is no provider or when saveTo wrote nothing,
                  // so an empty bundle is never returned.
                  Bundle bundle = Bundles.bundleOf(Arrays.copyOf(new Pair[0], 0));
                  provider.saveTo(bundle);
                  if (!BundleChecks.isEmpty(bundle)) {
                     saved = bundle;
                  }
               }

               return saved;
            }
            case 15:
               return Bundles.saveStateOf((ComponentProvider)this.target);
            case 16: {
               LifecycleNode node = (LifecycleNode)this.target;
               node.lifecycle().addObserver(new LifecycleCallback(node, (byte)0));
               return Unit.INSTANCE;
            }
            case 17: {
               BoundsNode node = (BoundsNode)this.target;
               // Kind 17 stores the current BOUNDS rect and its converted Bounds; both become null
               // when no rect is present.
               Rect2 rect = (Rect2)Scopes.currentValueOf(node, Keys.BOUNDS);
               node.rect = rect;
               Bounds bounds = null;
               if (rect != null) {
                  bounds = new Bounds(rect.left, rect.top, rect.right, rect.bottom);
               }

               node.bounds = bounds;
               return Unit.INSTANCE;
            }
            case 18:
               return (ViewParent)this.target;
            case 19: {
               ViewRef ref = (ViewRef)this.target;
               return ref.value;
            }
            case 20: {
               SynchronizedQueue queue = (SynchronizedQueue)this.target;

               do {
                  // Kind 20: sending prevents a nested pass on the same thread, since synchronized
                  // is reentrant. A nested call skips the pass and only evaluates the drain
                  // condition.
                  synchronized (queue.lock) {
                     if (!queue.sending) {
                        queue.sending = true;
                        try {
                           EntryBuffer buffer = queue.entries;
                           Object[] items = buffer.items;
                           int size = buffer.size;
                           for (int index = 0; index < size; ++index) {
                              QueueEntry pendingEntry = (QueueEntry)items[index];
                              EntryGroup values = pendingEntry.values;
                              Function1 callback = pendingEntry.callback;
                              Object[] elements = values.elements;
                              long[] metadata = values.metadata;
                              // Each metadata long holds eight one-byte slot controls, and groups
                              // 0 up to metadata.length - 2 are scanned; a negative lastGroup
                              // means there is nothing to scan.
                              int lastGroup = metadata.length - 2;
                              if (lastGroup >= 0) {
                                 int group = 0;

                                 while (true) {
                                    long word = metadata[group];
                                    // skip groups without any occupied slot
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                       // Every group before the last scans 8 slots and the last
                                       // scans 7, because the shifted complement is 0 for group <
                                       // lastGroup and 1 for group == lastGroup. With metadata of
                                       // length 3, group 0 covers elements 0 to 7 and group 1
                                       // covers elements 8 to 14.
                                       int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);

                                       for (int slot = 0; slot < slotsInGroup; ++slot) {
                                          // A control byte below 128 (high bit clear) marks an
                                          // occupied slot; shifting the word brings each slot's
                                          // byte to the low end in turn.
                                          if ((word & 0xffL) < 128L) {
                                             callback.invoke(elements[(group << 3) + slot]);
                                          }

                                          word >>= 8;
                                       }

                                       if (slotsInGroup != 8) {
                                          break;
                                       }
                                    }

                                    if (group == lastGroup) {
                                       break;
                                    }

                                    ++group;
                                 }
                              }

                              // Each entry's values are cleared after its callbacks run, still
                              // under the lock.
                              values.clear();
                           }
                        } finally {
                           // sending is reset in finally, so a callback that throws does not block
                           // later passes.
                           queue.sending = false;
                        }
                     }
                  }
               } while (queue.drain());

               return Unit.INSTANCE;
            }
            case 21: {
               ComposeOwner owner = (ComposeOwner)this.target;
               SubcompositionState state = owner.state();
               LayoutNodeOwner root = state.root;
               int childCount = ((LayoutRoot)root.childList()).children.size;
               // Kind 21 does nothing while the root's child count equals the known count.
               // Otherwise it forces every occupied slot entry to recompose, using the same group
               // scan as kind 20, and then requests a remeasure.
               if (state.knownChildCount == childCount) {
                  return Unit.INSTANCE;
               } else {
                  SlotMap slots = state.slots;
                  Object[] values = slots.values;
                  long[] metadata = slots.metadata;
                  int lastGroup = metadata.length - 2;
                  if (lastGroup >= 0) {
                     int group = 0;

                     while (true) {
                        long word = metadata[group];
                        // skip groups without any occupied slot
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                           int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);

                           for (int slot = 0; slot < slotsInGroup; ++slot) {
                              if ((word & 0xffL) < 128L) {
                                 ((SlotEntry)values[(group << 3) + slot]).forceRecompose = true;
                              }

                              word >>= 8;
                           }

                           if (slotsInGroup != 8) {
                              break;
                           }
                        }

                        if (group == lastGroup) {
                           break;
                        }

                        ++group;
                     }
                  }

                  // A root with a lookahead root is remeasured through lookahead unless its layout
                  // is already pending; any other root is remeasured unless it is deactivated.
                  if (root.lookaheadRoot != null) {
                     if (!root.layoutDelegate.layoutPending) {
                        LayoutNodeOwner.requestLookaheadRemeasure(root, false, 7);
                     }
                  } else if (!root.isDeactivated()) {
                     LayoutNodeOwner.requestRemeasure(root, false, 7);
                  }

                  return Unit.INSTANCE;
               }
            }
            case 22:
               return ((BufferedInput)(InputSource)this.target).buffer;
            case 23: {
               InputView inputView = (InputView)this.target;
               // Passing false creates a BaseInputConnection that is not a full editor.
               return new BaseInputConnection(inputView.view, false);
            }
            case 24: {
               ViewReleaser releaser = (ViewReleaser)this.target;
               // Kind 24 clears the pending release, invalidates the releaser's semantics,
               // measurement and draw, and returns TRUE.
               releaser.pendingRelease = null;
               Invalidator.invalidateSemantics(releaser);
               Scopes.invalidateMeasurement(releaser);
               DrawNodes.invalidateDraw(releaser);
               return Boolean.TRUE;
            }
            case 25: {
               TransformPainter painter = (TransformPainter)this.target;
               Unit unit = Unit.INSTANCE;
               // Kind 25 writes Unit into the painter's pending state and returns Unit.
               painter.pendingState.setValue(unit);
               return unit;
            }
            default: {
               QuarovoApp app = (QuarovoApp)this.target;
               // The default kind runs application start-up: it builds the view model on a new
               // PrefsStore and assigns controller before calling readyLatch.countDown.
               app.controller = new MainViewModel(app, new PrefsStore(app));
               app.readyLatch.countDown();
               return Unit.INSTANCE;
            }
         }
      } catch (Throwable error) {
         // Rethrows the original throwable unchanged, whatever its type.
         throw sneakyThrow(error);
      }
   }

   // rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
