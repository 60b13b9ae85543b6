package com.talretix.projectmanager.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.talretix.projectmanager.R;

import app.ui.listeners.SplashToMainRunnable;

/**
 * Launcher screen. It shows the app name for a moment, then SplashToMainRunnable opens
 * MainActivity and finishes this screen.
 */
public final class SplashScreenActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        new Handler(Looper.getMainLooper()).postDelayed(new SplashToMainRunnable(this), 1000L);
    }
}
