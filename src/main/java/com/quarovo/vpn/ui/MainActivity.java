/*
 * Hosts the app's single composed screen and wires it to the shared MainViewModel from
 * controllerLazy. renderContent collects the controller's state flows and keeps five saveable
 * flags and a tab index. From these it draws one screen by priority: paywall, server picker,
 * dialog, route rules, settings, then the main screen, and every executed pass also hands the
 * current prompt to the alert observer. toggle drives the main button. The lifecycle callbacks
 * start bootstrap and billing on create, refresh network and install state on resume, and switch
 * probes, the blocked-network check and a service retry between start and stop.
 */
package com.quarovo.vpn.ui;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.quarovo.vpn.R;


import unnamed.ActionAdapter;
import unnamed.ActionStub;
import unnamed.ActivityAction;
import unnamed.ActivityActionCallback;
import unnamed.ActivityCallback;
import unnamed.ActivityInitCoroutine;
import unnamed.ActivityLambda;
import unnamed.ActivityResultLauncher;
import unnamed.ErrorState;
import unnamed.AppListActions;
import unnamed.ListingRepository;
import unnamed.AppStoreRepository;
import unnamed.AppsState;
import unnamed.BoolState;
import unnamed.Bootstrap;
import unnamed.BoundArgReference;
import unnamed.BoundReference;
import unnamed.ClickAction;
import unnamed.ComposableContent;
import unnamed.ComposableLambdas;
import unnamed.ComposeActivity;
import unnamed.ComposeNodes;
import unnamed.ComposeView;
import unnamed.Composer;
import unnamed.ComposerEmpty;
import unnamed.ConnectionCoroutine;
import unnamed.ConnectionState;
import unnamed.Coroutines;
import unnamed.DecorViewDriver;
import kotlin.jvm.functions.Function2;
import unnamed.EmptyMarker;
import unnamed.Factory;
import unnamed.ImageResources;
import unnamed.IntProvider;
import unnamed.IntState;
import unnamed.Invalidator;
import unnamed.LayoutParamsDefaults;
import kotlin.Lazy;
import unnamed.MainActivityCoroutine;
import unnamed.MainScreenLambda;
import unnamed.MemberReference;
import unnamed.PaywallContent;
import unnamed.PaywallReason;
import unnamed.PermissionResultCallback;
import unnamed.SignalStrength;
import unnamed.VpnScreens;
import kotlin.jvm.functions.Function0;
import unnamed.ProgressState;
import unnamed.RcsMessage;
import unnamed.ReferenceAdapter;
import unnamed.ResultContract;
import unnamed.RouteInfo;
import unnamed.RouteState;
import unnamed.RouteRulesRepository;
import unnamed.RouteRulesScreen;
import unnamed.ScopeUpdate;
import unnamed.ServerPicker;
import unnamed.ServersState;
import unnamed.ServiceLauncherCallback;
import unnamed.SettingsScreen;
import unnamed.SimpleDialog;
import unnamed.StartCoroutine;
import unnamed.StartupDiagnostics;
import unnamed.StateRef;
import unnamed.StateSupplier;
import unnamed.StringResources;
import unnamed.UiState;
import kotlin.Unit;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import unnamed.PaymentState;
import unnamed.ValueCallback;
import unnamed.VpnActions;
import unnamed.MainViewModel;
import unnamed.VpnServiceController;
import unnamed.WindowStyle;
import unnamed.WindowStyleApi28;
import unnamed.WindowStyleApi29;
import unnamed.WindowStyleApi30;
import unnamed.WindowStyleApi35;
import unnamed.WindowStyleCache;
import unnamed.WindowStyleView;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MainActivity extends ComposeActivity {
    /**
     * The controller is built by a factory bound to this activity on the first getController call,
     * not in the constructor. Every later call returns that same instance.
     */
    public final Lazy controllerLazy;
    /**
     * Carries the VpnService consent intent that toggle launches when prepare reports consent is
     * missing; its result goes to PermissionResultCallback.
     */
    public final ActivityResultLauncher permissionLauncher;
    /**
     * Carries the notification permission name that toggle launches on Android 13 and later.
     */
    public final ActivityResultLauncher serviceLauncher;

    public MainActivity() {
        ActivityCallback controllerFactory = new ActivityCallback(this, (byte) 1);
        controllerLazy = LazyKt.lazy(controllerFactory);
        ResultContract permissionContract = new ResultContract((byte) 1);
        permissionLauncher = registerLauncher(new PermissionResultCallback(this), permissionContract);
        ResultContract serviceContract = new ResultContract((byte) 0);
        serviceLauncher = registerLauncher(new ServiceLauncherCallback((byte) 16), serviceContract);
    }

    /**
     * Draws the UI for one composition pass. sig carries the caller's change bits and is reused
     * for the restart scope at the end.
     */
    public final void renderContent(int sig, Composer composer) {
        composer.startRestartGroup(-2055385041);
        // Bit 4 marks this activity as a changed instance and bit 2 as unchanged, OR-ed with sig.
        // The second argument below is false only when the low two bits equal exactly 2. For
        // example, sig 0 with an unchanged activity gives 2, while sig 1 gives 3.
        int dirty = (composer.changedInstance(this) ? 4 : 2) | sig;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // All four flows are collected at the top of every executed pass, before any branch,
            // so their slots come first whichever screen is shown.
            StateRef uiStateRef = ImageResources.collectState(getController().state, composer);
            StateRef serversRef = ImageResources.collectState(getController().servers, composer);
            StateRef progressRef = ImageResources.collectState(getController().statusDisplay, composer);
            StateRef routesRef = ImageResources.collectState(getController().routes.sharedState, composer);
            Object[] serversKeys = new Object[0];
            // A slot still holding the empty marker means this is the first pass, so the
            // initializer is created and stored; later passes read the stored one back. The same
            // pattern repeats for each flag below.
            Object serversInit = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.VALUE;
            if (serversInit == empty) {
                serversInit = new StateSupplier((byte) 20);
                composer.updateRememberedValue(serversInit);
            }
            // showServers, showRoutes, showDialog and showSettings pick which branch below is
            // drawn.
            BoolState showServers = (BoolState) ImageResources.rememberSaveable(serversKeys, (Function0) serversInit, composer);
            Object[] routesKeys = new Object[0];
            Object routesInit = composer.rememberedValue();
            if (routesInit == empty) {
                routesInit = new StateSupplier((byte) 16);
                composer.updateRememberedValue(routesInit);
            }
            BoolState showRoutes = (BoolState) ImageResources.rememberSaveable(routesKeys, (Function0) routesInit, composer);
            Object[] tabKeys = new Object[0];
            Object tabInit = composer.rememberedValue();
            if (tabInit == empty) {
                tabInit = new StateSupplier((byte) 17);
                composer.updateRememberedValue(tabInit);
            }
            // The route screen's tab index; it is passed to RouteRulesScreen together with a
            // callback built on the same state.
            IntState selectedTab = (IntState) ImageResources.rememberSaveable(tabKeys, (Function0) tabInit, composer);
            Object[] dialogKeys = new Object[0];
            Object dialogInit = composer.rememberedValue();
            if (dialogInit == empty) {
                dialogInit = new StateSupplier((byte) 18);
                composer.updateRememberedValue(dialogInit);
            }
            BoolState showDialog = (BoolState) ImageResources.rememberSaveable(dialogKeys, (Function0) dialogInit, composer);
            Object[] settingsKeys = new Object[0];
            Object settingsInit = composer.rememberedValue();
            if (settingsInit == empty) {
                settingsInit = new StateSupplier((byte) 19);
                composer.updateRememberedValue(settingsInit);
            }
            BoolState showSettings = (BoolState) ImageResources.rememberSaveable(settingsKeys, (Function0) settingsInit, composer);
            // appCount is read once here because both the route-rules branch and the settings
            // branch use it.
            StateRef apps = ImageResources.collectState(getController().appRouter.appsFlow, composer);
            int appCount = ((AppsState) apps.getValue()).count;
            boolean changedInstance = composer.changedInstance(this);
            Object initEffect = composer.rememberedValue();
            // The startup effect is rebuilt only for a new activity instance. Its key is Unit, so
            // runEffect gets the same key on every pass.
            if (changedInstance || initEffect == empty) {
                initEffect = new ActivityInitCoroutine(this, null, (byte) 0);
                composer.updateRememberedValue(initEffect);
            }
            Coroutines.runEffect((Function2) initEffect, composer, Unit.INSTANCE);
            // The current flag value is the effect's key, so opening or closing the route screen,
            // for example false then true, gives runEffect a new key.
            Boolean routesShown = (Boolean) showRoutes.getValue();
            boolean routesChanged = composer.changed(showRoutes) | composer.changedInstance(this);
            Object routesEffect = composer.rememberedValue();
            if (routesChanged || routesEffect == empty) {
                routesEffect = new MainActivityCoroutine(this, showRoutes, null, (byte) 0);
                composer.updateRememberedValue(routesEffect);
            }
            Coroutines.runEffect((Function2) routesEffect, composer, routesShown);
            // Same scheme as the route effect, tagged for the server picker and keyed on
            // showServers' value.
            Boolean serversShown = (Boolean) showServers.getValue();
            boolean serversChanged = composer.changed(showServers) | composer.changedInstance(this);
            Object serversEffect = composer.rememberedValue();
            if (serversChanged || serversEffect == empty) {
                serversEffect = new MainActivityCoroutine(this, showServers, null, (byte) 1);
                composer.updateRememberedValue(serversEffect);
            }
            Coroutines.runEffect((Function2) serversEffect, composer, serversShown);
            // hasKey is true when the entitlement holds a key. It keys the connection effect, so
            // only a switch between having and not having a key gives a new key, not a change from
            // one key to another.
            boolean hasKey = ((UiState) uiStateRef.getValue()).entitlement.key != null;
            boolean keyChanged = composer.changedBoolean(hasKey) | composer.changedInstance(this);
            Object keyEffect = composer.rememberedValue();
            if (keyChanged || keyEffect == empty) {
                keyEffect = new ConnectionCoroutine(hasKey, this, null);
                composer.updateRememberedValue(keyEffect);
            }
            Coroutines.runEffect((Function2) keyEffect, composer, hasKey);
            PaywallReason paywallInfo = ((UiState) uiStateRef.getValue()).paywall;
            // Branch order sets priority. A pending paywall hides every other screen, even when a
            // flag such as showServers is also true. Otherwise the first true flag in the order
            // servers, dialog, routes, settings wins, and with none set the main screen is drawn.
            if (paywallInfo != null) {
                // Each branch opens and closes its own replaceable group with a distinct key, so
                // the slots one branch remembers stay apart from another's.
                composer.startReplaceableGroup(1374869799);
                ProgressState progressState = (ProgressState) progressRef.getValue();
                RouteInfo routeInfo = ((UiState) uiStateRef.getValue()).purchaseNote;
                // Each controller callback comes from a slot and is rebuilt only when
                // changedInstance reports a different controller, so the paywall gets the same
                // objects across passes.
                MainViewModel controller1 = getController();
                boolean changed1 = composer.changedInstance(controller1);
                Object remembered1 = composer.rememberedValue();
                if (changed1 || remembered1 == empty) {
                    remembered1 = new ReferenceAdapter(controller1, (byte) 5);
                    composer.updateRememberedValue(remembered1);
                }
                MemberReference controllerAction = (MemberReference) remembered1;
                MainViewModel controller2 = getController();
                boolean changed2 = composer.changedInstance(controller2);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == empty) {
                    remembered2 = new ActionAdapter(controller2, (byte) 9);
                    composer.updateRememberedValue(remembered2);
                }
                MemberReference controllerValueAction = (MemberReference) remembered2;
                MainViewModel controller3 = getController();
                boolean changed3 = composer.changedInstance(controller3);
                Object remembered3 = composer.rememberedValue();
                if (changed3 || remembered3 == empty) {
                    remembered3 = new ReferenceAdapter(controller3, (byte) 6);
                    composer.updateRememberedValue(remembered3);
                }
                MemberReference controllerAction2 = (MemberReference) remembered3;
                // The USDT payment state is read from the same UI state value as the paywall
                // reason and the purchase note.
                PaymentState usdtInfo = ((UiState) uiStateRef.getValue()).usdt;
                MainViewModel controller4 = getController();
                boolean changed4 = composer.changedInstance(controller4);
                Object remembered4 = composer.rememberedValue();
                if (changed4 || remembered4 == empty) {
                    remembered4 = new VpnActions(controller4);
                    composer.updateRememberedValue(remembered4);
                }
                ValueCallback vpnActions = (ValueCallback) remembered4;
                MainViewModel controller5 = getController();
                boolean changed5 = composer.changedInstance(controller5);
                Object remembered5 = composer.rememberedValue();
                if (changed5 || remembered5 == empty) {
                    remembered5 = new ReferenceAdapter(controller5, (byte) 7);
                    composer.updateRememberedValue(remembered5);
                }
                MemberReference controllerAction3 = (MemberReference) remembered5;
                boolean changed6 = composer.changedInstance(this);
                Object remembered6 = composer.rememberedValue();
                if (changed6 || remembered6 == empty) {
                    remembered6 = new ActionStub((byte) 23);
                    composer.updateRememberedValue(remembered6);
                }
                PaywallContent.render(paywallInfo, progressState, routeInfo, (ValueCallback) remembered6,
                        (Function0) controllerAction, (Function0) controllerAction2, usdtInfo, vpnActions,
                        (Function0) controllerAction3, (ValueCallback) controllerValueAction, composer, 2097152);
                composer.endGroup(false);
            } else if ((Boolean) showServers.getValue()) {
                composer.startReplaceableGroup(1375259717);
                ServersState serversState = (ServersState) serversRef.getValue();
                // The close action is rebuilt when showServers changes; the two server actions are
                // rebuilt when this activity instance changes.
                boolean changed1 = composer.changed(showServers);
                Object remembered1 = composer.rememberedValue();
                if (changed1 || remembered1 == empty) {
                    remembered1 = new ClickAction(showServers, (byte) 9);
                    composer.updateRememberedValue(remembered1);
                }
                Function0 onCloseServers = (Function0) remembered1;
                boolean changed2 = composer.changedInstance(this);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == empty) {
                    remembered2 = new ActivityAction(this, (byte) 0);
                    composer.updateRememberedValue(remembered2);
                }
                ValueCallback serverAction = (ValueCallback) remembered2;
                boolean changed3 = composer.changedInstance(this);
                Object remembered3 = composer.rememberedValue();
                if (changed3 || remembered3 == empty) {
                    remembered3 = new ActivityAction(this, (byte) 1);
                    composer.updateRememberedValue(remembered3);
                }
                ServerPicker.render(serversState, onCloseServers, serverAction, (ValueCallback) remembered3, composer, 8);
                composer.endGroup(false);
            } else if ((Boolean) showDialog.getValue()) {
                composer.startReplaceableGroup(1375511344);
                // The dialog only receives a close action built on showDialog.
                boolean changed1 = composer.changed(showDialog);
                Object remembered1 = composer.rememberedValue();
                if (changed1 || remembered1 == empty) {
                    remembered1 = new ClickAction(showDialog, (byte) 10);
                    composer.updateRememberedValue(remembered1);
                }
                SimpleDialog.render((Function0) remembered1, composer, 0);
                composer.endGroup(false);
            } else if ((Boolean) showRoutes.getValue()) {
                composer.startReplaceableGroup(1375611877);
                RouteState routeRules = (RouteState) routesRef.getValue();
                // syncing is taken from the same route state value as routeRules and is true while
                // the rules have pending changes.
                boolean syncing = ((RouteState) routesRef.getValue()).hasPendingChanges;
                boolean changed1 = composer.changed(showRoutes);
                Object remembered1 = composer.rememberedValue();
                if (changed1 || remembered1 == empty) {
                    remembered1 = new ClickAction(showRoutes, (byte) 11);
                    composer.updateRememberedValue(remembered1);
                }
                Function0 onCloseRoutes = (Function0) remembered1;
                // tab is read as a plain int, and onTabSelected is built on the same selectedTab
                // state, so the screen both shows and changes it.
                int tab = selectedTab.getIntValue();
                boolean changed2 = composer.changed(selectedTab);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == empty) {
                    remembered2 = new IntProvider(selectedTab, (byte) 13);
                    composer.updateRememberedValue(remembered2);
                }
                ValueCallback onTabSelected = (ValueCallback) remembered2;
                boolean changed3 = composer.changedInstance(this);
                Object remembered3 = composer.rememberedValue();
                if (changed3 || remembered3 == empty) {
                    remembered3 = new ActivityActionCallback(this);
                    composer.updateRememberedValue(remembered3);
                }
                Function2 appAction = (Function2) remembered3;
                // The two route callbacks are bound to the routes repository and rebuilt only when
                // it is a different instance.
                RouteRulesRepository routes = getController().routes;
                boolean changed4 = composer.changedInstance(routes);
                Object remembered4 = composer.rememberedValue();
                if (changed4 || remembered4 == empty) {
                    remembered4 = new ActionAdapter(routes);
                    composer.updateRememberedValue(remembered4);
                }
                ValueCallback routesValueAction = (ValueCallback) remembered4;
                RouteRulesRepository routes2 = getController().routes;
                boolean changed5 = composer.changedInstance(routes2);
                Object remembered5 = composer.rememberedValue();
                if (changed5 || remembered5 == empty) {
                    remembered5 = new ReferenceAdapter(routes2);
                    composer.updateRememberedValue(remembered5);
                }
                Function0 routesAction = (Function0) remembered5;
                boolean changed6 = composer.changedInstance(this);
                Object remembered6 = composer.rememberedValue();
                if (changed6 || remembered6 == empty) {
                    remembered6 = new ActivityAction(this, (byte) 2);
                    composer.updateRememberedValue(remembered6);
                }
                ValueCallback activityAction = (ValueCallback) remembered6;
                ListingRepository appList = getController().listings;
                // appListActions is created anew on every pass of this branch, while the callbacks
                // it wraps come from slots.
                AppListActions appListActions = new AppListActions(appAction, routesValueAction, routesAction, activityAction, appList);
                AppsState appsState = (AppsState) apps.getValue();
                boolean changed7 = composer.changedInstance(this);
                Object remembered7 = composer.rememberedValue();
                if (changed7 || remembered7 == empty) {
                    remembered7 = new ActionAdapter(this);
                    composer.updateRememberedValue(remembered7);
                }
                ValueCallback activityValueAction = (ValueCallback) remembered7;
                // This callback is bound to appRouter, the same repository whose appsFlow supplies
                // apps and appCount.
                AppStoreRepository appRouter = getController().appRouter;
                boolean changed8 = composer.changedInstance(appRouter);
                Object remembered8 = composer.rememberedValue();
                if (changed8 || remembered8 == empty) {
                    remembered8 = new ActionAdapter(appRouter);
                    composer.updateRememberedValue(remembered8);
                }
                RouteRulesScreen.render(routeRules, syncing, onCloseRoutes, tab, onTabSelected, appListActions, appsState,
                        appCount, activityValueAction, (ValueCallback) remembered8, composer,
                        AppListActions.STABLE << 15);
                composer.endGroup(false);
            } else if ((Boolean) showSettings.getValue()) {
                composer.startReplaceableGroup(1376089525);
                UiState uiState = (UiState) uiStateRef.getValue();
                // The settings count adds the route rules to the app count; for example, 3 rules
                // and 2 apps give 5.
                int ruleCount = ((RouteState) routesRef.getValue()).rules.size() + appCount;
                boolean changed1 = composer.changed(showSettings);
                Object remembered1 = composer.rememberedValue();
                if (changed1 || remembered1 == empty) {
                    remembered1 = new ClickAction(showSettings, (byte) 4);
                    composer.updateRememberedValue(remembered1);
                }
                Function0 onCloseSettings = (Function0) remembered1;
                MainViewModel controller1 = getController();
                boolean changed2 = composer.changedInstance(controller1);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == empty) {
                    remembered2 = new ActionAdapter(controller1, (byte) 7);
                    composer.updateRememberedValue(remembered2);
                }
                ValueCallback controllerValueAction = (ValueCallback) remembered2;
                // The open actions are built on showRoutes, showServers and showDialog. All three
                // are tested before showSettings, so any of them turned on takes priority over
                // settings on the next pass.
                boolean changed3 = composer.changed(showRoutes);
                Object remembered3 = composer.rememberedValue();
                if (changed3 || remembered3 == empty) {
                    remembered3 = new ClickAction(showRoutes, (byte) 5);
                    composer.updateRememberedValue(remembered3);
                }
                Function0 onOpenRoutes = (Function0) remembered3;
                boolean changed4 = composer.changed(showServers);
                Object remembered4 = composer.rememberedValue();
                if (changed4 || remembered4 == empty) {
                    remembered4 = new ClickAction(showServers, (byte) 6);
                    composer.updateRememberedValue(remembered4);
                }
                Function0 onOpenServers = (Function0) remembered4;
                boolean changed5 = composer.changed(showDialog);
                Object remembered5 = composer.rememberedValue();
                if (changed5 || remembered5 == empty) {
                    remembered5 = new ClickAction(showDialog, (byte) 7);
                    composer.updateRememberedValue(remembered5);
                }
                SettingsScreen.render(uiState, ruleCount, onCloseSettings, controllerValueAction, onOpenRoutes, onOpenServers,
                        (Function0) remembered5, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(1376423178);
                // The network and Wi-Fi quality flows are collected only in this branch, so they
                // are read only while the main screen is drawn.
                BoolState network = ImageResources.collectState(getController().netMonitor.stateFlow(), composer);
                StateRef wifiQuality = ImageResources.collectState(getController().probes.wifiQuality(), composer);
                UiState uiState = (UiState) uiStateRef.getValue();
                boolean changed1 = composer.changedInstance(this);
                Object remembered1 = composer.rememberedValue();
                if (changed1 || remembered1 == empty) {
                    // The reference targets toggle() below; its name and descriptor must match
                    // that method.
                    BoundReference toggleReference = new BoundReference(0, this, MainActivity.class, "toggle", "toggle()V", 0, (byte) 4);
                    composer.updateRememberedValue(toggleReference);
                    remembered1 = toggleReference;
                }
                Function0 onToggle = (Function0) remembered1;
                MainViewModel controller1 = getController();
                boolean changed2 = composer.changedInstance(controller1);
                Object remembered2 = composer.rememberedValue();
                if (changed2 || remembered2 == empty) {
                    // The descriptor must match MainViewModel.chooseLocation(String).
                    remembered2 = new BoundArgReference(1, controller1, MainViewModel.class, "chooseLocation",
                            "chooseLocation(Ljava/lang/String;)V", 0, (byte) 2);
                    composer.updateRememberedValue(remembered2);
                }
                ValueCallback onChooseLocation = (ValueCallback) remembered2;
                boolean changed3 = composer.changedInstance(this);
                Object remembered3 = composer.rememberedValue();
                if (changed3 || remembered3 == empty) {
                    remembered3 = new ActivityCallback(this, (byte) 0);
                    composer.updateRememberedValue(remembered3);
                }
                Function0 activityCallback = (Function0) remembered3;
                boolean changed4 = composer.changed(showSettings);
                Object remembered4 = composer.rememberedValue();
                if (changed4 || remembered4 == empty) {
                    remembered4 = new ClickAction(showSettings, (byte) 8);
                    composer.updateRememberedValue(remembered4);
                }
                Function0 onOpenSettings = (Function0) remembered4;
                MainViewModel controller2 = getController();
                boolean changed5 = composer.changedInstance(controller2);
                Object remembered5 = composer.rememberedValue();
                if (changed5 || remembered5 == empty) {
                    // The descriptor must match the suspend signature of watchLocationLatency.
                    remembered5 = new BoundArgReference(1, controller2, MainViewModel.class, "watchLocationLatency",
                            "watchLocationLatency(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 3);
                    composer.updateRememberedValue(remembered5);
                }
                ValueCallback onProbeLocations = (ValueCallback) remembered5;
                MainViewModel controller3 = getController();
                boolean changed6 = composer.changedInstance(controller3);
                Object remembered6 = composer.rememberedValue();
                if (changed6 || remembered6 == empty) {
                    remembered6 = new ActionAdapter(controller3, (byte) 8);
                    composer.updateRememberedValue(remembered6);
                }
                // The content lambda is remembered under its own key and receives the collected
                // network state; wifiQuality's value is cast to SignalStrength.
                VpnScreens.MainScreen(uiState, onToggle, onChooseLocation, activityCallback, onOpenSettings, onProbeLocations,
                        (ValueCallback) remembered6, (SignalStrength) wifiQuality.getValue(),
                        ComposableLambdas.remember(904858003, new MainScreenLambda(this, network, (byte) 5), composer),
                        composer, 100663296);
                composer.endGroup(false);
            }
            // The prompt is handed to the alert observer on every executed pass, after whichever
            // branch was drawn.
            ErrorState alert = ((UiState) uiStateRef.getValue()).prompt;
            ImageResources.observeAlert(alert, getController(), composer, 64);
        } else {
            // On a skipped pass the composer jumps past this group, leaving its slots and effects
            // as they were.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when the pass recorded nothing that can restart it.
        // Otherwise the scope gets a block built from this activity and the same sig.
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ActivityLambda(this, sig);
        }
    }

    /**
     * Reads controllerLazy, so the first call creates the controller; render, toggle and the
     * lifecycle callbacks all share that instance.
     */
    public final MainViewModel getController() {
        return (MainViewModel) this.controllerLazy.getValue();
    }

    /** The main button: connect (after the system's VPN consent when needed), else disconnect. */
    public final void toggle() {
        MainViewModel vpn = getController();
        // Any phase other than Idle counts as active, so a tap while still connecting also
        // disconnects.
        if (((UiState) vpn.stateFlow.getValue()).phase != ConnectionState.Idle) {
            vpn.disconnect(true, true);
            return;
        }
        // The tunnel's notification needs the user's leave from Android 13: asked while it is missing.
        if (Build.VERSION.SDK_INT >= 33 && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            // The permission request does not hold up the connect; the method goes straight on to
            // the VPN consent check.
            serviceLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
        // prepare returns null once consent is held, so the connect then starts directly with the
        // source "button".
        Intent consent = VpnService.prepare(this);
        if (consent != null) {
            // The tap is tracked here; the connect after the consent carries no source of its own.
            vpn.analytics.trackConnectRequest("button");
            permissionLauncher.launch(consent);
            return;
        }
        vpn.startConnect("button");
    }

    @Override public final void onCreate(Bundle b) {
        // Bootstrap and diagnostics start before the theme and super.onCreate, and so before the
        // controller exists.
        Bootstrap.init();
        StartupDiagnostics.start();
        // The theme is set before super.onCreate so the window is created with it.
        setTheme(R.style.Theme_Quarovo_Main);
        super.onCreate(b);
        // The first access here creates the controller through controllerLazy.
        MainViewModel vpn = getController();
        // A zero "bootstrap_at" means no bootstrap has been recorded, so the bootstrap job starts on
        // first launch.
        if (((SharedPreferences) vpn.settings.preferences).getLong("bootstrap_at", 0L) == 0L) {
            vpn.getBootstrapJob();
        }
        // Restore on start: the purchase client is set up and reports the purchases the store already holds.
        vpn.billingLazy.getValue();

        // The status bar and navigation bar styles are handed to the driver below.
        RcsMessage statusBarStyle = new RcsMessage(new Factory((byte) 19));
        RcsMessage navigationBarStyle = new RcsMessage(new Factory((byte) 19));
        View decorView = getWindow().getDecorView();
        // Pick the window style implementation for this API level once and cache it.
        WindowStyle windowStyle = WindowStyleCache.current;
        // WindowStyleCache.current is static, so later activities in the process reuse the first
        // choice. The checks run from the newest level down; for example, API 31 picks
        // WindowStyleApi30 and API 27 the base WindowStyle.
        if (windowStyle == null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 35) {
                windowStyle = new WindowStyleApi35();
            } else if (sdk >= 30) {
                windowStyle = new WindowStyleApi30();
            } else if (sdk >= 29) {
                windowStyle = new WindowStyleApi29();
            } else if (sdk >= 28) {
                windowStyle = new WindowStyleApi28();
            } else {
                windowStyle = new WindowStyle();
            }
            WindowStyleCache.current = windowStyle;
        }
        DecorViewDriver driver = new DecorViewDriver(windowStyle, statusBarStyle, navigationBarStyle, this, decorView);
        ViewGroup owner = (ViewGroup) decorView;
        // Attach a hidden marker view unless one tagged with a WindowStyle is already present.
        int index = 0;
        // The loop stops at the first child tagged with a WindowStyle. Reaching the end adds a
        // GONE, non-drawing marker tagged with the current style, so a second run on the same
        // decor adds no second marker.
        while (true) {
            if (index >= owner.getChildCount()) {
                Context context = owner.getContext();
                View marker = new WindowStyleView(driver, context);
                marker.setTag(windowStyle);
                marker.setVisibility(View.GONE);
                marker.setWillNotDraw(true);
                owner.addView(marker);
                break;
            }
            int next = index + 1;
            View childAt = owner.getChildAt(index);
            if (childAt == null) {
                throw new IndexOutOfBoundsException();
            }
            if (childAt.getTag() instanceof WindowStyle) {
                break;
            }
            index = next;
        }
        // The driver runs after the marker check; the chosen style is then applied to this
        // activity's window.
        driver.run();
        Window window = getWindow();
        windowStyle.applyWindowStyle(window);

        final ComposableContent content = new ComposableContent(-75957434, true, new ActivityLambda(this, (byte) 0));
        ViewGroup.LayoutParams defaultParams = LayoutParamsDefaults.DEFAULT;
        // Reuse an existing ComposeView if the content was already set.
        ComposeView view;
        // Only child 0 of the content frame is checked; any other view there leads to a new
        // ComposeView.
        View child = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        if (child instanceof ComposeView) {
            view = (ComposeView) child;
        } else {
            view = null;
        }
        // Reuse only swaps the content and returns early. It skips the owner tags and
        // setContentView, because the view is already in the hierarchy.
        if (view != null) {
            view.setParentCompositionContext(null);
            view.setContent(content);
            return;
        }
        ComposeView compose = new ComposeView(this);
        compose.setParentCompositionContext(null);
        compose.setContent(content);
        View decor = getWindow().getDecorView();
        // Each owner tag is set to this activity only when no owner is found from the decor. An
        // owner already present is left alone.
        if (StringResources.findLifecycleOwner(decor) == null) {
            decor.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (ComposeNodes.findViewModelStoreOwner(decor) == null) {
            decor.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (Invalidator.findSavedStateRegistryOwner(decor) == null) {
            decor.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        // The view is added after the owner tags are in place, so they are present when it
        // attaches.
        setContentView(compose, LayoutParamsDefaults.DEFAULT);
    }

    @Override public final void onResume() {
        super.onResume();
        // Network state is refreshed on every resume, and a pending update install is launched
        // while this activity is resumed.
        getController().netMonitor.refresh(this);
        getController().updateManager.launchPendingInstall(this);
    }

    @Override public final void onStart() {
        super.onStart();
        MainViewModel vpn = getController();
        // blockedNetwork is cleared on every start, before the check below is decided.
        vpn.blockedNetwork = null;
        ConnectionState phase = ((UiState) vpn.stateFlow.getValue()).phase;

        // The flag is set only when the connection is idle and there is internet access. In that
        // case pendingBlockCheck holds the start time on the monotonic clock; otherwise it is 0.
        boolean checkBlocked = false;

        if (phase == ConnectionState.Idle) {
            // hasInternetAccess is asked only while Idle; in any other phase the stored start time
            // becomes 0.
            if (vpn.hasInternetAccess()) {
                checkBlocked = true;
            }
        }

        vpn.pendingBlockCheck.set(checkBlocked ? SystemClock.elapsedRealtime() : 0L);
        if (checkBlocked) {
            // The check coroutine runs on the controller's scope and is launched only when a start
            // time was stored.
            BuildersKt.launch(vpn.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartCoroutine(vpn, null, (byte) 1));
        }
        vpn.analytics.onForeground();
        // Probes are switched on here and off in onStop, so they are active only between start and
        // stop.
        vpn.probes.setActive(true);
        // Until the controller reports ready, neither the bootstrap age check nor the network
        // monitor start happens here.
        if (vpn.ready) {
            // Re-run the bootstrap when the last one is more than an hour old or in the future.
            long sinceBootstrap = System.currentTimeMillis()
                    - ((SharedPreferences) vpn.settings.preferences).getLong("bootstrap_at", 0L);
            // For example, exactly 3600000 ms since the last run does not re-run it, but 3600001
            // does. A zero bootstrap_at gives a huge gap and so always re-runs.
            if (0L > sinceBootstrap || sinceBootstrap >= 3600001L) {
                vpn.getBootstrapJob();
            }
            vpn.netMonitor.start();
        }
        // The flag is cleared before the retry and set again only if tryStart fails. Each start
        // therefore retries once, and a failure is tried again on the next start. Once the phase
        // is Idle, no retry is made.
        if (vpn.serviceStartFailed && ((UiState) vpn.stateFlow.getValue()).phase != ConnectionState.Idle) {
            vpn.serviceStartFailed = false;
            if (!VpnServiceController.tryStart(vpn.context)) {
                vpn.serviceStartFailed = true;
            }
        }
    }

    @Override public final void onStop() {
        // Probes are stopped before super.onStop, mirroring onStart.
        getController().probes.setActive(false);
        super.onStop();
    }
}
