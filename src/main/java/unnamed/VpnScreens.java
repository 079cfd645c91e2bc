/*
 * Builds the main screen of a VPN client from composable functions that emit layout nodes through
 * a UiComposer and keep objects remembered across compositions. MainScreen places four sections
 * tagged by layout id: the header with Wi-Fi quality, the round connect button, the traffic line,
 * and a footer column with notice, plan line and location card. It hands each child a slice of its
 * own change bitmask. Every composable follows one protocol: open a restart group, derive change
 * bits, skip when nothing changed, otherwise emit nodes, then register a block that can re-run it
 * with the same arguments. darken, lighten and formatBytes are plain helpers for button shading
 * and traffic text.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.quarovo.vpn.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds only static members. All per-screen state lives in the composer's remembered values and in
 * the UiState passed down from MainScreen.
 */
public abstract class VpnScreens {

    // Wifi signal quality colors (good, fair, poor)
    public static final long wifiGoodColor = ColorMath.fromArgb(4283096704L);
    public static final long wifiFairColor = ColorMath.fromArgb(4294688548L);
    public static final long wifiPoorColor = ColorMath.fromArgb(4294472049L);
    /**
     * These are assigned once in the static block below. logoOffset shifts the logo and also feeds
     * the label's top padding in ConnectionControl. statusOffset moves the status chip vertically.
     */
    public static final float ringInset;
    public static final float glowOffset;
    public static final float logoOffset;
    public static final float titleOffset;
    public static final float statusOffset;
    public static final float statusSpacing;

    static {
        ringInset = 24.0F;
        // The value depends on the running platform level and is fixed at class load: -45 on API
        // 31 (Android 12) and later, -65 below that.
        glowOffset = Build.VERSION.SDK_INT >= 31 ? -45.0F : -65.0F;
        logoOffset = -15.0F;
        // Evaluates to 91, which is the base 106 plus the same -15 that logoOffset uses.
        titleOffset = 106.0F + -15.0F;
        statusOffset = 12.0F;
        statusSpacing = 6.0F;
    }

