/*
 * Builds an md3 client and an sl3 instance on top of it in the constructor, and keeps both in
 * public fields for subclasses to use. addInterceptor replaces the client with a new md3 built
 * from one more interceptor. rebuildRetrofit then creates a new sl3 that points at that client.
 * The new sl3 keeps the old base URL, custom converter and adapter factories, callback executor
 * and eager-validation flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 请求接口客户端
 */
public abstract class BaseApiClient {
    public sl3 retrofit;
    public md3 okHttpClient;

    public BaseApiClient() {
        md3.a builder = new md3.a();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(HttpLogger.INSTANCE);
        // Level BODY makes the logging interceptor write whole request and response bodies to
        // HttpLogger.INSTANCE.
        interceptor.c = HttpLoggingInterceptor.Level.BODY;
        builder.a(interceptor);

        builder.a(RequestInterceptor.INSTANCE);
        builder.b(30, TimeUnit.SECONDS);
        builder.c(30, TimeUnit.SECONDS);
        builder.d(30, TimeUnit.SECONDS);
        okHttpClient = new md3(builder);
        sl3.b builder1 = new sl3.b();
        builder1.a(ApiHosts.resolve("http://203.0.113.10:8100/"));
        builder1.c(okHttpClient);
        // StringConverterFactory and then the dm3 factory are the custom converters that
        // rebuildRetrofit later copies, in this order.
        builder1.d.add(new StringConverterFactory());

        h12 gson = new h12();
        dm3 factory = new dm3(gson);
        builder1.d.add(factory);
        cm3 factory1 = new cm3(false);
        builder1.e.add(factory1);
        retrofit = builder1.b();
    }

    /**
     * 添加拦截器并重建客户端
     */
    public void addInterceptor(jd3 interceptor) {
        md3.a builder = okHttpClient.b();
        builder.a(interceptor);
        // okHttpClient must be replaced before rebuildRetrofit runs, because the rebuild reads
        // this field as its call factory.
        okHttpClient = new md3(builder);
        rebuildRetrofit();
    }

    private void rebuildRetrofit() {
        Objects.requireNonNull(retrofit);
        List factories = new ArrayList<>();
        List adapterFactories = new ArrayList<>();
        // Platform-specific calls are delegated to the platform.
        ol3 platform = ol3.a;
        id3 baseUrl = retrofit.c;
        // 复制自定义转换器，跳过第一个内置转换器
        int firstIndex = retrofit.d_4.size() - platform.e();
        for (int i1 = 1; i1 < firstIndex; i1++) {
            factories.add(retrofit.d_4.get(i1));
        }

        // Likewise the last platform.b() adapter factories are dropped, since platform.a(executor)
        // appends its own again after the copied ones.
        int startIndex = retrofit.e.size() - platform.b();
        for (int i1 = 0; i1 < startIndex; i1++) {
            adapterFactories.add(retrofit.e.get(i1));
        }

        Executor callbackExecutor = retrofit.f;
        boolean validateEagerly = retrofit.g;
        //build
        md3 callFactory = this.okHttpClient;
        Objects.requireNonNull(callFactory, "client == null");
        if (baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        } else {
            Executor executor = callbackExecutor;
            // With no stored callback executor, the platform default from platform.c() is used
            // instead.
            if (callbackExecutor == null) {
                executor = platform.c();
            }

            ArrayList callAdapterFactories = new ArrayList(adapterFactories);
            callAdapterFactories.addAll(platform.a(executor));
            // Converter order is rebuilt as a new uk3 first, then the copied custom factories,
            // then platform.d().
            ArrayList converterFactories = new ArrayList(1 + factories.size() + platform.e());
            converterFactories.add(new uk3());
            converterFactories.addAll(factories);
            converterFactories.addAll(platform.d());
            retrofit = new sl3(callFactory, baseUrl, Collections.unmodifiableList(converterFactories), Collections.unmodifiableList(callAdapterFactories), executor, validateEagerly);
        }
    }
}
