// Stand-in for the attestation pair the connect request carries (Play Integrity token + key chain); it is
// the ValuePair that ControlPlaneClient.connect reads (first = token, second = key chain).
package unnamed;

import java.util.List;

public final class Attestation extends ValuePair {
    public Attestation(String token, List keyChain, byte kind) {
        super(token, keyChain, kind);
    }
}
