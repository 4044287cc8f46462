/*
 * Builds the Retrofit instances used for HTTP calls and hands out service proxies from them. The
 * constructor builds three Retrofit objects against the same host and timeout. The first has
 * header, common and cookie handling plus the post converter, and it serves both get and post. The
 * second is a bare upload client with the upload converter. The third uses TLS that trusts only
 * the certificates read from a bundled asset; its trust manager is built first, then wrapped into
 * an SSL socket factory, and both are handed to the OkHttp client.
 */
package com.pridedor.sdmoney.common.http;

import android.content.Context;

import com.pridedor.sdmoney.common.CommonConfig;
import com.pridedor.sdmoney.common.Constants;
import com.pridedor.sdmoney.common.ServiceManager;
import com.pridedor.sdmoney.common.http.interceptor.CommonInterceptor;
import com.pridedor.sdmoney.common.http.interceptor.HeadInterceptor;
import com.pridedor.sdmoney.common.http.post.PostConverterFactory;
import com.pridedor.sdmoney.common.http.upload.UploadConverterFactory;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpServiceImpl implements HttpService {

    /**
     * Read once when the class loads, and applied in milliseconds to connect, read and write on
     * every client built here.
     */
    private static final long TIMEOUT = Constants.http.getTimeout();
    /**
     * All three Retrofit objects use this base URL, and Retrofit rejects a base URL whose path
     * does not end in a slash.
     */
    private static final String HOST = CommonConfig.getApiHost();
    private static final String TAG = "HttpServiceImpl";
    /**
     * Asset holding the certificates the HTTPS client trusts; it is also named in the error thrown
     * when loading fails.
     */
    private static final String CER_NAME = "pridedor.cer";
    private Context mContext;
    Retrofit mPostRetrofit;
    Retrofit mUploadRetrofit;
    Retrofit mHttpsRetrofit;

    /**
     * mContext must be set before the builders run, because the post and HTTPS clients pass it to
     * HeadInterceptor. The HTTPS build reads the certificate asset through the service manager's
     * context, so a missing or unreadable asset makes this constructor throw
     * IllegalStateException.
     */
    public HttpServiceImpl(ServiceManager serviceManager, Context context) {
        this.mContext = context;
        mPostRetrofit = buildPostRetrofit();
        mUploadRetrofit = buildUploadRetrofit();
        mHttpsRetrofit = buildHttpsRetrofit(serviceManager);
    }

    /**
     * get and post both create proxies from the same post Retrofit, so they share its
     * interceptors, cookie jar and converter.
     */
    @Override
    public <T> T get(Class<T> service) {
        return mPostRetrofit.create(service);
    }

    @Override
    public <T> T post(Class<T> service) {
        return mPostRetrofit.create(service);
    }

    /**
     * Upload proxies go through the client without header or cookie handling, using the upload
     * converter.
     */
    @Override
    public <T> T upload(Class<T> service) {
        return mUploadRetrofit.create(service);
    }


    private Retrofit buildPostRetrofit() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Interceptors run in the order added, so the logging interceptor sees the request before
        // the header and common interceptors change it.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(new HeadInterceptor(mContext))
                .addInterceptor(new CommonInterceptor())
                .cookieJar(new CookieManger())
                .build();
        // Lenient Gson accepts slightly malformed JSON, such as unquoted names, instead of
        // failing.
        PostConverterFactory post = PostConverterFactory.create(new GsonBuilder().setLenient().create());

        return new Retrofit.Builder()
                .baseUrl(HOST)
                .client(okHttpClient)
                .addConverterFactory(post)
                .build();

    }

    private Retrofit buildUploadRetrofit() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .build();
        // This client adds no header interceptor and no cookie jar.
        UploadConverterFactory upload = UploadConverterFactory.create(new GsonBuilder().setLenient().create());

        return new Retrofit.Builder()
                .baseUrl(HOST)
                .client(okHttpClient)
                .addConverterFactory(upload)
                .build();

    }

    private Retrofit buildHttpsRetrofit(ServiceManager serviceManager) {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BASIC);

        final X509TrustManager trustManager = getTrustManager(serviceManager.getContext());
        SSLSocketFactory sslSocketFactory = getSSLSocketFactory(trustManager);
        // Here HeadInterceptor runs before logging, so the logged request already carries the
        // headers it adds, unlike in the post client.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS)
                .addInterceptor(new HeadInterceptor(mContext))
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(new CommonInterceptor())
                .sslSocketFactory(sslSocketFactory, trustManager)
                .cookieJar(new CookieManger())
                .build();

        return new Retrofit.Builder()
                .baseUrl(HOST)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

    }

    /**
     * Builds a trust manager whose only anchors are the certificates in the asset. They are parsed
     * as X.509 and stored in a fresh in-memory key store under aliases 0, 1, 2 and so on, and the
     * default TrustManagerFactory is initialised from that store. Any failure, including an empty
     * asset, is rethrown as IllegalStateException naming the asset.
     */
    private X509TrustManager getTrustManager(Context context) {
        X509TrustManager trustManager = null;
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            InputStream cert = context.getAssets().open(CER_NAME);
            Collection<? extends Certificate> certificates;
            try {
                // Reads every certificate in the stream, so a file with two certificates yields
                // two entries; the finally block closes the stream even if parsing throws.
                certificates = certificateFactory.generateCertificates(cert);
            } finally {
                cert.close();
            }

            // Thrown inside the try, so the catch below rewraps it as IllegalStateException.
            if (certificates.isEmpty()) {
                throw new IllegalArgumentException("expected non-empty set of trusted certificates");
            }
            final String password = "KEYSTORE_PASSWORD";
            char[] passwordCharacters = password.toCharArray();
            KeyStore keyStore = newEmptyKeyStore(passwordCharacters);
            int index = 0;
            for (Certificate certificate : certificates) {
                String certificateAlias = Integer.toString(index++);
                keyStore.setCertificateEntry(certificateAlias, certificate);
            }
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(keyStore, passwordCharacters);
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Exactly one manager is required, and it must be an X509TrustManager, because
            // OkHttp's sslSocketFactory takes a single X509TrustManager alongside the factory.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            trustManager = (X509TrustManager) trustManagers[0];
        } catch (Exception e) {
            throw new IllegalStateException("Unable to load trusted certificates from " + CER_NAME, e);
        }
        return trustManager;
    }

    /**
     * Creates a TLS context with no key managers and the default random source, so the client
     * presents no client certificate and trusts only the given manager.
     */
    private SSLSocketFactory getSSLSocketFactory(X509TrustManager trustManager) {
        SSLSocketFactory sslSocketFactory = null;

        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException("Unable to create SSL socket factory", e);
        }
        return sslSocketFactory;
    }

    /**
     * Loading with a null stream initialises an empty store; since nothing is read, an IOException
     * is treated as impossible and surfaced as AssertionError.
     */
    private KeyStore newEmptyKeyStore(char[] password) throws GeneralSecurityException {
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, password);
            return keyStore;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
