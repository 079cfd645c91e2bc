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
      // session takes the controller's config, built again with the current routes. 4 APPS before a
      // session exists: the tunnel is rebuilt from the controller's config.
      String config = kind == 3 || kind == 4 ? target.getApp().activeConfigJson : null;
      switch (kind) {
         case 3:
            if (config != null) target.applyConfig(config);
            return;
         case 4:
            if (config != null) target.reloadApps(config);
            return;
         default:
            target.stopTunnel();
      }
   }
}
