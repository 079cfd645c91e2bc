// Stand-in for Play Integrity's IntegrityManager: issues a token derived from the request's nonce,
// "itok." + base64url-unpadded(SHA-256(UTF-8 "integrity:" + nonce)), which the backend replacement checks.
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

public final class IntegrityClient {
    public static String tokenFor(String nonce) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(("integrity:" + nonce).getBytes(StandardCharsets.UTF_8));
        return "itok." + Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
    }

    public TaskSource requestToken(IntegrityRequest request) {
        CompletionSource source = new CompletionSource();
        try {
            if (request.nonce == null || request.nonce.isEmpty()) throw new IllegalArgumentException("nonce");
            source.setResult(new IntegrityToken(tokenFor(request.nonce)));
        } catch (Exception e) {
            source.setException(e);
        }
        return source.task;
    }
}
