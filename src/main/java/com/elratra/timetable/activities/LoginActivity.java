/*
 * Collects a name, email, phone and country, posts them as JSON to the login endpoint, and on a
 * 200 answer stores the user on the device and hands over to MainActivity. Control runs from the
 * button's click check to signIn, which builds and queues the Volley request. The response
 * listener then calls signedIn on the main thread, which upserts the Room row, writes three
 * preference files and finishes this activity. The request queue is created on the first sign-in
 * that passes the checks and is stopped in onDestroy.
 */
package com.elratra.timetable.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.objects.TimeTableUser;
import com.elratra.timetable.others.Config;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in screen. The server knows a returning user by the email or phone number and gives a new
 * one an id. The user is kept in TimeTableUser and prefs MyPrefs/userID; a new user goes on to
 * the join-by-code screen; so does a returning one, whose "No" there lists the timetables it has.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * signIn reads these fields for the request body, and signedIn reads them again when the
     * answer arrives, so the stored user holds whatever the fields contain at that moment.
     */
    EditText name, email, phone, country;
    /**
     * Null until the first tap that passes the checks; signIn creates it then and reuses it for
     * later attempts, which is why onDestroy tests it for null.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Typeface poppins = Typeface.createFromAsset(getAssets(), "font/Poppins-Regular.ttf");
        name = findViewById(R.id.name);
        email = findViewById(R.id.email);
        phone = findViewById(R.id.phone);
        country = findViewById(R.id.country);
        Button signIn = findViewById(R.id.sign_in);
        for (EditText field : new EditText[]{name, email, phone, country}) {
            field.setTypeface(poppins);
        }
        signIn.setTypeface(poppins);
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order. A name that is empty after trimming stops first;
                // otherwise both email and phone must be blank to stop. Country is never required,
                // so "Ann" with email "  " and an empty phone gets the second Toast.
                if (name.getText().toString().trim().isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Enter your name", Toast.LENGTH_SHORT).show();
                } else if (email.getText().toString().trim().isEmpty() && phone.getText().toString().trim().isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Enter your email or phone number", Toast.LENGTH_SHORT).show();
                } else {
                    signIn();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the queue's dispatcher threads, so no request still waiting in it is processed
        // once the activity is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    private void signIn() {
        // Blank email, phone or country fields are sent as empty strings, not left out. With
        // non-null keys and string values, put has no failing case here.
        final JSONObject body = new JSONObject();
        try {
            body.put("name", name.getText().toString().trim());
            body.put("email", email.getText().toString().trim());
            body.put("phone_number", phone.getText().toString().trim());
            body.put("country", country.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, Config.URL + "/login", body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing "code", "user_id" or "new_user" key throws JSONException,
                            // which is only printed, so the user stays on this screen with no
                            // message. A non-200 code shows the server's own message.
                            if (response.getInt("code") == 200) {
                                signedIn(response.getInt("user_id"), response.getBoolean("new_user"));
                            } else {
                                Toast.makeText(LoginActivity.this, response.getString("message"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley failure lands here with the same text, including timeouts and HTTP
                // error statuses.
                Toast.makeText(LoginActivity.this, "Check your internet connection", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Application", "application/json");
                params.put("Content-Type", "application/json");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // The first attempt waits 50000 ms. The single retry adds timeout × multiplier, so it
        // waits 100000 ms. A dead connection can therefore take about 150 s to reach the error
        // listener.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(request);
    }

    private void signedIn(int userID, boolean newUser) {
        // allowMainThreadQueries is needed because this runs on the UI thread from Volley's
        // response callback. The file name "timetable" is the same one the fragments open.
        AppDatabase database = Room.databaseBuilder(this, AppDatabase.class, "timetable").allowMainThreadQueries().build();
        TimeTableUser user = database.getUserDao().fetchOneUserbyUserID(userID);
        // The row is found by the server's user id, so signing in again on the same device updates
        // that row instead of adding another. The branch below inserts when the local id reads 0
        // and updates otherwise.
        if (user == null) {
            user = new TimeTableUser();
        }
        user.setUserID(userID);
        user.setName(name.getText().toString().trim());
        user.setEmail(email.getText().toString().trim());
        user.setPhoneNumber(phone.getText().toString().trim());
        user.setCountry(country.getText().toString().trim());
        if (user.getId() == 0) {
            database.getUserDao().insertOnlySingleUser(user);
        } else {
            database.getUserDao().updateUser(user);
        }
        // commit() writes synchronously, so all three values are stored before MainActivity is
        // started below.
        getSharedPreferences("MyPrefs", MODE_PRIVATE).edit().putInt("userID", userID).commit();
        getSharedPreferences("logged_in", MODE_PRIVATE).edit().putString("user", "1").commit();
        // SettingFragment opens WallpaperFragment after a new user's first timetable.
        getSharedPreferences("settings_page", MODE_PRIVATE).edit()
                .putString("login", newUser ? "login" : "exsisting").commit();

        // Every extra is sent as a String; newUser true, for example, arrives as "true". finish()
        // removes the sign-in screen, so Back from MainActivity does not return here.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("homeScreen", "referral");
        intent.putExtra("newuser", String.valueOf(newUser));
        intent.putExtra("user_id", String.valueOf(userID));
        startActivity(intent);
        finish();
    }
}
