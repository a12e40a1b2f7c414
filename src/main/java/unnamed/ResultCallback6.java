package unnamed;

public interface ResultCallback6<T> {
    void onSuccess(ApiCall<T> call, Response<T> response);
    void onFailure(ApiCall<T> call, Throwable throwable);
}
