/*
 * Defers a call to qr1.a with the stored owner and request until call runs, and returns that
 * result as the Callable's value.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * 结果回调
 */
public class ResultCallable implements Callable {
    public final nu1 request;
    public final qr1 owner;


    public ResultCallable(qr1 owner, nu1 request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public Object call() {
        return qr1.a(owner, request);
    }
}
