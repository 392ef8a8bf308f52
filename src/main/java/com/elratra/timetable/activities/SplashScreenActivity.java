/*
 * Shows the splash layout, starts Firebase and Crashlytics reporting, and saves a marker in the
 * "home" preferences. After one second it reads the login status saved in the "logged_in"
 * preferences and opens either MainActivity or LoginActivity, finishing itself so Back does not
 * return here.
 */
package com.elratra.timetable.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.FirebaseApp;
import com.elratra.timetable.R;

import io.fabric.sdk.android.Fabric;

public class SplashScreenActivity extends AppCompatActivity {

    Animation zoom,fade_in;
    ImageView image_1,image_2;

    private static String TAG  = "SplashScreen";

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);

        FirebaseApp.initializeApp(this);
       Fabric.with(this, new Crashlytics());

        image_1 = findViewById(R.id.image_1);
        zoom = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        fade_in = AnimationUtils.loadAnimation(this,R.anim.fade_in);

        SharedPreferences preferences = getSharedPreferences("home",MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("home", "home");
        // commit() writes synchronously, unlike apply(), so the value is stored before the delayed
        // check runs.
        editor.commit();

        // Handler() binds to the calling main thread's looper, so run() starts the next activity
        // on the UI thread after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                SharedPreferences preferences = getSharedPreferences("logged_in",MODE_PRIVATE);
                // A missing "user" key yields the empty string, which matches neither branch and
                // so leads to LoginActivity.
                String status = preferences.getString("user","");

                // Stored values "1" and "3" both open MainActivity with "homeScreen" set to
                // "FromSplash"; any other value goes to login.
                if(status.equals("1")){
                    Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                    intent.putExtra("homeScreen","FromSplash");
                    startActivity(intent);
                    finish();
                }
                else if(status.equals("3")){
                    Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                    intent.putExtra("homeScreen","FromSplash");
                    startActivity(intent);
                    finish();
                }
                else{
                    startActivity(new Intent(SplashScreenActivity.this,  LoginActivity.class));
                    finish();
                }


            }
        }, 1000);



    }

}
