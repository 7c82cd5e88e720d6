/*
 * Creates a Flutter engine when the activity is created and binds four named method channels to
 * it. Three channels share one handler class, told apart by kinds 0 to 2, and the scanner channel
 * uses a separate handler.
 */
package com.example.sinacare_application;

import android.app.Activity;
import android.os.Bundle;

import app.dispatch.MultiHandler;
import app.platform.MainActivityMethodHandler;

import channels.CallHandler;
import channels.NamedChannel;
import channels.StandardCallCodec;

import io.flutter.embedding.engine.FlutterEngine;

/** The app's start; it hosts the Flutter screens and attaches the app's own method channels. */
public class MainActivity extends Activity {
    public FlutterEngine engine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The engine must exist before attach runs, because every channel is created on it.
        engine = new FlutterEngine(this);
        attach("sinacare/phone_call", new MainActivityMethodHandler(this, 0));
        attach("sinacare/app_version", new MainActivityMethodHandler(this, 1));
        attach("sinacare/navigation_mode", new MainActivityMethodHandler(this, 2));
        attach("sinacare/barcode_scanner", new MultiHandler(this, 0));
    }

    private void attach(String channel, CallHandler handler) {
        // Each channel uses the standard codec; the channel object is not kept, only the handler
        // set on it.
        new NamedChannel(engine, channel, StandardCallCodec.INSTANCE, null).setHandler(handler);
    }
}
