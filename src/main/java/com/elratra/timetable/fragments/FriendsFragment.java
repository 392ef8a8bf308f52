/*
 * Lists the signed-in user's friends from the web service. Depending on the arguments, it either
 * lets the user send a friend request or shares one item with the friend tapped. onCreate turns
 * the arguments into shareType and shareID; onCreateView hides the request form in share mode,
 * wires the button and starts getFriends, whose answer fills a FriendAdapter. getFriends,
 * sendRequest and share all go through the static call helper, which builds the JSON request and
 * drops answers that arrive after the fragment has lost its context. A successful share leaves
 * through goBack.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.elratra.timetable.R;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.others.Config;
import com.elratra.timetable.others.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's friends. Opened without arguments (drawer, "Friend Accept" push) it lists the friends
 * and sends friend requests by email or phone number. Opened with "comeFrom" = "shareTimetable",
 * "shareNotes" or "shareQuestions" (and "timetable_id", "notes_id" or "question_id") a tap on a
 * friend shares that timetable, note or question paper with him.
 */
public class FriendsFragment extends Fragment {

    /**
     * Also used by the static call helper, so it is static.
     */
    private static String TAG = "FriendsFragment";

    /**
     * Any value other than the three share values leaves shareType null, which gives the plain
     * friends screen.
     */
    String comeFrom = null;
    // The web service's name for what is shared ("timetable", "notes", "question") and its id.
    String shareType = null;
    /**
     * 0 when the matching id argument is missing, and that 0 is then sent to the service.
     */
    int shareID = 0;
    /**
     * Read in onCreateView; 0 when no id was stored, and each request then sends 0.
     */
    int userID = 0;

    RecyclerView recyclerView;
    TextView emptyTxt;
    EditText friendEdit;
    Button addBtn;
    LinearLayout addLayout;
    Typeface poppins;

    public FriendsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Arguments are read once in onCreate; shareType set here decides the title, whether
            // the form shows, the row clicks and where goBack goes.
            comeFrom = getArguments().getString("comeFrom", null);
            if ("shareTimetable".equals(comeFrom)) {
                shareType = "timetable";
                shareID = getArguments().getInt("timetable_id", 0);
            } else if ("shareNotes".equals(comeFrom)) {
                shareType = "notes";
                shareID = getArguments().getInt("notes_id", 0);
            } else if ("shareQuestions".equals(comeFrom)) {
                shareType = "question";
                shareID = getArguments().getInt("question_id", 0);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_friends, container, false);

