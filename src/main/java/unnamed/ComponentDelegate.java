/*
 * Wraps an AppComponent and forwards pause and resume calls straight to that parent's
 * RequestDispatcher.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

import org.checkerframework.dataflow.qual.Pure;

public class ComponentDelegate implements AppComponentProvider{

    public final AppComponent parent;

    public ComponentDelegate(final AppComponent parent) {

        // Failing fast with "null reference" here means pause and resume never meet a null parent
        // later.
        this.parent = Objects.requireNonNull(parent, "null reference");

    }

    public void pause() {

        parent.getDispatcher().pause();

    }

    public void resume() {

        parent.getDispatcher().resume();

    }

    @Override
    @Pure
    public final Context getContext() {

        throw null;

    }

    @Override
    @Pure
    public final StorageHelper getStorage() {

        throw null;

    }

    @Override
    @Pure
    public final RequestDispatcher getDispatcher() {

        throw null;

    }

    @Override
    @Pure
    public final TimeSource getClock() {

        throw null;

    }

    @Override
    @Pure
    public final ComponentLog getRuntime() {

        throw null;

    }
}
