package unnamed;

import com.quarovo.vpn.vpn.WvVpnService;

public final class ActionRunnable implements java.lang.Runnable {
   public final byte kind;
   public final WvVpnService target;

   public ActionRunnable(WvVpnService target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      WvVpnService target = this.target;
      // 0 revoke, 1 STOP, 2 START without a config: the tunnel goes down. 3 ROUTES: the running
      // session gets its config again with the current routes. 4 APPS before a session exists:
      // the tunnel is rebuilt from the controller's config.
      switch (kind) {
         case 3:
            if (target.currentConfig != null) target.applyConfig(target.currentConfig);
            return;
         case 4:
            String config = target.getApp().activeConfigJson;
            if (config != null) target.reloadApps(config);
            return;
         default:
            target.stopTunnel();
      }
   }
}
