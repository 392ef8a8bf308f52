/*
 * Shows the friend requests sent to the signed-in user and lets the user accept or decline each
 * one. onCreateView sets up the toolbar, the drawer mark and the list, reads the user id from the
 * prefs, and then starts getRequests. getRequests fetches the requests through
 * FriendsFragment.call and puts a fresh RequestAdapter on the RecyclerView. Each row's buttons
 * call respond with that row's request id. respond posts the answer and, when the code is 200,
 * runs getRequests again, so the rows are rebuilt from the server's new answer.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.elratra.timetable.R;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.others.Config;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The open friend requests sent to the user (drawer, "Friend Request" push), each accepted or
 * declined with its own button.
 */
public class RequestFragment extends Fragment {

    /**
     * Log tag for the raw response that getRequests receives.
     */
    private static String TAG = "RequestFragment";

    /**
     * Signed-in user's id, read from "MyPrefs" in onCreateView; it stays 0 when no id was stored,
     * and that 0 is then sent as user_id.
     */
    int userID = 0;
    /**
     * These views are found in onCreateView before getRequests starts; the response callback
     * toggles them, so the lookup must come first.
     */
    RecyclerView recyclerView;
    TextView emptyTxt;
    /**
     * Poppins face, loaded once each time the view is created and shared by the empty text and
     * every row's views.
     */
    Typeface poppins;

    public RequestFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_request, container, false);

        // The cast assumes the host is MainActivity, whose toolbar and drawer rows this screen
        // changes.
        MainActivity main = (MainActivity) getActivity();
        main.toolbar.setTitle("Friend Requests");
        main.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // The toolbar back arrow replaces this screen with the home page in main_container and
        // adds no back stack entry.
        main.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.main_container, new HomePageFragment());
                fragmentTransaction.commit();
            }
        });

        // As the other drawer screens (SubjectFragment, ExamsFragment): the hardware back key
        // leads to the home screen the user chose.
        SharedPreferences.Editor backEditor = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE).edit();
        backEditor.putString("backbutton", "NotesList");
        backEditor.commit();

        main.markDrawerRow(main.request_layout);

        userID = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt("userID", 0);

        poppins = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");
        emptyTxt = v.findViewById(R.id.empty_txt);
        recyclerView = v.findViewById(R.id.requests_recycler);
        emptyTxt.setTypeface(poppins);
        // Vertical and not reversed, so requests appear top to bottom in the order the server
        // lists them.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // The list is loaded on every view creation, so returning to this screen always reloads
        // it.
        getRequests();

        return v;
    }

    /**
     * Fetches the open requests for userID. On code 200 the data array is copied into a list: 0
     * items shows emptyTxt and hides the list, while 3 items hides the text and shows three rows.
     * Any other code shows the server's message and leaves the current list as it was.
     */
    private void getRequests() {
        FriendsFragment.call(this, Request.Method.GET, Config.URL + "/requests?user_id=" + userID, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "Requests " + response.toString());
                try {
                    if (response.getInt("code") == 200) {
                        JSONArray data = response.getJSONArray("data");
                        List<JSONObject> requests = new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) {
                            requests.add(data.getJSONObject(i));
                        }
                        emptyTxt.setVisibility(requests.isEmpty() ? View.VISIBLE : View.GONE);
                        recyclerView.setVisibility(requests.isEmpty() ? View.GONE : View.VISIBLE);
                        // A new adapter is set on each load instead of updating the old one, so a
                        // reload after respond replaces all rows.
                        recyclerView.setAdapter(new RequestAdapter(requests));
                    } else {
                        Toast.makeText(getContext(), response.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // A missing or mistyped code, data or message field ends up here; it is only
                    // printed, and the screen keeps its last state.
                    e.printStackTrace();
                }
            }
        });
    }

    /** Accepts (1) or declines (0) a request, then reloads the list. */
    private void respond(int requestID, int accept) {
        // Body fields request_id and accept; the row buttons pass 1 for Accept and 0 for Decline.
        JSONObject body = new JSONObject();
        try {
            body.put("request_id", requestID);
            body.put("accept", accept);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FriendsFragment.call(this, Request.Method.POST, Config.URL + "/respond_request", body, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The server's message is shown for every answer, success or not; only code
                    // 200 triggers the reload.
                    Toast.makeText(getContext(), response.getString("message"), Toast.LENGTH_LONG).show();
                    if (response.getInt("code") == 200) {
                        getRequests();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /** Rows of requests: the sender's name with an Accept and a Decline button. */
    public class RequestAdapter extends RecyclerView.Adapter<RequestAdapter.MyViewHolder> {
        /**
         * The parsed request objects exactly as passed in; the adapter keeps this list reference.
         */
        private List<JSONObject> requests;

        /**
         * Holds one row's views and applies the shared Poppins face once, when the holder is
         * created, not on every bind.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView name;
            public Button accept, decline;

            public MyViewHolder(View view) {
                super(view);
                name = view.findViewById(R.id.request_name);
                accept = view.findViewById(R.id.accept_btn);
                decline = view.findViewById(R.id.decline_btn);
                name.setTypeface(poppins);
                accept.setTypeface(poppins);
                decline.setTypeface(poppins);
            }
        }

        public RequestAdapter(List<JSONObject> requests) {
            this.requests = requests;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.request_row, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Missing fields do not throw: optInt falls back to 0 and optString to an empty
            // string, so a row with missing fields still binds.
            final int requestID = requests.get(position).optInt("request_id");
            holder.name.setText(requests.get(position).optString("name"));
            // Listeners are set again on each bind because holders are reused for other positions;
            // the captured requestID ties each button to the row now shown.
            holder.accept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    respond(requestID, 1);
                }
            });
            holder.decline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    respond(requestID, 0);
                }
            });
        }

        @Override
        public int getItemCount() {
            return requests.size();
        }
    }
}
