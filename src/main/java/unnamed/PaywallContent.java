package unnamed;

/**
 * The paywall: why it shows, the progress, Google Play (and restore), the plans to order with USDT and the
 * open USDT order (amount, address, status, check), and close.
 */
public final class PaywallContent {
    public static void render(PaywallReason reason, ProgressState progress, RouteInfo route, ValueCallback unused,
                              Callback googlePlay, Callback restore, PaymentState payment, ValueCallback close, Callback checkOrder,
                              ValueCallback selectPlan, Composer composer, int changed) {
        ScreenKit.column(composer, new n51(16, 16, 16, 16), () -> {
            ScreenKit.text(composer, title(reason), 20, true);
            if (progress != null && progress.busy) ScreenKit.text(composer, progress.message != null ? progress.message : "Please wait\u2026", 14, false);
            ScreenKit.button(composer, "Google Play", googlePlay);
            ScreenKit.button(composer, "Restore purchases", restore);
            if (payment != null) {
                for (Object plan : payment.getPlans()) {
                    if (!(plan instanceof PlanOption)) continue;
                    PlanOption option = (PlanOption) plan;
                    ScreenKit.button(composer, "USDT: " + option.title + " " + option.price, ScreenKit.call(() -> selectPlan.invoke(option)));
                }
                UsdtQuote order = payment.getUsdt();
                if (order != null) {
                    ScreenKit.text(composer, "USDT order " + order.getStatus(), 16, true);
                    ScreenKit.text(composer, "Send " + order.getAmount() + " USDT to " + order.getAddress(), 14, false);
                    ScreenKit.button(composer, "Check payment", checkOrder);
                }
                if (payment.getError() != null) ScreenKit.text(composer, payment.getError(), 14, false);
            }
            ScreenKit.button(composer, "Close", ScreenKit.call(() -> close.invoke(reason)));
        });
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
