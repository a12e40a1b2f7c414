/*
 * Connects a SavedStateOwner's lifecycle to a SavedStateRegistry. performRestore must run once,
 * while the owner is still INITIALIZED. performSave writes the registry's saved state back under a
 * single fixed bundle key.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry$1;

import java.util.Map;

public final class SavedStateController {
    public final SavedStateOwner owner;
    public final SavedStateRegistry registry;

    public SavedStateController(SavedStateOwner savedStateOwner) {
        this.owner = savedStateOwner;
        this.registry = new SavedStateRegistry();
    }

    public void performRestore(Bundle bundle) {
        Lifecycle lifecycle = this.owner.getLifecycle();
        // The owner's lifecycle must be a LifecycleRegistry, because it is cast to that type. Any
        // state other than INITIALIZED throws.
        if (((LifecycleRegistry) lifecycle).state != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        lifecycle.a(new Recreator(this.owner));
        SavedStateRegistry savedStateRegistry = this.registry;
        // A second restore throws, so the registry is filled only once.
        if (savedStateRegistry.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        if (bundle != null) {
            // A null bundle leaves restoredState unset. performSave then writes only the live
            // providers.
            savedStateRegistry.restoredState = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.a(new SavedStateRegistry$1(savedStateRegistry));
        savedStateRegistry.restored = true;
    }

    public void performSave(Bundle bundle) {
        SavedStateRegistry savedStateRegistry = this.registry;
        // Restored entries are copied first, so restored state not yet claimed by any provider
        // survives the save. A provider writing the same key replaces the restored entry. For
        // example, restored {a, b} plus provider b yields a from the restore and b from the
        // provider.
        Bundle components = new Bundle();
        Bundle restoredState = savedStateRegistry.restoredState;
        if (restoredState != null) {
            components.putAll(restoredState);
        }
        IterableMap.EntryIterator iterator = savedStateRegistry.providers.entryIterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            components.putBundle((String) entry.getKey(), ((SavedStateRegistry.SavedStateProvider) entry.getValue()).saveState());
        }
        bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }
}
