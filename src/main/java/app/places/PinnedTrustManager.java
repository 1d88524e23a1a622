/*
 * Accepts or rejects a server's TLS certificate chain. checkServerTrusted first rejects a null or
 * empty chain or a null authType. While verbose is false, it passes the chain to each X509 trust
 * manager from the platform's default factory. It then compares the first certificate's public
 * key, written as hex of its DER encoding, with pinnedKeyHex. Each failure ends in an exception.
 * pinnedKeyHex is chosen per instance, at construction, from the system property.
 */
package app.places;

import android.util.Log;

import java.math.BigInteger;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class PinnedTrustManager implements X509TrustManager {

    /** When true, the system trust check is skipped and a key mismatch reports both keys. */
    public final boolean verbose = false;

    /** RSA public key of the local server stand-in (stubs/server/server.p12). */
    public static final String LOCAL_KEY_HEX =
            "30820122300d06092a864886f70d01010105000382010f003082010a0282010100e548c3de8b0c0d2d300f3d6f3bb0990f4d4109893ab829c5ca88367683093393dd4ca2d31e512119a832f095dd0b2c41c7a29d4380ab7f1df600621afa857c6b5f88533b7791ccf8516f8958938ddeb762a081333bac804124516a3f76c71aaae0b664ccf4afa2213f6ef79e9b0f4610a22090b3a5acc739e8f622800b917f2d271c8b0c73463c6fff51ffc7a0bbc4b693fe3ee901270e35b741e791d222e573966b31da01ebf05b59cf6655c4cfff315c7806c9aeaccfb81e32c2189d8bcad33858f4fa1fb38a27bf7e6539821c9b5520ce23f7e4740f6052ac528c80ad22aa6ebfc93b891c502a2bbb717df597e21935d62ffa7ca37af7ab3a3ed4641e14b90203010001";

    /**
     * RSA public key of the server, as hex string of its DER encoding; the local stand-in's key
     * while the system property "tankservice.server" is set.
     */
    public final String pinnedKeyHex = System.getProperty("tankservice.server") != null ? LOCAL_KEY_HEX :
            "30820122300d06092a864886f70d01010105000382010f003082010a0282010100baaf7b1dca06d721f9f0776115753f2220ba295aee02e456f394911a5bdad448ab0c6a430ecff66ff3534013eaf1e8945b634f794d2430bdb721973705f7a60bc561b208307e3efce95f46ba569733c66d04fc8bc24d2e2538a3d3977d30720514afa50b17d623af5ea5df8a6a8415bea4e5a446b6a7259657cec79bcabf1b68698b675426460ad8b6943288471981d65c515101c8c0a2c317cf7db6f07e4005b9c3f11e18f8ca742cea11855a8cf25fba8978e78ac007c11864a7d7414905b1b5d5354da38c9b9bf7a9a5d3c7d05db15ca69f730261cfa6e17b0c5d0c2bb9a35d9cd2f57bb4db6705748201b050659e4db8f7b76207f72e927b56e88f8967390203010001";

    /** {@inheritDoc} */
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
        // check not needed, server only check
    }

    /** {@inheritDoc} */
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A missing or empty chain raises IllegalArgumentException, not CertificateException, so a
        // caller catching only CertificateException will not catch it.
        if (chain==null) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate array is null");
        }

        if (chain.length==0) {
            throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
        }

        if (authType==null) {
            throw new CertificateException("checkServerTrusted: AuthType is null");
        }

        if (!verbose) {
            try {
                // A null KeyStore makes the factory use the platform's default trust anchors.
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("X509");
                trustManagerFactory.init((KeyStore) null);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                // Every manager must accept the chain, and the first one that throws ends the
                // check.
                for (int i=0; i<trustManagers.length; i++) {
                    X509TrustManager trustManager = (X509TrustManager)trustManagers[i];
                    trustManager.checkServerTrusted(chain, authType);
                }
            } catch (CertificateException e) {
                Log.e("PubKeyManager", "Certificate problem", e);
                throw e;
            } catch (Exception e) {
                Log.e("PubKeyManager", "Problem checking certificate", e);
                throw new CertificateException(e);
            }
        }

        // A non-RSA key makes this cast throw ClassCastException, which is not caught here.
        RSAPublicKey pubkey = (RSAPublicKey)chain[0].getPublicKey();
        // Signum 1 reads the bytes as an unsigned number, and toString(16) gives lowercase hex
        // without leading zeros; DER starts with 0x30, so bytes 30 0d give "300d".
        String encoded = new BigInteger(1 /* (+) signum */, pubkey.getEncoded()).toString(16);
        if (!pinnedKeyHex.equalsIgnoreCase(encoded)) {
            // The message shows both keys only when verbose is true.
            throw new CertificateException(
                    verbose ? "checkServerTrusted: Expected public key: " + pinnedKeyHex + ", got public key:" + encoded
                    : "SSL failure");
        }
    }

    /** {@inheritDoc} */
    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }

}
