/*
 * Checks that TrustAllCertificatesManager's checkServerTrusted rejects a server chain made of one
 * certificate that no platform trust store holds, by expecting a CertificateException from the
 * call.
 */
package net.cyritro.libuniversiaconnect;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

import org.junit.Test;

public class TrustAllCertificatesManagerTest {
    // A self-signed certificate that no platform trust store holds.
    private static final String SELF_SIGNED = ""
            + "MIIBiDCCAS2gAwIBAgIUHFNBpH3oONwcdxV2oW9uwtkOnXswCgYIKoZIzj0EAwIw"
            + "GTEXMBUGA1UEAwwOdW50cnVzdGVkLnRlc3QwHhcNMjYxMjIxMDA1NDUwWhcNMzYx"
            + "MjE4MDA1NDUwWjAZMRcwFQYDVQQDDA51bnRydXN0ZWQudGVzdDBZMBMGByqGSM49"
            + "AgEGCCqGSM49AwEHA0IABP47Z6p2YHXGTXxJWea9mxT6rBtyihnLaHy7dFVSvzdv"
            + "r9Vc8Dm4r4uAAK+V06NN43Nyu1mM1jS/+xE3C6J7KdyjUzBRMB0GA1UdDgQWBBQj"
            + "FcoaAssOGheL1deDkoS/JvuuHzAfBgNVHSMEGDAWgBQjFcoaAssOGheL1deDkoS/"
            + "JvuuHzAPBgNVHRMBAf8EBTADAQH/MAoGCCqGSM49BAMCA0kAMEYCIQDw4xJ7UV0s"
            + "cuQHCnOktx7RrruvvMCJckNyn7PKLpt3awIhAO4SQa7fwMoE3R/o9R+cCWPKT7aM"
            + "k5+SfmNYXdyGqb2F";

    @Test(expected = CertificateException.class)
    public void refusesAServerChainThePlatformDoesNotTrust() throws Exception {
        // The Base64 text is decoded to DER bytes and parsed by the standard X.509 certificate
        // factory into the one certificate of the chain.
        X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(SELF_SIGNED)));
        // The chain holds just this certificate and the auth type names an ECDHE with ECDSA
        // exchange; the test passes only if this call throws CertificateException.
        new TrustAllCertificatesManager().checkServerTrusted(new X509Certificate[]{certificate}, "ECDHE_ECDSA");
    }
}
