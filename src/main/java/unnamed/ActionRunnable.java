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
      // 0 revoke, 1 STOP, 2 START without a config: the tunnel goes down. 3 ROUTES: the running
      // session takes the controller's config, built again with the current routes. 4 APPS before a
      // session exists: once the START queued before it has set the tunnel up, it is rebuilt from
      // that config; a tunnel stopped meanwhile has none left.
      switch (kind) {
         case 3: {
            String config = target.getApp().activeConfigJson;
            if (config != null) target.applyConfig(config);
            return;
         }
         case 4: {
            String config = target.currentConfig;
            if (config != null) target.reloadApps(config);
            return;
         }
         default:
            target.stopTunnel();
      }
   }
}
