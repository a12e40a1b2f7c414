/*
 * One link of a request chain: intercept receives the chain and returns a response.
 */
package unnamed;

public interface Interceptor {
    Response intercept(Chain chain);

    public interface Chain {
        Request request();

        Response proceed(Request request);

        int connectTimeoutMillis();

        int readTimeoutMillis();
    }
}
