/*
 * Builds TLS trust material that trusts one certificate shipped in the app's assets. openCrtSource
 * picks the .crt asset from the host type and the current Api.apiStatus,
 * generateCertificateWithCrtSource parses it as X.509, and generateKeyStore stores it in an
 * in-memory PKCS12 keystore. generateTrustManagers turns that keystore into trust managers, and
 * generateSSLSocketFactory wraps them in a TLS context. Each step reads its input from the step
 * before it, and the first step reads ApiConfig.context, so that context must be set before any of
 * them run.
 */
package com.renteto.parents.api.utils;

import android.content.Context;

import com.renteto.parents.api.Api;
import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.HostType;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class Security {
    final static String TAG = "Security";

    public static OkHttpClient createSecurityClient(int type) throws Exception {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        return builder.build();
    }

    /**
     * Passing null key managers means no client certificate is offered, and a null SecureRandom
     * lets the SSLContext use its default source of randomness.
     */
    private static SSLSocketFactory generateSSLSocketFactory(int type) throws Exception {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        TrustManager trustManagers[] = generateTrustManagers(type);
        sslContext.init(null, trustManagers, null);
        return sslContext.getSocketFactory();
    }

    /**
     * Initializing the factory with the one-entry keystore makes the returned trust managers
     * accept only server chains that lead to that bundled certificate.
     */
    private static TrustManager[] generateTrustManagers(int type) throws Exception {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        KeyStore keyStore = generateKeyStore(type);
        trustManagerFactory.init(keyStore);
        return trustManagerFactory.getTrustManagers();
    }

    /**
     * load(null, null) is required before setCertificateEntry; it creates an empty keystore
     * instead of reading one from a stream. The "BC" provider must be registered, or getInstance
     * throws NoSuchProviderException. The keystore ends up with one trusted entry under the alias
     * "trust".
     */
    private static KeyStore generateKeyStore(int type) throws Exception {
        Certificate certificate = generateCertificateWithCrtSource(openCrtSource(type));
        KeyStore keyStore = KeyStore.getInstance("PKCS12", "BC");
        keyStore.load(null, null);
        keyStore.setCertificateEntry("trust", certificate);
        return keyStore;
    }

    private static Certificate generateCertificateWithCrtSource(InputStream crtSource) throws Exception {
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        return certificateFactory.generateCertificate(crtSource);
    }

    /**
     * The asset name is the lowercased name of Api.apiStatus followed by ".crt". For example, a
     * status named ABC gives "abc.crt", or "xiaohe_abc.crt" for BaoNaoHaoNewVersion. The
     * old-version case and any unknown type use the same unprefixed name. If the asset cannot be
     * opened, the trace is printed and null is returned, and that null is passed on to the
     * certificate factory.
     */
    private static InputStream openCrtSource(int type) {
        Context context = ApiConfig.context;
        InputStream inputStream = null;
        try {
            switch (type) {
                case HostType.BaoNaoHaoOldVersion:
                    inputStream = context.getAssets().open(Api.apiStatus.name().toLowerCase() + ".crt");
                    break;
                case HostType.BaoNaoHaoNewVersion:
                    inputStream = context.getAssets().open("xiaohe_" + Api.apiStatus.name().toLowerCase() + ".crt");
                    break;
                default:
                    inputStream = context.getAssets().open(Api.apiStatus.name().toLowerCase() + ".crt");
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    private static TrustManager ignoreTrustManager = new X509TrustManager() {
        X509Certificate[] chain;

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (this.chain == null) {
                this.chain = chain;
            }
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (this.chain == null) {
                this.chain = chain;
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }
    };

    public static void initWithIgnoreSSLVerification(OkHttpClient client) throws Exception {
        TrustManager[] trust = new TrustManager[]{ignoreTrustManager};
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, trust, new SecureRandom());
        SSLSocketFactory sf = sslContext.getSocketFactory();
        OkHttpClient.Builder builder = client.newBuilder();
        builder.sslSocketFactory(sf);
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return true;
            }
        });
    }
}
