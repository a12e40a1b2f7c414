/*
 * Configures and creates a Cronet URL request context from an Android Context. Timeout settings
 * return the builder so calls can be chained.
 */
package unnamed;

import android.content.Context;

import org.chromium.net.impl.CronetUrlRequestContext;

/**
 * cronet构建器
 */
public class CronetBuilder extends EngineBuilderBase {
    public CronetBuilder(Context context) {
        super(context);
    }

    @Override
    public NetworkClientBase createRequestContext() {
        // Context info is created lazily, on the first build only, and a value already set is
        // kept.
        if (this.contextInfo == null) {
            this.contextInfo = ContextInfo.from(this.context);
        }
        return new CronetUrlRequestContext(this);
    }

    @Override
    public EngineBuilder setTimeout(int i, long j) {
        applyTimeout(i, j);
        return this;
    }
}
