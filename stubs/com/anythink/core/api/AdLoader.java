// Stand-in for the TopOn ad SDK: loads a placement, answering on the main thread; an empty id fails.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdLoader {
    public final String placementId;
    public boolean ready;

    public AdLoader(String placementId) {
        this.placementId = placementId;
    }

    public void load(Runnable loaded, Consumer<AdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = placementId != null && !placementId.isEmpty();
            if (ready) loaded.run();
            else failed.accept(new AdError("placement id is empty"));
        });
    }
}
