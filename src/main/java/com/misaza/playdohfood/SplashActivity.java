/*
 * Shows an indeterminate progress bar for a short wait, then opens the viewer and closes itself. A
 * background thread counts the wait in 100 ms steps. If onDestroy interrupts that thread during a
 * sleep, the viewer is not started.
 */
package com.misaza.playdohfood;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ProgressBar;

public class SplashActivity extends Activity {
    private ProgressBar mProgressBar;

    protected boolean _active = true;
    protected long _splashTime = 3000;
    private Thread splashThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_splash);

    mProgressBar = findViewById(R.id.progressbar_splash);
    mProgressBar.setIndeterminate(true);

    // thread for displaying the SplashScreen
    splashThread = new Thread() {
        @Override
        public void run() {
            try {
                // Starting at 100 means 29 sleeps before the count reaches 3000, so the wait is
                // about 2.9 seconds.
                long waited = 100;
                try {
                    while(waited < _splashTime) {
                        sleep(100);
                        waited += 100;
                    }
                    // Run next activity
                    Intent menuIntent = new Intent(SplashActivity.this, ViewerActivity.class);      //старт
                    startActivity(menuIntent);
                } catch(InterruptedException e) {
                    e.printStackTrace();
                    // Returning here skips starting the viewer, but the finally block below still
                    // runs.
                    return;
                }
            } finally {
                // The finally block closes the splash both after starting the viewer and after an
                // interrupted wait.
                finish();
            }
        }
    };

       splashThread.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        if(evt.getAction() == MotionEvent.ACTION_DOWN) {
            _active = false;
        }
        // Returning true consumes every touch on the splash screen.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash stops the wait, so the viewer is not started after the user left.
        splashThread.interrupt();
        super.onDestroy();
    }
}
