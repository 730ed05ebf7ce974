/*
 * Stand-in for Firebase Remote Config (firebase-config is not served by any registry): the
 * listener for config updates pushed by the server (the stand-in has no server, so it never
 * calls it).
 */
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

public interface ConfigUpdateListener {

    void onUpdate(@NonNull ConfigUpdate configUpdate);

    void onError(@NonNull FirebaseRemoteConfigException error);
}
