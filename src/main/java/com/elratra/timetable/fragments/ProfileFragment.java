/*
 * Shows the signed-in user's name, email and phone in three edit fields and saves edits back to
 * the web service. When the view is created, it reads the user id from the MyPrefs prefs and then
 * fetches the profile. The save button posts the trimmed field values. Both requests go through
 * FriendsFragment.call with this fragment and a listener. On a save answered with code 200, the
 * values are mirrored into the Profile_Page prefs and MainActivity is asked to reload the drawer
 * header; any other code shows the server's message as a toast.
 */
package com.elratra.timetable.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.Response;
import com.elratra.timetable.R;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.others.Config;


import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user's profile (tap on the drawer header picture): name, email and phone number
 * from the web service, edited and saved back. The saved values also go to the "Profile_Page"
 * prefs, which MainActivity shows in the drawer header.
 */
public class ProfileFragment extends Fragment {

    private static String TAG = "ProfileFragment";

    /**
     * Holds 0 until onCreateView reads the stored id; if no user is stored it stays 0, and both
     * the fetch URL and the save body carry 0.
     */
    int userID = 0;
    EditText nameEdit, emailEdit, phoneEdit;
    Button saveBtn;

    public ProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_profile, container, false);

        ((MainActivity) getActivity()).toolbar.setTitle("Profile");
        ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.main_container, new HomePageFragment());
                fragmentTransaction.commit();
            }
        });

        // As the drawer screens (SubjectFragment, ExamsFragment): the hardware back key leads to
        // the home screen the user chose.
        SharedPreferences.Editor backEditor = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE).edit();
        backEditor.putString("backbutton", "NotesList");
        backEditor.commit();

        // This must run before getProfile() below, which builds its URL from this value; with no
        // stored user the request goes to /get_profile/0.
        userID = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("userID", 0);

        Typeface poppins = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");
        nameEdit = v.findViewById(R.id.profile_name);
        emailEdit = v.findViewById(R.id.profile_email);
        phoneEdit = v.findViewById(R.id.profile_phone);
        saveBtn = v.findViewById(R.id.save_btn);
        nameEdit.setTypeface(poppins);
        emailEdit.setTypeface(poppins);
        phoneEdit.setTypeface(poppins);
        saveBtn.setTypeface(poppins);

        // Saving uses whatever the fields hold at the moment of the tap, which may still be empty
        // if the fetch has not answered yet.
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveProfile();
            }
        });

        // The fetch is started after the fields are found, because its listener writes into them
        // when the answer arrives.
        getProfile();

        return v;
    }

    /**
     * GETs /get_profile/<userID> with no body. On code 200 the three fields are overwritten from
     * the response's data object, so anything typed before the answer arrives is replaced. A
     * missing key throws JSONException, which is only printed; fields already set before that key
     * keep their new text.
     */
    private void getProfile() {
        FriendsFragment.call(this, Request.Method.GET, Config.URL + "/get_profile/" + userID, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "Profile " + response.toString());
                try {
                    if (response.getInt("code") == 200) {
                        JSONObject data = response.getJSONObject("data");
                        nameEdit.setText(data.getString("name"));
                        emailEdit.setText(data.getString("email"));
                        phoneEdit.setText(data.getString("phone_number"));
                    } else {
                        Toast.makeText(getContext(), response.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the update body from the trimmed texts, so "  Ann  " is sent as "Ann". The body
     * always carries user_id, name, email and phone_number, even when some of them are empty
     * strings.
     */
    private void saveProfile() {
        final String name = nameEdit.getText().toString().trim();
        final String email = emailEdit.getText().toString().trim();
        final String phone = phoneEdit.getText().toString().trim();
        JSONObject body = new JSONObject();
        try {
            body.put("user_id", userID);
            body.put("name", name);
            body.put("email", email);
            body.put("phone_number", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The listener reuses the final locals captured above rather than reading the fields
        // again, so the prefs receive exactly the values that were sent, not text typed after the
        // tap.
        FriendsFragment.call(this, Request.Method.POST, Config.URL + "/update_profile", body, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.getInt("code") == 200) {
                        // MainActivity shows "phone" when the key is set and "email" otherwise,
                        // so an empty value is removed rather than stored.
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("Profile_Page", Context.MODE_PRIVATE).edit();
                        // Unlike email and phone, the name is stored even when it is empty.
                        editor.putString("name", name);
                        if (email.isEmpty()) {
                            editor.remove("email");
                        } else {
                            editor.putString("email", email);
                        }
                        if (phone.isEmpty()) {
                            editor.remove("phone");
                        } else {
                            editor.putString("phone", phone);
                        }
                        editor.commit();
                        // The drawer header is filled again from the saved profile.
                        ((MainActivity) getActivity()).profile(Config.URL + "/get_profile/" + userID);
                        Toast.makeText(getContext(), "Profile saved", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getContext(), response.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
