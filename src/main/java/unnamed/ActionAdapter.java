/*
 * Adapts one-argument callbacks to Function1 by dispatching on a kind byte fixed at construction.
 * Each constructor hands MemberReference a receiver, a method name and a signature, and sets the
 * kind; invoke then casts the receiver and the argument to the types that kind expects. The
 * branches cover painting, event reporting with a check for networks that block the VPN, legacy
 * transport import, error handling, route and app list edits, preference-backed UI state updates,
 * plan ordering, timed value emission, action registration and hardware key handling. The
 * MainViewModel and seven-argument constructors store whatever kind they are given, and any
 * throwable from a branch leaves invoke unchanged.
 */
package unnamed;

import kotlin.Result;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.content.SharedPreferences;
import android.net.Network;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.quarovo.core.mobile.TransportMemory;
import com.quarovo.vpn.ui.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function1;

public final class ActionAdapter extends MemberReference implements Function1<Object, Object> {
   /**
    * Selects the branch in invoke and never changes after construction; it must agree with the
    * receiver's type, or the branch's cast throws ClassCastException.
    */
   public final byte kind;

   /**
    * Kind 0 wraps CanvasRenderer.paint as a one-argument function.
    */
   public ActionAdapter(final CanvasRenderer renderer) {
      super(1, renderer, CanvasRenderer.class, "paint", "paint(Landroidx/compose/ui/graphics/Canvas;)V", 0);
      this.kind = 0;
   }

