// Stand-in for Play Integrity's IntegrityTokenResponse: the issued token.
package unnamed;

public final class IntegrityToken {
    public final String token;

    public IntegrityToken(String token) { this.token = token; }
}
