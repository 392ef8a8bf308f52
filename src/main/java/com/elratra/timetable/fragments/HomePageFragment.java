/*
 * Shows the app's home screen: a two-column grid of tiles that each open another screen, plus the
 * toolbar title and the drawer button. When its view is created it settles on the active timetable
 * id, which ends up as the value stored in the "timetable" preferences, and sets the toolbar title
 * from the local Room database. When that id is non-zero, it fetches the table's layout from the
 * server, stores the period start and end times and the raw layout in Room, then sends a GET to
 * the update_current endpoint for that id. When the device is online it also starts background
 * services that load the week layout and all events. The HomePageAdapter binds the tiles and
 * routes clicks by tile name, reading the fragment's timeTableID and database fields at click
 * time, while ImageAdapter feeds the pager in the share dialog.
 */
package com.elratra.timetable.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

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
import com.google.android.gms.ads.AdView;
import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.objects.EventsPojo;
import com.elratra.timetable.objects.SettingsInsertPojo;
import com.elratra.timetable.objects.TableLayouts;
import com.elratra.timetable.others.Config;
import com.elratra.timetable.others.Utilities;
import com.elratra.timetable.pojo.HomepageFragmentPojo;
import com.elratra.timetable.pojo.StartAndEndTime;
import com.elratra.timetable.pojo.WeekViewTablePojo;
import com.elratra.timetable.services.EventService;
import com.elratra.timetable.services.WeekViewLayoutService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home grid fragment. It must be hosted by MainActivity, because onCreateView casts the host to
 * that class to reset the drawer's highlight.
 */
