/*
 * Stand-in for the SwipeRevealLayout library (not served by any registry): remembers, per row id,
 * whether a recycled SwipeRevealLayout is open, so a rebound layout shows its row's own state;
 * opening one row closes the others, and the states can be kept in a Bundle across recreation.
 */
package com.chauthai.swipereveallayout;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {

    private static final String BUNDLE_OPEN_IDS = "ViewBinderHelper_open_ids";

    private final Set<String> openIds = Collections.synchronizedSet(new HashSet<String>());
    private final Map<SwipeRevealLayout, String> idsByLayout = Collections.synchronizedMap(
            new HashMap<SwipeRevealLayout, String>());

    private final SwipeRevealLayout.StateListener stateListener = new SwipeRevealLayout.StateListener() {
        @Override
        public void onStateChanged(SwipeRevealLayout layout, boolean opened) {
            String id = idsByLayout.get(layout);
            if (id == null) {
                return;
            }
            if (opened) {
                openIds.clear();
                openIds.add(id);
                // Opening any bound layout here closes the other open ones. The library's
                // ViewBinderHelper does that only after setOpenOnlyOne(true) has been called.
                closeOthers(layout);
            } else {
                openIds.remove(id);
            }
        }
    };

    public void bind(SwipeRevealLayout swipeLayout, String id) {
        idsByLayout.remove(swipeLayout);
        swipeLayout.setStateListener(null);
        if (openIds.contains(id)) {
            swipeLayout.open(false);
        } else {
            swipeLayout.close(false);
        }
        idsByLayout.put(swipeLayout, id);
        swipeLayout.setStateListener(stateListener);
    }

    public void saveStates(Bundle outState) {
        if (outState == null) {
            return;
        }
        synchronized (openIds) {
            outState.putStringArrayList(BUNDLE_OPEN_IDS, new ArrayList<>(openIds));
        }
    }

    public void restoreStates(Bundle inState) {
        if (inState == null) {
            return;
        }
        ArrayList<String> saved = inState.getStringArrayList(BUNDLE_OPEN_IDS);
        if (saved != null) {
            openIds.clear();
            openIds.addAll(saved);
        }
    }

    private void closeOthers(SwipeRevealLayout keep) {
        ArrayList<SwipeRevealLayout> layouts;
        synchronized (idsByLayout) {
            layouts = new ArrayList<>(idsByLayout.keySet());
        }
        for (SwipeRevealLayout layout : layouts) {
            if (layout != keep && layout.isOpened()) {
                layout.close(true);
            }
        }
    }
}
