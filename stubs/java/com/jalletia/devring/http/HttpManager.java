// Stand-in for the HTTP manager of com.jalletia.devring (returned by a_2.j()), on Retrofit, OkHttp,
// Gson and RxJava. a(Class) creates a Retrofit service for the configured base URL; every request
// carries the headers configured at the time it is sent. a() drops the built client so the next
// service is built anew (after the base URL changed). The request methods subscribe on the io
// scheduler, observe on the main thread and apply the caller's lifecycle transformer before the
// observer: the common and upload requests hand on the response, the download request writes the
// body into the given file first.
package com.jalletia.devring.http;

import com.jalletia.devring.http.support.body.ProgressInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpManager {

    private static final AtomicLong nextId = new AtomicLong(System.currentTimeMillis());

    private final HttpConfig config;
    private Retrofit retrofit;

    public HttpManager(HttpConfig config) {
        this.config = config;
    }

    public <T> T a(Class<T> service) {
        return retrofit().create(service);
    }

    /** Rebuilds the client on the next request, with the base URL configured by then. */
    public synchronized void a() {
        retrofit = null;
    }

    private synchronized Retrofit retrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request.Builder request = chain.request().newBuilder();
                            for (Map.Entry<String, String> header : config.getHeaders().entrySet()) {
                                if (header.getKey() != null && header.getValue() != null) {
                                    request.header(header.getKey(), header.getValue());
                                }
                            }
                            return chain.proceed(request.build());
                        }
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(config.getBaseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /** Common request: the response goes to observer.a(T), a failure to observer.a(HttpThrowable). */
    public <T> void a(Observable<T> observable,
                      com.jalletia.devring.http.support.a.a_2<T> observer,
                      ObservableTransformer<T, T> transformer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(transformer)
                .subscribe(observer);
    }

    /** Upload request: the response goes to observer.a(T), a failure to observer.a(id, HttpThrowable). */
    public <T> void a(Observable<T> observable,
                      final com.jalletia.devring.http.support.a.c<T> observer,
                      ObservableTransformer<T, T> transformer) {
        final long id = nextId.incrementAndGet();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(transformer)
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(T t) {
                        observer.a(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.a(id, com.jalletia.devring.http.support.throwable.a_2.handle(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Download request: the response body is written into {@code file} on the io thread (progress to
     * observer.a(ProgressInfo)), then observer.a(saved, path) is called; a partly written file is
     * deleted. A failed request goes to observer.a(id, HttpThrowable).
     */
    public void a(final File file,
                  Observable<ResponseBody> observable,
                  final com.jalletia.devring.http.support.a.b observer,
                  ObservableTransformer<Boolean, Boolean> transformer) {
        final long id = nextId.incrementAndGet();
        observable.subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, Boolean>() {
                    @Override
                    public Boolean apply(ResponseBody body) {
                        return save(id, body, file, observer);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(transformer)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean saved) {
                        observer.a(saved, file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.a(id, com.jalletia.devring.http.support.throwable.a_2.handle(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static boolean save(final long id, ResponseBody body, File file,
                                final com.jalletia.devring.http.support.a.b observer) {
        final long length = body.contentLength();
        InputStream in = body.byteStream();
        OutputStream out = null;
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long written = 0;
            long lastReport = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                long now = System.currentTimeMillis();
                if (now - lastReport >= 200) {
                    lastReport = now;
                    report(observer, new ProgressInfo(id, written, length));
                }
            }
            out.close();
            out = null;
            report(observer, new ProgressInfo(id, written, length));
            return true;
        } catch (IOException ex) {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            file.delete();
            return false;
        } finally {
            body.close();
        }
    }

    private static void report(final com.jalletia.devring.http.support.a.b observer, final ProgressInfo info) {
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                observer.a(info);
            }
        });
    }
}
