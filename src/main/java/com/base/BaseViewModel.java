/*
 * Each view model is built with a SchedulerProvider kept in a final field, and its navigator of
 * type N stays null until setNavigator is called.
 */
package com.base;

import androidx.lifecycle.ViewModel;

import com.utils.SchedulerProvider;

/**
 * Root of every screen's view model: holds the screen (its navigator) that the view model calls
 * back.
 */
public abstract class BaseViewModel<N> extends ViewModel {
    private final SchedulerProvider mSchedulerProvider;
    private N mNavigator;

    public BaseViewModel(SchedulerProvider schedulerProvider) {
        this.mSchedulerProvider = schedulerProvider;
    }

    public N getNavigator() {
        return mNavigator;
    }

    public void setNavigator(N navigator) {
        this.mNavigator = navigator;
    }
}