public class HomePageFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance and onCreate. Both must use the same strings, or the
     * values read back are null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static String TAG = com.elratra.timetable.fragments.HomePageFragment.class.getSimpleName();
    /**
     * Room database built in onCreateView and closed in onDestroy. It allows main-thread queries,
     * so DAO calls made on the UI thread, such as in onCreateView and in tile clicks, are
     * permitted.
     */
    AppDatabase database;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    CardView dayview_cv, subject_cv, weekview_cv, exams_cv, share_cv, holidays_cv, silentmode_cv, notes_cv;
    Toolbar toolbar;
    private RecyclerView.LayoutManager mlayoutManager;
    private RecyclerView recyclerView;
    List<String> daysList;
    List<String> fromList;
    List<String> toList;
    /**
     * Set in onCreate from getActivity(). updateCurrentID builds its request queue from this field
     * rather than from getContext().
     */
    Context mContext;
    Vibrator vibrator;
    private AdView mAdView;
    /**
     * Rebuilt on each getWeekViewTimeTable call. It gets one entry per period that has at least
     * one record in the response, and the whole list replaces the stored times for the table.
     */
    List<StartAndEndTime> listOfstartTime = null;
    /**
     * Tile labels, paired by index with drawableArray, so both arrays must keep the same length
     * and order. onCreateView builds one tile per label index, and the click handler matches these
     * exact strings. Index 7 ("Silent Mode") is also hard-coded in onBindViewHolder.
     */
    String[] homepagearray =
            {"Subject", "Notes", "DayView", "WeekView", "Exams", "Question Papers", "Holidays",
                    "Silent Mode", "Reminder", "Homework", "Share", "Rate Us"};
    /**
     * Tile icons: entry i goes with homepagearray[i]. If this array were shorter, building the
     * tile list would throw ArrayIndexOutOfBoundsException.
     */
    public Integer[] drawableArray =
            {R.drawable.subject, R.drawable.notes, R.drawable.ic_clipboard, R.drawable.weekview,
                    R.drawable.exams, R.drawable.ic_question, R.drawable.ic_sun_umbrella,
                    R.drawable.ic_audio, R.drawable.ic_reminder, R.drawable.ic_books, R.drawable.ic_share,
                    R.drawable.ic_rating};
    /**
     * Static, so it is shared by every instance of this fragment. Each onCreateView replaces it
     * with a fresh list and hands that list to a new adapter.
     */
    private static ArrayList<com.elratra.timetable.pojo.HomepageFragmentPojo> data;
    private RecyclerView.Adapter adapter;
    List<WeekViewTablePojo> listOfWeekViewTableLayout = null;
    List<WeekViewTablePojo> periodsList;
    /**
     * Period names from the response's periods_list, in server order. The list is reset at the
     * start of each fetch.
     */
    List<String> periodsListStr;
    List<WeekViewTablePojo> secondPeriodList;
    ArrayList<WeekViewTablePojo>[] arrayList = new ArrayList[1000];
    Activity thisActivity;
    /**
     * Active timetable id, where 0 means none is chosen. onCreateView finishes with the value
     * stored in the "timetable" preferences, and the tile handlers pass it on to the next screen.
     */
    int timeTableID = 0;
    String tableName = null;
    /**
     * Request code used when opening the notification-policy settings screen on API 23 and up.
     */
    private int REQUEST_CODE_ACCESS_NOTIFICATION_POLICY = 1;

    /**
     * Registers for options-menu callbacks, so onCreateOptionsMenu and onPrepareOptionsMenu run
     * for this fragment.
     */
    public HomePageFragment() {
        setHasOptionsMenu(true);
    }

    /**
     * Factory that stores both strings in the arguments Bundle, so they survive fragment
     * recreation. onCreate reads them back.
     */
    public static com.elratra.timetable.fragments.HomePageFragment newInstance(String param1,
                                                                             String param2) {
        com.elratra.timetable.fragments.HomePageFragment fragment =
                new com.elratra.timetable.fragments.HomePageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here, before the view exists. getActivity() is non-null at this point because
        // onCreate runs after attach.
        mContext = getActivity();
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot set to false, because the fragment manager adds the returned
        // view to the container itself.
        View rootView = inflater.inflate(R.layout.fragment_home_page, container, false);
        thisActivity = getActivity();
        toolbar = getActivity().findViewById(R.id.toolbar);
        // Built only once per instance. onCreateView can run again on the same instance, since
        // setUserVisibleHint detaches and reattaches it, and the already open database is reused.
        if (database == null) {
            database = Room.databaseBuilder(getContext(), AppDatabase.class, "timetable").allowMainThreadQueries().build();
        }
        if (getArguments() != null) {
            // A non-zero id argument takes priority, and its title is looked up right away. getInt
            // returns 0 when the key is absent, so an explicit 0 and a missing key look the same.
            if (getArguments().getInt("timeTableID", 0) != 0) {
                timeTableID = getArguments().getInt("timeTableID", 0);
                SettingsInsertPojo settingDatabase =
                        database.getSettingDao().getTableTitle(timeTableID);
                if (settingDatabase != null) {
                    Log.d(TAG, "From App Database table name" + settingDatabase.getTitle());
                    toolbar.setTitle(settingDatabase.getTitle());
                } else {
                    toolbar.setTitle("TimeTable");
                }
            } else if (getArguments().getString("comefrom") != null) {
                Log.d(TAG, "ComeFrom" + getArguments().getString("comefrom", null));
                if (getArguments().getString("comefrom").equals("updatetimetable")) {
                    timeTableID = getArguments().getInt("timeTableID", 0);
                } else if (getArguments().getString("comefrom").equals("addtimetable")) {
                    timeTableID = getArguments().getInt("timeTableID", 0);
                    Log.d(TAG, "timeTableIDFromAddTable" + timeTableID);
                } else if (getArguments().getString("comefrom").equals("wallpaper")) {
                    timeTableID = getArguments().getInt("timeTableID", 0);
                } else if (getArguments().getString("comefrom").equals("deleteclass")) {
                    timeTableID = getArguments().getInt("timeTableID", 0);
                } else if (getArguments().getString("comefrom").equals("deletetimeTable")) {
                    timeTableID = getArguments().getInt("timeTableID", 0);
                }
            }
        }
        ((com.elratra.timetable.activities.MainActivity) getActivity()).home_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        ((com.elratra.timetable.activities.MainActivity) getActivity()).home_view.setVisibility(View.VISIBLE);
        ((com.elratra.timetable.activities.MainActivity) getActivity()).subject_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((com.elratra.timetable.activities.MainActivity) getActivity()).subject_view.setVisibility(View.GONE);
        ((com.elratra.timetable.activities.MainActivity) getActivity()).notes_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((com.elratra.timetable.activities.MainActivity) getActivity()).notes_view.setVisibility(View.GONE);
        ((com.elratra.timetable.activities.MainActivity) getActivity()).friend_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((com.elratra.timetable.activities.MainActivity) getActivity()).friend_view.setVisibility(View.GONE);
        ((com.elratra.timetable.activities.MainActivity) getActivity()).request_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((com.elratra.timetable.activities.MainActivity) getActivity()).request_view.setVisibility(View.GONE);
        ((com.elratra.timetable.activities.MainActivity) getActivity()).exam_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((com.elratra.timetable.activities.MainActivity) getActivity()).exam_view.setVisibility(View.GONE);
        ((com.elratra.timetable.activities.MainActivity) getActivity()).help_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((com.elratra.timetable.activities.MainActivity) getActivity()).help_view.setVisibility(View.GONE);
        ((com.elratra.timetable.activities.MainActivity) getActivity()).terms_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((com.elratra.timetable.activities.MainActivity) getActivity()).terms_view.setVisibility(View.GONE);
        ((com.elratra.timetable.activities.MainActivity) getActivity()).privacy_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((com.elratra.timetable.activities.MainActivity) getActivity()).privacy_view.setVisibility(View.GONE);
        ((com.elratra.timetable.activities.MainActivity) getActivity()).logout_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((com.elratra.timetable.activities.MainActivity) getActivity()).logout_view.setVisibility(View.GONE);
        // The navigation icon opens the drawer from the start edge. The activity layout must
        // contain drawer_layout, or openDrawer is called on null.
        toolbar.setNavigationIcon(R.drawable.menu_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrawerLayout drawer = getActivity().findViewById(R.id.drawer_layout);
                drawer.openDrawer(Gravity.START);
            }
        });

        recyclerView = rootView.findViewById(R.id.home_recycler);
        // Tile size does not depend on the content, so the RecyclerView can skip re-measuring
        // itself when items change.
        recyclerView.setHasFixedSize(true);
        // Two columns, so the twelve labels fill six rows.
        mlayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(mlayoutManager);

        // One pojo per label, in array order, so an adapter position equals the index in
        // homepagearray.
        data = new ArrayList<HomepageFragmentPojo>();
        for (int i = 0; i < homepagearray.length; i++) {
            data.add(new HomepageFragmentPojo(homepagearray[i], drawableArray[i]));
        }
        Log.d(TAG, "Time TAble ID b4 Run " + timeTableID);
        // A new adapter is created on every onCreateView, over the static list built just above.
        adapter = new com.elratra.timetable.fragments.HomePageFragment.HomePageAdapter(getActivity(), data);
        recyclerView.setAdapter(adapter);

        // Records this fragment as the current screen under the "backbutton" key. commit() writes
        // synchronously, so the value is saved before the rest of setup runs.
        SharedPreferences backButtonsharedPreferences = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE);
        SharedPreferences.Editor backBtneditor = backButtonsharedPreferences.edit();
        backBtneditor.putString("backbutton", "homePageFragment");
        backBtneditor.commit();


        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE);
        // Replaces whatever the arguments set above with the stored id, defaulting to 0. The
        // arguments therefore only decide the title set earlier, and that title is replaced just
        // below.
        timeTableID = sharedPreferences.getInt("timetable_id", 0);
        Log.d(TAG, "Time TAble ID " + timeTableID);
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE).edit();
        editor.putInt("timetable_id", timeTableID);
        editor.commit();

        // The title is set again for the stored id. When there is no matching settings row,
        // including for id 0, the fallback "TimeTable" is shown.
        SettingsInsertPojo settingDatabaseInstance = database.getSettingDao().getTableTitle(timeTableID);
        if (settingDatabaseInstance != null) {
            Log.d(TAG, "From App Database table name" + settingDatabaseInstance.getTitle());
            toolbar.setTitle(settingDatabaseInstance.getTitle());
        } else {
            toolbar.setTitle("TimeTable");
        }

        // No server fetch happens without a chosen table. The request is queued asynchronously, so
        // this method carries on before any data is stored.
        if (timeTableID != 0) {
            getWeekViewTimeTable(timeTableID);
        }

        // Both services start only when the device is online. Offline, the layout service is
        // skipped with a toast, and the events service below is skipped without one.
        if (Utilities.haveInternet(getActivity())) {
            Intent load_weekViewintent = new Intent(getContext(), WeekViewLayoutService.class);
            load_weekViewintent.putExtra("task", "load");
            // The layout service receives the id even when it is 0.
            load_weekViewintent.putExtra("table_id", timeTableID);
            getActivity().startService(load_weekViewintent);
        } else {
            Toast.makeText(getContext(), "Check your Internet Connections ", Toast.LENGTH_LONG).show();
        }

        if (Utilities.haveInternet(getActivity())) {
            Log.d(TAG, "GetAllEvents");
            EventsPojo eventsPojo = new EventsPojo();
            Intent allevents_intent = new Intent(getActivity(),
                    EventService.class);
            allevents_intent.putExtra("task", "allEvents");
            // The allEvents task is sent an empty EventsPojo as parcel_data and 0 as
            // local_table_id.
            allevents_intent.putExtra("parcel_data", eventsPojo);
            allevents_intent.putExtra("local_table_id", 0);
            getActivity().startService(allevents_intent);
        }

        return rootView;
    }

    public void onButtonPressed(Uri uri) {
        // Forwards the URI only while a listener is set; with mListener null, nothing happens.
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
        // Clears the listener so that nothing calls back into a host this fragment has left.
        mListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the database built in onCreateView. The field still holds the closed instance, so
        // this fragment instance must not run queries after this point.
        if (database != null) {
            database.close();
        }
    }

    /**
     * Restores the normal ringer mode. Below API 23 it tells the audio service directly; from API
     * 23 up, the change goes through notification-policy access. A SecurityException on either
     * path is caught and dropped, leaving the ringer as it was.
     */
    private void requestRingAndMutePhone() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestRingPermissionOrSetDoNotDisturbApi23AndUp();
            }
        } catch (SecurityException e) {
        }
    }

    private void requestRingPermissionOrSetDoNotDisturbApi23AndUp() {
        // isNotificationPolicyAccessGranted only exists from API 23, hence the early return below
        // that level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return;

        NotificationManager notificationManager =
                (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // With access granted, the ringer is switched straight to normal. Without it, only the
        // system settings screen is opened and the ringer is left unchanged.
        if (notificationManager.isNotificationPolicyAccessGranted()) {
            // Permission Already Granted
            AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        } else {
            // Open Setting So User Can Set Permission
            Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
            // Started for a result with request code REQUEST_CODE_ACCESS_NOTIFICATION_POLICY,
            // which is 1.
            startActivityForResult(intent, REQUEST_CODE_ACCESS_NOTIFICATION_POLICY);
        }
    }

    /**
     * Inner, non-static class, so it reads the enclosing fragment's timeTableID and database when
     * a tile is clicked, not when the tile is bound.
     */
    public class HomePageAdapter extends RecyclerView.Adapter<com.elratra.timetable.fragments.HomePageFragment.HomePageAdapter.MyViewHolder> {


        /**
         * The same list instance the fragment builds in onCreateView; adapter positions index
         * straight into it.
         */
        private ArrayList<com.elratra.timetable.pojo.HomepageFragmentPojo> dataSet;
        Context context;


        /**
         * Holds the views of one tile. Every tile layout carries the switch, but only the tile at
         * position 7 sets its state.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            CardView cardView;
            TextView text;
            ImageView image;
            Switch aSwitch;

            public MyViewHolder(View view) {
                super(view);
                image = view.findViewById(R.id.icon);
                text = view.findViewById(R.id.subject);
                cardView = view.findViewById(R.id.cv);
                aSwitch = view.findViewById(R.id.silent_switch);
            }
        }

        /**
         * The context is kept for its package name, which is used to build the store links.
         */
        public HomePageAdapter(Context context, ArrayList<com.elratra.timetable.pojo.HomepageFragmentPojo> data) {
            this.dataSet = data;
            this.context = context;
        }

        @Override
        public com.elratra.timetable.fragments.HomePageFragment.HomePageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each tile inflates home_fragment_cardview without attaching it, because RecyclerView
            // attaches it.
            View view =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.home_fragment_cardview, parent,
                            false);
            return new com.elratra.timetable.fragments.HomePageFragment.HomePageAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(com.elratra.timetable.fragments.HomePageFragment.HomePageAdapter.MyViewHolder holder, final int listPosition) {

            // Label and icon come from the same pojo; getImage returns a drawable resource id.
            holder.text.setText(dataSet.get(listPosition).getName());
            holder.image.setImageResource(dataSet.get(listPosition).getImage());
            Log.d("datasetvalue", "" + dataSet.get(0));
            // The click listener captures listPosition and looks up the tile's name when clicked,
            // so the behaviour follows the label text, not the position. Each branch replaces
            // whatever is in main_container without adding to the back stack.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dataSet.get(listPosition).getName().equals("Subject")) {
                        SubjectFragment homePageFragment = new SubjectFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("timeTableID", timeTableID);
                        homePageFragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction =
                                getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.main_container, homePageFragment);
                        fragmentTransaction.commit();
                    } else if (dataSet.get(listPosition).getName().equals("Notes")) {
                        NotesTabFragment homePageFragment = new NotesTabFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("timeTableID", timeTableID);
                        homePageFragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction =
                                getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.main_container, homePageFragment);
                        fragmentTransaction.commit();
                    } else if (dataSet.get(listPosition).getName().equals("DayView")) {
                        // A chosen table is passed straight through. Otherwise the last row id of
                        // the settings table is used. If that is also 0, a fresh HomePageFragment
                        // with no arguments replaces this one and a toast asks the user to pick or
                        // create a table. Example: timeTableID 0 with fetchLastRowID returning 5
                        // opens DayViewFragment with timeTableID 5.
                        if (timeTableID != 0) {
                            com.elratra.timetable.fragments.DayViewFragment homePageFragment =
                                    new com.elratra.timetable.fragments.DayViewFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("comeFrom", "homepage");
                            bundle.putInt("timeTableID", timeTableID);
                            homePageFragment.setArguments(bundle);
                            FragmentTransaction fragmentTransaction =
                                    getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.main_container, homePageFragment);
                            fragmentTransaction.commit();
                        } else {
                            // Read on the UI thread, which the database permits through
                            // allowMainThreadQueries.
                            int settingDatabase = database.getSettingDao().fetchLastRowID();
                            Log.d(TAG, " SettingInsert Pojo " + settingDatabase);

                            if (settingDatabase != 0) {
                                com.elratra.timetable.fragments.DayViewFragment homePageFragment =
                                        new com.elratra.timetable.fragments.DayViewFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("comeFrom", "homepage");
                                bundle.putInt("timeTableID", settingDatabase);
                                homePageFragment.setArguments(bundle);
                                FragmentTransaction fragmentTransaction =
                                        getActivity().getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.replace(R.id.main_container, homePageFragment);
                                fragmentTransaction.commit();
                            } else {
                                FragmentTransaction fragmentTransaction =
                                        getActivity().getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.replace(R.id.main_container, new HomePageFragment());
                                fragmentTransaction.commit();
                                Toast.makeText(getContext(),
                                        "Please Choose Any timetable or Create New Time Table ", Toast.LENGTH_LONG).show();

                            }
                        }
                    } else if (dataSet.get(listPosition).getName().equals("WeekView")) {
                        Log.d(TAG, "Time TAble ID inside WeekView " + timeTableID);
                        // Same fallback as DayView: the current id first, then the last settings
                        // row id, then a reload of the home screen with a toast.
                        if (timeTableID != 0) {
                            WeekViewFragment homePageFragment = new WeekViewFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("comeFrom", "homepage");
                            bundle.putInt("timeTableID", timeTableID);
                            homePageFragment.setArguments(bundle);
                            FragmentTransaction fragmentTransaction =
                                    getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.main_container, homePageFragment);
                            fragmentTransaction.commit();
                        } else {
                            int settingDatabase = database.getSettingDao().fetchLastRowID();
                            Log.d(TAG, " SettingInsert Pojo " + settingDatabase);

                            if (settingDatabase != 0) {
                                WeekViewFragment homePageFragment = new WeekViewFragment();
                                Bundle bundle = new Bundle();
                                bundle.putString("comeFrom", "homepage");
                                bundle.putInt("timeTableID", settingDatabase);
                                homePageFragment.setArguments(bundle);
                                FragmentTransaction fragmentTransaction =
                                        getActivity().getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.replace(R.id.main_container, homePageFragment);
                                fragmentTransaction.commit();
                            } else {
                                FragmentTransaction fragmentTransaction =
                                        getActivity().getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.replace(R.id.main_container, new HomePageFragment());
                                fragmentTransaction.commit();
                                Toast.makeText(getContext(),
                                        "Please Choose Any timetable or Create New Time Table ", Toast.LENGTH_LONG).show();
                            }
                        }
                    } else if (dataSet.get(listPosition).getName().equals("Exams")) {
                        ExamsFragment homePageFragment = new ExamsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("timeTableID", timeTableID);
                        homePageFragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction =
                                getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.main_container, homePageFragment);
                        fragmentTransaction.commit();
                    } else if (dataSet.get(listPosition).getName().equals("Reminder")) {
                        ExamsFragment homePageFragment = new ExamsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("timeTableID", timeTableID);
                        homePageFragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction =
                                getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.main_container, homePageFragment);
                        fragmentTransaction.commit();
                    } else if (dataSet.get(listPosition).getName().equals("Homework")) {
                        ExamsFragment homePageFragment = new ExamsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("timeTableID", timeTableID);
                        homePageFragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction =
                                getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.main_container, homePageFragment);
                        fragmentTransaction.commit();
                    } else if (dataSet.get(listPosition).getName().equals("Holidays")) {
                        ExamsFragment homePageFragment = new ExamsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("timeTableID", timeTableID);
                        homePageFragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction =
                                getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.main_container, homePageFragment);
                        fragmentTransaction.commit();
                    } else if (dataSet.get(listPosition).getName().equals("Question Papers")) {
                        // Opens QuestionTabFragment with the current id.
                        QuestionTabFragment homePageFragment = new QuestionTabFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("timeTableID", timeTableID);
                        homePageFragment.setArguments(bundle);
                        FragmentTransaction fragmentTransaction =
                                getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.main_container, homePageFragment);
                        fragmentTransaction.commit();
                    } else if (dataSet.get(listPosition).getName().equals("Share")) {
                        // Not cancelable, so back presses and outside taps leave it open. Only the
                        // close icon or the Share button dismisses it.
                        final Dialog dialog = new Dialog(getContext());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.share_timetable_layout);
                        dialog.setCancelable(false);
                        Window window = dialog.getWindow();
                        // Full width, with height wrapping the content, over a transparent window
                        // background so the layout's own shape shows.
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        Button Share_btn = dialog.findViewById(R.id.share_btn);
                        ImageView left_arrow = dialog.findViewById(R.id.left_arrow);
                        ImageView right_arrow = dialog.findViewById(R.id.right_arrow);
                        ImageView close_icon = dialog.findViewById(R.id.close_icon);
                        ViewPager viewPager = dialog.findViewById(R.id.viewpager);
                        // Pager over the six sample images, starting on the first page.
                        com.elratra.timetable.fragments.HomePageFragment.ImageAdapter imageAdapter = new com.elratra.timetable.fragments.HomePageFragment.ImageAdapter(getContext());
                        viewPager.setAdapter(imageAdapter);
                        viewPager.setCurrentItem(0);

                        close_icon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        left_arrow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                int currentItem = viewPager.getCurrentItem();
                                // On the first page, the pager is simply left on page 0.
                                if (currentItem > 0) {
                                    currentItem--;
                                    viewPager.setCurrentItem(currentItem);
                                } else if (currentItem == 0) {
                                    viewPager.setCurrentItem(currentItem);
                                }

                            }
                        });
                        right_arrow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // No upper bound is checked here. ViewPager clamps setCurrentItem
                                // to the last page, so on the last of six pages (index 5) the
                                // pager stays where it is.
                                int currentItem = viewPager.getCurrentItem();
                                currentItem++;
                                viewPager.setCurrentItem(currentItem);
                            }
                        });
                        Share_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Dismisses the dialog, then replaces the home screen with
                                // ShareTableTabFragment, which gets no arguments.
                                dialog.dismiss();
                                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.replace(R.id.main_container, new ShareTableTabFragment());
                                fragmentTransaction.commit();
                            }
                        });

                        dialog.show();
                    } else if (dataSet.get(listPosition).getName()
                            .equals("Silent Mode")) {

                        // The Silent Mode tile opens PermissionFragment; switching the tile's
                        // switch on leads to the same screen.
                        FragmentTransaction fragmentTransaction =
                                getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.main_container, new PermissionFragment());
                        fragmentTransaction.commit();
                    } else if (dataSet.get(listPosition).getName()
                            .equals("Rate Us")) {
                        // Tries the store app's market: URI first. NO_HISTORY keeps the store
                        // screen out of the back stack once the user leaves it, and NEW_DOCUMENT
                        // with MULTIPLE_TASK opens it in a new task each time.
                        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        // If no app handles market: URIs, startActivity throws
                        // ActivityNotFoundException and the web store address is opened instead.
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            // Fall back to the web store when no market app is installed
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                        }

                    }

                }
            });
            // Removes the old listener before setting the checked state. A recycled holder still
            // carries its previous listener, and setChecked would otherwise fire it, opening
            // PermissionFragment or clearing the preference.
            holder.aSwitch.setOnCheckedChangeListener(null);
            // Position 7 is "Silent Mode" in homepagearray. Its switch mirrors the SilentMode
            // preference: "yes" means on, and anything else, including a missing value, means off.
            // The switch is then made invisible, so it keeps its layout space but cannot be
            // tapped.
            if (listPosition == 7) {
                SharedPreferences settings = getActivity().getSharedPreferences("SilentMode", Context.MODE_PRIVATE);
                String enable = settings.getString("enable", null);
                if (enable != null && enable.equals("yes")) {
                    holder.aSwitch.setChecked(true);
                } else {
                    holder.aSwitch.setChecked(false);
                }
                holder.aSwitch.setVisibility(View.INVISIBLE);
            }
            // Attached to every tile after the state above is set, so it only fires on later
            // changes.
            holder.aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    // Switching on leads to PermissionFragment. Switching off stores "no" before
                    // asking for the normal ringer, so the preference reads off even if the ringer
                    // change fails.
                    if (checked) {
                        FragmentTransaction fragmentTransaction =
                                getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.main_container, new PermissionFragment());
                        fragmentTransaction.commit();
                    } else {
                        Toast.makeText(getContext(), " Silent Mode is Unchecked", Toast.LENGTH_SHORT).show();
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("SilentMode", Context.MODE_PRIVATE).edit();
                        editor.putString("enable", "no");
                        editor.commit();
                        requestRingAndMutePhone();
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            // Twelve items, one per label.
            return dataSet.size();
        }

    }

    /**
     * Pager adapter for the share dialog: one page per image, each shown with its caption.
     */
    public class ImageAdapter extends PagerAdapter {
        /**
         * Parallel with imagesText: page i shows GalImages[i] above imagesText[i], so the two
         * arrays must stay the same length.
         */
        private int[] GalImages = new int[]{
                R.drawable.mini_laptop,
                R.drawable.bluetooth,
                R.drawable.mobile,
                R.drawable.speaker,
                R.drawable.watch,
                R.drawable.headset,
        };
        private String[] imagesText = new String[]{
                "MiniLaptop",
                "Bluetooth",
                "Mobile",
                "Speaker",
                "Watch",
                "HeadSet",
        };

        Context context;
        LayoutInflater mLayoutInflater;

        ImageAdapter(Context context) {
            this.context = context;
            // Gets the inflater once from the context and reuses it for every page.
            mLayoutInflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {
            // The page count comes from the image array alone.
            return GalImages.length;

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are matched by their view, since instantiateItem returns the page view itself
            // as the key. The cast requires the root of share_viewpager_layout to be a
            // LinearLayout, or it throws ClassCastException.
            return view == ((LinearLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = mLayoutInflater.inflate(R.layout.share_viewpager_layout, container, false);
            ImageView imageView = itemView.findViewById(R.id.share_image);
            imageView.setImageResource(GalImages[position]);

            TextView textView = itemView.findViewById(R.id.share_txt);
            textView.setText(imagesText[position]);
            // The adapter has to add the page to the container itself, because the inflate call
            // above passed false for attach.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view created in instantiateItem; the same LinearLayout cast applies.
            container.removeView((LinearLayout) object);

        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the shared subject_menu; onPrepareOptionsMenu then hides its items on this
        // screen.
        inflater.inflate(R.menu.subject_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Each findItem must find its item in subject_menu, because a null result would throw
        // here.
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_settings).setVisible(false);
        menu.findItem(R.id.action_goto_settings).setVisible(false);
        menu.findItem(R.id.action_save).setVisible(false);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // Detaching and reattaching the fragment destroys and recreates its view, so
            // onCreateView runs again. The title, tile list, preferences, server fetch and service
            // starts are all repeated each time the fragment becomes visible. This relies on the
            // fragment being attached, so that getFragmentManager() returns a manager.
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
            Log.i("IsRefresh", "Yes");
        }
    }

    /**
     * Fetches the layout of one timetable with a GET and caches it locally. The request is queued
     * and the method returns at once. On success, the response is parsed into start and end times,
     * those times replace the table's stored times, the raw JSON is inserted or updated as the
     * table's TableLayouts row, and only then is updateCurrentID called. Any parse or database
     * error is printed and stops the remaining steps.
     */
    public void getWeekViewTimeTable(int timeTableId) {
        // The URL is Config.URL + "/layout/" + id; for example, id 12 gives the base URL followed
        // by /layout/12.
        String weekviewlayoutURL = Config.URL + "/layout/" + timeTableId;
        Log.d(TAG, "URL for getWeekViewTimeTable weekview layout " + weekviewlayoutURL);
        RequestQueue rQueue = Utilities.requestQueue(getContext());
        // Both lists are reset on each call, so a second fetch does not append to the first.
        periodsListStr = new ArrayList<>();
        listOfstartTime = new ArrayList<>();
        JSONObject jsonObject = new JSONObject();

        JsonObjectRequest getWeekViewLayout = new JsonObjectRequest(Request.Method.GET,
                weekviewlayoutURL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The days array is required: a missing "days" key throws before anything is
                    // parsed.
                    JSONArray daysArray = response.getJSONArray("days");
                    Log.d("RESPONSE of Data To Widget", response.toString());
                    JSONArray periodsListArr = response.getJSONArray("periods_list");
                    // Period names in server order; the loop below uses the same index i into this
                    // array.
                    for (int i = 0; i < periodsListArr.length(); i++) {
                        periodsListStr.add(periodsListArr.get(i).toString());
                    }
                    JSONObject periodsData = response.getJSONObject("periods");
                    JSONObject jsonData = periodsData.getJSONObject("data");
                    // Runs once per key in the data object, taking the i-th period name and
                    // looking it up with single quotes around it. For example, periods_list
                    // ["1","2"] reads the data keys "'1'" and "'2'". The data object must not hold
                    // more keys than periods_list has names, and each looked-up key must exist.
                    // Otherwise get or getJSONArray throws, and the rest of the response is
                    // skipped.
                    for (int i = 0; i < jsonData.length(); i++) {
                        // Period keys in the data object are wrapped in single quotes
                        JSONArray conArray = jsonData.getJSONArray("'" + periodsListArr.get(i).toString() + "'");
                        Log.d(TAG, "Service Subject " + conArray.toString());
                        // Only the first record of a period supplies its from and to times;
                        // periods with an empty array get no entry.
                        if (conArray.length() > 0) {
                            JSONObject object = conArray.getJSONObject(0);
                            StartAndEndTime startAndEndTime = new StartAndEndTime();
                            startAndEndTime.setPeriod(object.getString("period"));
                            startAndEndTime.setTimeTableID(timeTableId);
                            startAndEndTime.setStartTime(object.getString("from"));
                            startAndEndTime.setEndTime(object.getString("to"));
                            listOfstartTime.add(startAndEndTime);
                        }

                    }

                    // Existing rows for the table are removed before the new ones go in, so the
                    // stored set matches the latest response. If the response yields no times, the
                    // old rows are still deleted and nothing is inserted.
                    List<StartAndEndTime> list = database.getStartAndEndTime().getAllStartAndTime(timeTableId);
                    Log.d(TAG, "list SIZE WeekViewLayout Service " + list.size());

                    if (list.size() > 0) {
                        database.getStartAndEndTime().deleteAllStartTime(timeTableId);
                    }
                    if (listOfstartTime.size() > 0) {
                        database.getStartAndEndTime().insertStartTime(listOfstartTime);
                        Log.d(TAG, "Insert StartAndEndTime Successfully ");
                    }


                    // The whole response is stored as text, in one row per table id. Reusing the
                    // id of the existing row makes updateTableLayouts change that row instead of
                    // adding another.
                    TableLayouts data = new TableLayouts();
                    data.setTableId(timeTableId);
                    data.setTableValues(response.toString());
                    TableLayouts tableLayoutsInstace = database.getTableLayoutDao().getTableLayouts(timeTableId);
                    if (tableLayoutsInstace != null) {
                        data.setId(tableLayoutsInstace.getId());
                        long updated = database.getTableLayoutDao().updateTableLayouts(data);
                        Log.d(TAG, "UpdateLayout For Weekview Layout " + " " + updated);
                    } else {
                        long insert = database.getTableLayoutDao().insertOnlySingleValue(data);
                        Log.d(TAG, " insert TableLayouts For Weekview Layout " + insert);
                    }

                    // Reached only after the layout row has been stored.
                    updateCurrentID(timeTableId);

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("Error", error.toString());
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ServerError) {
                    NetworkResponse response = error.networkResponse;

                    if (response != null) {
                        byte[] data = response.data;
                        int statusCode = response.statusCode;
                    }
                } else if (error instanceof NetworkError) {
                } else if (error instanceof ParseError) {
                }
            }
        }) {
            // Sent with every attempt. The request body is null, so these headers and the body
            // content type only label the request.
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
        // Uses a 50,000 ms timeout, one retry and a backoff multiplier of 1.0. Volley grows the
        // timeout by timeout × multiplier on each retry, so the first try waits up to 50 s and the
        // retry up to 100 s.
        getWeekViewLayout.setRetryPolicy(new DefaultRetryPolicy(50000,
                1,
                1.0f));
        rQueue.add(getWeekViewLayout);
    }

    /**
     * Sends a GET to Config.URL + "/update_current/" + id, for example the base URL followed by
     * /update_current/12, and only logs the reply. A reply without a "message" key raises
     * JSONException, which is printed and otherwise ignored.
     */
    public void updateCurrentID(int id) {
        String updateCurrentUrl = Config.URL + "/update_current/" + id;
        Log.d(TAG, "URL " + updateCurrentUrl);
        // The queue is built from mContext, which is set in onCreate.
        RequestQueue rQueue = Utilities.requestQueue(mContext);
        JSONObject jsonObject = new JSONObject();
        JsonObjectRequest getSubject = new JsonObjectRequest
                (Request.Method.GET, updateCurrentUrl, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String value = response.getString("message");

                            Log.d("RESPONSE of Data To Widget", response.toString());


                        } catch (JSONException e) {
                            e.printStackTrace();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Error", error.toString());
                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        } else if (error instanceof AuthFailureError) {
                        } else if (error instanceof ServerError) {
                            NetworkResponse response = error.networkResponse;

                            if (response != null) {
                                byte[] data = response.data;
                                int statusCode = response.statusCode;
                            }
                        } else if (error instanceof NetworkError) {
                        } else if (error instanceof ParseError) {
                        }
                    }
                }) {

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
        // Same retry policy as the layout fetch: up to 50 s on the first try, then one retry of up
        // to 100 s.
        getSubject.setRetryPolicy(new DefaultRetryPolicy(50000,
                1,
                1.0f));
        rQueue.add(getSubject);

    }

    /**
     * Callback for a host that wants URIs from this fragment; within this class, onButtonPressed
     * is its only caller.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
