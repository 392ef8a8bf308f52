/*
 * Shows the signed-in user's shared timetables in a list and, in the background, copies each one
 * not yet stored locally into the Room database. onCreateView reads the user id from preferences
 * and calls MenuLayout, which fetches the list, builds the adapter and, for each timetable with no
 * local settings row, calls getWeekViewTimeTable. That method downloads the timetable layout and
 * writes settings, breaks, subjects and per-day subject details, then calls getWeekViewstart,
 * which fetches the same layout again to store period start and end times and the raw layout text
 * and to refresh the home-screen widget. All requests share one lazily created Volley queue, and
 * all database work runs in the response callbacks on the main thread. Tapping a row opens the
 * week view, tapping its share icon opens the friends list, and the toolbar arrow or the back key
 * return to the home page.
 */
package com.elratra.timetable.fragments;

import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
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
import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.others.Utilities;
import com.elratra.timetable.WeekViewFinalWidget;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.objects.BreakPojo;
import com.elratra.timetable.objects.InsertSubjectDetailsPojo;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.elratra.timetable.objects.SettingsInsertPojo;
import com.elratra.timetable.objects.TableLayouts;
import com.elratra.timetable.others.Config;
import com.elratra.timetable.pojo.HomePagePojo;
import com.elratra.timetable.pojo.StartAndEndTime;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass that lists the user's timetables for sharing.
 * Use the {@link FirstShareFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FirstShareFragment extends Fragment {
    private static String TAG = "FirstShareFragment";
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the arguments in onCreate; both stay null when the fragment was created without
     * arguments.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Receives URIs from onButtonPressed; onAttach leaves it as it is and onDetach sets it to
     * null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Rebuilt as a new list at the start of each MenuLayout call and handed to a new adapter once
     * the response is parsed, so rows from an earlier load are not carried over.
     */
    ArrayList<HomePagePojo> mDataset;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager mlayoutManager;
    /**
     * Loading dialog created by showDialog; MenuLayout's callbacks dismiss it only when it is
     * non-null and showing.
     */
    Dialog dialog;
    /**
     * Animated indicator inside the dialog; showDialog assigns it together with dialog, so it is
     * non-null whenever dialog is.
     */
    AVLoadingIndicatorView avi;
    /**
     * Room database opened in onCreateView and closed in onDestroy; every DAO call in this class
     * runs inside a Volley response callback.
     */
    AppDatabase database;
    /**
     * Created on first use by getRequestQueue and shared by all three request methods; onDestroy
     * passes it to Utilities.stop.
     */
    private RequestQueue requestQueue;
    /**
     * userID stays 0 until onCreateView finds a stored id, and it is written into every imported
     * settings, subject and detail row. newsub_id carries the local id of the subject just updated
     * or inserted into the day-detail row built right after it.
     */
    int newsub_id=0,userID=0,frndID=0;
    /**
     * Both lists are reset by each answer of getWeekViewstart.
     */
    List<String> periodsListStr=null;
    List<StartAndEndTime> listOfstartTime=null;
    /**
     * setHasOptionsMenu(true) is what makes the framework call onCreateOptionsMenu,
     * onPrepareOptionsMenu and onOptionsItemSelected for this fragment.
     */
    public FirstShareFragment() {
        // Required empty public constructor
        setHasOptionsMenu(true);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FirstShareFragment.
     */
    public static FirstShareFragment newInstance(String param1, String param2) {
        // The values go into the arguments Bundle rather than constructor parameters, so they
        // survive the framework recreating the fragment with the empty constructor.
        FirstShareFragment fragment = new FirstShareFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was made with the plain constructor; then both
        // params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Builds the list screen, sets the toolbar title and back arrow, and starts loading the user's
     * timetables; the list is filled later, when the response arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_first_share, container, false);
        ((MainActivity)getActivity()).toolbar.setTitle("Share Timetable");

        // The list is vertical, and setHasFixedSize tells RecyclerView that adapter changes do not
        // change the size of the list view itself.
        recyclerView=view.findViewById(R.id.menu_recycler);
        recyclerView.setHasFixedSize(true);
        mlayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(mlayoutManager);
        // Records NotesList under backbutton in its own preferences file; commit writes
        // synchronously, before the view is returned.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("backbutton", "NotesList");
        editor.commit();
        ((MainActivity)getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        ((MainActivity)getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow swaps this fragment for a new HomePageFragment without adding to the
                // back stack, so the system back key cannot return to this screen.
                FragmentManager manager=getActivity().getSupportFragmentManager();
                FragmentTransaction transaction=manager.beginTransaction();
                transaction.replace(R.id.main_container,new HomePageFragment());
                transaction.commit();
            }
        });
        // A stored userID of 0, which is also the default when the key is missing, means no user;
        // then no request is sent and the list stays empty.
        SharedPreferences preferences=getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        int isUserID=preferences.getInt("userID",0);
        // Built once per fragment instance. Main-thread queries are allowed because the DAO calls
        // below run in Volley response callbacks, which Volley delivers on the main thread, where
        // Room otherwise refuses to run queries.
        if (database == null) {
            database = Room.databaseBuilder(getContext(), AppDatabase.class, "timetable").allowMainThreadQueries().build();
        }
        if(isUserID!=0){
            Log.d(TAG, " User ID " + isUserID);
            userID=isUserID;
            // Example: userID 42 requests Config.URL + "/list_timetable?user_id=42&shared=1".
            MenuLayout(Config.URL+"/list_timetable?user_id="+userID+"&shared=1");
        }
     return view;
    }

    /**
     * Forwards the URI only when a listener is set; with none, the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        // Only calls the superclass; the context is neither checked nor stored as a listener.
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment keeps no reference to its host.
        mListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each resource is released only if it was created: the queue exists only after a request
        // was made, and the database only after onCreateView ran.
        if (requestQueue != null) {
            Utilities.stop(requestQueue);
        }
        if (database != null) {
            database.close();
        }
    }

    /**
     * Creates one queue per fragment with the application context, so the queue does not hold the
     * activity; later calls return the same queue.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getContext().getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Interface for communicating interaction events from this fragment
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * Fetches the timetable list from url and, when the response arrives, rebuilds the list and
     * starts a layout import for each timetable that has no local settings row. The method returns
     * right after queuing the request; all work happens in the callbacks below.
     */
    public void MenuLayout(String url){
        Log.d(TAG,"URL "+url);
        RequestQueue queue = getRequestQueue();
        // Replaced before the request is queued; an adapter made from an earlier response keeps
        // its own reference to the previous list.
        mDataset=new ArrayList<>();
        JsonObjectRequest req = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            JSONObject jsonObject=new JSONObject(response.toString());
                            JSONObject jsonObjectRespo=new JSONObject(response.toString());

                            Log.d("RESPONSE", jsonObject.toString());
                            Log.d("OTPRESPONSE", jsonObject.toString());
                            // Only code 200 fills the list, closes the dialog and sets the
                            // adapter; any other code leaves the earlier adapter, if any, in place
                            // and the dialog open.
                            if (jsonObject.getInt("code")==200){
                                JSONArray jsonArray=new JSONArray(jsonObject.getString("data"));
                                        Log.d("Length", "Array size" + jsonArray.length());
                                        // An empty array skips the loop, and the adapter is then
                                        // set with an empty list.
                                        if(jsonArray.length()!=0){
                                            for(int j=0;j<jsonArray.length();j++){
                                                JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                                                Log.d("Title", "" + jsonObject1.getString("title"));
                                                HomePagePojo menu=new HomePagePojo();
                                                if(!jsonObject1.getString("title").isEmpty() ||  jsonObject1.getString("title")!=null){
                                                    menu.setName(jsonObject1.getString("title"));
                                                    menu.setTimetableID(jsonObject1.getInt("timetable_id"));
                                                    menu.setShared(jsonObject1.getInt("shared"));
                                                    Log.d(TAG,"Shared value"+jsonObject1.getInt("shared"));
                                                    Log.d(TAG,"Time Table IDs"+jsonObject1.getInt("timetable_id"));
                                                    // Each row is shown whether or not its timetable is
                                                    // already stored locally; the settings lookup below
                                                    // only decides whether to import it.
                                                    mDataset.add(menu);
                                                    // A settings row keyed by the server timetable_id
                                                    // marks a timetable already imported, so its layout
                                                    // is not fetched again. Example: ids 7 and 9 in the
                                                    // list with only 7 stored sends one layout request,
                                                    // for 9.
                                                    SettingsInsertPojo check=database.getSettingDao().fetchOneSettingbyTableID(jsonObject1.getInt("timetable_id"));
                                                    if(check!=null){
                                                        Log.d(TAG,"Already present "+jsonObject1.getInt("timetable_id"));
                                                    }else{
                                                        // Each call queues its own request, so several
                                                        // imports can be in progress at once; their answers
                                                        // still arrive one at a time on the main thread.
                                                        getWeekViewTimeTable(jsonObject1.getInt("timetable_id"));
                                                    }
                                                }
                                            }
                                        }
                                // Reached only after every entry is read; a JSONException while
                                // reading entries jumps to the catch and skips both the dismissal
                                // and the adapter update.
                                if(dialog!=null) {
                                    if (dialog.isShowing()) {
                                        stopAnim();
                                        dialog.dismiss();
                                    }
                                }
                                        // A new adapter is made per response instead of notifying
                                        // the old one, because mDataset is a new list each time.
                                        adapter=new MenuLayoutAdapter(getContext(),mDataset);
                                        recyclerView.setAdapter(adapter);
                                    }
                                }
                         catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error path also closes the loading dialog, so a failed request does not
                // leave it spinning.
                if(dialog!=null) {
                    if (dialog.isShowing()) {
                        stopAnim();
                        dialog.dismiss();
                    }
                }
                // Shown for every error type; a server error that has a response body adds a
                // second toast carrying the HTTP status code.
                Toast.makeText(getContext(),"Check Your Internet Connection",Toast.LENGTH_LONG).show();
                Log.d("TAG", error.toString());
                if (error instanceof TimeoutError||error instanceof NoConnectionError ||error instanceof AuthFailureError ) {
                } else if (error instanceof ServerError) {
                    NetworkResponse response=error.networkResponse;
                    if (response != null && response.data != null) {
                        Toast.makeText(getActivity().getApplicationContext(), "Err  " + response.statusCode, Toast.LENGTH_LONG).show();

                        int networkResponse = response.statusCode;
                    }
                } else if (error instanceof NetworkError) {
                } else if (error instanceof ParseError) {
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // Both headers are sent with every request, including this GET, which has no body.
                HashMap<String, String> params = new HashMap<>();
                params.put("Application", "application/json");

                params.put("Content-Type", "application/json");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // Waits up to 50000 ms and retries once; DefaultRetryPolicy adds timeout times multiplier
        // before a retry, so with multiplier 1 the second attempt waits up to 100000 ms.
        req.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        queue.add(req);

    }

    /**
     * Binds each HomePagePojo to a card showing the timetable name and a share icon; it only reads
     * the list it was given and never changes it.
     */
    public class MenuLayoutAdapter extends RecyclerView.Adapter<MenuLayoutAdapter.MyViewHolder> {
        private ArrayList<HomePagePojo> dataSet1;
        Context context;
        int selectionFlag = -1;

        public MenuLayoutAdapter(Context context, ArrayList<HomePagePojo> data) {
            this.dataSet1 = data;
            this.context = context;

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row uses homepage_cardview; attachToRoot is false because RecyclerView adds the
            // view to the list itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.homepage_cardview, parent, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
            // listPosition is captured by both click listeners below, so each listener acts on the
            // entry that was bound at that position.
            holder.text.setText(dataSet1.get(listPosition).getName());
            // The settings_icon view is used as the share button on this screen.
            holder.share.setImageResource(R.drawable.ic_share_blue);
            holder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the friends list with the timetable's server id and comeFrom set to
                    // shareTimetable, passed as the new fragment's arguments.
                    FriendsFragment fragment=new FriendsFragment();
                    Bundle bundle=new Bundle();
                    bundle.putInt("timetable_id",dataSet1.get(listPosition).getTimetableID());
                    bundle.putString("comeFrom","shareTimetable");
                    fragment.setArguments(bundle);
                    FragmentManager manager=getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction=manager.beginTransaction();
                    transaction.replace(R.id.main_container,fragment);
                    transaction.commit();
                }
            });
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Three steps run in order: the settings_page flag, the selected timetable id,
                    // then the fragment switch. Both preference writes use commit, so they are on
                    // disk before WeekViewFragment is created.
                    SharedPreferences sharedPreferencesFlag = getActivity().getSharedPreferences("settings_page", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorFlag = sharedPreferencesFlag.edit();
                    editorFlag.putString("login", "exsisting");
                    editorFlag.commit();
                    /*Just to Save value to shared preferences*/
                    SharedPreferences sharedPreferencesID = getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorTableID = sharedPreferencesID.edit();
                    // The selected timetable's server id goes only into the timetable preferences
                    // file; the fragment arguments below carry comeFrom and the shared flag, not
                    // the id.
                    editorTableID.putInt("timetable_id", dataSet1.get(listPosition).getTimetableID());
                    editorTableID.commit();

                    WeekViewFragment ldf = new WeekViewFragment();
                    Bundle args = new Bundle();
                    args.putString("comeFrom","ShareFragment");
                    // share is the shared value MenuLayout copied from the list response for this
                    // row.
                    args.putInt("share",dataSet1.get(listPosition).getShared());
                    ldf.setArguments(args);
                    FragmentManager manager=getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction=manager.beginTransaction();
                    transaction.replace(R.id.main_container,ldf);
                    transaction.commit();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the list handed to the constructor, so a later MenuLayout call changes
            // nothing here until its new adapter is set.
            return dataSet1.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView text;
            ImageView share;
            LinearLayout layout;

            /**
             * Each view is looked up once per holder, so binding does not search the row's view
             * tree again.
             */
            public MyViewHolder(View itemView) {
                super(itemView);
                this.text = itemView.findViewById(R.id.subject);
                this.layout = itemView.findViewById(R.id.timetable_layout);
                this.share = itemView.findViewById(R.id.settings_icon);
            }
        }
    }
    /**
     * The key listener is set again on every resume, replacing the one from the previous resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The root view must be focusable and hold focus, or key events never reach the listener
        // set below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the release of the back key; the press and every other key return
                // false, so they pass on to other handlers.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // Writes back into the back preferences file, committed synchronously, before
                    // the screen is replaced.
                    SharedPreferences sharedPreferencesData = getActivity().getSharedPreferences("back", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorData = sharedPreferencesData.edit();
                    editorData.putString("back", "back");
                    editorData.commit();
                    FragmentManager fragmentManager=getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction=fragmentManager.beginTransaction();
                    transaction.replace(R.id.main_container,new HomePageFragment());
                    transaction.commit();
                    // Returning true consumes the release, so the default back handling does not
                    // run as well.
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * Downloads the layout of one server timetable and copies it into local tables in a fixed
     * order: settings first, then breaks, then subjects with one detail row per day, and finally
     * getWeekViewstart. The order matters because breaks take the new settings row's id and each
     * detail row takes the id of the subject written just before it.
     */
    public void getWeekViewTimeTable(final int timetableID) {

        // Example: timetableID 9 requests Config.URL + "/layout/9"; getWeekViewstart later asks
        // for the same URL.
        String URL = Config.URL + "/layout/"+timetableID;
        RequestQueue queue = getRequestQueue();
        Log.d(TAG, "getWeekViewTimeTable " + URL);

        JSONObject obj = new JSONObject();
        final JsonObjectRequest q = new JsonObjectRequest(Request.Method.GET, URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The other tab of the sharing screen may have stored this timetable while
                    // its layout was on the way.
                    if (database.getSettingDao().fetchOneSettingbyTableID(timetableID) != null) {
                        // Returning here leaves the rows written elsewhere untouched and skips
                        // getWeekViewstart for this answer.
                        return;
                    }
                    List<String> listofClasses = new ArrayList<>();
                    /* Check for Start Day details */
                    JSONArray jsonArray1 = response.getJSONArray("days");
                    SettingsInsertPojo pojo = new SettingsInsertPojo();
                    // A name outside Mon to Sun leaves week_start unset on the pojo; the same
                    // holds for week_end below.
                    if (jsonArray1.get(0).equals("Mon")) {
                        pojo.setWeek_start("Monday");
                        Log.d(TAG, "Start From Monday ");
                    } else if (jsonArray1.get(0).equals("Tue")) {
                        pojo.setWeek_start("Tuesday");
                        Log.d(TAG, "Start From Tuesday");
                    } else if (jsonArray1.get(0).equals("Wed")) {
                        pojo.setWeek_start("Wednesday");
                        Log.d(TAG, "Start From Wedneday");
                    } else if (jsonArray1.get(0).equals("Thu")) {
                        pojo.setWeek_start("Thursday");
                        Log.d(TAG, "Start From Wedneday");
                    } else if (jsonArray1.get(0).equals("Fri")) {
                        pojo.setWeek_start("Friday");
                        Log.d(TAG, "Start From Friday");
                    } else if (jsonArray1.get(0).equals("Sat")) {
                        pojo.setWeek_start("Saturday");
                        Log.d(TAG, "Start From Saturday");
                    }else if (jsonArray1.get(0).equals("Sun")) {
                        pojo.setWeek_start("Sunday");
                        Log.d(TAG, "Start From Sunday");
                    }
                    /* Check for End Day details */
                    if (jsonArray1.get(jsonArray1.length()-1).equals("Mon")) {
                        pojo.setWeek_end("Monday");
                        Log.d(TAG, "End From Monday");
                    } else if (jsonArray1.get(jsonArray1.length()-1).equals("Tue")) {
                        pojo.setWeek_end("Tuesday");
                        Log.d(TAG, "End From Tuesday");
                    } else if (jsonArray1.get(jsonArray1.length()-1).equals("Wed")) {
                        pojo.setWeek_end("Wednesday");
                        Log.d(TAG, "End From Wednesday");
                    } else if (jsonArray1.get(jsonArray1.length()-1).equals("Thu")) {
                        pojo.setWeek_end("Thursday");
                        Log.d(TAG, "End From Thursday");
                    } else if (jsonArray1.get(jsonArray1.length()-1).equals("Fri")) {
                        pojo.setWeek_end("Friday");
                        Log.d(TAG, "End From Friday");
                    } else if (jsonArray1.get(jsonArray1.length()-1).equals("Sat")) {
                        pojo.setWeek_end("Saturday");
                        Log.d(TAG, "End From Saturday");
                    } else if (jsonArray1.get(jsonArray1.length()-1).equals("Sun")) {
                        pojo.setWeek_end("Sunday");
                        Log.d(TAG, "End From Sunday");
                    }
                    JSONArray jsonArray = response.getJSONArray("periods_list");
                    Log.d(TAG, " Json Object " + jsonArray.toString());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Only labels made of digits count as periods, so a label such as a break
                        // name is skipped; the same test picks period keys in the subject loop
                        // further down.
                        if (jsonArray.get(i).toString().matches("[0-9]+")) {
                            listofClasses.add(jsonArray.get(i).toString());
                        }else {
                            Log.d(TAG, " PeriodList Contain " +jsonArray.get(i).toString() );
                        }
                    }
                    Log.d(TAG, "Set No Of Class " + listofClasses.size() + " And User ID " + userID);
                    // Both table id fields hold the server id; the local row id is a separate
                    // value read after the insert.
                    pojo.setTable_id(timetableID);
                    pojo.setReturnTableID(timetableID);
                    pojo.setUser_id(userID);
                    JSONObject jsonObject = response.getJSONObject("settings");
                    pojo.setTitle(jsonObject.getString("title"));
                    pojo.setShowinclassbox(jsonObject.getInt("show_in_classbox"));
                    pojo.setShow_end_time(jsonObject.getInt("show_end_time"));
                    pojo.setShow_break(jsonObject.getInt("show_break"));
                    pojo.setShow_start_time(jsonObject.getInt("show_start_time"));
                    pojo.setClass_length(jsonObject.getString("class_length"));
                    pojo.setPeriod_from_zero(jsonObject.getInt("period_from_zero"));
                    pojo.setNo_of_class(jsonObject.getString("no_of_class"));
                    SimpleDateFormat df = new SimpleDateFormat("hh:mm");
                    Log.d(TAG, " Classstart Json" + jsonObject.getString("class_starts"));
                    pojo.setClass_starts(jsonObject.getString("class_starts"));
                    /*Theme Settings*/
                    if(jsonObject.getString("classBoxTextSize")!=null && !jsonObject.getString("classBoxTextSize").isEmpty()){
                        pojo.setClassBoxTextSize(Integer.parseInt(jsonObject.getString("classBoxTextSize")));
                    }else{
                        pojo.setClassBoxTextSize(20);
                    }
                    if(jsonObject.getString("dayTimeTextSize")!=null && !jsonObject.getString("dayTimeTextSize").isEmpty()){
                        pojo.setDayTimeTextSize(Integer.parseInt(jsonObject.getString("dayTimeTextSize")));
                    }else{
                        pojo.setDayTimeTextSize(20);
                    }


                    if(jsonObject.getString("dividingLineTransparency")!=null && !jsonObject.getString("dividingLineTransparency").isEmpty()){
                        pojo.setDividingLineTransparency(Integer.parseInt(jsonObject.getString("dividingLineTransparency")));
                    }else{
                        pojo.setDividingLineTransparency(20);
                    }

                    if(jsonObject.getString("showdividingLine")!=null && !jsonObject.getString("showdividingLine").isEmpty()){
                        pojo.setShowdividingLine(Integer.parseInt(jsonObject.getString("showdividingLine")));
                    }else{
                        pojo.setShowdividingLine(0);
                    }

                    pojo.setDayTimecolor(jsonObject.getString("dayTimecolor"));
                    pojo.setClassTimecolor(jsonObject.getString("classTimecolor"));
                    pojo.setColor(jsonObject.getString("color"));
                    pojo.setHighlight_color(jsonObject.getString("highlight_color"));
                    pojo.setCode(jsonObject.getString("timetable_code"));
                    // The settings row is written first, so from here on both the check at the top
                    // of this callback and the one in MenuLayout see this timetable as imported.
                    long id = database.getSettingDao().insertOnlySingleValue(pojo);
                    Log.d(TAG, "Inset Setting Layout" + id);
                    /* Max Table ID */
                    int newTable_id = database.getSettingDao().getSettingLastRowID();
                    Log.d(TAG, "newTable_id" + newTable_id);
                    JSONArray jsonArrayBreak = response.getJSONArray("breaks");
                    Log.d(TAG, "jsonArrayBreak " + jsonArrayBreak.length());
                    Log.d(TAG, "jsonArrayBreak" + jsonArrayBreak.toString());
                    // Breaks are numbered from 1 in response order, so the third break gets
                    // breakID 3; each one is marked as needed.
                    for (int j = 0; j < jsonArrayBreak.length(); j++) {
                        JSONObject jsonObjectBreak = jsonArrayBreak.getJSONObject(j);
                        BreakPojo bp = new BreakPojo();
                        bp.setTitle(jsonObjectBreak.getString("title"));
                        bp.setTimetableID(newTable_id);
                        bp.setAfter(jsonObjectBreak.getString("after"));
                        bp.setDuration(jsonObjectBreak.getString("duration"));
                        bp.setBreakID(j + 1);
                        bp.setBreakneed(1);
                        long id2 = database.getBreakDao().insertOnlySingleValue(bp);
                        Log.d(TAG, " insert Break Successfully " + id2);
                    }
                    // periods.data maps each period label, wrapped in single quotes, to an array
                    // of that period's subjects in day order.
                    JSONObject periodJSArr = response.getJSONObject("periods");
                    JSONObject dataArr = periodJSArr.getJSONObject("data");
                    Log.d(TAG, "periodJSArr" + periodJSArr.toString());
                    // The loop runs once per key in data and reads periods_list at the same
                    // position, so it relies on periods_list having at least that many entries; a
                    // non-numeric label at a position is skipped. Example: label 3 looks up the
                    // key '3'.
                    for (int i = 0; i < dataArr.length(); i++) {
                        Log.d(TAG, " dataArr " + dataArr.toString());
                        if (jsonArray.get(i).toString().matches("[0-9]+")) {
                            JSONArray periodSubjects = dataArr.getJSONArray("'" + jsonArray.get(i).toString() + "'");
                            Log.d(TAG, "jsonArray " + periodSubjects);
                            for (int k = 0; k < periodSubjects.length(); k++) {
                                JSONObject jsonObject1 = periodSubjects.getJSONObject(k);
                                // An entry with an empty subject_title is skipped together with
                                // its day detail, so that day gets no detail row for the period.
                                if (jsonObject1.getString("subject_title") != null && !jsonObject1.getString("subject_title").isEmpty()) {
                                    InsertSubjectPojo sub = new InsertSubjectPojo();
                                    sub.setSubjectTitle(jsonObject1.getString("subject_title"));
                                    sub.setTimeTableId(timetableID);
                                    if (jsonObject1.getString("subject_id") != null && !jsonObject1.getString("subject_id").isEmpty()) {
                                        sub.setReturnSubjectID(jsonObject1.getInt("subject_id"));
                                    }
                                    sub.setUserId(userID);
                                    sub.setTeacherName(jsonObject1.getString("teacher_name"));
                                    sub.setSubjectColorCode(jsonObject1.getString("subject_color"));
                                    // An empty or non-numeric subject_id makes parseInt throw; the
                                    // outer catch then ends the whole import, keeping the rows
                                    // already written.
                                    int subID=Integer.parseInt(jsonObject1.getString("subject_id"));
                                    /* Update the subject if it was already imported, otherwise insert it */
                                    InsertSubjectPojo subID1=database.getSubjectDao().getSubjectBasedOnReturnID(subID);
                                    if(subID1!=null){
                                        // The existing local id is kept so the update targets that
                                        // row, and the same id then goes into the detail row.
                                        sub.setId(subID1.getId());
                                        int update=database.getSubjectDao().updateSubject(sub);
                                        Log.d(TAG,"UpdateLayout "+update);
                                        newsub_id = subID1.getId();
                                        Log.d(TAG," UpdateLayout newSub "+newsub_id);
                                    }else{
                                        long id3 =database.getSubjectDao().insertOnlySingleValue(sub);
                                        Log.d(TAG, " insert Subject Successfully " + id3);
                                         /* Max subject ID */
                                        newsub_id = database.getSubjectDao().getSubjectLastRowID();
                                        Log.d(TAG," NEW Subject ID "+newsub_id);
                                    }
                                    // The position k in the period's array picks the day, from 0
                                    // for Monday to 6 for Sunday, independent of the days array
                                    // read above; entries past position 6 still update or insert
                                    // the subject but get no detail row. Example: k 2 writes a
                                    // Wednesday row.
                                    if (k == 0) {
                                        Log.d(TAG, " Inside Monday Sub Details");
                                        // Each detail row links the local subject id to the server
                                        // timetable id and copies period, from, to, room, title,
                                        // color and teacher from the entry.
                                        InsertSubjectDetailsPojo subDeta = new InsertSubjectDetailsPojo();
                                        subDeta.setSubjectID(newsub_id);
                                        subDeta.setTimetableID(timetableID);
                                        subDeta.setUserId(userID);
                                        if (jsonObject1.getString("subject_id") != null && !jsonObject1.getString("subject_id").isEmpty()) {
                                            Log.d(TAG, "Monday Inside " + jsonObject1.getString("subject_id"));
                                            subDeta.setReturnSubjectID(jsonObject1.getInt("subject_id"));
                                        }
                                        subDeta.setPeriod(jsonObject1.getString("period"));
                                        subDeta.setFrom(jsonObject1.getString("from"));
                                        subDeta.setTo(jsonObject1.getString("to"));
                                        subDeta.setDay("Monday");
                                        subDeta.setRoom(jsonObject1.getString("room"));
                                        subDeta.setSubjectTitle(jsonObject1.getString("subject_title"));
                                        subDeta.setSubject_color(jsonObject1.getString("subject_color"));
                                        subDeta.setTeacher_name(jsonObject1.getString("teacher_name"));
                                        long id4 = database.getSubjectDao().insertSubjectDetails(subDeta);
                                        Log.d(TAG, " insert SubjectDetails Monday Successfully " + id4);
                                    } else if (k == 1) {
                                        Log.d(TAG, "Newsub_id Tuesday " + newsub_id);
                                        InsertSubjectDetailsPojo subDeta = new InsertSubjectDetailsPojo();
                                        subDeta.setSubjectID(newsub_id);
                                        subDeta.setTimetableID(timetableID);
                                        subDeta.setUserId(userID);
                                        if (jsonObject1.getString("subject_id") != null && !jsonObject1.getString("subject_id").isEmpty()) {
                                            Log.d(TAG, "Monday Inside " + jsonObject1.getString("subject_id"));
                                            subDeta.setReturnSubjectID(jsonObject1.getInt("subject_id"));
                                        }
                                        subDeta.setPeriod(jsonObject1.getString("period"));
                                        subDeta.setFrom(jsonObject1.getString("from"));
                                        subDeta.setTo(jsonObject1.getString("to"));
                                        subDeta.setDay("Tuesday");
                                        subDeta.setRoom(jsonObject1.getString("room"));
                                        subDeta.setSubjectTitle(jsonObject1.getString("subject_title"));
                                        subDeta.setSubject_color(jsonObject1.getString("subject_color"));
                                        subDeta.setTeacher_name(jsonObject1.getString("teacher_name"));
                                        long id5 = database.getSubjectDao().insertSubjectDetails(subDeta);
                                        Log.d(TAG, " insert SubjectDetails Tuesday Successfully " + id5);
                                    } else if (k == 2) {
                                        Log.d(TAG, "Newsub_id Wednesday " + newsub_id);
                                        InsertSubjectDetailsPojo subDeta = new InsertSubjectDetailsPojo();
                                        subDeta.setSubjectID(newsub_id);
                                        subDeta.setTimetableID(timetableID);
                                        subDeta.setUserId(userID);
                                        if (jsonObject1.getString("subject_id") != null && !jsonObject1.getString("subject_id").isEmpty()) {
                                            subDeta.setReturnSubjectID(jsonObject1.getInt("subject_id"));
                                        }
                                        subDeta.setPeriod(jsonObject1.getString("period"));
                                        subDeta.setFrom(jsonObject1.getString("from"));
                                        subDeta.setTo(jsonObject1.getString("to"));
                                        subDeta.setDay("Wednesday");
                                        subDeta.setRoom(jsonObject1.getString("room"));
                                        subDeta.setSubjectTitle(jsonObject1.getString("subject_title"));
                                        subDeta.setSubject_color(jsonObject1.getString("subject_color"));
                                        subDeta.setTeacher_name(jsonObject1.getString("teacher_name"));
                                        long id6 = database.getSubjectDao().insertSubjectDetails(subDeta);
                                        Log.d(TAG, " insert SubjectDetails Wednesday Successfully " + id6);
                                    } else if (k == 3) {
                                        Log.d(TAG, "Newsub_id Thursday " + newsub_id);
                                        InsertSubjectDetailsPojo subDeta = new InsertSubjectDetailsPojo();
                                        subDeta.setSubjectID(newsub_id);
                                        subDeta.setTimetableID(timetableID);
                                        subDeta.setUserId(userID);
                                        if (jsonObject1.getString("subject_id") != null && !jsonObject1.getString("subject_id").isEmpty()) {
                                            subDeta.setReturnSubjectID(jsonObject1.getInt("subject_id"));
                                        }
                                        subDeta.setPeriod(jsonObject1.getString("period"));
                                        subDeta.setFrom(jsonObject1.getString("from"));
                                        subDeta.setTo(jsonObject1.getString("to"));
                                        subDeta.setDay("Thursday");
                                        subDeta.setRoom(jsonObject1.getString("room"));
                                        subDeta.setSubjectTitle(jsonObject1.getString("subject_title"));
                                        subDeta.setSubject_color(jsonObject1.getString("subject_color"));
                                        subDeta.setTeacher_name(jsonObject1.getString("teacher_name"));
                                        long id7 = database.getSubjectDao().insertSubjectDetails(subDeta);
                                        Log.d(TAG, " insert SubjectDetails Thursday Successfully " + id7);
                                    } else if (k == 4) {
                                        Log.d(TAG, "Newsub_id Friday " + newsub_id);
                                        InsertSubjectDetailsPojo subDeta = new InsertSubjectDetailsPojo();
                                        subDeta.setSubjectID(newsub_id);
                                        subDeta.setTimetableID(timetableID);
                                        subDeta.setUserId(userID);
                                        if (jsonObject1.getString("subject_id") != null && !jsonObject1.getString("subject_id").isEmpty()) {
                                            subDeta.setReturnSubjectID(jsonObject1.getInt("subject_id"));
                                        }
                                        subDeta.setPeriod(jsonObject1.getString("period"));
                                        subDeta.setFrom(jsonObject1.getString("from"));
                                        subDeta.setTo(jsonObject1.getString("to"));
                                        subDeta.setDay("Friday");
                                        subDeta.setRoom(jsonObject1.getString("room"));
                                        subDeta.setSubjectTitle(jsonObject1.getString("subject_title"));
                                        subDeta.setSubject_color(jsonObject1.getString("subject_color"));
                                        subDeta.setTeacher_name(jsonObject1.getString("teacher_name"));
                                        long id8 = database.getSubjectDao().insertSubjectDetails(subDeta);
                                        Log.d(TAG, " insert SubjectDetails Friday Successfully " + id8);
                                    } else if (k == 5) {
                                        Log.d(TAG, "Newsub_id Saturday " + newsub_id);
                                        InsertSubjectDetailsPojo subDeta = new InsertSubjectDetailsPojo();
                                        subDeta.setSubjectID(newsub_id);
                                        subDeta.setTimetableID(timetableID);
                                        subDeta.setUserId(userID);
                                        if (jsonObject1.getString("subject_id") != null && !jsonObject1.getString("subject_id").isEmpty()) {
                                            subDeta.setReturnSubjectID(jsonObject1.getInt("subject_id"));
                                        }
                                        subDeta.setPeriod(jsonObject1.getString("period"));
                                        subDeta.setFrom(jsonObject1.getString("from"));
                                        subDeta.setTo(jsonObject1.getString("to"));
                                        subDeta.setDay("Saturday");
                                        subDeta.setRoom(jsonObject1.getString("room"));
                                        subDeta.setSubjectTitle(jsonObject1.getString("subject_title"));
                                        subDeta.setSubject_color(jsonObject1.getString("subject_color"));
                                        subDeta.setTeacher_name(jsonObject1.getString("teacher_name"));
                                        long id9 = database.getSubjectDao().insertSubjectDetails(subDeta);
                                        Log.d(TAG, " insert SubjectDetails Saturday Successfully " + id9);
                                    }else if (k == 6) {
                                        Log.d(TAG, "Newsub_id Sunday " + newsub_id);
                                        InsertSubjectDetailsPojo subDeta = new InsertSubjectDetailsPojo();
                                        subDeta.setSubjectID(newsub_id);
                                        subDeta.setTimetableID(timetableID);
                                        subDeta.setUserId(userID);
                                        if (jsonObject1.getString("subject_id") != null && !jsonObject1.getString("subject_id").isEmpty()) {
                                            subDeta.setReturnSubjectID(jsonObject1.getInt("subject_id"));
                                        }
                                        subDeta.setPeriod(jsonObject1.getString("period"));
                                        subDeta.setFrom(jsonObject1.getString("from"));
                                        subDeta.setTo(jsonObject1.getString("to"));
                                        subDeta.setDay("Sunday");
                                        subDeta.setRoom(jsonObject1.getString("room"));
                                        subDeta.setSubjectTitle(jsonObject1.getString("subject_title"));
                                        subDeta.setSubject_color(jsonObject1.getString("subject_color"));
                                        subDeta.setTeacher_name(jsonObject1.getString("teacher_name"));
                                        long id9 = database.getSubjectDao().insertSubjectDetails(subDeta);
                                        Log.d(TAG, " insert SubjectDetails Sunday Successfully " + id9);
                                    }
                                } else {
                                    Log.d(TAG, "Subject Title is empty");
                                }
                            }
                        }
                    }
                    //Its for Widget By Getting Main Table Id
                    getWeekViewstart(timetableID);

                } catch (JSONException e) {
                    // Errors are only printed; rows written before the failure stay and
                    // getWeekViewstart is not called. If the settings row was already written,
                    // later MenuLayout calls treat this timetable as imported and do not fetch it
                    // again.
                    e.printStackTrace();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only a toast and a log line; nothing is stored, so the missing settings row lets
                // the next MenuLayout call try this timetable again.
                Toast.makeText(getContext(),"check your internet connection",Toast.LENGTH_LONG).show();
                Log.d("Error", error.toString());
                if (error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof AuthFailureError) {
                } else if (error instanceof ServerError) {
                    NetworkResponse response = error.networkResponse;
                    if (response != null) {
                        byte[] data = response.data;
                        int networkResponse = response.statusCode;
                    }
                } else if (error instanceof NetworkError) {
                } else if (error instanceof ParseError) {
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("Application", "application/json");

                params.put("Content-Type", "application/json");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // Same timeout and single retry as the list request.
        q.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        queue.add(q);
    }
    /**
     * Fetches the same layout again and stores what the week-view widget uses: one start and end
     * time per period, the full response text, then a widget refresh. In this class it is called
     * only after the import finished without an exception.
     */
    public void getWeekViewstart(final int tableID) {

        String URL = Config.URL + "/layout/"+tableID;
        Log.d(TAG, "URL for getWeekViewTimeTable weekview layout " + URL);
        RequestQueue queue = getRequestQueue();
        JSONObject obj = new JSONObject();
        JsonObjectRequest q = new JsonObjectRequest(Request.Method.GET, URL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Both lists are replaced on every answer, so timetables imported together keep
                // their own times.
                periodsListStr=new ArrayList<>();
                listOfstartTime=new ArrayList<>();
                try {

                    JSONArray jsonArray1 = response.getJSONArray("days");
                    Log.d("RESPONSE of Data To Widget", response.toString());
                    JSONArray mjsonArrayPeriodList = response.getJSONArray("periods_list");
                    // Unlike the import, every label is kept here, digits or not.
                    for (int i = 0;i<mjsonArrayPeriodList.length(); i++) {
                        periodsListStr.add(mjsonArrayPeriodList.get(i).toString());
                    }
                    JSONObject mJSONObjectdata = response.getJSONObject("periods");
                    JSONObject mJSONObjectdata1 = mJSONObjectdata.getJSONObject("data");
                    // Same pairing as in the import: key j of data is looked up under the j-th
                    // label of periods_list in single quotes, for example '4'.
                    for (int j = 0; j < mJSONObjectdata1.length(); j++) {
                        JSONArray mJsonArraySubDetails = mJSONObjectdata1.getJSONArray("'" + mjsonArrayPeriodList.get(j).toString() + "'");
                        Log.d(TAG, "Service Subject " + mJsonArraySubDetails.toString());
                        // A period with no subjects adds no time entry.
                        if (mJsonArraySubDetails.length() > 0) {
                            // The first entry of a period gives its start and end time
                            JSONObject mJSONObject = mJsonArraySubDetails.getJSONObject(0);
                            StartAndEndTime startTime = new StartAndEndTime();
                            startTime.setPeriod(mJSONObject.getString("period"));
                            startTime.setTimeTableID(tableID);
                            startTime.setStartTime(mJSONObject.getString("from"));
                            startTime.setEndTime(mJSONObject.getString("to"));
                            listOfstartTime.add(startTime);
                        }
                    }
                    // Existing times for this timetable are deleted before the new ones are
                    // inserted, so a repeat import replaces rather than duplicates them; when the
                    // response has no times, the old ones are still deleted and nothing is
                    // inserted.
                    List<StartAndEndTime> andEndTimeList = database.getStartAndEndTime().getAllStartAndTime(tableID);
                    Log.d(TAG, "list SIZE WeekViewLayout Service " + andEndTimeList.size());
                    if(andEndTimeList.size()>0){
                        database.getStartAndEndTime().deleteAllStartTime(tableID);
                    }
                    if(listOfstartTime.size()>0){
                        database.getStartAndEndTime().insertStartTime(listOfstartTime);
                        Log.d(TAG,"Insert StartAndEndTime Successfully ");
                    }
                    // The whole response text is stored per timetable, updating the row found for
                    // tableID or inserting one when none exists.
                    TableLayouts layouts = new TableLayouts();
                    layouts.setTableId(tableID);
                    layouts.setTableValues(response.toString());
                    TableLayouts layoutCheck = database.getTableLayoutDao().getTableLayouts(tableID);
                    if (layoutCheck != null) {
                        layouts.setId(layoutCheck.getId());
                        int i = database.getTableLayoutDao().updateTableLayouts(layouts);
                        Log.d(TAG, "UpdateLayout For Weekview Layout  " + i);
                    } else {
                        long id = database.getTableLayoutDao().insertOnlySingleValue(layouts);
                        Log.d(TAG, " insert TableLayouts For Weekview Layout " + id);
                    }


                    /*Widget*/
                    int[] ids= AppWidgetManager.getInstance(getContext()).getAppWidgetIds(new ComponentName(getContext(),WeekViewFinalWidget.class));
                    // The widget's onUpdate is called directly on a new instance with every placed
                    // widget id, then the periods list view of those widgets is told its data
                    // changed; with no widget placed the id array is empty.
                    WeekViewFinalWidget myWidget = new WeekViewFinalWidget();
                    myWidget.onUpdate(getContext(), AppWidgetManager.getInstance(getContext()), ids);
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getContext());
                    ComponentName componentName = new ComponentName(getContext(),WeekViewFinalWidget.class );
                    appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(componentName),R.id.periods_listView);

                        } catch(JSONException e){
                            // Errors here are only printed; the rows from the import stay as they
                            // are.
                            e.printStackTrace();

                        } catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // No toast on this path; a failure only logs and leaves the start and end
                        // times, stored layout and widget as they were.
                        Log.d("Error", error.toString());
                        if (error instanceof TimeoutError || error instanceof NoConnectionError || error instanceof AuthFailureError) {
                        } else if (error instanceof ServerError) {
                            NetworkResponse response = error.networkResponse;
                            if (response != null) {
                                byte[] data = response.data;
                                int networkResponse = response.statusCode;
                            }
                        } else if (error instanceof NetworkError) {
                        } else if (error instanceof ParseError) {
                        }
                    }
                }){
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {

                        HashMap<String, String> params = new HashMap<>();
                        params.put("Application", "application/json");

                        params.put("Content-Type", "application/json");
                        return params;
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json";
                    }

                };
                // Same timeout and single retry as the other two requests.
                q.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
                queue.add(q);
            }
      @Override
      public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Uses subject_menu, whose listed items are hidden again in onPrepareOptionsMenu.
        inflater.inflate(R.menu.subject_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
         }
          @Override
          public void onPrepareOptionsMenu(@NonNull Menu menu) {
           super.onPrepareOptionsMenu(menu);
        // These four items are hidden on every prepare, so none of them shows while this screen is
        // active.
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_settings).setVisible(false);
        menu.findItem(R.id.action_save).setVisible(false);
        menu.findItem(R.id.action_goto_settings).setVisible(false);
        }

       @Override
        public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // A search tap is consumed with no action; every other item goes to the superclass.
            case R.id.action_search:
                // Not implemented here
                return true;
            default:
                break;
        }

       return super.onOptionsItemSelected(item);
        }
        /**
         * Builds a fresh titleless dialog on each call and starts the indicator; it assigns both
         * dialog and avi, which the MenuLayout callbacks rely on when they call stopAnim.
         */
        public void showDialog() {
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.common_loading);
        avi = dialog.findViewById(R.id.avi);

        // Transparent window background, so only the loading layout is visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        startAnim();

        }
    /**
     * startAnim and stopAnim use avi, which only showDialog assigns, so they need showDialog to
     * have run first.
     */
    void startAnim() {
        avi.show();
    }

    void stopAnim() {
        avi.hide();
    }

}