    /**
     * Draws the round main button and the status chip beneath it. An outer box holds a 212-size
     * ring box, which contains a 186 glow ring and a 174 pressable button carrying the logo and
     * label. The status chip follows unless the state is Idle. A press animates pressProgress from
     * 0 to 1, and that one value drives the button gradient, its shadow depth, two remembered draw
     * blocks and the edge highlight. A click calls callback.
     */
    public static final void ConnectionControl(ConnectionState connectionState, Function0 callback, UiModifier modifier,
                                               UiComposer composer, int changed) {
        composer.startRestartGroup(1309708753);
        // Bit flags record which arguments changed since the last composition
        int dirty;
        // Slot 0 occupies bits 1–3. It is compared here only when the caller left it blank, and
        // the enum ordinal is compared rather than the object: 4 means changed, 2 means unchanged.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInt(connectionState.ordinal()) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Slot 1 (bits 4–6) records the callback as 32 or 16. OR-ing 0x180 gives the modifier slot
        // a fixed code, so modifier is never compared. Under the 0x93 mask below, that slot always
        // contributes 128.
        int flags = ((changed & 0x30) == 0 ? dirty | (composer.changedInstance(callback) ? 32 : 16) : dirty) | 0x180;
        UiModifier usedModifier;
        // The 0x93 mask covers bit 0 and the low bit of each of the three slots. The body is
        // skipped only when bit 0 is clear and the slots read 2, 16 and 128, which sum to 146. Any
        // changed argument or a forced recomposition runs the body.
        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            boolean connected = connectionState == ConnectionState.Connected;
            boolean busy = connectionState == ConnectionState.Preparing || connectionState == ConnectionState.Connecting;
            boolean failed = connectionState == ConnectionState.Failed;
            // Connected shows action_disconnect. Preparing, Connecting and Failed all show
            // action_stop. Only the remaining states, such as Idle, show action_connect. The same
            // label also becomes the click label and the semantics description further down.
            String label = StringResources.string(connected ? R.string.action_disconnect
                    : !busy && !failed ? R.string.action_connect : R.string.action_stop, composer);
            // Remembered values are read back in call order. The sequence of rememberedValue calls
            // in this method must therefore stay the same on every pass; inserting a new one in
            // the middle would hand each later reader the wrong stored object.
            Object remembered = composer.rememberedValue();
            ComposeSupport empty = ComposerConstants.empty;
            if (remembered == empty) {
                remembered = new PressInteractions();
                composer.updateRememberedValue(remembered);
            }
            PressInteractions interactions = (PressInteractions) remembered;
            Object rememberedPressed = composer.rememberedValue();
            if (rememberedPressed == empty) {
                rememberedPressed = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedPressed);
            }
            StateValue pressed = (MutableStateValue) rememberedPressed;
            Object rememberedEffect = composer.rememberedValue();
            if (rememberedEffect == empty) {
                // One effect object receives both the interaction source and the pressed state.
                // isPressed below is read only from that state, so a press is seen only through
                // this effect.
                rememberedEffect = new EffectTask(interactions, pressed, null, (byte) 4);
                composer.updateRememberedValue(rememberedEffect);
            }
            // The effect is keyed on interactions. Because interactions is remembered once, the
            // effect is not restarted on later recompositions of this call site.
            ComposeEffects.launchedEffect((Function2) rememberedEffect, composer, interactions);
            boolean isPressed = (Boolean) pressed.getValue();
            float noGlow = 0.0F;
            // The animation targets 1 while pressed and 0 otherwise, over a 90 ms tween.
            // pressProgress is a state, so reading its value below makes the body recompose as the
            // animation runs.
            StateValue pressProgress = FloatAnimations.animate(isPressed ? 1.0F : 0.0F, ComposeEffects.tween(90, null, 6), composer,
                    3120, 20);
            long ringColor;
            if (connected) {
                // Each branch opens its own keyed group, even when the group is empty. Switching
                // between branches then replaces that group instead of shifting the remembered
                // values that come after it.
                composer.startReplaceGroup(204718005);
                composer.end(false);
                ringColor = ColorPalette.connectedColor;
            } else if (!busy && !failed) {
                composer.startReplaceGroup(204721124);
                composer.end(false);
                // The idle ring uses idleColor at 18 percent alpha. The connected ring uses
                // connectedColor at full strength.
                ringColor = ColorValue.withAlpha(0.18F, ColorPalette.idleColor);
            } else {
                composer.startReplaceGroup(204719433);
                // The pulse reuses connectedColor as its base. Its alpha runs from 0.25 to 1.0
                // over a 900 ms linear cycle. This branch keeps its group open until after the
                // infinite transition is remembered.
                long pulseBase = ColorPalette.connectedColor;
                // Pulsing ring while a connection is being set up or has failed
                ringColor = ColorValue.withAlpha(((Number) InfiniteTransitions.animateFloat(InfiniteTransitions.remember(0, composer), 0.25F,
                        1.0F, ComposeEffects.infiniteRepeatable(ComposeEffects.tween(900, Easings.linear, 2), 4), composer, 29112, 0).state
                        .getValue()).floatValue(), pulseBase);
                composer.end(false);
            }
            // This outer box has no size of its own. It wraps the ring box and, later, the status
            // chip.
            LayoutPolicy outerPolicy = Boxes.measurePolicy(CompositionLocals.boxAlignment, false);
            int hash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            EmptyModifier base = EmptyModifier.instance;
            UiModifier outerModifier = ColorMath.materialize(composer, base);
            // Every node follows the same steps. startReusableNode is called, then a new node is
            // created when inserting or the existing one is reused. Next come the measure policy,
            // the local map, the key hash and the materialized modifier. The node stays open for
            // its children until a matching end(true).
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = LayoutNodeFactory.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = CompositionLocals.setMeasurePolicy;
            ComposeNodes.set(setPolicy, composer, outerPolicy);
            NodeSetter setLocals = CompositionLocals.setLocalMap;
            ComposeNodes.set(setLocals, composer, locals);
            Integer hashValue = hash;
            NodeSetter setHash = CompositionLocals.setCompositeKeyHash;
            ComposeNodes.set(setHash, composer, hashValue);
            ComposeNodes.reconcileHash(composer);
            NodeSetter setModifier = CompositionLocals.setModifier;
            ComposeNodes.set(setModifier, composer, outerModifier);
            CompositionLocals boxScope = CompositionLocals.boxScope;
            // The ring is 212 across, with a black shadow of elevation 20 and a circle clip. It
            // has a three-stop vertical gradient fill and a 1.5 border that fades from 35 percent
            // white to transparent.
            UiModifier ringSize = Sizes.size(base, 212.0F);
            RoundedShape circle = ShapeUtils.circle;
            long black = ColorValue.black;
            UiModifier ring = ColorMath.clip(Shadows.shadow(ringSize, 20.0F, circle, black, black, 4), circle);
            ColorValue[] ringColors = new ColorValue[3];
            long ringTop = ColorMath.fromArgb(4283064207L);
            ringColors[0] = new ColorValue(ringTop);
            long ringMiddle = ColorMath.fromArgb(4279904850L);
            ringColors[1] = new ColorValue(ringMiddle);
            long ringBottom = ColorMath.fromArgb(4278850608L);
            ringColors[2] = new ColorValue(ringBottom);
            UiModifier ringBackground = ComposeUtils.backgroundBrush(ring, ComposeSupport.verticalGradient(CollectionHelpers.listOf(ringColors)));
            ColorValue[] borderColors = new ColorValue[2];
            long white = ColorValue.white;
            long borderTop = ColorValue.withAlpha(0.35F, white);
            borderColors[0] = new ColorValue(borderTop);
            long borderBottom = ColorValue.transparent;
            borderColors[1] = new ColorValue(borderBottom);
            BrushValue borderBrush = ComposeSupport.verticalGradient(CollectionHelpers.listOf(borderColors));
            UiModifier ringModifier = ringBackground.then(new BorderModifier(1.5F, borderBrush, circle));
            BoxAlignment innerAlignment = CompositionLocals.innerAlignment;
            LayoutPolicy ringPolicy = Boxes.measurePolicy(innerAlignment, false);
            int ringHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap ringLocals = composer.currentLocals();
            UiModifier ringNodeModifier = ColorMath.materialize(composer, ringModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setPolicy, composer, ringPolicy);
            ComposeNodes.set(setLocals, composer, ringLocals);
            // The key hash is applied through the same setHash setter that the outer node used
            // with ComposeNodes.set and reconcileHash.
            CompositeHashes.apply(ringHash, composer, setHash, composer);
            ComposeNodes.set(setModifier, composer, ringNodeModifier);
            UiModifier glowSize = Sizes.size(base, 186.0F);
            // The 186 glow carries a coloured shadow with elevation 14 only when connected.
            // Otherwise its elevation is 0 and only the 4-wide ringColor border remains visible.
            float glowElevation = connected ? 14.0F : noGlow;
            long accentColor = ColorPalette.connectedColor;
            UiModifier glow = Shadows.shadow(glowSize, glowElevation, circle, accentColor, accentColor, 4);
            SolidBrush ringBrush = new SolidBrush(ringColor);
            Boxes.box(glow.then(new BorderModifier(4.0F, ringBrush, circle)), composer, 0);
            long buttonColor = ColorPalette.buttonColor;
            // The pressed look inverts the gradient. At rest the top stop is lightened by 0.2 and
            // the bottom stop is darkened. When fully pressed, the top is darkened and the bottom
            // is lightened by 0.1.
            long lightTop = lighten(0.2F, buttonColor);
            long darkTop = darken(buttonColor);
            // ColorMath.lerp uses pressProgress as its fraction. At 0 it gives lightTop, at 1
            // darkTop, and at 0.5 the colour midway between them. bottomColor below runs between
            // its two endpoints in the opposite direction.
            long topColor = ColorMath.lerp(((Number) pressProgress.getValue()).floatValue(), lightTop, darkTop);
            long darkBottom = darken(buttonColor);
            long lightBottom = lighten(0.1F, buttonColor);
            long bottomColor = ColorMath.lerp(((Number) pressProgress.getValue()).floatValue(), darkBottom, lightBottom);
            UiModifier buttonSize = Sizes.size(base, 174.0F);
            // The scale block is rebuilt only when the pressProgress state object changes. Changes
            // to its value alone do not rebuild the block.
            boolean progressChanged = composer.changed(pressProgress);
            Object scaleBlock = composer.rememberedValue();
            if (progressChanged || scaleBlock == empty) {
                scaleBlock = new PressScale(pressProgress, (byte) 0);
                composer.updateRememberedValue(scaleBlock);
            }
            // Shadow elevation is 10 - 9 × progress. This gives 10 at rest, 5.5 halfway through
            // the press and 1 when fully pressed, so the button appears to sink.
            UiModifier button = ComposeUtils.backgroundBrush(ColorMath.clip(Shadows.shadow(UiWidgets.graphicsLayer(buttonSize, (Function1) scaleBlock),
                    10.0F - ((Number) pressProgress.getValue()).floatValue() * 9.0F, circle, black, black, 4), circle),
                    ComposeSupport.linearGradient(CollectionHelpers.listOf(new ColorValue[]{new ColorValue(topColor), new ColorValue(bottomColor)})));
            boolean progressChangedForDraw = composer.changed(pressProgress);
            Object drawBlock = composer.rememberedValue();
            if (progressChangedForDraw || drawBlock == empty) {
                drawBlock = new PressScale(pressProgress, (byte) 1);
                composer.updateRememberedValue(drawBlock);
            }
            UiModifier buttonWithHighlight = UiWidgets.drawBehind(button, (Function1) drawBlock);
            ColorValue[] edgeColors = new ColorValue[2];
            // The white edge highlight has alpha (1 - progress) × 0.25. That is 0.25 at rest and
            // fades to 0 when pressed. The lower edge stays at 30 percent black.
            long edgeTop = ColorValue.withAlpha((1.0F - ((Number) pressProgress.getValue()).floatValue()) * 0.25F, white);
            edgeColors[0] = new ColorValue(edgeTop);
            long edgeBottom = ColorValue.withAlpha(0.3F, black);
            edgeColors[1] = new ColorValue(edgeBottom);
            BrushValue edgeBrush = ComposeSupport.linearGradient(CollectionHelpers.listOf(edgeColors));
            // The click uses the remembered interactions, which is the same source the press
            // effect reads. Clicks therefore drive both callback and the press animation.
            UiModifier clickableButton = ComposeUtils.clickable(buttonWithHighlight.then(new BorderModifier(1.0F, edgeBrush, circle)),
                    interactions, null, false, label, new SemanticRole(0), callback, 4);
            boolean labelChanged = composer.changed(label);
            Object description = composer.rememberedValue();
            // The description lambda captures label, so it is rebuilt whenever the label string
            // changes, for example when the state moves from Idle to Connected.
            if (labelChanged || description == empty) {
                description = new DescriptionLambda(label, (byte) 1);
                composer.updateRememberedValue(description);
            }
            UiModifier buttonModifier = SemanticsUtils.semantics(clickableButton, false, (Function1) description);
            LayoutPolicy buttonPolicy = Boxes.measurePolicy(innerAlignment, false);
            int buttonHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap buttonLocals = composer.currentLocals();
            UiModifier buttonNodeModifier = ColorMath.materialize(composer, buttonModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setPolicy, composer, buttonPolicy);
            ComposeNodes.set(setLocals, composer, buttonLocals);
            CompositeHashes.apply(buttonHash, composer, setHash, composer);
            ComposeNodes.set(setModifier, composer, buttonNodeModifier);
            // The logo is drawn at size 100 and shifted by logoOffset (-15) inside the button box.
            ImagePainter logo = Painters.load(R.drawable.logo_mark, composer);
            float logoShift = logoOffset;
            CollectionHelpers.image(logo, Sizes.size(UiWidgets.offsetY(logoShift, 1), 100.0F), null, null, 0.0F, composer, 440, 120);
            long fontSize = ComposeNodes.sp(17);
            TextWeight weight = TextWeight.bold;
            // Connected keeps accentColor, which still holds connectedColor from the glow. Other
            // states overwrite it with the theme's textPrimary. This overwrite must stay after the
            // glow shadow has read the variable.
            if (connected) {
                composer.startReplaceGroup(851177964);
                composer.end(false);
            } else {
                composer.startReplaceGroup(851179121);
                accentColor = ((ThemeColors) composer.consume(ThemeLocals.colors)).textPrimary;
                composer.end(false);
            }
            // Top padding is 87 + logoShift + 50 + 6, which is 128 with logoShift at -15. The
            // label sits below the logo, so changing logoOffset moves both.
            UiModifier labelModifier = ComposeUtils.padding(boxScope.align(base, CompositionLocals.labelAlignment), 0.0F,
                    87.0F + logoShift + 50.0F + 6.0F, 0.0F, 0.0F, 13);
            // On an executed pass, the restart block records base rather than the incoming
            // modifier.
            usedModifier = base;
            Texts.text(label, labelModifier, accentColor, fontSize, weight, null, 0L, null, 0L, 0, false, 1, 0, null, composer,
                    1597440, 24576, 245672);
            // These two ends close the button node and then the ring node. The outer box stays
            // open so the status chip is placed inside it.
            composer.end(true);
            composer.end(true);
            // Idle shows no chip. Both branches still open a keyed group so the closing end(false)
            // below matches either one.
            if (connectionState != ConnectionState.Idle) {
                composer.startReplaceGroup(-303311714);
                // flags & 0xe passes the state's slot through. 0x30 gives the modifier slot a
                // fixed code, so StatusLabel never compares its offset modifier.
                StatusLabel(connectionState, UiWidgets.offsetY(statusOffset, 1), composer, flags & 0xe | 0x30);
            } else {
                composer.startReplaceGroup(-812679529);
            }
            composer.end(false);
            // This closes the outer box opened first. The count of end(true) calls here must equal
            // the three nodes started above.
            composer.end(true);
        } else {
            // Skipping leaves every node and remembered value as it was. usedModifier then keeps
            // the caller's modifier for the restart block.
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        // The returned scope, when present, gets a block that re-invokes this method with the same
        // arguments and the original changed bits, so it can recompose on its own.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartCall(connectionState, callback, usedModifier, changed, (byte) 3);
        }
    }

    /**
     * Shows one line of connected time and received and sent volume, and only while connected. Any
     * other phase emits nothing and returns at once.
     */
    public static final void TrafficStats(UiState state, UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(638029295);
        // Bit 3 of slot 0 selects an instance comparison over an equality comparison for state.
        // OR-ing 0x30 gives the modifier slot a fixed code, so modifier is never compared.
        int dirty = ((changed & 6) == 0
                ? (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed
                : changed) | 0x30;
        UiModifier usedModifier;
        // With the 0x13 mask, the body is skipped only when the state slot reads 2 and the fixed
        // modifier code contributes 16.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ConnectionState current = state.phase;
            ConnectionState connected = ConnectionState.Connected;
            EmptyModifier base = EmptyModifier.instance;
            // This early exit must close the restart group itself, because it returns before the
            // shared endRestartGroup at the end. Each return path ends the group exactly once.
            if (current != connected) {
                RestartScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new InfoRestartCall(state, base, changed, (byte) 0);
                    return;
                }
                return;
            }
            long elapsed = state.todayMs;
            // Negative values count as 0. Minutes are whole minutes rounded down, so 59999 ms
            // gives 0.
            long minutes = (elapsed < 0L ? 0L : elapsed) / 60000L;
            // Under 60 minutes the text reads like "45 min". From 60 on it uses hours and
            // two-digit minutes: 125 minutes becomes "2 h 05 min". Locale.US keeps the digits
            // Western.
            String text = StringResources.format(R.string.traffic,
                    new Object[]{minutes < 60L ? minutes + " min"
                    : String.format(Locale.US, "%d h %02d min",
                    minutes / 60L, minutes % 60L),
                    formatBytes(state.rxBytes), formatBytes(state.txBytes)}, composer);
            long fontSize = ComposeNodes.sp(13);
            long color = ((ThemeColors) composer.consume(ThemeLocals.colors)).textSecondary;
            // The text spans the full width and is limited to one line.
            Texts.text(text, Sizes.fillWidth, color, fontSize, null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 24576,
                    24576, 245736);
            usedModifier = base;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new InfoRestartCall(state, usedModifier, changed, (byte) 1);
        }
    }

    /**
     * Lays out the whole screen. It registers an insets effect on the host View and uses a layout
     * policy built from the system-bar insets. It emits four children tagged "title", "button",
     * "info" and "footer", and passes each child its own parameter's change bits. It also works
     * out which renewal notice to show and how many free seconds remain before handing them to
     * RenewalNotice and PlanLine.
     */
    public static final void MainScreen(UiState state, Function0 onMainButton, Function1 onLocationSelected,
                                        Function0 onUpgrade, Function0 onSettings, Function1 onExpandedChange,
                                        Function1 onNoticeAction, SignalStrength signal, Function2 footer,
                                        UiComposer composer, int changed) {
        ConnectionState connectionState = state.phase;
        PlanInfo plan = state.entitlement;
        composer.startRestartGroup(-235693997);
        // Each parameter has a 3-bit slot starting at bit 1, in declaration order: state at bits
        // 1–3, onMainButton at 4–6, onLocationSelected at 7–9, and so on. A slot reads 4 for
        // changed and 2 for unchanged, shifted to its position, up to signal at bits 22–24.
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onMainButton) ? 32 : 16)
                | (composer.changedInstance(onLocationSelected) ? 256 : 128) | (composer.changedInstance(onUpgrade) ? 2048 : 1024)
                | (composer.changedInstance(onSettings) ? 16384 : 8192) | (composer.changed(onExpandedChange) ? 131072 : 65536)
                | (composer.changedInstance(onNoticeAction) ? 1048576 : 524288)
                | (composer.changedInt(signal == null ? -1 : signal.ordinal()) ? 8388608 : 4194304);
        // 0x2492493 keeps bit 0 plus the low bit of nine slots (1, 4, 7 … 25). The body is skipped
        // only when bit 0 is clear and all nine read "unchanged", which sums to 38347922.
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            // The effect callback is rebuilt when either the insets holder or the View instance
            // changes. The effect is keyed on the insets holder.
            View view = (View) composer.consume(AndroidLocals.view);
            InsetsHolder insets = ComposeNodes.insetsFor(view);
            boolean insetsChanged = composer.changedInstance(insets) | composer.changedInstance(view);
            Object remembered = composer.rememberedValue();
            ComposeSupport empty = ComposerConstants.empty;
            if (insetsChanged || remembered == empty) {
                remembered = new BoundCallback(insets, view, (byte) 14);
                composer.updateRememberedValue(remembered);
            }
            ComposeEffects.disposableEffect(insets, (Function1) remembered, composer);
            InsetsValue systemInsets = insets.systemBars;
            UiModifier screenModifier = ComposeUtils.background(Sizes.fillSize,
                    ((ThemeColors) composer.consume(ThemeLocals.colors)).background, ComposeEffects.rectangleShape);
            boolean systemInsetsChanged = composer.changed(systemInsets);
            Object rememberedPolicy = composer.rememberedValue();
            // The layout policy is rebuilt only when the system-bar insets value changes, so
            // sections move when the bars do.
            if (systemInsetsChanged || rememberedPolicy == empty) {
                rememberedPolicy = new InsetsLayoutPolicy(systemInsets, (byte) 0);
                composer.updateRememberedValue(rememberedPolicy);
            }
            LayoutPolicy screenPolicy = (LayoutPolicy) rememberedPolicy;
            int hash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            UiModifier screenNodeModifier = ColorMath.materialize(composer, screenModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = LayoutNodeFactory.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = CompositionLocals.setMeasurePolicy;
            ComposeNodes.set(setPolicy, composer, screenPolicy);
            NodeSetter setLocals = CompositionLocals.setLocalMap;
            ComposeNodes.set(setLocals, composer, locals);
            Integer hashValue = hash;
            NodeSetter setHash = CompositionLocals.setCompositeKeyHash;
            ComposeNodes.set(setHash, composer, hashValue);
            ComposeNodes.reconcileHash(composer);
            NodeSetter setModifier = CompositionLocals.setModifier;
            ComposeNodes.set(setModifier, composer, screenNodeModifier);
            EmptyModifier base = EmptyModifier.instance;
            // The screen's layout policy receives these four children by their layout ids.
            UiModifier titleModifier = LayoutIds.layoutId(base, "title");
            VerticalArrangement top = ComposeEffects.arrangementTop;
            HorizontalAlign start = CompositionLocals.columnAlignment;
            ColumnPolicy titlePolicy = Columns.measurePolicy(top, start, composer, 0);
            int titleHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap titleLocals = composer.currentLocals();
            UiModifier titleNodeModifier = ColorMath.materialize(composer, titleModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setPolicy, composer, titlePolicy);
            ComposeNodes.set(setLocals, composer, titleLocals);
            CompositeHashes.apply(titleHash, composer, setHash, composer);
            ComposeNodes.set(setModifier, composer, titleNodeModifier);
            // dirty >> 12 & 0xe moves onSettings' slot (bits 13–15) into the callee's slot 0. For
            // example, a changed code of 16384 arrives as 4.
            ConnectionHeader(onSettings, composer, dirty >> 12 & 0xe);
            // signal's slot at bits 22–24 shifts down by 21. A changed code of 8388608 becomes 4.
            SignalBars(signal, composer, dirty >> 21 & 0xe);
            composer.end(true);
            UiModifier buttonModifier = LayoutIds.layoutId(base, "button");
            BoxAlignment sectionAlignment = CompositionLocals.sectionAlignment;
            LayoutPolicy buttonPolicy = Boxes.measurePolicy(sectionAlignment, false);
            int buttonHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap buttonLocals = composer.currentLocals();
            UiModifier buttonNodeModifier = ColorMath.materialize(composer, buttonModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setPolicy, composer, buttonPolicy);
            ComposeNodes.set(setLocals, composer, buttonLocals);
            CompositeHashes.apply(buttonHash, composer, setHash, composer);
            ComposeNodes.set(setModifier, composer, buttonNodeModifier);
            // dirty & 0x70 passes only the onMainButton slot. The state slot is left blank, so
            // ConnectionControl compares the enum ordinal itself.
            ConnectionControl(connectionState, onMainButton, null, composer, dirty & 0x70);
            composer.end(true);
            UiModifier infoModifier = LayoutIds.layoutId(base, "info");
            LayoutPolicy infoPolicy = Boxes.measurePolicy(sectionAlignment, false);
            int infoHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap infoLocals = composer.currentLocals();
            UiModifier infoNodeModifier = ColorMath.materialize(composer, infoModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setPolicy, composer, infoPolicy);
            ComposeNodes.set(setLocals, composer, infoLocals);
            CompositeHashes.apply(infoHash, composer, setHash, composer);
            ComposeNodes.set(setModifier, composer, infoNodeModifier);
            int stateFlags = dirty & 0xe;
            // stateFlags is the state's slot as it stands. TrafficStats and LocationRow both take
            // state as their first parameter, so the bits line up without shifting.
            TrafficStats(state, null, composer, stateFlags);
            composer.end(true);
            UiModifier footerModifier = LayoutIds.layoutId(base, "footer");
            ColumnPolicy footerPolicy = Columns.measurePolicy(top, start, composer, 0);
            int footerHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap footerLocals = composer.currentLocals();
            UiModifier footerNodeModifier = ColorMath.materialize(composer, footerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setPolicy, composer, footerPolicy);
            ComposeNodes.set(setLocals, composer, footerLocals);
            CompositeHashes.apply(footerHash, composer, setHash, composer);
            ComposeNodes.set(setModifier, composer, footerNodeModifier);
            // The caller's footer content is emitted first inside the footer column, above the
            // notice, plan line and location card.
            footer.invoke(composer, 6);
            PlanNotice notice = plan.notice;
            // A notice is dropped when there is none, when its id equals state.renewalDismissedAt
            // (already dismissed), or when Notices.isActive rejects it at the current wall-clock
            // time.
            if (notice == null || notice.id() == state.renewalDismissedAt || !Notices.isActive(notice, System.currentTimeMillis())) {
                notice = null;
            }
            if (notice == null) {
                composer.startReplaceGroup(1117576801);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1117576802);
                // onNoticeAction's slot (bits 19–21) shifts by 15 into slot 1. The added 8 sets
                // bit 3 of slot 0, so RenewalNotice compares the notice by instance.
                RenewalNotice(notice, onNoticeAction, composer, dirty >> 15 & 0x70 | 8);
                composer.end(false);
            }
            Integer freeSeconds = plan.freeSeconds;
            Integer remainingSeconds;
            // Worked example while connected: freeSeconds 600, todayMs 200000 and freeAnchorMs
            // 75000 give 125 elapsed seconds, so 475 remain. The clamp holds the result between 0
            // and the stored 600, even when the anchor is later than todayMs. A null freeSeconds
            // stays null.
            if (freeSeconds != null) {
                int seconds = freeSeconds;
                if (seconds < 0) {
                    seconds = 0;
                }
                // While connected, the free time counts down with the session
                remainingSeconds = connectionState != ConnectionState.Connected ? Integer.valueOf(seconds)
                        : Integer.valueOf(ColorMath.clamp(seconds - (int) ((state.todayMs - state.freeAnchorMs) / 1000L), 0, seconds));
            } else {
                remainingSeconds = null;
            }
            int shifted = dirty >> 3;
            // shifted & 0x380 carries onUpgrade's slot (bits 10–12) into PlanLine's slot 2. The 8
            // makes PlanLine compare plan by instance. The freeSeconds slot is left blank, so
            // PlanLine compares it itself.
            PlanLine(plan, remainingSeconds, onUpgrade, composer, 8 | shifted & 0x380);
            ComposeNodes.spacer(composer, Sizes.height(base, 12.0F));
            // onLocationSelected arrives in slot 1 by shifting 3, onExpandedChange arrives in slot
            // 2 by shifting 9, and the state slot is passed unchanged.
            LocationRow(state, onLocationSelected, onExpandedChange, composer, shifted & 0x70 | stateFlags | dirty >> 9 & 0x380);
            // This closes the footer column and then the screen node.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new MainRestartCall(state, onMainButton, onLocationSelected, onUpgrade, onSettings, onExpandedChange,
                    onNoticeAction, signal, footer, changed);
        }
    }

    /**
     * Shows a tappable location card. It shows a flag and a name resolved from the connected node,
     * the selected country code or the matching server; a check mark when connected; and an
     * optional hint line. Tapping flips a remembered expanded flag, except while preparing or
     * connecting. When expanded, LocationPicker is shown below the card. An effect keyed on the
     * flag reports each change through onExpandedChange.
     */
    public static final void LocationRow(UiState state, Function1 onSelect, Function1 onExpandedChange,
                                         UiComposer composer, int changed) {
        NodeSetter setModifier = CompositionLocals.setModifier;
        NodeSetter setHash = CompositionLocals.setCompositeKeyHash;
        NodeSetter setLocals = CompositionLocals.setLocalMap;
        NodeSetter setPolicy = CompositionLocals.setMeasurePolicy;
        composer.startRestartGroup(-1895472880);
        int dirty;
        // Slots 0–2 are compared only when the caller left them blank. Bit 3 (8) and bit 9 (0x200)
        // select an instance comparison over an equality comparison for state and
        // onExpandedChange.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(onExpandedChange) : composer.changedInstance(onExpandedChange)) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Object remembered = composer.rememberedValue();
            ComposeSupport empty = ComposerConstants.empty;
            // The expanded flag starts false and is owned by this call site, so it survives
            // recomposition but not removal of the row.
            if (remembered == empty) {
                remembered = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableStateValue expanded = (MutableStateValue) remembered;
            ConnectionState current = state.phase;
            ConnectionState preparing = ConnectionState.Preparing;
            ConnectionState connecting = ConnectionState.Connecting;
            // The card can be tapped in every phase except Preparing and Connecting.
            boolean enabled = current != preparing && current != connecting;
            Boolean expandedValue = (Boolean) expanded.getValue();
            // The effect is rebuilt when the onExpandedChange slot reads 256 (changed), or when
            // the slot is uncertain and an instance check shows a new callback. This keeps the
            // effect from calling a stale callback.
            boolean callbackChanged = (dirty & 0x380) == 256 || (dirty & 0x200) != 0 && composer.changedInstance(onExpandedChange);
            Object rememberedEffect = composer.rememberedValue();
            if (callbackChanged || rememberedEffect == empty) {
                rememberedEffect = new EffectTask(onExpandedChange, expanded, null, (byte) 2);
                composer.updateRememberedValue(rememberedEffect);
            }
            // The effect key is the current expanded value, so the effect restarts each time the
            // flag flips.
            ComposeEffects.launchedEffect((Function2) rememberedEffect, composer, expandedValue);
            FillModifier fill = Sizes.fillWidth;
            LayoutPolicy outerPolicy = Boxes.measurePolicy(CompositionLocals.sectionAlignment, false);
            int hash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            UiModifier outerModifier = ColorMath.materialize(composer, fill);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = LayoutNodeFactory.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setPolicy, composer, outerPolicy);
            ComposeNodes.set(setLocals, composer, locals);
            CompositeHashes.apply(hash, composer, setHash, composer);
            ComposeNodes.set(setModifier, composer, outerModifier);
            UiModifier rounded = ColorMath.clip(fill, ShapeUtils.rounded(16.0F));
            LocalKey colorsKey = ThemeLocals.colors;
            UiModifier card = ComposeUtils.background(rounded, ((ThemeColors) composer.consume(colorsKey)).surface,
                    ComposeEffects.rectangleShape);
            Object rememberedToggle = composer.rememberedValue();
            if (rememberedToggle == empty) {
                rememberedToggle = new ToggleLambda(expanded, (byte) 0);
                composer.updateRememberedValue(rememberedToggle);
            }
            // clickableWhen passes enabled, so taps during Preparing or Connecting do not toggle
            // the card.
            UiModifier cardModifier = ComposeUtils.contentPadding(ComposeUtils.clickableWhen(card, enabled, null,
                    (Function0) rememberedToggle, 14));
            ColumnPolicy columnPolicy = Columns.measurePolicy(ComposeEffects.arrangementTop, CompositionLocals.columnAlignment,
                    composer, 0);
            int columnHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocals = composer.currentLocals();
            UiModifier columnModifier = ColorMath.materialize(composer, cardModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setPolicy, composer, columnPolicy);
            ComposeNodes.set(setLocals, composer, columnLocals);
            CompositeHashes.apply(columnHash, composer, setHash, composer);
            ComposeNodes.set(setModifier, composer, columnModifier);
            String title = StringResources.string(R.string.location, composer);
            long titleSize = ComposeNodes.sp(12);
            Texts.text(title, null, ((ThemeColors) composer.consume(colorsKey)).textSecondary, titleSize, null, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            int stateFlags = dirty & 0xe;
            // This group is closed on every path below. Any new branch must close it exactly once,
            // after its own inner group.
            composer.startReplaceGroup(1943359010);
            ConnectionState connected = ConnectionState.Connected;
            Pair display;
            // The live node is used only when connected or connecting, when nodeId is set and
            // serverOverride returns null, and when nodeCountry is exactly two characters. Any
            // other case leaves display null for the fallback.
            if (current != connected && current != connecting) {
                display = null;
            } else if (state.nodeId != null && ComposeUtils.serverOverride(state) == null) {
                String countryCode = state.nodeCountry;
                if (countryCode != null) {
                    if (countryCode.length() != 2) {
                        countryCode = null;
                    }
                    if (countryCode != null) {
                        String city = state.nodeCity;
                        if (city == null || city.length() == 0) {
                            city = null;
                        }
                        String flag = ComposeUtils.flagEmoji(countryCode);
                        // A non-empty city is appended after a middle dot, for example "<country
                        // name> · <city>". An empty or null city leaves just the country name.
                        String name = ComposeUtils.countryName(countryCode) + (city != null ? " \u00b7 ".concat(city) : "");
                        display = new Pair(flag, name);
                    } else {
                        display = null;
                    }
                } else {
                    display = null;
                }
            } else {
                display = null;
            }
            if (display == null) {
                // A two-character selected code shows its flag and country name directly. Anything
                // else, including null, goes to the server search.
                String selectedCode = ComposeUtils.selectedCountryCode(state);
                if (selectedCode == null || selectedCode.length() != 2) {
                    // This finds the first server whose id matches selectedCode, ignoring case. A
                    // null selectedCode matches nothing, because equalsIgnoreCase(null) returns
                    // false, so it ends in the "choose" text.
                    Iterator iterator = state.servers.iterator();
                    Object found;
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!((LocationItem) found).id.equalsIgnoreCase(selectedCode));
                    LocationItem server = (LocationItem) found;
                    if (server == null) {
                        // With no match the flag stays null and location_choose is shown. This
                        // inner group is closed before the shared group ends.
                        composer.startReplaceGroup(-1550571959);
                        String choose = StringResources.string(R.string.location_choose, composer);
                        display = new Pair(null, choose);
                        composer.end(false);
                    } else {
                        String serverCountry = server.countryCode;
                        composer.startReplaceGroup(-742757560);
                        composer.end(false);
                        String flag = ComposeUtils.flagEmoji(serverCountry);
                        String name = ComposeUtils.countryName(serverCountry) + " \u00b7 " + server.city;
                        display = new Pair(flag, name);
                    }
                    composer.end(false);
                } else {
                    String flag = ComposeUtils.flagEmoji(selectedCode);
                    String name = ComposeUtils.countryName(selectedCode);
                    display = new Pair(flag, name);
                    composer.end(false);
                }
            } else {
                composer.end(false);
            }
            // display is non-null on every path past this point, so both parts can be read without
            // a check. flag may still be null.
            String flag = (String) display.first;
            String name = (String) display.second;
            VerticalAlign centerVertically = CompositionLocals.rowCenterAlignment;
            RowPolicy rowPolicy = Rows.measurePolicy(ComposeEffects.arrangementStart, centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap rowLocals = composer.currentLocals();
            EmptyModifier base = EmptyModifier.instance;
            UiModifier rowModifier = ColorMath.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setPolicy, composer, rowPolicy);
            ComposeNodes.set(setLocals, composer, rowLocals);
            CompositeHashes.apply(rowHash, composer, setHash, composer);
            ComposeNodes.set(setModifier, composer, rowModifier);
            ComposeUtils.flagText(flag, ComposeNodes.sp(17), composer, 48);
            ComposeNodes.spacer(composer, Sizes.width(8.0F));
            long nameSize = ComposeNodes.sp(17);
            // The name takes the remaining row width through weight 1. The check icon therefore
            // stays pinned at the row's end.
            Texts.text(name, new WeightModifier(1.0F, true), 0L, nameSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer,
                    24576, 24960, 241644);
            if (current == connected) {
                composer.startReplaceGroup(700797418);
                ImagePainter check = Painters.load(R.drawable.ic_check, composer);
                long accent = ((ThemeColors) composer.consume(ThemeLocals.colors)).accent;
                IconViews.icon(check, null, Sizes.size(base, 22.0F), accent, composer, 440, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(700976722);
                composer.end(false);
            }
            composer.end(true);
            Number hintRes;
            // Hints appear only when neither connected nor connecting. A picked server gives
            // location_picked. A last server gives location_last, but only when the selected code
            // equals its id.
            if (current != connected && current != connecting) {
                if (ComposeUtils.pickedServer(state) != null) {
                    hintRes = R.string.location_picked;
                } else if (ComposeUtils.lastServer(state) != null) {
                    String selected = ComposeUtils.selectedCountryCode(state);
                    LocationItem last = ComposeUtils.lastServer(state);
                    if (ComposeEffects.areEqual(selected, last != null ? last.id : null)) {
                        hintRes = R.string.location_last;
                    } else {
                        hintRes = null;
                    }
                } else {
                    hintRes = null;
                }
            } else {
                hintRes = null;
            }
            String hint;
            if (hintRes == null) {
                composer.startReplaceGroup(-94354789);
                composer.end(false);
                hint = null;
            } else {
                composer.startReplaceGroup(-94354788);
                hint = StringResources.string(hintRes.intValue(), composer);
                composer.end(false);
            }
            // With no hint a single space is drawn, so the hint line is laid out in either case.
            String hintText = hint == null ? " " : hint;
            long hintSize = ComposeNodes.sp(12);
            long hintColor = ((ThemeColors) composer.consume(ThemeLocals.colors)).textSecondary;
            Texts.text(hintText, ComposeUtils.padding(base, 25.0F, 2.0F, 0.0F, 0.0F, 12), hintColor, hintSize, null, null, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 24624, 0, 262120);
            composer.end(true);
            if ((Boolean) expanded.getValue()) {
                composer.startReplaceGroup(1997943571);
                // The select callback is rebuilt only when onSelect's slot reads 32 (changed).
                boolean selectChanged = (dirty & 0x70) == 32;
                Object rememberedSelect = composer.rememberedValue();
                MutableStateValue expandedState;
                if (!selectChanged && rememberedSelect != empty) {
                    expandedState = expanded;
                } else {
                    rememberedSelect = new BoundCallback(onSelect, expandedState = expanded, (byte) 3);
                    composer.updateRememberedValue(rememberedSelect);
                }
                Function1 select = (Function1) rememberedSelect;
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new ToggleLambda(expandedState, (byte) 1);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                // 0x180 gives LocationPicker's dismiss slot a fixed code. Only the state slot is
                // passed through from this row.
                ComposeUtils.LocationPicker(state, select, (Function0) rememberedDismiss, composer, 0x180 | stateFlags);
            } else {
                composer.startReplaceGroup(1806797932);
            }
            // This closes the keyed picker group. The following end(true) closes the outer box
            // node.
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartCall(state, onSelect, onExpandedChange, changed, (byte) 2);
        }
    }

    /**
     * Renders one row of plan text and an optional action button. The text is chosen by a fixed
     * precedence over the plan status, premium flag, expiry and free time. When the free minutes
     * round to zero, the number in the text is coloured. The button leads either to onUpgrade or
     * to a remembered action built from the Android Context.
     */
    public static final void PlanLine(PlanInfo plan, Integer freeSeconds, Function0 onUpgrade, UiComposer composer, int changed) {
        composer.startRestartGroup(1648732843);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(plan) : composer.changedInstance(plan)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(freeSeconds) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onUpgrade) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Context context = (Context) composer.consume(AndroidLocals.context);
            boolean contextChanged = composer.changedInstance(context);
            Object remembered = composer.rememberedValue();
            // The store action is rebuilt only when the Context instance changes.
            if (contextChanged || remembered == ComposerConstants.empty) {
                remembered = new ContextAction(context, (byte) 1);
                composer.updateRememberedValue(remembered);
            }
            Function0 openStore = (Function0) remembered;
            FillModifier fill = Sizes.fillWidth;
            VerticalAlign centerVertically = CompositionLocals.rowCenterAlignment;
            RowPolicy rowPolicy = Rows.measurePolicy(ComposeEffects.arrangementStart, centerVertically, composer, 48);
            int hash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            UiModifier rowModifier = ColorMath.materialize(composer, fill);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactory.constructor);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(CompositionLocals.setMeasurePolicy, composer, rowPolicy);
            ComposeNodes.set(CompositionLocals.setLocalMap, composer, locals);
            Integer hashValue = hash;
            ComposeNodes.set(CompositionLocals.setCompositeKeyHash, composer, hashValue);
            ComposeNodes.reconcileHash(composer);
            ComposeNodes.set(CompositionLocals.setModifier, composer, rowModifier);
            String status = plan.status;
            Boolean autoRenew = plan.autoRenew;
            String provider = plan.provider;
            Long expiresAt = plan.expiresAt;
            String text;
            // Precedence: grace first, then premium with an expiry date, then premium without one,
            // then free time, then "expired". Otherwise the text is empty. A grace plan shows
            // plan_grace even when it also has an expiry.
            if (ComposeEffects.areEqual(status, "grace")) {
                composer.startReplaceGroup(-707885742);
                text = StringResources.string(R.string.plan_grace, composer);
                composer.end(false);
            } else if (plan.isPremium() && expiresAt != null) {
                composer.startReplaceGroup(-707882906);
                Object[] args = new Object[1];
                // expiresAt is treated as seconds and multiplied by 1000 for Date. For example,
                // 1000000000 becomes 1000000000000 ms. The date uses US MEDIUM style.
                args[0] = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.US).format(new Date(expiresAt.longValue() * 1000L));
                text = StringResources.format(R.string.plan_member_until, args, composer);
                composer.end(false);
            } else if (plan.isPremium()) {
                composer.startReplaceGroup(-707877388);
                text = StringResources.string(R.string.plan_premium, composer);
                composer.end(false);
            } else if (freeSeconds != null) {
                composer.startReplaceGroup(-707875096);
                // Free time is rounded up to whole minutes: 61 seconds gives 2, 60 gives 1, 1
                // gives 1 and 0 gives 0.
                text = StringResources.format(R.string.free_left, new Object[]{(freeSeconds.intValue() + 59) / 60}, composer);
                composer.end(false);
            } else if (ComposeEffects.areEqual(status, "expired")) {
                composer.startReplaceGroup(-707872068);
                text = StringResources.string(R.string.prompt_expired_title, composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-469133489);
                composer.end(false);
                text = "";
            }
            // The number is highlighted once the free minutes are used up
            boolean highlightNumber = !plan.isPremium() && !ComposeEffects.areEqual(status, "grace") && freeSeconds != null
                    && (freeSeconds.intValue() + 59) / 60 == 0;
            // highlightNumber holds when the plan is not premium, not in grace, and freeSeconds is
            // present but rounds to 0 minutes. With the clamping done in MainScreen, that means
            // freeSeconds is exactly 0.
            AnnotatedBuilder builder = new AnnotatedBuilder();
            builder.append(text);
            // Only the first run of digits is found. In a text such as "0 min left" that is the
            // single character at index 0.
            Pattern pattern = Pattern.compile("\\d+");
            Matcher matcher = pattern.matcher(text);
            MatchResultValue match = PatternMatches.find(matcher, text);
            if (match != null) {
                if (!highlightNumber) {
                    match = null;
                }
                if (match != null) {
                    // The range end is inclusive, so 1 is added to get the exclusive end. A match
                    // spanning indices 0–0 styles [0, 1).
                    builder.addStyle(new SpanStyleValue(ColorPalette.failedColor, 0L, null, null, null, null, null, 0L, null, null, null,
                            0L, null, null, 65534), match.range().start, match.range().endInclusive + 1);
                }
            }
            AnnotatedText annotated = builder.build();
            long color = ((ThemeColors) composer.consume(ThemeLocals.colors)).textSecondary;
            Texts.annotatedText(annotated, new WeightModifier(1.0F, true), color, 0L, 0L, 0L, 0, false, 0, 0, null, null, null,
                    composer, 0);
            // Non-premium plans always get the upgrade button wired to onUpgrade. The other cases
            // below apply only to premium plans.
            if (!plan.isPremium()) {
                composer.startReplaceGroup(-707852839);
                UiWidgets.textButton(onUpgrade, null, false, null, null, null, UiWidgets.upgradeContent, composer,
                        dirty >> 6 & 0xe | 0x30000000);
                composer.end(false);
            } else if (expiresAt != null && (provider != null || autoRenew != null)) {
                // Not in grace with auto-renew explicitly off: the two named store providers get
                // the store action, and any other provider gets a renew button on onUpgrade.
                // Grace, auto-renew on, or auto-renew unknown all fall to the manage button on the
                // store action.
                if (!ComposeEffects.areEqual(status, "grace") && ComposeEffects.areEqual(autoRenew, Boolean.FALSE)) {
                    if (!ComposeEffects.areEqual(provider, "google") && !ComposeEffects.areEqual(provider, "apple")) {
                        composer.startReplaceGroup(-707838692);
                        UiWidgets.textButton(onUpgrade, null, false, null, null, null, UiWidgets.renewContent, composer,
                                dirty >> 6 & 0xe | 0x30000000);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-707841735);
                        UiWidgets.textButton(openStore, null, false, null, null, null, UiWidgets.storeContent, composer, 805306368);
                        composer.end(false);
                    }
                } else {
                    composer.startReplaceGroup(-707845094);
                    UiWidgets.textButton(openStore, null, false, null, null, null, UiWidgets.manageContent, composer, 805306368);
                    composer.end(false);
                }
            } else {
                // A premium plan with no expiry, or with neither provider nor auto-renew known,
                // shows no button. An empty group keeps the branch structure consistent.
                composer.startReplaceGroup(-707847789);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StateRestartCall(plan, freeSeconds, onUpgrade, changed, (byte) 5);
        }
    }

    /**
     * Shows a card with the text from Notices.message and, aligned to its end, a dismiss button
     * and a renew button. Dismiss calls onAction through a remembered NoticeAction built from
     * onAction and the notice. Renew uses a remembered action built from the current Context.
     */
    public static final void RenewalNotice(PlanNotice notice, Function1 onAction, UiComposer composer, int changed) {
        composer.startRestartGroup(1991130450);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.changed(notice) : composer.changedInstance(notice)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The onAction slot (bits 4–6) is compared only when the caller left it blank. MainScreen
        // always fills it.
        int flags = (changed & 0x30) == 0 ? dirty | (composer.changedInstance(onAction) ? 32 : 16) : dirty;
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            Context context = (Context) composer.consume(AndroidLocals.context);
            // The outer padding adds 12 below the card before clipping and the surface background.
            // Inner padding of 16, 12 and 8 is then applied inside the rounded shape.
            UiModifier cardModifier = ComposeUtils.padding(ComposeUtils.background(ColorMath.clip(ComposeUtils.padding(Sizes.fillWidth,
                    0.0F, 0.0F, 0.0F, 12.0F, 7), ShapeUtils.rounded(14.0F)), ((ThemeColors) composer.consume(ThemeLocals.colors)).surface,
                    ComposeEffects.rectangleShape), 16.0F, 12.0F, 8.0F, 0.0F, 8);
            ColumnPolicy columnPolicy = Columns.measurePolicy(ComposeEffects.arrangementTop, CompositionLocals.columnAlignment,
                    composer, 0);
            int hash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            UiModifier columnModifier = ColorMath.materialize(composer, cardModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = LayoutNodeFactory.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = CompositionLocals.setMeasurePolicy;
            ComposeNodes.set(setPolicy, composer, columnPolicy);
            NodeSetter setLocals = CompositionLocals.setLocalMap;
            ComposeNodes.set(setLocals, composer, locals);
            Integer hashValue = hash;
            NodeSetter setHash = CompositionLocals.setCompositeKeyHash;
            ComposeNodes.set(setHash, composer, hashValue);
            ComposeNodes.reconcileHash(composer);
            NodeSetter setModifier = CompositionLocals.setModifier;
            ComposeNodes.set(setModifier, composer, columnModifier);
            String message = Notices.message(context, notice);
            long messageSize = ComposeNodes.sp(14);
            Texts.text(message, ComposeUtils.padding(EmptyModifier.instance, 0.0F, 0.0F, 8.0F, 0.0F, 11), 0L, messageSize, null, null,
                    0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262124);
            HorizontalAlign endAlignment = CompositionLocals.endAlignment;
            AlignModifier alignEnd = new AlignModifier(endAlignment);
            RowPolicy rowPolicy = Rows.measurePolicy(ComposeEffects.arrangementStart, CompositionLocals.rowAlignment, composer, 0);
            int rowHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap rowLocals = composer.currentLocals();
            UiModifier rowModifier = ColorMath.materialize(composer, alignEnd);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setPolicy, composer, rowPolicy);
            ComposeNodes.set(setLocals, composer, rowLocals);
            CompositeHashes.apply(rowHash, composer, setHash, composer);
            ComposeNodes.set(setModifier, composer, rowModifier);
            // 32 in slot 1 means onAction changed. 4 in slot 0 means the notice changed. An
            // uncertain notice slot with bit 3 set falls back to an instance check.
            boolean actionChanged = (flags & 0x70) == 32;
            boolean inputsChanged = ((flags & 0xe) == 4 || (flags & 8) != 0 && composer.changedInstance(notice)) | actionChanged;
            Object remembered = composer.rememberedValue();
            ComposeSupport empty = ComposerConstants.empty;
            if (inputsChanged || remembered == empty) {
                // The dismiss action is rebuilt whenever either input changes, so it always
                // reports the notice currently shown.
                remembered = new NoticeAction(onAction, notice, (byte) 15);
                composer.updateRememberedValue(remembered);
            }
            UiWidgets.textButton((Function0) remembered, null, false, null, null, null, UiWidgets.dismissNoticeContent, composer, 805306368);
            boolean contextChanged = composer.changedInstance(context);
            Object rememberedOpen = composer.rememberedValue();
            if (contextChanged || rememberedOpen == empty) {
                rememberedOpen = new ContextAction(context, (byte) 0);
                composer.updateRememberedValue(rememberedOpen);
            }
            UiWidgets.textButton((Function0) rememberedOpen, null, false, null, null, null, UiWidgets.renewNoticeContent, composer,
                    805306368);
            // This closes the button row and then the card column.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ItemRestartCall((byte) 1, changed, notice, onAction);
        }
    }

    /**
     * Draws the state name as a bold, pill-shaped chip. Its text colour and its 70-percent border
     * follow the state: connected, failed, or idleColor for every other state. MainScreen reaches
     * it only through ConnectionControl, which passes a vertical offset as modifier.
     */
    public static final void StatusLabel(ConnectionState connectionState, UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(1451480680);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInt(connectionState.ordinal()) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Both mappings depend on ConnectionState's declaration order: 0 Idle, 1 Preparing, 2
            // Connecting, 3 Connected, 4 Failed. Reordering the enum silently changes colours and
            // texts.
            int ordinal = connectionState.ordinal();
            long color;
            if (ordinal != 3) {
                if (ordinal != 4) {
                    color = ColorPalette.idleColor;
                } else {
                    color = ColorPalette.failedColor;
                }
            } else {
                color = ColorPalette.connectedColor;
            }
            int textRes;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                // Any ordinal beyond 4 ends here, before a text is chosen or
                                // anything is drawn.
                                CommonLambda.noWhenBranch();
                                return;
                            }
                            textRes = R.string.state_failed;
                        } else {
                            textRes = R.string.state_connected;
                        }
                    } else {
                        textRes = R.string.state_connecting;
                    }
                } else {
                    textRes = R.string.state_preparing;
                }
            } else {
                textRes = R.string.state_idle;
            }
            String text = StringResources.string(textRes, composer);
            long fontSize = ComposeNodes.sp(12);
            TextWeight weight = TextWeight.bold;
            // A 50 percent corner on every side turns the clipped background into a pill whatever
            // the text width. The border uses its own shape of the same form.
            PercentCorner corner = new PercentCorner(50.0F);
            UiModifier chip = ComposeUtils.background(ColorMath.clip(modifier, new RoundedShape(corner, corner, corner, corner)),
                    ColorPalette.chipColor, ComposeEffects.rectangleShape);
            long borderColor = ColorValue.withAlpha(0.7F, color);
            PercentCorner borderCorner = new PercentCorner(50.0F);
            RoundedShape borderShape = new RoundedShape(borderCorner, borderCorner, borderCorner, borderCorner);
            SolidBrush borderBrush = new SolidBrush(borderColor);
            // The chip is padded 12 horizontally and 4 vertically around a single line of text.
            Texts.text(text, ComposeUtils.paddingHV(chip.then(new BorderModifier(1.0F, borderBrush, borderShape)), 12.0F, 4.0F), color,
                    fontSize, weight, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 1597440, 24576, 245672);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the original changed bits, so a re-run compares the state
            // and modifier slots the same way as the first call.
            scope.block = new ItemRestartCall((byte) 2, changed, connectionState, modifier);
        }
    }

    /**
     * Draws the top row: a fixed bold title that takes the free width, and a settings icon button
     * at the end that calls onSettings.
     */
    public static final void ConnectionHeader(Function0 onSettings, UiComposer composer, int changed) {
        composer.startRestartGroup(80494843);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(onSettings) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // There is only one parameter, so the mask is bit 0 plus the low bit of slot 0. The body
        // is skipped when the slot reads 2 and no recomposition is forced.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            FillModifier fill = Sizes.fillWidth;
            VerticalAlign centerVertically = CompositionLocals.rowCenterAlignment;
            RowPolicy rowPolicy = Rows.measurePolicy(ComposeEffects.arrangementStart, centerVertically, composer, 48);
            int hash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            UiModifier rowModifier = ColorMath.materialize(composer, fill);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactory.constructor);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(CompositionLocals.setMeasurePolicy, composer, rowPolicy);
            ComposeNodes.set(CompositionLocals.setLocalMap, composer, locals);
            Integer hashValue = hash;
            ComposeNodes.set(CompositionLocals.setCompositeKeyHash, composer, hashValue);
            ComposeNodes.reconcileHash(composer);
            ComposeNodes.set(CompositionLocals.setModifier, composer, rowModifier);
            long titleSize = ComposeNodes.sp(22);
            TextWeight weight = TextWeight.bold;
            Texts.text("Tunnelbird", new WeightModifier(1.0F, true), 0L, titleSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 1597446, 0, 262060);
            UiModifier iconPadding = UiWidgets.iconPadding(11.0F, 1.5F);
            // dirty & 0xe passes the onSettings slot into the icon button's slot for its click
            // callback.
            ComposeEffects.iconButton(dirty & 0xe | 0x180030, UiWidgets.settingsIcon, onSettings, composer, null, iconPadding, null, false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SimpleRestartCall(onSettings, changed, (byte) 1);
        }
    }

    /**
     * Shows the local Wi-Fi caption followed by a bold, coloured quality word. Ordinals 0 and 1
     * show good, 2 fair and 3 poor. For Unknown the row is drawn at alpha 0 and its semantics are
     * cleared. It still takes up its space but is neither seen nor announced.
     */
    public static final void SignalBars(SignalStrength signal, UiComposer composer, int changed) {
        composer.startRestartGroup(189917529);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInt(signal.ordinal()) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            int ordinal = signal.ordinal();
            Pair quality;
            // Ordinals 0 and 1 share the "good" label and colour. Any ordinal above 3 stops at
            // noWhenBranch before anything is emitted.
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        CommonLambda.noWhenBranch();
                        return;
                    }
                    Integer label = R.string.wifi_poor;
                    ColorValue labelColor = new ColorValue(wifiPoorColor);
                    quality = new Pair(label, labelColor);
                } else {
                    Integer label = R.string.wifi_fair;
                    ColorValue labelColor = new ColorValue(wifiFairColor);
                    quality = new Pair(label, labelColor);
                }
            } else {
                Integer label = R.string.wifi_good;
                ColorValue labelColor = new ColorValue(wifiGoodColor);
                quality = new Pair(label, labelColor);
            }
            int labelRes = ((Number) quality.first).intValue();
            long color = ((ColorValue) quality.second).value;
            boolean unknown = signal == SignalStrength.Unknown;
            float alpha = unknown ? 0.0F : 1.0F;
            EmptyModifier base = EmptyModifier.instance;
            UiModifier faded = Alphas.alpha(base, alpha);
            ComposeSupport empty = ComposerConstants.empty;
            UiModifier semanticsModifier;
            // The two branches use different remembered lambdas under separate keyed groups.
            // Moving between Unknown and a known signal does not reuse the other branch's object.
            if (unknown) {
                composer.startReplaceGroup(2122133041);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new SemanticsLambda((byte) 24);
                    composer.updateRememberedValue(remembered);
                }
                Function1 clearProperties = (Function1) remembered;
                semanticsModifier = new ClearSemanticsModifier(clearProperties);
            } else {
                composer.startReplaceGroup(2122134303);
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new SemanticsLambda((byte) 25);
                    composer.updateRememberedValue(remembered);
                }
                // For a known signal the row's children are merged into one semantics node, so the
                // caption and the quality are read together.
                semanticsModifier = SemanticsUtils.semantics(base, true, (Function1) remembered);
            }
            composer.end(false);
            UiModifier rowModifier = faded.then(semanticsModifier);
            // The two texts are spaced 4 apart.
            RowPolicy rowPolicy = Rows.measurePolicy(new SpacedArrangement(4.0F, new CommonLambda((byte) 0)),
                    CompositionLocals.rowAlignment, composer, 6);
            int hash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            UiModifier rowNodeModifier = ColorMath.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactory.constructor);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(CompositionLocals.setMeasurePolicy, composer, rowPolicy);
            ComposeNodes.set(CompositionLocals.setLocalMap, composer, locals);
            Integer hashValue = hash;
            ComposeNodes.set(CompositionLocals.setCompositeKeyHash, composer, hashValue);
            ComposeNodes.reconcileHash(composer);
            ComposeNodes.set(CompositionLocals.setModifier, composer, rowNodeModifier);
            Texts.text(StringResources.string(R.string.wifi_local, composer), null, 0L, ComposeNodes.sp(14), null, null, 0L, null, 0L,
                    0, false, 1, 0, null, composer, 24576, 24576, 245742);
            Texts.text(StringResources.string(labelRes, composer), null, color, ComposeNodes.sp(14), TextWeight.bold, null, 0L, null,
                    0L, 0, false, 1, 0, null, composer, 1597440, 24576, 245674);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SimpleRestartCall(signal, changed, (byte) 2);
        }
    }

    /**
     * Scales red, green and blue by 0.75 and keeps alpha, so a channel of 0.8 becomes 0.6. The
     * result is built in sRGB whatever colour space the input uses.
     */
    public static final long darken(long color) {
        return ColorMath.fromComponents(ColorValue.red(color) * 0.75F, ColorValue.green(color) * 0.75F, ColorValue.blue(color) * 0.75F,
                ColorValue.alpha(color), ColorSpaceRefs.srgb);
    }

    /**
     * Moves each channel a fraction amount of the way toward 1 and leaves alpha alone. With amount
     * 0.2, a channel of 0.5 becomes 0.6. An amount of 0 returns the channels unchanged, and 1
     * gives white.
     */
    public static final long lighten(float amount, long color) {
        float red = ColorValue.red(color);
        float lightRed = (1.0F - red) * amount + red;
        float green = ColorValue.green(color);
        float lightGreen = (1.0F - green) * amount + green;
        float blue = ColorValue.blue(color);
        return ColorMath.fromComponents(lightRed, lightGreen, (1.0F - blue) * amount + blue, ColorValue.alpha(color),
                ColorSpaceRefs.srgb);
    }

    public static final String formatBytes(long bytes) {
        // Negative byte counts are treated as 0. The count is divided by 1048576 (2^20), so the
        // starting unit is MB.
        double size = (bytes < 0L ? 0L : bytes) / 1.048576E06;
        String unit = "MB";
        // Each step divides by 1024 and moves up one unit, stopping at TB even when the value is
        // 1024 or more. For example, 3221225472 bytes is 3072 MB, which becomes 3.00 GB.
        for (String largerUnit : (List<String>) CollectionHelpers.listOf(new String[]{"GB", "TB"})) {
            if (size < 1024.0) {
                break;
            }
            size /= 1024.0;
            unit = largerUnit;
        }
        // Locale.US keeps the decimal point a dot, giving two decimals as in "3.00 GB".
        return String.format(Locale.US, "%.2f %s", size, unit);
    }
}
