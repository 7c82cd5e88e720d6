package com.example.sinacare_application;

import android.app.Activity;

/** The app's start; it hosts the Flutter screens. */
public class MainActivity extends Activity {
}
