/*
 * Stand-in for Firebase Remote Config (firebase-config is not served by any registry): one
 * process-wide config that holds the defaults and settings set on it. There is no server: fetch
 * and fetchAndActivate complete successfully with the values it already holds, activate reports
 * that nothing new was activated, and config-update listeners are kept (and removable) but are
 * never called. Values are read as Remote Config does: a missing key gives false / "".
 * Tests set values with setDefaultsAsync (e.g. "is_in_maintenance" -> true).
 */
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class FirebaseRemoteConfig {

    private static final Set<String> TRUE_VALUES = new LinkedHashSet<>(
            java.util.Arrays.asList("1", "true", "t", "yes", "y", "on"));

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Set<ConfigUpdateListener> updateListeners = new LinkedHashSet<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    @NonNull
    public synchronized Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    @NonNull
    public synchronized Task<Void> setDefaultsAsync(@NonNull Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                this.defaults.put(entry.getKey(), new String((byte[]) value));
            } else if (value != null) {
                this.defaults.put(entry.getKey(), value.toString());
            }
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /**
     * Always false here; the library returns true when fetched values were activated.
     */
    @NonNull
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public synchronized boolean getBoolean(@NonNull String key) {
        String value = defaults.get(key);
        return value != null && TRUE_VALUES.contains(value.trim().toLowerCase(Locale.ROOT));
    }

    @NonNull
    public synchronized String getString(@NonNull String key) {
        String value = defaults.get(key);
        return value != null ? value : "";
    }

    @NonNull
    public synchronized ConfigUpdateListenerRegistration addOnConfigUpdateListener(
            @NonNull final ConfigUpdateListener listener) {
        updateListeners.add(listener);
        return new ConfigUpdateListenerRegistration() {
            @Override
            public void remove() {
                synchronized (FirebaseRemoteConfig.this) {
                    updateListeners.remove(listener);
                }
            }
        };
    }
}
