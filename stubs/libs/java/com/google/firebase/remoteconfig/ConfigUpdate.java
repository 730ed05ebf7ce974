/*
 * Stand-in for Firebase Remote Config (firebase-config is not served by any registry): the keys
 * that a config update changed.
 */
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class ConfigUpdate {

    private final Set<String> updatedKeys;

    public ConfigUpdate(@NonNull Set<String> updatedKeys) {
        this.updatedKeys = Collections.unmodifiableSet(new LinkedHashSet<>(updatedKeys));
    }

    @NonNull
    public Set<String> getUpdatedKeys() {
        return updatedKeys;
    }
}
