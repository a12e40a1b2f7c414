package unnamed;

/**
 * {@link StreamSource} which delegates all operations to another {@link StreamSource}.
 */
public abstract class DelegatingSource implements StreamSource {
    private final StreamSource delegate;

    public DelegatingSource(StreamSource delegate) {
        // A null delegate ends construction with an exception, and every forwarding method relies
        // on it being non-null.
        if (delegate == null) {
            Checks.checkNotNull("delegate");
            throw null;
        }
        this.delegate = delegate;
    }

    /**
     * @return The delegate to which we are forwarding all operations
     */
    public final StreamSource _deprecated_delegate() {
        return this.delegate;
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    /**
     * @return The delegate to which we are forwarding all operations
     */
    public final StreamSource delegate() {
        return this.delegate;
    }

    @Override
    public long read(Buffer2 sink, long byteCount) {
        // Only sink is checked. byteCount is passed to the delegate as is.
        if (sink == null) {
            Checks.checkNotNull("sink");
            throw null;
        }
        return this.delegate.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        // For example, a subclass Foo wrapping d prints "Foo(" + d + ")".
        return this.getClass().getSimpleName() + "(" + this.delegate + ")";
    }
}
