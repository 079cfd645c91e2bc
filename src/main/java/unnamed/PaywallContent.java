package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The paywall: why it shows, the progress, Google Play (and restore), the plans to order with USDT and the
 * open USDT order (amount, address, status, check), and close.
 */
public final class PaywallContent {
    public static void render(PaywallReason reason, ProgressState progress, RouteInfo route, ValueCallback unused,
                              Function0 googlePlay, Function0 restore, PaymentState payment, ValueCallback close, Function0 checkOrder,
                              ValueCallback selectPlan, Composer composer, int changed) {
        ScreenKit.column(composer, new PaddingElement(16, 16, 16, 16), () -> {
            ScreenKit.text(composer, title(reason), 20, true);
            // Each part that may come and go has its own group, so the parts after it keep their nodes.
            composer.startReplaceGroup(-1920001);
            if (progress != null && (progress.busy || progress.message != null)) {
                ScreenKit.text(composer, progress.message != null ? message(progress.message) : "Please wait\u2026", 14, false);
            }
            composer.end(false);
            ScreenKit.button(composer, "Google Play", googlePlay);
            ScreenKit.button(composer, "Restore purchases", restore);
            composer.startReplaceGroup(-1920002);
            if (payment != null) {
                for (Object plan : payment.getPlans()) {
                    if (!(plan instanceof PlanOption)) continue;
                    PlanOption option = (PlanOption) plan;
                    composer.startReplaceGroup(option.id.hashCode());
                    ScreenKit.button(composer, "USDT: " + option.title + " " + option.price, ScreenKit.call(() -> selectPlan.invoke(option)));
                    composer.end(false);
                }
            }
            composer.end(false);
            composer.startReplaceGroup(-1920003);
            UsdtQuote order = payment != null ? payment.getUsdt() : null;
            if (order != null) {
                ScreenKit.text(composer, "USDT order " + order.getStatus(), 16, true);
                // Only a pending order (the one the app polls) has something left to send and to check.
                if ("pending".equals(order.getStatus())) {
                    ScreenKit.text(composer, "Send " + order.getAmount() + " USDT to " + order.getAddress(), 14, false);
                    ScreenKit.button(composer, "Check payment", checkOrder);
                }
            }
            composer.end(false);
            composer.startReplaceGroup(-1920004);
            if (payment != null && payment.getError() != null) ScreenKit.text(composer, payment.getError(), 14, false);
            composer.end(false);
            // Closed by the user: no reason, so dismissPaywall does not connect (it does so after a purchase).
            ScreenKit.button(composer, "Close", ScreenKit.call(() -> close.invoke(null)));
        });
    }

    // The purchase statuses and error keys the controller reports, as the user reads them.
    static String message(String key) {
        switch (key) {
            case "no_purchases": return "No purchases to restore";
            case "purchase_invalid": return "The purchase could not be verified";
            case "free": case "expired": return "No active plan was found";
            default: return key;
        }
    }

    static String title(PaywallReason reason) {
        if (reason == null) return "Premium";
        switch (reason) {
            case PaidLocation: return "This location needs Premium";
            case FreeUnavailable: return "Free access is not available on this device";
            case QuotaExhausted: return "Your free time is used up";
            case Expired: return "Your plan has expired";
            default: return "Go Premium";
        }
    }
}
