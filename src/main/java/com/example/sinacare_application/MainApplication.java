/*
 * Starts the SDK from Application.onCreate, after the superclass call and before any activity
 * runs.
 */
package com.example.sinacare_application;

import android.app.Application;

import ir.dorravo.internal.init.SdkStart;

/** The app process's start; it starts the analytics SDK before any screen. */
public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SdkStart.start(this);
    }
}
