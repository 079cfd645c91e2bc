/*
 * An immutable snapshot of screen state. It covers payment and plan status, connection phase and
 * node details, traffic counters, timers, location and server lists, latency and a prompt. Changes
 * are made with copy, whose bitmask chooses per field whether the old value is kept or the given
 * one is used. equals and hashCode cover all twenty-one fields in declaration order. Fields that
 * are hashed with a null check are compared through ObjectUtils.equal, paywall and phase are
 * compared by reference, and the rest use equals or ==.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class UiState {
   public final PaymentState usdt;
   public final PlanInfo entitlement;
   public final long renewalDismissedAt;
   public final PaywallReason paywall;
   public final RouteInfo purchaseNote;
   public final ConnectionState phase;
   public final String transport;
   public final String nodeCountry;
   public final String nodeCity;
   public final String nodeId;
   public final String lastNode;
   public final long rxBytes;
   public final long txBytes;
   public final long todayMs;
   public final long freeAnchorMs;
   public final String location;
   public final List<String> locations;
   public final List<LocationItem> servers;
   public final Map<String, Integer> latency;
   public final boolean smartRoute;
   public final ErrorState prompt;

   /**
    * Stores every argument as given. The lists and the map are kept by reference rather than
    * copied here.
    */
   public UiState(PaymentState usdt, PlanInfo entitlement, long renewalDismissedAt, PaywallReason paywall, RouteInfo purchaseNote, ConnectionState phase, String transport, String nodeCountry, String nodeCity, String nodeId, String lastNode, long rxBytes, long txBytes, long todayMs, long freeAnchorMs, String location, List locations, List servers, Map latency, boolean smartRoute, ErrorState prompt) {
      super();
      this.usdt = usdt;
      this.entitlement = entitlement;
      this.renewalDismissedAt = renewalDismissedAt;
      this.paywall = paywall;
      this.purchaseNote = purchaseNote;
      this.phase = phase;
      this.transport = transport;
      this.nodeCountry = nodeCountry;
      this.nodeCity = nodeCity;
      this.nodeId = nodeId;
      this.lastNode = lastNode;
      this.rxBytes = rxBytes;
      this.txBytes = txBytes;
      this.todayMs = todayMs;
      this.freeAnchorMs = freeAnchorMs;
      this.location = location;
      this.locations = locations;
      this.servers = servers;
      this.latency = latency;
      this.smartRoute = smartRoute;
      this.prompt = prompt;
   }

   // Each bit of mask keeps the matching field of state instead of the given value.
   public static UiState copy(UiState state, PaymentState usdt, PlanInfo entitlement, long renewalDismissedAt, PaywallReason paywall, RouteInfo purchaseNote, ConnectionState phase, String transport, String nodeCountry, String nodeCity, String nodeId, String lastNode, long rxBytes, long txBytes, long todayMs, long freeAnchorMs, String location, List locations, List servers, Map latency, boolean smartRoute, ErrorState prompt, int mask) {
      // Bits follow constructor order, from 1 for usdt up to 1048576 (bit 20) for prompt. For
      // example, mask 2048 | 4096 = 6144 keeps rxBytes and txBytes from state and takes every
      // other field from the arguments.
      PaymentState newUsdt = usdt;
      if ((mask & 1) != 0) {
         newUsdt = state.usdt;
      }

      PlanInfo newEntitlement = entitlement;
      if ((mask & 2) != 0) {
         newEntitlement = state.entitlement;
      }

      long newRenewalDismissedAt = renewalDismissedAt;
      if ((mask & 4) != 0) {
         newRenewalDismissedAt = state.renewalDismissedAt;
      }

      PaywallReason newPaywall = paywall;
      if ((mask & 8) != 0) {
         newPaywall = state.paywall;
      }

      RouteInfo newPurchaseNote = purchaseNote;
      if ((mask & 16) != 0) {
         newPurchaseNote = state.purchaseNote;
      }

      ConnectionState newPhase = phase;
      if ((mask & 32) != 0) {
         newPhase = state.phase;
      }

      String newTransport = transport;
      if ((mask & 64) != 0) {
         newTransport = state.transport;
      }

      String newNodeCountry = nodeCountry;
      if ((mask & 128) != 0) {
         newNodeCountry = state.nodeCountry;
      }

      String newNodeCity = nodeCity;
      if ((mask & 256) != 0) {
         newNodeCity = state.nodeCity;
      }

      String newNodeId = nodeId;
      if ((mask & 512) != 0) {
         newNodeId = state.nodeId;
      }

      String newLastNode = lastNode;
      if ((mask & 1024) != 0) {
         newLastNode = state.lastNode;
      }

      long newRxBytes = rxBytes;
      if ((mask & 2048) != 0) {
         newRxBytes = state.rxBytes;
      }

      long newTxBytes = txBytes;
      if ((mask & 4096) != 0) {
         newTxBytes = state.txBytes;
      }

      long newTodayMs = todayMs;
      if ((mask & 8192) != 0) {
         newTodayMs = state.todayMs;
      }

      long newFreeAnchorMs = freeAnchorMs;
      if ((mask & 16384) != 0) {
         newFreeAnchorMs = state.freeAnchorMs;
      }

      String newLocation = location;
      if ((mask & 32768) != 0) {
         newLocation = state.location;
      }

      List newLocations = locations;
      if ((mask & 65536) != 0) {
         newLocations = state.locations;
      }

      List newServers = servers;
      if ((mask & 131072) != 0) {
         newServers = state.servers;
      }

      Map newLatency = latency;
      if ((mask & 262144) != 0) {
         newLatency = state.latency;
      }

      boolean newSmartRoute = smartRoute;
      if ((mask & 524288) != 0) {
         newSmartRoute = state.smartRoute;
      }

      ErrorState newPrompt = prompt;
      if ((mask & 1048576) != 0) {
         newPrompt = state.prompt;
      }

      // A mask of 0 uses every argument. A mask of 2097151 sets all 21 bits and returns a state
      // equal to the old one, ignoring the arguments.
      return new UiState(newUsdt, newEntitlement, newRenewalDismissedAt, newPaywall, newPurchaseNote, newPhase, newTransport, newNodeCountry, newNodeCity, newNodeId, newLastNode, newRxBytes, newTxBytes, newTodayMs, newFreeAnchorMs, newLocation, newLocations, newServers, newLatency, newSmartRoute, newPrompt);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UiState)) {
         return false;
      } else {
         UiState state = (UiState)other;
         // usdt, entitlement and location are compared by calling equals on this side, so they
         // must not be null.
         if (!this.usdt.equals(state.usdt)) {
            return false;
         } else if (!this.entitlement.equals(state.entitlement)) {
            return false;
         } else if (this.renewalDismissedAt != state.renewalDismissedAt) {
            return false;
         } else if (this.paywall != state.paywall) {
            // purchaseNote, the node strings, transport, locations, servers, latency and prompt go
            // through ObjectUtils.equal.
            return false;
         } else if (!ObjectUtils.equal(this.purchaseNote, state.purchaseNote)) {
            return false;
         } else if (this.phase != state.phase) {
            return false;
         } else if (!ObjectUtils.equal(this.transport, state.transport)) {
            return false;
         } else if (!ObjectUtils.equal(this.nodeCountry, state.nodeCountry)) {
            return false;
         } else if (!ObjectUtils.equal(this.nodeCity, state.nodeCity)) {
            return false;
         } else if (!ObjectUtils.equal(this.nodeId, state.nodeId)) {
            return false;
         } else if (!ObjectUtils.equal(this.lastNode, state.lastNode)) {
            return false;
         } else if (this.rxBytes != state.rxBytes) {
            return false;
         } else if (this.txBytes != state.txBytes) {
            return false;
         } else if (this.todayMs != state.todayMs) {
            return false;
         } else if (this.freeAnchorMs != state.freeAnchorMs) {
            return false;
         } else if (!this.location.equals(state.location)) {
            return false;
         } else if (!ObjectUtils.equal(this.locations, state.locations)) {
            return false;
         } else if (!ObjectUtils.equal(this.servers, state.servers)) {
            return false;
         } else if (!ObjectUtils.equal(this.latency, state.latency)) {
            return false;
         } else if (this.smartRoute != state.smartRoute) {
            // The first mismatch returns false, so later fields are not compared.
            return false;
         } else {
            return ObjectUtils.equal(this.prompt, state.prompt);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each step adds a field's hash to the running value and multiplies by 31. The long, string
      // and boolean fields go through helpers that take the running value, the multiplier and the
      // field.
      int start = this.usdt.hashCode() * 31;
      int hash = HashUtils.mixLong((this.entitlement.hashCode() + start) * 31, 31, this.renewalDismissedAt);
      // A null paywall adds 0. phase, on the other hand, must not be null here.
      hash = (hash + (this.paywall == null ? 0 : this.paywall.hashCode())) * 31;
      hash = (hash + (this.purchaseNote == null ? 0 : this.purchaseNote.hashCode())) * 31;
      hash = (this.phase.hashCode() + hash) * 31;
      hash = (hash + (this.transport == null ? 0 : this.transport.hashCode())) * 31;
      hash = (hash + (this.nodeCountry == null ? 0 : this.nodeCountry.hashCode())) * 31;
      hash = (hash + (this.nodeCity == null ? 0 : this.nodeCity.hashCode())) * 31;
      hash = (hash + (this.nodeId == null ? 0 : this.nodeId.hashCode())) * 31;
      hash = StringHashUtils.mixString(HashUtils.mixLong(HashUtils.mixLong(HashUtils.mixLong(HashUtils.mixLong((hash + (this.lastNode == null ? 0 : this.lastNode.hashCode())) * 31, 31, this.rxBytes), 31, this.txBytes), 31, this.todayMs), 31, this.freeAnchorMs), 31, this.location);
      // locations, servers and latency are hashed directly, so hashCode requires them to be
      // non-null.
      hash = (this.locations.hashCode() + hash) * 31;
      hash = (this.servers.hashCode() + hash) * 31;
      hash = HashUtils.mixBoolean((this.latency.hashCode() + hash) * 31, 31, this.smartRoute);
      // prompt is added last, with no final multiply, and a null prompt adds 0.
      return hash + (this.prompt != null ? this.prompt.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // Lists every field in declaration order. Null fields print as null, and the lists and the
      // map print through their own toString.
      return "UiState(usdt=" + this.usdt + ", entitlement=" + this.entitlement + ", renewalDismissedAt=" + this.renewalDismissedAt + ", paywall=" + this.paywall + ", purchaseNote=" + this.purchaseNote + ", phase=" + this.phase + ", transport=" + this.transport + ", nodeCountry=" + this.nodeCountry + ", nodeCity=" + this.nodeCity + ", nodeId=" + this.nodeId + ", lastNode=" + this.lastNode + ", rxBytes=" + this.rxBytes + ", txBytes=" + this.txBytes + ", todayMs=" + this.todayMs + ", freeAnchorMs=" + this.freeAnchorMs + ", location=" + this.location + ", locations=" + this.locations + ", servers=" + this.servers + ", latency=" + this.latency + ", smartRoute=" + this.smartRoute + ", prompt=" + this.prompt + ')';
   }
}