   @Override
   public final Object invoke(final Object argument) {
     // Every branch runs inside this try so that any throwable, checked ones included, can be
     // rethrown as is through sneakyThrow.
     try {
         switch (this.kind) {
            case 0: {
               CanvasRenderer renderer = (CanvasRenderer)this.receiver;
               UiEvent event = (UiEvent)argument;
               renderer.paint(event);
               return Unit.INSTANCE;
            }
            case 1: {
               Unit unit = Unit.INSTANCE;
               JSONArray events = (JSONArray)argument;
               MainViewModel manager = (MainViewModel)this.receiver;
               // The network chosen for the VPN before the request. It is compared with the choice
               // made after the request, so a switch of networks during the request is not blamed
               // on either network.
               Network network = manager.findBestNetworkForVpn();
               Object outcome;
               // The report's failure is captured as a Result.Failure rather than thrown here, so
               // the block check below still runs; the error is thrown again at the end.
               try {
                  manager.api.reportEvents(manager.analytics.store.token(), manager.lastCountry, events);
                  outcome = unit;
               } catch (Throwable error) {
                  outcome = new Result.Failure(error);
               }

               // Null when the report succeeded, otherwise the throwable it raised.
               Throwable failure = Outcome.exceptionOf(outcome);
               // Reads the pending check time and clears it in one atomic step, so only one report
               // reacts to a given check; zero means no check is pending. Example: startedAt 10000
               // and now 35000 gives 25000, within the 30000 limit, so the branch reacts; now
               // 45000 gives 35000 and nothing happens.
               long startedAt = manager.pendingBlockCheck.getAndSet(0L);
               // only react when the request started recently and the network has not changed meanwhile
               if (startedAt != 0L && SystemClock.elapsedRealtime() - startedAt <= 30000L && Intrinsics.areEqual(network, manager.findBestNetworkForVpn())) {
                  // A successful report on an unchanged network lifts any earlier block mark.
                  if (failure == null) {
                     manager.clearVpnBlocked();
                  } else {
                     ApiException apiError = null;
                     if (failure instanceof ApiException) {
                        apiError = (ApiException)failure;
                     }

                     // Only an ApiException flagged as a network error marks the network as
                     // blocking the VPN, and only while the network is blocked or validated.
                     // Any other failure is just rethrown below.
                     if (apiError != null && apiError.maybeBlocked && (manager.isNetworkBlocked() || manager.isNetworkValidated())) {
                        manager.markNetworkBlocked(network);
                     }
                  }
               }

               // The block check never swallows the error: a failed report still fails the call.
               if (failure != null) {
                  throw failure;
               } else {
                  return unit;
               }
            }
            case 2:
               ((TransportMemory)this.receiver).importLegacy((String)argument);
               return Unit.INSTANCE;
            case 3:
               ((ErrorHandler)this.receiver).handleError((Throwable)argument);
               return Unit.INSTANCE;
            case 4: {
               String domain = (String)argument;
               RouteRulesRepository repository = (RouteRulesRepository)this.receiver;
               // Kind 4 passes addRule an operation object with op remove and the domain, not the
               // bare domain string.
               repository.addRule(new JSONObject().put("op", "remove").put("domain", domain));
               return Unit.INSTANCE;
            }
            case 5: {
               String packageName = (String)argument;
               MainActivity activity = (MainActivity)this.receiver;
               // Kind 5 tracks app_add first, then saves the change as a single (add, packageName)
               // pair.
               activity.getController().analytics.track("app_add");
               AppStoreRepository repository = activity.getController().appRouter;
               // getClass is called only to throw a NullPointerException if the repository is
               // null, before saveApps is reached.
               repository.getClass();
               repository.saveApps(CollectionsKt.listOf(TuplesKt.to("add", packageName)));
               return Unit.INSTANCE;
            }
            case 6: {
               String packageName = (String)argument;
               AppStoreRepository repository = (AppStoreRepository)this.receiver;
               repository.getClass();
               // Kind 6 saves the same pair shape with remove and tracks no analytics event.
               repository.saveApps(CollectionsKt.listOf(TuplesKt.to("remove", packageName)));
               return Unit.INSTANCE;
            }
            case 7: {
               boolean enabled = ((Boolean)argument).booleanValue();
               MainViewModel manager = (MainViewModel)this.receiver;
               // Kind 7 logs the toggle, then persists it through apply, which writes in the
               // background, and only then updates the UI state.
               manager.analytics.track(enabled ? "smart_route_on" : "smart_route_off");
               SharedPreferences preferences = (SharedPreferences)manager.settings.preferences;
               SharedPreferences.Editor editor = preferences.edit();
               editor.putBoolean("smart_route", enabled);
               editor.apply();
               kotlinx.coroutines.flow.MutableStateFlow state = manager.stateFlow;

               Object current;
               // Read, copy, compareAndSet: if another writer replaces the state between getValue
               // and compareAndSet, the loop rebuilds the copy from the newer state, so no
               // concurrent update is lost.
               do {
                  current = state.getValue();
               } while(!state.compareAndSet(current, UiState.copy((UiState)current, null, null, 0L, null, null, null, null, null, null, null, null, 0L, 0L, 0L, 0L, null, null, null, null, enabled, null, 1572863)));

               return Unit.INSTANCE;
            }
            case 8: {
               long dismissedAt = ((Number)argument).longValue();
               MainViewModel manager = (MainViewModel)this.receiver;
               SharedPreferences preferences = (SharedPreferences)manager.settings.preferences;
               SharedPreferences.Editor editor = preferences.edit();
               editor.putLong("renewal_dismissed", dismissedAt);
               editor.apply();
               kotlinx.coroutines.flow.MutableStateFlow state = manager.stateFlow;

               // The same retry loop as kind 7, here placing dismissedAt in the copied state.
               Object current;
               do {
                  current = state.getValue();
               } while(!state.compareAndSet(current, UiState.copy((UiState)current, null, null, dismissedAt, null, null, null, null, null, null, null, null, 0L, 0L, 0L, 0L, null, null, null, null, false, null, 2097147)));

               return Unit.INSTANCE;
            }
            // Kind 9: the chosen plan is ordered (the USDT order of DownloadInstallTask kind 0).
            case 9: {
               MainViewModel manager = (MainViewModel)this.receiver;
               // The order runs in a coroutine on the view model's scope, so invoke returns before
               // the order finishes.
               BuildersKt.launch(manager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadInstallTask(manager, argument, null, (byte) 0));
               return Unit.INSTANCE;
            }
            case 10: {
               long timestamp = ((TimestampBox)argument).value;
               ScopeHolder holder = (ScopeHolder)this.receiver;
               // Kind 10 does nothing when no ScopeOwner is found under ScopeOwnerLocal.KEY;
               // otherwise it launches the emission on the holder's scope and returns at once.
               ScopeOwner owner = (ScopeOwner)Scopes.currentValueOf(holder, ScopeOwnerLocal.KEY);
               if (owner != null) {
                  TimedValueCallback callback = new TimedValueCallback(holder, timestamp);
                  BuildersKt.launch(holder.coroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitTimedValueCoroutine(holder, timestamp, owner, callback, null));
               }

               return Unit.INSTANCE;
            }
            case 11:
               ((ActionHolder)this.receiver).actions.add((Function1)argument);
               return Unit.INSTANCE;
            default: {
               // The default kind handles a hardware key, first as typed text and then as a cursor
               // or editing motion, and returns whether the key was handled.
               KeyEvent event = ((KeyEventWrapper)argument).nativeEvent;
               KeyHandler handler = (KeyHandler)this.receiver;
               InputSession session = handler.selectionState;
               boolean editable = handler.editable;
               TextInput input;
               // Only key-down events whose character is not a control character can
               // produce text. Everything else falls through to motion handling.
               if (event.getAction() == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.getUnicodeChar())) {
                  DeadKeyState deadKeys = handler.deadKeys;
                  int unicodeChar = event.getUnicodeChar();
                  Integer codePoint;
                  if ((0x80000000 & unicodeChar) != 0) {
                     // a dead key: remember its accent and combine it with the next character
                     deadKeys.pendingDeadChar = unicodeChar & 0x7fffffff;
                     codePoint = null;
                  } else {
                     // A pending accent is used up by the next key either way. If getDeadChar
                     // finds no combined character it returns 0, the plain character is typed and
                     // the accent is dropped.
                     Integer pending = deadKeys.pendingDeadChar;
                     if (pending != null) {
                        deadKeys.pendingDeadChar = null;
                        int deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar);
                        codePoint = deadChar != 0 ? deadChar : unicodeChar;
                     } else {
                        codePoint = unicodeChar;
                     }
                  }

                  if (codePoint != null) {
                     // appendCodePoint writes characters outside the basic plane as a surrogate
                     // pair.
                     String text = new StringBuilder().appendCodePoint(codePoint).toString();
                     input = new TextInput(text, 1);
                  } else {
                     input = null;
                  }
               } else {
                  input = null;
               }

               if (input != null) {
                  // Text is committed only when the field is editable, and cachedX is reset after
                  // the edit; on a read-only field the key is reported as unhandled.
                  if (editable) {
                     handler.apply(CollectionsKt.listOf(input));
                     session.cachedX = null;
                     return true;
                  }

                  return false;
               } else if (KeyEventTypes.type(event) != 2) {
                  return false;
               } else {
                  KeyMapping platformMapping = KeyMappings.PLATFORM;
                  LineMotion motion = null;
                  int metaState = KeyEvents.metaState(event);
                  // Meta states are compared exactly. Shift with Function maps the arrows, Home
                  // and End to their selecting variants; Shift alone maps them to the plain line
                  // motions and Backspace to deleting from the line start. Any other meta state,
                  // or a key that matches none of these, falls back to the default mapping.
                  if (metaState == (KeyEvent.META_SHIFT_ON | KeyEvent.META_FUNCTION_ON)) {
                     long key = KeyCodes.of(event.getKeyCode());
                     if (KeyMotions.matches(key, KeyMotions.KEY_LEFT)) {
                        motion = LineMotion.SELECT_LINE_LEFT;
                     } else if (KeyMotions.matches(key, KeyMotions.KEY_RIGHT)) {
                        motion = LineMotion.SELECT_LINE_RIGHT;
                     } else if (KeyMotions.matches(key, KeyMotions.KEY_HOME)) {
                        motion = LineMotion.SELECT_HOME;
                     } else if (KeyMotions.matches(key, KeyMotions.KEY_END)) {
                        motion = LineMotion.SELECT_END;
                     }
                  } else if (metaState == KeyEvent.META_SHIFT_ON) {
                     long key = KeyCodes.of(event.getKeyCode());
                     if (KeyMotions.matches(key, KeyMotions.KEY_LEFT)) {
                        motion = LineMotion.LINE_LEFT;
                     } else if (KeyMotions.matches(key, KeyMotions.KEY_RIGHT)) {
                        motion = LineMotion.LINE_RIGHT;
                     } else if (KeyMotions.matches(key, KeyMotions.KEY_HOME)) {
                        motion = LineMotion.HOME;
                     } else if (KeyMotions.matches(key, KeyMotions.KEY_END)) {
                        motion = LineMotion.END;
                     } else if (KeyMotions.matches(key, KeyMotions.KEY_BACKSPACE)) {
                        motion = LineMotion.DELETE_FROM_LINE_START;
                     }
                  }

                  if (motion == null) {
                     motion = KeyBindings.DEFAULT_MAPPING.map(event);
                  }

                  // Motions that edit text are skipped on read-only fields, while pure cursor
                  // motions run either way.
                  if (motion != null && (!motion.editsText || editable)) {
                     // handled starts as true; MotionAction receives the ref and its value becomes
                     // the return value.
                     Ref.BooleanRef handled = new Ref.BooleanRef();
                     handled.element = true;
                     MotionAction action = new MotionAction(motion, handler, handled, (byte)12);
                     SessionSnapshot current = handler.value;
                     // The motion works on a PreparedSelection built from the current value,
                     // offset mapping, layout result and session, not on the value itself.
                     PreparedSelection selection = new PreparedSelection(current, handler.mapping, handler.state.layoutResult(), session);
                     action.invoke(selection);
                     // onValueChange fires only when the selection range or the text differs from
                     // the current value, so a motion that changes neither sends no update.
                     if (!SessionComparator.rangesEqual(selection.selection, current.selection) || !Intrinsics.areEqual(selection.text, current.text)) {
                        handler.onValueChange.invoke(SessionSnapshot.copy(current, selection.text, selection.selection, 4));
                     }

                     // The key is marked as consumed whenever a motion ran, even if nothing
                     // changed.
                     handler.keyState.consumed = true;
                     return handled.element;
                  }

                  return false;
               }
            }
         }
      } catch (Throwable error) {
         // Rethrows the original throwable, so a caller sees the same type, including the checked
         // failure thrown by kind 1.
         throw sneakyThrow(error);
      }
   }

   public ActionAdapter(final TransportMemory memory) {
      super(1, memory, TransportMemory.class, "importLegacy", "importLegacy(Ljava/lang/String;)V", 0);
      this.kind = 2;
   }

   public ActionAdapter(final RouteRulesRepository repository) {
      super(1, repository, RouteRulesRepository.class, "remove", "remove(Ljava/lang/String;)V", 0);
      this.kind = 4;
   }

   public ActionAdapter(final MainActivity activity) {
      super(1, activity, MainActivity.class, "addApp", "addApp(Ljava/lang/String;)V", 0);
      this.kind = 5;
   }

   public ActionAdapter(final AppStoreRepository repository) {
      super(1, repository, AppStoreRepository.class, "remove", "remove(Ljava/lang/String;)V", 0);
      this.kind = 6;
   }

   /**
    * The recorded name and signature follow index: 7 gives setSmartRoute, 8 dismissRenewal, 9
    * selectPlan and any other value sendEvents. Index becomes the kind as is, so of those other
    * values only 1 matches the event-report branch.
    */
   public ActionAdapter(final MainViewModel manager, final byte index) {
      super(1, manager, MainViewModel.class, index == 7
         ? "setSmartRoute"
         : (index == 8 ? "dismissRenewal" : (index == 9 ? "selectPlan" : "sendEvents")), index == 7
         ? "setSmartRoute(Z)V"
         : (index == 8 ? "dismissRenewal(J)V" : (index == 9 ? "selectPlan(Lcom/quarovo/vpn/billing/Plan;)V" : "sendEvents(Lorg/json/JSONArray;)V")),
         0
      );
      this.kind = index;
   }

   /**
    * Kind 3: the receiver is typed Object here, but invoke casts it to ErrorHandler.
    */
   public ActionAdapter(final Object handler) {
      super(1, handler, ErrorHandler.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0);
      this.kind = 3;
   }

   /**
    * The caller supplies the MemberReference data and any kind, which is how kinds 10, 11 and the
    * key-handling default are set up.
    */
   public ActionAdapter(final int arity, final Object receiver, final Class owner, final String name, final String signature, final int flags, final byte kind) {
      super(arity, receiver, owner, name, signature, flags);
      this.kind = kind;
   }

   // rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
