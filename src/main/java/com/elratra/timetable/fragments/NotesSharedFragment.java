/*
 * Shows the notes that other users have shared with the signed-in user, loading them from the
 * server when online and from a local Room cache when offline. onCreateView sets up the host
 * activity's navigation highlights, the search field and the RecyclerView, then either calls
 * getNotesFromServer or parses the cached response text directly. Both paths parse the same JSON
 * shape into NotePojo items and hand them to NoteAdapter. The online path also writes each note
 * into the cache, storing the whole response with every row. The fragment's noteList and the
 * adapter's list are the same object, which lets the search field's filter change the visible
 * rows.
 */
package com.elratra.timetable.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.objects.NotePojo;
import com.elratra.timetable.others.Config;
import com.elratra.timetable.others.Utilities;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotesSharedFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private RecyclerView recyclerView;
    NoteAdapter adapter;
    CardView search_cv;
    private OnFragmentInteractionListener mListener;
    /**
     * The adapter receives this exact list object, so filtering inside the adapter also changes
     * this field. Each load replaces it with a fresh ArrayList before new items are added.
     */
    private List<NotePojo> noteList = null;
    private String mParam1;
    private String mParam2;
    private static String TAG = "NotesFragment";
    EditText searchView;
    private RecyclerView.LayoutManager mlayoutManager;
    LinearLayout listLayout;
    Typeface poppins;
    Activity thisActivity;
    AVLoadingIndicatorView avi;
    Dialog dialog;
    /**
     * Read from "MyPrefs" under "userID" and defaulting to 0 when the key is absent; it is used
     * both in the request URL and as the cache lookup key.
     */
    Integer userID = 0;
    /**
     * Built in onCreateView and closed in onDestroyView. Main-thread queries are enabled, so the
     * DAO calls made inside the Volley listener run directly on the UI thread.
     */
    AppDatabase database;
    TextView emptyTxt;
    FloatingActionButton fab;

    /**
     * Without this the framework would not call onCreateOptionsMenu or onPrepareOptionsMenu, so
     * the search action would never appear.
     */
    public NotesSharedFragment() {
        setHasOptionsMenu(true);
    }

    /**
     * The two strings go into the arguments bundle, which the framework keeps across fragment
     * recreation; onCreate reads them back.
     */
    public static NotesSharedFragment newInstance(String param1, String param2) {
        NotesSharedFragment fragment = new NotesSharedFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is made with the plain constructor, and in that
        // case both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_notes_shared, container, false);
        // Kept for the Utilities.haveInternet check below. The casts that follow require the host
        // to be MainActivity, or they throw ClassCastException.
        thisActivity = getActivity();
        ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow replaces the main container with a new home page. The
                // transaction is not added to the back stack, so this screen cannot be returned to
                // with back.
                HomePageFragment absentNoticeFragment = new HomePageFragment();
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                // Replace whatever is in the fragment_container view with this fragment
                ft.replace(R.id.main_container, absentNoticeFragment);
                // Commit the transaction
                ft.commit();
            }
        });
        // Records "NotesList" as the current screen under the "backbutton" preferences. commit()
        // writes it synchronously before the view is returned.
        SharedPreferences.Editor backEditor = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE).edit();
        backEditor.putString("backbutton", "NotesList");
        backEditor.commit();

        // A new database handle named "timetable" is built for every view creation; onDestroyView
        // closes it.
        database = Room.databaseBuilder(getContext(), AppDatabase.class, "timetable")
                .allowMainThreadQueries()
                .build();

        ((MainActivity) getActivity()).notes_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        ((MainActivity) getActivity()).notes_view.setVisibility(View.VISIBLE);
        // The search field lives inside search_cv, which becomes visible only when the search menu
        // action is chosen.
        searchView = v.findViewById(R.id.search);
        search_cv = v.findViewById(R.id.search_cv);

        ((MainActivity) getActivity()).friend_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity) getActivity()).friend_view.setVisibility(View.GONE);

        ((MainActivity) getActivity()).home_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity) getActivity()).home_view.setVisibility(View.GONE);

        ((MainActivity) getActivity()).subject_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity) getActivity()).subject_view.setVisibility(View.GONE);

        ((MainActivity) getActivity()).request_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity) getActivity()).request_view.setVisibility(View.GONE);

        ((MainActivity) getActivity()).exam_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity) getActivity()).exam_view.setVisibility(View.GONE);

        ((MainActivity) getActivity()).help_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity) getActivity()).help_view.setVisibility(View.GONE);

        ((MainActivity) getActivity()).terms_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity) getActivity()).terms_view.setVisibility(View.GONE);

        ((MainActivity) getActivity()).privacy_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity) getActivity()).privacy_view.setVisibility(View.GONE);

        ((MainActivity) getActivity()).logout_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity) getActivity()).logout_view.setVisibility(View.GONE);

        // Until a load finishes, no adapter exists, which is why the text watcher checks adapter
        // for null before filtering.
        noteList = new ArrayList<>();
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = searchView.getText().toString().toLowerCase(Locale.getDefault());
                Log.d(TAG, "search view Text" + text);
                // No adapter exists while the note list is empty
                if (adapter != null) {
                    adapter.filter(text);
                }
            }
        });
        // Fixed size tells RecyclerView that item changes never alter its own dimensions, so it
        // can skip relayout when filtering.
        recyclerView = v.findViewById(R.id.note_recycler_view);
        recyclerView.setHasFixedSize(true);
        emptyTxt = v.findViewById(R.id.emptyTxt);
        listLayout = v.findViewById(R.id.list_layout);
        mlayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mlayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        SharedPreferences pref = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        userID = pref.getInt("userID", 0);
        if (userID != null) {
            // Online path: the loading dialog is shown first and is dismissed later from the
            // request's response or error listener.
            if (Utilities.haveInternet(thisActivity)) {
                showDialog();
                // For example, with userID 7 this becomes Config.URL +
                // "/getnotes?user_id=7&shared=1".
                String url = Config.URL + "/getnotes?user_id=" + userID + "&shared=1";
                getNotesFromServer(url);
                Log.d(TAG, " GET User ID" + userID);
            } else {
                Log.d(TAG, " No Internet Connections");
                // Offline path: fetches one cached row for this user with shared flag 1. Every row
                // written by getNotesFromServer holds the full response text, so any single row is
                // enough to rebuild the whole list.
                NotePojo note = database.getNotesDao().getNotesList(userID, 1);
                if (note != null) {
                    Log.d(TAG, "getSettingValues" + note.getNotes_values());
                    noteList = new ArrayList<>();
                    JSONObject responsedata = null;
                    JSONArray dataArray = null;
                    try {
                        // The cached text has the same shape as a live response: an integer
                        // "code", a "data" array, and a "message" string.
                        JSONObject obj = new JSONObject(note.getNotes_values());
                        Log.d(TAG, "Responce in noInternet" + obj.toString());

                        JSONObject parent = new JSONObject(obj.toString());
                        responsedata = new JSONObject(obj.toString());
                        Log.d("RESPONSE", parent.toString());
                        Log.d("OTPRESPONSE", parent.toString());
                        Integer code = parent.getInt("code");
                        // Only code 200 counts as success; any other code shows the server's
                        // "message" text in a toast.
                        if (code == 200) {
                            dataArray = parent.getJSONArray("data");
                            // An empty "data" array shows the empty-state text and hides the list.
                            // No adapter is created, so search input is ignored.
                            if (dataArray.length() > 0) {
                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject dataobj = dataArray.getJSONObject(i);
                                    NotePojo notes = new NotePojo();
                                    notes.setNotesID(dataobj.getInt("notes_id"));
                                    notes.setNotesTitle(dataobj.getString("title"));
                                    notes.setNotesDescription(dataobj.getString("description"));
                                    notes.setSubjectID(dataobj.getInt("subject_id"));
                                    notes.setNotes_color(dataobj.getString("subject_color"));
                                    // Every item here comes from the shared query, so the shared
                                    // flag is always set to 1.
                                    notes.setNotes_shared(1);
                                    noteList.add(notes);
                                }
                                // The adapter keeps a reference to noteList and a separate copy
                                // for filtering.
                                adapter = new NoteAdapter(noteList);
                                recyclerView.setAdapter(adapter);
                            } else {
                                emptyTxt.setVisibility(View.VISIBLE);
                                listLayout.setVisibility(View.GONE);
                            }
                        } else {
                            Toast.makeText(getContext(), parent.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        // A missing key or wrong type stops parsing before an adapter is set, so
                        // the list stays blank.
                        e.printStackTrace();
                    }
                } else {
                    // Reached when there is neither a connection nor a cached row for this user.
                    Toast.makeText(getContext(), "Check your Internet Connection", Toast.LENGTH_LONG).show();
                }
            }
        }
        return v;
    }

    public void onButtonPressed(Uri uri) {
        // Forwards the Uri only when a listener has been set; otherwise the call does nothing.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference on detach stops the fragment from pointing at an activity it no
        // longer belongs to.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the handle built in onCreateView. The null check covers a view destroyed before
        // the database was assigned.
        if (database != null) {
            database.close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and hold focus to receive key events, including the
        // hardware back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Both the down and up events reach this listener; checking ACTION_UP makes one
                // press trigger a single navigation.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // handle back button's click listener
                    // Go back to the home page
                    Fragment fragment = new HomePageFragment();
                    // Insert the fragment by replacing any existing fragment
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.main_container, fragment);
                    fragmentTransaction.commit();
                    // The "back" preference is written only on the hardware back path, not by the
                    // toolbar arrow.
                    SharedPreferences layoutpref = getActivity().getSharedPreferences("back", Context.MODE_PRIVATE);
                    SharedPreferences.Editor quicknotesedit = layoutpref.edit();
                    quicknotesedit.putString("back", "back");
                    quicknotesedit.commit();
                    // Returning true consumes the key, so the activity's own back handling does
                    // not also run.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.subject_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // findItem returns null when an id is missing, so subject_menu must contain all four ids
        // or setVisible will throw. Only the search action is left visible.
        MenuItem item = menu.findItem(R.id.action_search);
        item.setVisible(true);
        MenuItem item1 = menu.findItem(R.id.action_settings);
        item1.setVisible(false);
        MenuItem item4 = menu.findItem(R.id.action_goto_settings);
        item4.setVisible(false);
        MenuItem item5 = menu.findItem(R.id.action_save);
        item5.setVisible(false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Reveals the search card and returns true to mark the item handled; other items fall
        // through to the default handling.
        if (id == R.id.action_search) {
            search_cv.setVisibility(View.VISIBLE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Callback contract for the host. onButtonPressed calls it only when mListener is non-null.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /*Get Request for shared notes*/
    public void getNotesFromServer(String Url) {
        // A new queue is created for every call and stopped in whichever listener fires, so it
        // serves only this one request.
        final RequestQueue queue = Volley.newRequestQueue(getContext());
        Log.d(TAG, " URL " + Url);
        // A fresh list prevents a repeat load from appending duplicates to earlier results.
        noteList = new ArrayList<>();
        JsonObjectRequest sr = new JsonObjectRequest(Request.Method.GET, Url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        JSONObject responsedata = null;
                        JSONArray dataArray = null;
                        Log.d(TAG, " Get Response" + response.toString());
                        // Stopping here ends the queue created for this single request once its
                        // answer has arrived.
                        queue.stop();
                        try {
                            JSONObject parent = new JSONObject(response.toString());
                            responsedata = new JSONObject(response.toString());
                            Log.d("RESPONSE", parent.toString());
                            Log.d("OTPRESPONSE", parent.toString());
                            Integer code = parent.getInt("code");
                            if (code == 200) {
                                dataArray = parent.getJSONArray("data");
                                if (dataArray.length() > 0) {
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject dataobj = dataArray.getJSONObject(i);
                                        NotePojo notes = new NotePojo();
                                        notes.setNotesID(dataobj.getInt("notes_id"));
                                        notes.setNotesTitle(dataobj.getString("title"));
                                        notes.setNotesDescription(dataobj.getString("description"));
                                        notes.setSubjectID(dataobj.getInt("subject_id"));
                                        notes.setNotes_color(dataobj.getString("subject_color"));
                                        notes.setNotes_shared(1);
                                        noteList.add(notes);
                                        // notes1 is the cache row. It stores the entire response
                                        // in notes_values, which the offline path in onCreateView
                                        // parses back into the full list.
                                        NotePojo notes1 = new NotePojo();
                                        notes1.setNotesID(dataobj.getInt("notes_id"));
                                        notes1.setUser_id(userID);
                                        notes1.setSubjectID(dataobj.getInt("subject_id"));
                                        notes1.setNotes_values(response.toString());
                                        notes1.setNotes_color(dataobj.getString("subject_color"));
                                        notes1.setNotes_shared(1);
                                        // Upserts by notes_id: an existing row is updated, keeping
                                        // its primary key id, and a new note is inserted. For
                                        // example, a first load with notes 3 and 5 inserts two
                                        // rows, and a second load updates those same two rows.
                                        NotePojo notelist1 = database.getNotesDao().getSingleNotesByID(dataobj.getInt("notes_id"));
                                        if (notelist1 != null) {
                                            notes1.setId(notelist1.getId());
                                            long m = database.getNotesDao().updateNotes(notes1);
                                            Log.d(TAG, "UpdateLayout " + m);
                                        } else {
                                            long m = database.getNotesDao().insertOnlySingleValue(notes1);
                                            Log.d(TAG, " Monday_view response " + m);
                                        }
                                    }
                                    // The adapter is built only after the loop, so it starts with
                                    // every parsed note.
                                    adapter = new NoteAdapter(noteList);
                                    recyclerView.setAdapter(adapter);
                                } else {
                                    emptyTxt.setVisibility(View.VISIBLE);
                                    listLayout.setVisibility(View.GONE);
                                }
                            } else {
                                Toast.makeText(getContext(), parent.getString("message"), Toast.LENGTH_LONG).show();
                            }
                            // stopAnim runs before dismiss because the indicator avi belongs to
                            // this dialog's content view.
                            if (dialog != null) {
                                if (dialog.isShowing()) {
                                    stopAnim();
                                    dialog.dismiss();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            // Any other exception, such as one from the database calls inside the
                            // loop, is logged instead of reaching Volley.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Stops the single-use queue on failure as well as on success.
                queue.stop();
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        stopAnim();
                        dialog.dismiss();
                    }
                }
                // This generic toast appears for every failure type, before the error is
                // classified below.
                Toast.makeText(getContext(), "Check Your Internet Connection", Toast.LENGTH_LONG).show();
                Log.d("TAG", error.toString());
                // Errors are sorted by Volley subclass. Only a ServerError that carries a body
                // shows its status; for example, a 500 reply adds a toast reading "Err  500".
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {

                } else if (error instanceof AuthFailureError) {

                } else if (error instanceof ServerError) {
                    NetworkResponse response = error.networkResponse;
                    if (response != null && response.data != null) {
                        Toast.makeText(getContext(), "Err  " + response.statusCode, Toast.LENGTH_LONG).show();
                        int errorcode = response.statusCode;
                    }

                } else if (error instanceof NetworkError) {
                } else if (error instanceof ParseError) {
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley asks for headers when it sends the request, so the same JSON headers go
                // with each attempt.
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Application", "application/json");
                headers.put("Content-Type", "application/json");
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // Each attempt waits up to 50000 ms. The retry count and backoff multiplier use Volley's
        // defaults.
        sr.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Add the real request to the RequestQueue
        queue.add(sr);

    }

    /**
     * Creates a new Dialog on each call and assigns avi from its layout. It must run before
     * startAnim or stopAnim, which both use avi.
     */
    public void showDialog() {
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.common_loading);
        avi = dialog.findViewById(R.id.avi);
        // A transparent window background leaves only the loading indicator visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        startAnim();
    }

    /**
     * Shows the indicator that showDialog found in the dialog's layout.
     */
    void startAnim() {
        avi.show();
    }

    /**
     * Hides the indicator; it is called just before the dialog is dismissed.
     */
    void stopAnim() {
        avi.hide();
    }

    public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.MyViewHolder> {

        /**
         * This is the same list object the fragment passed in; it holds the rows currently
         * displayed and is changed by filter.
         */
        private List<NotePojo> noteList;
        /**
         * A full copy taken at construction, which filter uses as the unchanging source for every
         * search.
         */
        private ArrayList<NotePojo> arraylist;

        public NoteAdapter(List<NotePojo> noteList) {
            this.noteList = noteList;
            this.arraylist = new ArrayList<NotePojo>();
            this.arraylist.addAll(noteList);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tv1;
            public CardView card;
            private LinearLayout colorLayout;

            public MyViewHolder(View view) {
                super(view);
                tv1 = view.findViewById(R.id.nnotes);
                // The font is loaded from assets each time a holder is created, so this depends on
                // getActivity() being non-null at that moment.
                Typeface poppins = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");
                tv1.setTypeface(poppins);
                colorLayout = view.findViewById(R.id.sub_bg_color);
                card = view.findViewById(R.id.card_view);

            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.notescard, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Final so the click listener below can read the note's id.
            final NotePojo n = noteList.get(position);

            holder.tv1.setText(n.getNotesTitle());
            Log.d(TAG, " Color " + n.getNotes_color());
            // A subject_color equal to the text "null" falls back to black. Any other value goes
            // to Color.parseColor, which accepts forms such as "#RRGGBB" and throws on text it
            // cannot parse.
            if (!n.getNotes_color().equals("null")) {
                holder.colorLayout.setBackgroundColor(Color.parseColor(n.getNotes_color()));
            } else {
                holder.colorLayout.setBackgroundColor(Color.parseColor("#000000"));
            }
            holder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the note's detail screen, passing its id under "notes_id". The replace
                    // is not added to the back stack.
                    Fragment fragment = new NotesDetailsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("notes_id", n.getNotesID());
                    fragment.setArguments(bundle);
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    // Replace whatever is in the fragment_container view with this fragment
                    ft.replace(R.id.main_container, fragment);
                    // Commit the transaction
                    ft.commit();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the filtered list, so it shrinks and grows as the search text
            // changes.
            return noteList.size();
        }

        // Filters the shown notes by title
        public void filter(String charText) {
            // Matching is a case-insensitive substring test on titles. With titles "Physics" and
            // "Chemistry", the text "ph" keeps only "Physics", while an empty text restores both
            // from arraylist.
            charText = charText.toLowerCase(Locale.getDefault());
            Log.d(TAG, "Filter Text " + charText);
            // Clearing this shared list also empties the fragment's noteList, since both refer to
            // the same object.
            noteList.clear();
            if (charText.length() == 0) {
                noteList.addAll(arraylist);
            } else {
                for (NotePojo s : arraylist) {
                    if (s.getNotesTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                        noteList.add(s);
                    }
                }
            }
            // Every row is redrawn because the filtered list can change at any position.
            notifyDataSetChanged();
        }
    }
}
