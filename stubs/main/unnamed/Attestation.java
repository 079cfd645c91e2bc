// Stand-in for the attestation pair the connect request carries (Play Integrity token + key chain); it is
// the jh0 that ControlPlaneClient.connect reads (g = token, h = key chain).
package unnamed;

import java.util.List;

public final class Attestation extends jh0 {
    public Attestation(String token, List keyChain, byte kind) {
        super(token, keyChain, kind);
    }
}
