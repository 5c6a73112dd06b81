/*
 * Three static helpers. One reads the device's ANDROID_ID through the App's content resolver.
 * Another builds a TLS socket factory from one X.509 certificate. The third returns the platform's
 * default hostname verifier.
 */
package com.quarotro.customer.utils;

import android.provider.Settings;

import com.quarotro.customer.App;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class CommonUtils {

    private CommonUtils() {
    }

    /**
     * The device's Android id.
     */
    public static String getUniqueId() {
        return Settings.Secure.getString(App.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * A socket factory that trusts the certificate read from the stream.
     */
    public static SSLSocketFactory getSSLSocketFactory(InputStream certificate) throws Exception {
        // Builds an empty keystore holding only the given certificate. The resulting trust
        // managers accept servers whose chain leads to that certificate, not to the system's
        // roots.
        try {
            Certificate ca = CertificateFactory.getInstance("X.509").generateCertificate(certificate);
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null, null) initialises an empty keystore; setCertificateEntry fails if this
            // step is skipped.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("server", ca);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, tmf.getTrustManagers(), null);
            return sslContext.getSocketFactory();
        } finally {
            // Closes the stream in every case, so callers must not reuse it.
            certificate.close();
        }
    }

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
