/*
 * Turns one invocation of a declared service method into an HTTP call and adapts it to the
 * method's return value. invoke wraps the request factory, call factory, response converter and
 * the invocation arguments in a fresh OkHttpCall. Each subclass's adapt then decides what the
 * caller gets: the adapter's result directly, or, for suspending methods, the awaited response or
 * body delivered through the Continuation taken from the last argument.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class HttpServiceMethod<ResponseT, ReturnT> extends ServiceMethod<ReturnT> {
  public final RequestFactory requestFactory;
  public final Request2.CallFactory callFactory;
  public final Converter<ResponseBody, ResponseT> responseConverter;

  public HttpServiceMethod(
      RequestFactory requestFactory,
      Request2.CallFactory callFactory,
      Converter<ResponseBody, ResponseT> responseConverter) {
    this.requestFactory = requestFactory;
    this.callFactory = callFactory;
    this.responseConverter = responseConverter;
  }

  @Override
  public final ReturnT invoke(Object[] args) {
    // A new call is built per invocation, so no call state is shared between invocations.
    OkHttpCall<ResponseT> call = new OkHttpCall<>(requestFactory, args, callFactory, responseConverter);
    return adapt(call, args);
  }

  public abstract ReturnT adapt(ApiCall<ResponseT> call, Object[] args);


  public static final class CallAdapted<ResponseT, ReturnT> extends HttpServiceMethod<ResponseT, ReturnT> {
    public final CallAdapter<ResponseT, ReturnT> callAdapter;

    public CallAdapted(
        RequestFactory requestFactory,
        Request2.CallFactory callFactory,
        Converter<ResponseBody, ResponseT> responseConverter,
        CallAdapter<ResponseT, ReturnT> callAdapter) {
      super(requestFactory, callFactory, responseConverter);
      this.callAdapter = callAdapter;
    }

    @Override
    public ReturnT adapt(ApiCall<ResponseT> call, Object[] args) {
      // Ignores the arguments; the adapter alone shapes the return value.
      return callAdapter.adapt(call);
    }
  }

  public static final class SuspendForResponse<ResponseT> extends HttpServiceMethod<ResponseT, Object> {
    public final CallAdapter<ResponseT, ApiCall<ResponseT>> callAdapter;

    public SuspendForResponse(
        RequestFactory requestFactory,
        Request2.CallFactory callFactory,
        Converter<ResponseBody, ResponseT> responseConverter,
        CallAdapter<ResponseT, ApiCall<ResponseT>> callAdapter) {
      super(requestFactory, callFactory, responseConverter);
      this.callAdapter = callAdapter;
    }

    @Override
    public Object adapt(ApiCall<ResponseT> call, Object[] args) {
      // The adapter runs before awaiting, so the awaited call is the adapted one rather than the
      // raw OkHttpCall.
      call = callAdapter.adapt(call);

      // The continuation is always passed as the last argument.
      Continuation continuation = (Continuation) args[args.length - 1];

      return AppUtils.awaitResponse(call, continuation);
    }
  }

  public static final class SuspendForBody<ResponseT> extends HttpServiceMethod<ResponseT, Object> {
    public final CallAdapter<ResponseT, ApiCall<ResponseT>> callAdapter;

    public SuspendForBody(
        RequestFactory requestFactory,
        Request2.CallFactory callFactory,
        Converter<ResponseBody, ResponseT> responseConverter,
        CallAdapter<ResponseT, ApiCall<ResponseT>> callAdapter,
        boolean isNullable) {
      super(requestFactory, callFactory, responseConverter);
      this.callAdapter = callAdapter;
    }

    @Override
    public Object adapt(ApiCall<ResponseT> call, Object[] args) {
      call = callAdapter.adapt(call);

      // args must be non-empty with a Continuation last, otherwise the index or the cast fails.
      Continuation continuation = (Continuation) args[args.length - 1];
      try {
        // Exceptions thrown while starting the await are caught below instead of reaching the
        // caller.
        return AppUtils.awaitCall(call, continuation);
      } catch (Exception e) {
        // Hand the failure to the continuation and report suspension.
        AppUtils.yieldThenThrow(e, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
      }
    }
  }
}
