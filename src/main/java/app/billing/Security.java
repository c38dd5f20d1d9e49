/*
 * A stateless helper whose one static method decodes the app's key, checks the signature over the
 * purchase JSON and turns every failure into a false result rather than an exception.
 */
package app.billing;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * The purchase check: the purchase JSON must carry a valid SHA1withRSA signature made with the
 * private half of the app's Base64 RSA public key.
 */
public final class Security {
    private Security() {
    }

    /** False for any empty or malformed key, data or signature, and for a signature that does not verify. */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            // Once Base64-decoded, the key must be an X.509 SubjectPublicKeyInfo encoding. Bad
            // Base64 throws IllegalArgumentException and a bad key throws InvalidKeySpecException,
            // and the catch below takes both.
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // The signed bytes are the UTF-8 encoding of signedData, so the JSON must arrive
            // exactly as it was signed, with no reformatting or re-encoding.
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }
}
