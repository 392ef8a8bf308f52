/*
 * Shows the signed-in user's notes as a searchable list and opens a note's details when its card
 * is tapped. When the view is created it highlights the notes entry in MainActivity and reads the
 * user ID from preferences. Online, it fetches the notes with Volley behind a loading dialog and
 * writes each note to Room together with the full response text. Offline, it parses that stored
 * text instead. Both paths fill noteList and build NoteAdapter, whose filter method then narrows
 * the list as the search text changes, and both back routes return to HomePageFragment.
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

/**
 * Hosts the notes list; the list data lives in noteList and is shared with the adapter built from
 * it, so the fragment and adapter see the same items.
 */
public class NotesFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private static String TAG = "NotesFragment";

    private OnFragmentInteractionListener mListener;

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager mlayoutManager;
    /**
     * Read from the "MyPrefs" preferences in onCreateView and also stored on every note row cached
     * in Room.
     */
    Integer userID=0;
    EditText searchView;

    /**
     * Loading indicator inside the dialog; only set by showDialog, so startAnim and stopAnim
     * depend on showDialog having run first.
     */
    AVLoadingIndicatorView avi;
    Dialog dialog;
    /**
     * Rebuilt on every onCreateView and closed in onDestroyView, so it is only valid while the
     * view exists.
     */
    AppDatabase database;
    /**
     * Created lazily by getNotesFromServer and torn down in onDestroyView, where it is also set
     * back to null so the next load builds a fresh queue.
     */
    RequestQueue queue;
    private NoteAdapter nAdapter;
    TextView emptyTxt;
    LinearLayout listLayout;
    Activity thisActivity;
    FloatingActionButton fab;
    /**
     * Replaced by a new list at the start of each load; the adapter keeps this same reference, so
     * its filter method clears and refills it in place.
     */
    private List<NotePojo> noteList = null;
    private NoteAdapter mAdapter;
    /**
     * Stays null until a load finishes with at least one note, which is why the search watcher
     * checks it before filtering.
     */
    NoteAdapter adapter;
    Typeface poppins;
    CardView search_cv;

    /**
     * Turning on the options menu here is what makes onCreateOptionsMenu and onPrepareOptionsMenu
     * run for this fragment.
     */
    public NotesFragment() {
        // Required empty public constructor
        setHasOptionsMenu(true);

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NotesFragment.
     */
    public static NotesFragment newInstance(String param1, String param2) {
        // The two strings travel in the arguments Bundle so they survive recreation; onCreate
        // reads them back into mParam1 and mParam2.
        NotesFragment fragment = new NotesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the plain constructor rather than
        // newInstance, so both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragment_notes, container, false);
        // Kept so the connectivity check further down can be given the hosting activity.
        thisActivity=getActivity();
        ((MainActivity)getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        ((MainActivity)getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow replaces whatever fills main_container with a new
                // HomePageFragment rather than popping a back stack.
                HomePageFragment friendsListFragment = new HomePageFragment();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.main_container, friendsListFragment);
                fragmentTransaction.commit();

            }
        });
        // Records under the "backbutton" key that the notes list is the current screen; commit
        // writes synchronously before the view goes on.
        SharedPreferences prefs = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("backbutton", "NotesList");
        editor.commit();
        // Main-thread queries are allowed because every DAO call here runs on the UI thread, both
        // in this method and inside Volley's response listener, which Volley delivers on the main
        // thread.
        database = Room.databaseBuilder(getContext(),
                AppDatabase.class, "timetable").allowMainThreadQueries().build();
        ((MainActivity)getActivity()).notes_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        ((MainActivity)getActivity()).notes_view.setVisibility(View.VISIBLE);
        searchView = v.findViewById(R.id.search);
        // The search card is revealed by the search menu item in onOptionsItemSelected.
        search_cv = v.findViewById(R.id.search_cv);
        ((MainActivity)getActivity()).friend_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity)getActivity()).friend_view.setVisibility(View.GONE);
        ((MainActivity)getActivity()).home_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity)getActivity()).home_view.setVisibility(View.GONE);
        ((MainActivity)getActivity()).subject_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity)getActivity()).subject_view.setVisibility(View.GONE);
        ((MainActivity)getActivity()).request_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity)getActivity()).request_view.setVisibility(View.GONE);

        ((MainActivity)getActivity()).exam_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity)getActivity()).exam_view.setVisibility(View.GONE);

        ((MainActivity)getActivity()).help_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity)getActivity()).help_view.setVisibility(View.GONE);

        ((MainActivity)getActivity()).terms_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity)getActivity()).terms_view.setVisibility(View.GONE);

        ((MainActivity)getActivity()).privacy_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity)getActivity()).privacy_view.setVisibility(View.GONE);

        ((MainActivity)getActivity()).logout_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity)getActivity()).logout_view.setVisibility(View.GONE);


        // Starts empty so a view with no loaded notes still has a valid list.
        noteList = new ArrayList<NotePojo>();
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Lowercases with the default locale; filter lowercases again, so the two steps
                // agree on case.
                String text = searchView.getText().toString().toLowerCase(Locale.getDefault());
                Log.d(TAG, "search view Text"+text);
                // The adapter only exists once notes have been loaded
                if (adapter != null) {
                    adapter.filter(text);
                }
            }
        });
        // The list, layout manager and animator are set up before any load, so either load path
        // only has to attach an adapter.
        recyclerView = v.findViewById(R.id.note_recycler_view);
        recyclerView.setHasFixedSize(true);
        emptyTxt = v.findViewById(R.id.emptyTxt);
        listLayout = v.findViewById(R.id.list_layout);
        mlayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mlayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        /* Load notes from the server, or from the local database when offline */
        SharedPreferences sp1;
        sp1 = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // getInt returns 0 when no user ID was saved, and the value is autoboxed into Integer, so
        // it is never null.
        userID = sp1.getInt("userID", 0);
        if(userID!=null)
        {
            // Chooses between a live fetch and the Room cache; only the online branch shows the
            // loading dialog.
            if (Utilities.haveInternet( thisActivity)) {
                showDialog();
                // For a user ID of 42 the request goes to Config.URL followed by
                // "/getnotes?user_id=42".
                getNotesFromServer(Config.URL + "/getnotes?user_id=" + userID);
                Log.d(TAG, " GET User ID" + userID);
            }else{
                Log.d(TAG, " No Internet Connections");
                // The returned row's notes_values holds the raw JSON of an earlier server
                // response; the 0 matches the notes_shared value written when notes are cached.
                NotePojo notesList = database.getNotesDao().getNotesList(userID, 0);
                if (notesList != null) {

                    Log.d(TAG, "getSettingValues" + notesList.getNotes_values());
                    noteList = new ArrayList<NotePojo>();
                    try {
                        // The cached text has the same shape as a live response, so this branch
                        // parses it with the same keys: "code", "data" and "message".
                        JSONObject jsonObject1 = new JSONObject(notesList.getNotes_values());
                        Log.d(TAG, "Responce in noInternet"+jsonObject1.toString());
                        JSONObject obj = new JSONObject(jsonObject1.toString());
                        JSONObject countryObject = new JSONObject(jsonObject1.toString());
                        Log.d("RESPONSE", obj.toString());
                        Log.d("OTPRESPONSE", obj.toString());
                        // Success is signalled by a "code" field of 200 inside the JSON body, not
                        // by the HTTP status; any other code shows the body's "message" as a
                        // toast.
                        if (obj.getInt("code") == 200) {
                            JSONArray notesArray = obj.getJSONArray("data");
                            if (notesArray.length() > 0) {
                                // Each entry in "data" becomes one NotePojo; a missing key throws
                                // JSONException, which ends the whole parse, so no adapter is
                                // attached and the list stays blank.
                                for (int i = 0; i < notesArray.length(); i++) {
                                    JSONObject noteObj = notesArray.getJSONObject(i);
                                    NotePojo notesModel = new NotePojo();
                                    notesModel.setNotesID(noteObj.getInt("notes_id"));
                                    notesModel.setNotesTitle(noteObj.getString("title"));
                                    notesModel.setNotesDescription(noteObj.getString("description"));
                                    notesModel.setSubjectID(noteObj.getInt("subject_id"));
                                    notesModel.setNotes_color(noteObj.getString("subject_color"));
                                    notesModel.setNotes_shared(0);
                                    noteList.add(notesModel);
                                }
                                // The adapter is built only after the loop, so its snapshot for
                                // filtering holds every parsed note.
                                adapter = new NoteAdapter(noteList);
                                recyclerView.setAdapter(adapter);
                            }else{
                                // An empty "data" array shows the empty-state text and hides the
                                // list container instead of attaching an adapter.
                                emptyTxt.setVisibility(View.VISIBLE);
                                listLayout.setVisibility(View.GONE);
                            }
                        } else {
                            Toast.makeText(getContext(), obj.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    // Offline with nothing cached, so there is nothing to show and the user is
                    // asked to connect.
                    Toast.makeText(getContext(), "Check your Internet Connection", Toast.LENGTH_LONG).show();

                }
            }
        }



        return v;
    }

    /**
     * Forwards to the listener only when one is set; otherwise the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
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
        mListener = null;
    }

    /**
     * Cancelling requests tagged TAG stops a late response from touching views that no longer
     * exist, and closing the database matches the new instance built on the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (queue != null) {
            queue.cancelAll(TAG);
            queue.stop();
            queue = null;
        }
        if (database != null) {
            database.close();
        }
    }
    /**
     * The root view must be focusable and focused, or it would not receive the hardware back key
     * below.
     */
    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();


        getView().setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // Reacting only to ACTION_UP handles each back press once; the key is consumed
                // after replacing the container with HomePageFragment and writing "back" to the
                // "back" preferences.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK )
                {
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.main_container, new HomePageFragment());
                    fragmentTransaction.commit();
                    SharedPreferences prefs = getActivity().getSharedPreferences("back", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("back", "back");
                    editor.commit();
                    return true;
                }

                return false;
            }
        } );
    }
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The subject menu is reused here; onPrepareOptionsMenu then hides everything except
        // search.
        inflater.inflate(R.menu.subject_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.action_search).setVisible(true);
        menu.findItem(R.id.action_settings).setVisible(false);
        menu.findItem(R.id.action_goto_settings).setVisible(false);
        menu.findItem(R.id.action_save).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){
            // Search only reveals the search card; the text watcher set up in onCreateView does
            // the filtering, and every other item goes to the superclass.
            case R.id.action_search:
                search_cv.setVisibility(View.VISIBLE);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the user's notes from noteUrl, rebuilds noteList from the response, caches each note
     * in Room and attaches a new adapter; callers are expected to have shown the loading dialog,
     * which is dismissed here.
     */
    public void getNotesFromServer(String noteUrl){

        if (queue == null) {
            queue = Volley.newRequestQueue(getContext());
        }
        Log.d(TAG, " URL "+noteUrl);
        // Resetting the list first keeps notes from an earlier load out of this one.
        noteList = new ArrayList<NotePojo>();
        JsonObjectRequest postRequest = new JsonObjectRequest
                (
                        Request.Method.GET,
                        noteUrl,

                        null,
                        new Response.Listener<JSONObject>()
                        {
                            @Override
                            public void onResponse(JSONObject response) {
                                // response
                                Log.d(TAG," Get Response"+response.toString() );
                                try {
                                    JSONObject obj = new JSONObject(response.toString());
                                    JSONObject countryObject = new JSONObject(response.toString());
                                    Log.d("RESPONSE", obj.toString());
                                    Log.d("OTPRESPONSE", obj.toString());
                                    // As in the offline path, the body's "code" field decides
                                    // success, not the HTTP status.
                                    if (obj.getInt("code") == 200) {
                                        JSONArray notesArray = obj.getJSONArray("data");
                                        if (notesArray.length() > 0) {
                                            // Each note produces two objects: one for display, and
                                            // one for the cache that carries the user ID and the
                                            // whole response text, so every cached row holds the
                                            // complete list.
                                            for (int i = 0; i < notesArray.length(); i++) {
                                                JSONObject noteObj = notesArray.getJSONObject(i);
                                                NotePojo notesModel = new NotePojo();
                                                notesModel.setNotesID(noteObj.getInt("notes_id"));
                                                notesModel.setNotesTitle(noteObj.getString("title"));
                                                notesModel.setNotesDescription(noteObj.getString("description"));
                                                notesModel.setSubjectID(noteObj.getInt("subject_id"));
                                                notesModel.setNotes_color(noteObj.getString("subject_color"));
                                                notesModel.setNotes_shared(0);
                                                noteList.add(notesModel);
                                                NotePojo noteModel1 = new NotePojo();
                                                noteModel1.setNotesID(noteObj.getInt("notes_id"));
                                                noteModel1.setUser_id(userID);
                                                noteModel1.setSubjectID(noteObj.getInt("subject_id"));
                                                noteModel1.setNotes_values(response.toString());
                                                noteModel1.setNotes_color(noteObj.getString("subject_color"));
                                                noteModel1.setNotes_shared(0);
                                                // Looks up an existing row by notes_id; copying its
                                                // Room id onto the new object makes the update
                                                // target that same row. For example, note 7 stored
                                                // with id 3 is updated in place, while an unseen
                                                // note is inserted.
                                                NotePojo cachedNote = database.getNotesDao().getSingleNotesByID(noteObj.getInt("notes_id"));
                                                if (cachedNote != null) {
                                                    noteModel1.setId(cachedNote.getId());
                                                    long subID = database.getNotesDao().updateNotes(noteModel1);
                                                    Log.d(TAG, "UpdateLayout " + subID);

                                                } else {
                                                    long subID = database.getNotesDao().insertOnlySingleValue(noteModel1);
                                                    Log.d(TAG, " Monday_view response " + subID);
                                                }
                                            }
                                            // The adapter is created after all notes are parsed
                                            // and cached, so its filter snapshot is complete.
                                            adapter = new NoteAdapter(noteList);
                                            recyclerView.setAdapter(adapter);
                                        } else {
                                            emptyTxt.setVisibility(View.VISIBLE);
                                            listLayout.setVisibility(View.GONE);
                                        }
                                    } else {
                                        Toast.makeText(getContext(), obj.getString("message"), Toast.LENGTH_LONG).show();
                                    }
                                    // Reached after either branch of the code check, so the dialog
                                    // closes whether the body reported success or an error
                                    // message.
                                    if (dialog != null && dialog.isShowing()) {
                                        stopAnim();
                                        dialog.dismiss();

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // On any Volley error the dialog is closed first, so a failed
                                // request never leaves the spinner up.
                                if (dialog != null && dialog.isShowing()) {
                                    stopAnim();
                                    dialog.dismiss();

                                }
                                Toast.makeText(getContext(),"Check Your Internet Connection",Toast.LENGTH_LONG).show();
                                Log.d("TAG",error.toString());

                                // Errors are sorted by type; only a server error with response
                                // data shows its HTTP status code in an extra toast.
                                if (error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof AuthFailureError) {
                                } else if (error instanceof ServerError) {

                                    NetworkResponse response = error.networkResponse;
                                    if (response != null && response.data != null) {
                                        Toast.makeText(getContext(),"Err  "+response.statusCode,Toast.LENGTH_LONG).show();

                                    }
                                    NetworkResponse networkResponse = error.networkResponse;
                                    int errorCode = networkResponse.statusCode;
                                } else if (error instanceof NetworkError) {

                                } else if (error instanceof ParseError) {
                                }
                            }
                        }


                ) {
                    /**
                     * Passing some request headers
                     * */



                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        // Both headers send the JSON media type; this GET carries no body.
                        HashMap<String, String> headers = new HashMap<String, String>();
                        headers.put("Application", "application/json");
                        headers.put("Content-Type", "application/json");
                        return headers;
                    }


                    @Override
                    public String getBodyContentType()
                    {
                        return "application/json";
                    }


                };

        // A 50000 ms timeout with one retry; with a backoff multiplier of 1.0 the retry waits
        // 50000 + 50000 × 1.0 = 100000 ms.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                1,
                1.0f) );

        // The tag lets onDestroyView cancel this request through cancelAll(TAG).
        postRequest.setTag(TAG);
        queue.add(postRequest);

    }
    /**
     * Builds a title-less dialog with a transparent window around the loading layout, and must run
     * before stopAnim because it is the only place avi is assigned.
     */
    public void showDialog() {
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView( R.layout.common_loading);
        avi = dialog.findViewById(R.id.avi);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        startAnim();

    }
    void startAnim() {
        avi.show();
    }

    void stopAnim() {
        avi.hide();
    }
    /**
     * Binds notes to cards and filters them by title; noteList is the list shown, while arraylist
     * is a private copy of the full set that filtering restores from.
     */
    public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.MyViewHolder> {
        private List<NotePojo> noteList;
        private ArrayList<NotePojo> arraylist;
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tv1;
            public CardView card;
            private LinearLayout colorLayout;

            public MyViewHolder(View view) {
                super(view);
                tv1 = view.findViewById(R.id.nnotes);
                // The font is loaded from assets for each holder created and applied to the title
                // text.
                Typeface poppins = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");
                tv1.setTypeface(poppins);
                colorLayout = view.findViewById(R.id.sub_bg_color);
                card = view.findViewById(R.id.card_view);
            }
        }

        /**
         * Keeps the caller's list by reference and copies it into arraylist, so clearing the shown
         * list during filtering never loses notes.
         */
        public NoteAdapter(List<NotePojo> noteList) {
            this.noteList = noteList;
            arraylist = new ArrayList<NotePojo>();
            arraylist.addAll(noteList);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.notescard, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            final NotePojo n = noteList.get(position);
            holder.tv1.setText(n.getNotesTitle());
            Log.d(TAG, " Color "+n.getNotes_color());
            // A JSON null subject_color comes back from getString as the text "null", which this
            // check turns into black instead of passing it to Color.parseColor.
            if (!n.getNotes_color().equals("null")) {
                holder.colorLayout.setBackgroundColor(Color.parseColor(n.getNotes_color()));
            } else {
                holder.colorLayout.setBackgroundColor(Color.parseColor("#000000"));
            }
            // Tapping a card opens NotesDetailsFragment in main_container and passes the note's ID
            // under "notes_id".
            holder.card.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NotesDetailsFragment notesDetailsFragment = new NotesDetailsFragment();
                    Bundle args1 = new Bundle();
                    args1.putInt("notes_id", n.getNotesID());
                    notesDetailsFragment.setArguments(args1);
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.main_container, notesDetailsFragment);
                    fragmentTransaction.commit();

                }
            });

        }
        /**
         * Clears the shown list and refills it from the snapshot: empty text restores every note,
         * otherwise titles are kept when they contain the text, ignoring case. For example, "mat"
         * keeps "Maths Notes" and drops "Physics".
         */
        public void filter(String charText) {

            charText = charText.toLowerCase(Locale.getDefault());
            Log.d(TAG, "Filter Text "+charText);
            noteList.clear();
            if(charText.length() == 0) {
                noteList.addAll(arraylist);

            }
            else
            {
                for (NotePojo artistModel : arraylist) {

                    if (artistModel.getNotesTitle().toLowerCase(Locale.getDefault()).contains(charText))
                    {
                        noteList.add(artistModel);

                    }
                }
            }
            // The whole data set is redrawn because the list is rebuilt rather than changed item
            // by item.
            notifyDataSetChanged();
        }
        @Override
        public int getItemCount() {
            // Counts only the notes that pass the current filter, not the full snapshot.
            return noteList.size();
        }
    }
}