        MainActivity main = (MainActivity) getActivity();
        main.toolbar.setTitle(shareType == null ? "Friends" : "Share with a friend");
        main.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        main.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        // As the other drawer screens (SubjectFragment, ExamsFragment): the hardware back key
        // leads to the home screen the user chose.
        SharedPreferences.Editor backEditor = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE).edit();
        backEditor.putString("backbutton", "NotesList");
        backEditor.commit();

        main.markDrawerRow(main.friend_layout);

        // Must be set before getFriends below, which puts it in the query string.
        userID = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("userID", 0);

        // Kept in a field because the adapter's view holders use it too.
        poppins = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");
        addLayout = v.findViewById(R.id.add_layout);
        friendEdit = v.findViewById(R.id.friend_edit);
        addBtn = v.findViewById(R.id.add_btn);
        emptyTxt = v.findViewById(R.id.empty_txt);
        recyclerView = v.findViewById(R.id.friends_recycler);
        friendEdit.setTypeface(poppins);
        addBtn.setTypeface(poppins);
        emptyTxt.setTypeface(poppins);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Sharing works only through tapping a row, so the request form is hidden.
        if (shareType != null) {
            addLayout.setVisibility(View.GONE);
        }

        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trimmed text is sent as it is; an empty entry is not checked here and the
                // server's message is shown instead.
                sendRequest(friendEdit.getText().toString().trim());
            }
        });

        getFriends();

        return v;
    }

    /** Back to the screen the share started from; the friends screen itself goes to the home page. */
    private void goBack() {
        Fragment fragment;
        // A "timetable" share has no case of its own, so it returns to the home page like the
        // plain friends screen.
        if ("notes".equals(shareType)) {
            fragment = new NotesTabFragment();
        } else if ("question".equals(shareType)) {
            fragment = new QuestionTabFragment();
        } else {
            fragment = new HomePageFragment();
        }
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.main_container, fragment);
        fragmentTransaction.commit();
    }

    private void getFriends() {
        // GET with the user id in the query string and no body.
        call(this, Request.Method.GET, Config.URL + "/friends?user_id=" + userID, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "Friends " + response.toString());
                try {
                    if (response.getInt("code") == 200) {
                        // Each array element is copied into a list. An empty array shows emptyTxt
                        // and hides the list.
                        JSONArray data = response.getJSONArray("data");
                        List<JSONObject> friends = new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) {
                            friends.add(data.getJSONObject(i));
                        }
                        emptyTxt.setVisibility(friends.isEmpty() ? View.VISIBLE : View.GONE);
                        recyclerView.setVisibility(friends.isEmpty() ? View.GONE : View.VISIBLE);
                        // A new adapter is built for each answer, so it holds only the latest
                        // list.
                        recyclerView.setAdapter(new FriendAdapter(friends));
                    } else {
                        Toast.makeText(getContext(), response.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void sendRequest(String friend) {
        JSONObject body = new JSONObject();
        try {
            body.put("user_id", userID);
            body.put("friend", friend);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(this, Request.Method.POST, Config.URL + "/send_request", body, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The server's message is shown for every code; the field is cleared only on
                    // 200, so a failed entry stays for correction.
                    Toast.makeText(getContext(), response.getString("message"), Toast.LENGTH_LONG).show();
                    if (response.getInt("code") == 200) {
                        friendEdit.setText("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void share(int friendID) {
        JSONObject body = new JSONObject();
        try {
            body.put("user_id", userID);
            body.put("friend_id", friendID);
            body.put("type", shareType);
            // "id" is the item's id from the arguments, and "type" is the service's name for its
            // kind.
            body.put("id", shareID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(this, Request.Method.POST, Config.URL + "/share", body, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    Toast.makeText(getContext(), response.getString("message"), Toast.LENGTH_LONG).show();
                    // On any other code the user stays on the list and can tap another friend.
                    if (response.getInt("code") == 200) {
                        goBack();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends one JSON request to the web service for a screen of the friends and profile pages; a
     * failed request shows the network Toast.
     */
    static void call(final Fragment fragment, int method, String url, JSONObject body, final Response.Listener<JSONObject> listener) {
        // Each answer passes through this wrapper before it reaches the caller's listener.
        JsonObjectRequest request = new JsonObjectRequest(method, url, body, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // An answer that comes after the screen has gone is dropped.
                if (fragment.getContext() != null) {
                    listener.onResponse(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString());
                // A failure after the fragment has been detached is only logged.
                if (fragment.getContext() != null) {
                    Toast.makeText(fragment.getContext(), "Check your internet connection", Toast.LENGTH_LONG).show();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Application", "application/json");
                headers.put("Content-Type", "application/json");
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // Runs while the fragment is attached, since every caller starts it from onCreateView or
        // from a callback that has already checked the context.
        Utilities.requestQueue(fragment.getContext()).add(request);
    }

    /** Rows of friends: the name and the email, or the phone number when there is no email. */
    public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.MyViewHolder> {
        /**
         * The list is held as given by the caller, not copied.
         */
        private List<JSONObject> friends;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView name, contact;

            public MyViewHolder(View view) {
                super(view);
                name = view.findViewById(R.id.friend_name);
                contact = view.findViewById(R.id.friend_contact);
                // Uses the fragment's typeface, which is loaded in onCreateView before any adapter
                // exists.
                name.setTypeface(poppins);
                contact.setTypeface(poppins);
            }
        }

        public FriendAdapter(List<JSONObject> friends) {
            this.friends = friends;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_row, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            final JSONObject friend = friends.get(position);
            holder.name.setText(friend.optString("name"));
            // optString gives an empty string for a missing key, so the row falls back to the
            // phone number.
            String email = friend.optString("email");
            holder.contact.setText(email.isEmpty() ? friend.optString("phone_number") : email);
            // Click listeners are set only in share mode. shareType is fixed for the fragment's
            // life, so recycled rows never need one removed.
            if (shareType != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // optInt gives 0 when "user_id" is missing, and 0 is then sent as
                        // friend_id.
                        share(friend.optInt("user_id"));
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return friends.size();
        }
    }
}
