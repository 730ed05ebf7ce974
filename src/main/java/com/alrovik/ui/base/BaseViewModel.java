package com.alrovik.ui.base;

import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;

/**
 * View model base holding the screen that handles its clicks; held weakly so a destroyed screen
 * is not kept alive by the view model.
 */
public abstract class BaseViewModel<N> extends ViewModel {

    private WeakReference<N> mNavigator;

    /**
     * Returns null before setNavigator runs, or after the screen has been collected.
     */
    public N getNavigator() {
        return mNavigator == null ? null : mNavigator.get();
    }

    public void setNavigator(N navigator) {
        this.mNavigator = new WeakReference<>(navigator);
    }
}
