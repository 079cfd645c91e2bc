// Stand-in for Play Integrity's IntegrityTokenRequest: the nonce the token is bound to.
package unnamed;

public final class IntegrityRequest {
    public final String nonce;

    public IntegrityRequest(String nonce) { this.nonce = nonce; }
}
