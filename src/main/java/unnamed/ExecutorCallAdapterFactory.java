/*
 * Adapts Call return types so asynchronous results reach the caller through a callback executor.
 * get checks the declared return type and builds an adapter whose adapt either returns the call
 * unchanged or wraps it in ExecutorCallbackCall. The wrapper forwards every operation to the
 * delegate and reroutes only enqueue callbacks, via ExecutorCallback, onto the executor.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class ExecutorCallAdapterFactory extends CallAdapter.Factory {
    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(Executor executor) {
        this.callbackExecutor = executor;
    }

    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        Executor executor = null;
        // Null declines any return type whose raw type is not Call.
        if (RetrofitUtils.getRawType(type) != Call.class) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            // The response type is the upper bound of the first type argument: Call<User> and
            // Call<? extends User> both give User.
            final Type responseType = RetrofitUtils.getParameterUpperBound(0, (ParameterizedType) type);
            // Methods annotated SkipCallbackExecutor keep executor null, so adapt returns the call
            // unchanged, as it also does when the factory was built with a null executor.
            if (!RetrofitUtils.isAnnotationPresent(annotationArr, SkipCallbackExecutor.class)) {
                executor = this.callbackExecutor;
            }
            final Executor resolvedExecutor = executor;
            return new CallAdapter<Object, Call<?>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public Call<Object> adapt(Call<Object> call) {
                    return resolvedExecutor != null ? new ExecutorCallbackCall<>(resolvedExecutor, call) : call;
                }
            };
        }
        // Reached only for a raw Call with no type argument.
        throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
    }

    public static final class ExecutorCallbackCall<T> implements Call<T> {
        public final Executor callbackExecutor;
        public final Call<T> delegate;

        public ExecutorCallbackCall(Executor executor, Call<T> call) {
            this.callbackExecutor = executor;
            this.delegate = call;
        }

        @Override
        public void enqueue(ResultCallback6<T> resultCallback6) {
            this.delegate.enqueue(new ExecutorCallback(this, resultCallback6));
        }

        @Override
        public Request request() {
            return this.delegate.request();
        }

        @Override
        public void cancel() {
            this.delegate.cancel();
        }

        @Override
        public Object clone() {
            // Both clone methods copy the delegate through clone2 and keep the same executor, so a
            // clone delivers its callbacks the same way.
            return new ExecutorCallbackCall<>(this.callbackExecutor, this.delegate.clone2());
        }

        @Override
        public boolean isCanceled() {
            return this.delegate.isCanceled();
        }

        @Override
        public Response<T> execute() throws IOException {
            // Synchronous execution does not go through the callback executor.
            return this.delegate.execute();
        }

        @Override
        public Call<T> clone2() {
            return new ExecutorCallbackCall<>(this.callbackExecutor, this.delegate.clone2());
        }
    }

}
