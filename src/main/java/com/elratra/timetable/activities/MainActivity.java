/*
 * Runs the app's main screen: a navigation drawer, a toolbar, a banner ad and one container,
 * main_container, whose fragment is replaced to show each screen. onCreate picks the first
 * fragment from intent extras (menuFragment, homeScreen, timeTableID) and the stored home-screen
 * choice, then wires every drawer row to its fragment. Routing state is shared with the fragments
 * through SharedPreferences files, chiefly timetable, homeScreen, home_to_sidemenu and backbutton,
 * and onBackPressed reads backbutton to choose where to go. MenuLayout builds the drawer's
 * timetable list from the local Room database, while profile fills the drawer header from the
 * server and then calls postToken.
 */
package com.elratra.timetable.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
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
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.InstallReferrerReceiver;
import com.elratra.timetable.R;
import com.elratra.timetable.fragments.DayViewFragment;
import com.elratra.timetable.fragments.ExamsFragment;
import com.elratra.timetable.fragments.FriendsFragment;
import com.elratra.timetable.fragments.HolidayViewFragment;
import com.elratra.timetable.fragments.HomePageFragment;
import com.elratra.timetable.fragments.NotesTabFragment;
import com.elratra.timetable.fragments.PrivacyPolicyFragment;
import com.elratra.timetable.fragments.ProfileFragment;
import com.elratra.timetable.fragments.QuestionTabFragment;
import com.elratra.timetable.fragments.QuestionsFragment;
import com.elratra.timetable.fragments.ReferralCodeFragment;
import com.elratra.timetable.fragments.RequestFragment;
import com.elratra.timetable.fragments.SettingFragment;
import com.elratra.timetable.fragments.ShareTableTabFragment;
import com.elratra.timetable.fragments.SideMenuSettingFragment;
import com.elratra.timetable.fragments.SubjectFragment;
import com.elratra.timetable.fragments.TermsAndConditionFragment;
import com.elratra.timetable.fragments.TimeTableListFragment;
import com.elratra.timetable.fragments.WallpaperFragment;
import com.elratra.timetable.fragments.WeekViewFragment;
import com.elratra.timetable.objects.SettingsInsertPojo;
import com.elratra.timetable.others.Config;
import com.elratra.timetable.others.Utilities;
import com.elratra.timetable.pojo.HomePagePojo;
import com.elratra.timetable.services.CommonService;
import com.elratra.timetable.services.HomepageService;
import com.squareup.picasso.Picasso;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        InstallReferrerStateListener {
    private static final int PERMISSION_REQUEST_CODE = 1;
    private static String TAG = "MainActivity";
    /**
     * Drawer list of timetables; every MenuLayout call gives it a new adapter.
     */
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    int appWidgetId;
    DrawerLayout drawer;
    public Toolbar toolbar;
    public ImageView homeSetting;
    public LinearLayout home_layout;
    public View home_view;
    public LinearLayout logout_layout;
    public View logout_view;
    public LinearLayout notes_layout;
    public View notes_view;
    public LinearLayout exam_layout;
    public View exam_view;
    public LinearLayout help_layout;
    public View help_view;
    public LinearLayout privacy_layout;
    public View privacy_view;
    public LinearLayout terms_layout;
    public View terms_view;
    public LinearLayout friend_layout;
    public View friend_view;
    public LinearLayout request_layout;
    public View request_view;
    public LinearLayout subject_layout;
    public View subject_view;
    public LinearLayout new_timetable_layout;
    public View new_timetable_view;
    TextView subject;
    /**
     * Points at the home_to_sidemenu preferences file, where the home_setting click writes a
     * ComeFrom key through homeScreenEditor. A local variable of the same name in onCreate reads a
     * different file.
     */
    SharedPreferences homescreen;
    /**
     * Messaging token, read once in onCreate and sent to the server by postToken. The instance-id
     * call returns null until a token has been generated. In that case the body postToken builds
     * carries no fcmid key.
     */
    String fcmid = null;
    /**
     * Value of the homeScreen intent extra, which names the screen that sent the user here:
     * FromSplash, wallpaper, settings, timetablelist, referral, shareTimetable or toPermission. It
     * is null when the intent does not set it.
     */
    String homeScreenFromSetting = null;
    /**
     * Timetable name taken from the timeTableName extra on the FromSplash path and passed on to
     * HomePageFragment as tableName.
     */
    public String tableName = null;
    /**
     * Home screen the user chose, read from the homeScreen preferences file; the code checks for
     * homeScreen, dayView and weekView. onBackPressed reads it again, so later drawer clicks see
     * the newer value.
     */
    String homeScreenStr = null;
    /**
     * Timetable id from the timetable_id intent extra. When it is non-zero, the week view fragment
     * receives it as timeTableID.
     */
    int sessionId = 0;
    /**
     * Server user id from MyPrefs. It stays 0 when no user is stored, and the list, profile and
     * token requests all use it.
     */
    int userID = 0;
    int firstperoidstart = 0;
    /**
     * Rows behind the drawer list, rebuilt from scratch by each MenuLayout call.
     */
    ArrayList<HomePagePojo> mDataset;
    Activity thisActivity;
    private RecyclerView.LayoutManager mlayoutManager;
    private AdView mAdView;
    /**
     * Room database named timetable, built with allowMainThreadQueries. That lets the settings DAO
     * calls in MenuLayout and in the list click run on the UI thread, which Room otherwise rejects
     * with an exception.
     */
    AppDatabase database;
    /**
     * Selected timetable id, read from the timetable preferences once in onCreate. The notes row
     * and the notification branches pass this value, and it is not refreshed when a list click
     * stores a different id.
     */
    int timeTableID = 0;
    private int REQUEST_CODE_ACCESS_NOTIFICATION_POLICY = 1;
    /**
     * Values of the newuser and user_id extras, passed unchanged to ReferralCodeFragment on the
     * referral path.
     */
    String newuser = null;
    String userIDRef = null;
    /**
     * Profile image address from the last successful profile response.
     */
    String prof_pic;
    public ImageView profile_picture;
    TextView nav_phn;
    TextView nav_name;

    /**
     * Connected in onCreate. Its result arrives in onInstallReferrerSetupFinished, which then ends
     * the connection.
     */
    InstallReferrerClient mReferrerClient;

    /**
     * Builds the screen in a fixed order. Views are looked up before any marking or listener
     * touches them, and the first fragment is committed. Then come the drawer list, the profile
     * request, the drawer toggle, the row click handlers and the header views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Crash reporting is set up before the rest of onCreate, so failures later in this method
        // can be reported.
        Fabric.with(this, new Crashlytics());

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mReferrerClient = InstallReferrerClient.newBuilder(this).build();
        // Connecting is asynchronous. This activity is the listener, so
        // onInstallReferrerSetupFinished runs later, once for each creation of the activity.
        mReferrerClient.startConnection(this);
        thisActivity = this;
        fcmid = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "FirebaseInstanceId" + fcmid);

        //DataBase
        database = Room.databaseBuilder(this, AppDatabase.class, "timetable").allowMainThreadQueries()
                .build();

        // Each drawer row comes as a pair: the row layout, whose background shows the selection,
        // and a thin view shown as the selection bar. markDrawerRow depends on these pairs.
        home_layout = findViewById(R.id.home_layout);
        home_view = findViewById(R.id.home_view);

        logout_layout = findViewById(R.id.logout_layout);
        logout_view = findViewById(R.id.logout_view);

        notes_layout = findViewById(R.id.notes_layout);
        notes_view = findViewById(R.id.notes_view);

        exam_layout = findViewById(R.id.exams_layout);
        exam_view = findViewById(R.id.exams_view);

        friend_layout = findViewById(R.id.friends_layout);
        friend_view = findViewById(R.id.friends_view);

        request_layout = findViewById(R.id.requests_layout);
        request_view = findViewById(R.id.requests_view);

        privacy_layout = findViewById(R.id.privacy_layout);
        privacy_view = findViewById(R.id.privacy_view);

        terms_layout = findViewById(R.id.terms_layout);
        terms_view = findViewById(R.id.terms_view);


        subject_layout = findViewById(R.id.subject_layout);
        subject_view = findViewById(R.id.subject_view);

        help_layout = findViewById(R.id.help_center_layout);
        help_view = findViewById(R.id.help_center_view);

        // The new-timetable row has no bar. MenuLayout hides it once five timetables are listed.
        new_timetable_layout = findViewById(R.id.new_timetable_layout);
        homeSetting = findViewById(R.id.home_setting);

        // Captures whatever the window holds at this point of onCreate. Any failure is caught
        // inside takeScreenshot, so it cannot stop start-up.
        takeScreenshot();

        subject = findViewById(R.id.subject);

        //Handling Send to text recived from intent
        Intent intent = getIntent();
        // Action and type decide below whether the intent is a text share from another app.
        String action = intent.getAction();
        String type = intent.getType();

        // initializing the mobile ads instance
        MobileAds.initialize(MainActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // A banner ad is requested on every creation. All listener callbacks are empty, so a
        // failed load does not change the screen.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdClicked() {
            }

        });

        // Only a plain-text ACTION_SEND reaches handleSendText. A send with any other type does
        // nothing here, and every other intent only logs.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                handleSendText(intent);
            }
        } else {
            Log.d(TAG, "Intent Extra is empty shared by whastapp");
        }


        // This reads the key timetable_id, while the routing below reads timeTableID, so the two
        // values can differ.
        sessionId = getIntent().getIntExtra("timetable_id", 0);

        WeekViewFragment weekViewFragment1 = new WeekViewFragment();

        // When the id is 0, the week view fragment gets no arguments at all.
        if (sessionId != 0) {

            Bundle bundle = new Bundle();
            bundle.putInt("timeTableID", sessionId);

            weekViewFragment1.setArguments(bundle);

        }


        AudioManager mAudioMgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mAudioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        Log.d(TAG, "AudioManager" + mAudioMgr);
        // Starts the drawer with Home marked, the same state markDrawerRow(home_layout) produces:
        // Home is white with its bar, and every other row is grey with its bar gone.
        home_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        home_view.setVisibility(View.VISIBLE);

        subject_layout.setBackgroundColor(Color.parseColor("#ececec"));
        subject_view.setVisibility(View.GONE);
        notes_layout.setBackgroundColor(Color.parseColor("#ececec"));
        notes_view.setVisibility(View.GONE);
        friend_layout.setBackgroundColor(Color.parseColor("#ececec"));
        friend_view.setVisibility(View.GONE);
        request_layout.setBackgroundColor(Color.parseColor("#ececec"));
        request_view.setVisibility(View.GONE);
        exam_layout.setBackgroundColor(Color.parseColor("#ececec"));
        exam_view.setVisibility(View.GONE);
        help_layout.setBackgroundColor(Color.parseColor("#ececec"));
        help_view.setVisibility(View.GONE);
        terms_layout.setBackgroundColor(Color.parseColor("#ececec"));
        terms_view.setVisibility(View.GONE);
        privacy_layout.setBackgroundColor(Color.parseColor("#ececec"));
        privacy_view.setVisibility(View.GONE);
        logout_layout.setBackgroundColor(Color.parseColor("#ececec"));
        // This editor stays open for the rest of onCreate. The home_setting click below writes
        // ComeFrom through it and commits each time.
        homescreen = getSharedPreferences("home_to_sidemenu", Context.MODE_PRIVATE);
        SharedPreferences.Editor homeScreenEditor = homescreen.edit();
        logout_view.setVisibility(View.GONE);

        // These extras drive the routing; on a plain launch without extras all three are null.
        homeScreenFromSetting = getIntent().getStringExtra("homeScreen");
        newuser = getIntent().getStringExtra("newuser");
        userIDRef = getIntent().getStringExtra("user_id");

        Log.d(TAG, "FirstPeriodStart" + homeScreenFromSetting);

        // This local shadows the field. It reads the homeScreen file, while the field and
        // homeScreenEditor still refer to home_to_sidemenu.
        SharedPreferences homescreen = getSharedPreferences("homeScreen", Context.MODE_PRIVATE);
        homeScreenStr = homescreen.getString("homeScreen", null);

        SharedPreferences timetablePref = getSharedPreferences("timetable", Context.MODE_PRIVATE);
        // Holds 0 when no timetable has been selected, or after the new-timetable row has cleared
        // this file.
        timeTableID = timetablePref.getInt("timetable_id", 0);

        Log.d(TAG, "Time TAble ID " + timeTableID);

        // The start from the launcher (no timetable just saved) shows the home screen chosen in
        // SideMenuSettingFragment or WallpaperFragment.
        boolean launcherStart = "FromSplash".equals(homeScreenFromSetting) && getIntent().getIntExtra("timeTableID", 0) == 0;

        // When the intent has no extras at all, this whole block is skipped and onCreate commits
        // no fragment into main_container.
        if (getIntent().getExtras() != null) {
            // Notification intents set this extra. The handled values are Notes, Question,
            // Timetable, Friend Request, Friend Accept and exam. Any other non-null value falls
            // through to the home-screen routing.
            String Menu = getIntent().getStringExtra("menuFragment");

            ///Notification
            if (Menu != null) {
                Log.d(TAG, "MenuFrgament not null " + Menu);
                if (Menu.equals("Notes")) {
                    // Notes, Question and Timetable put notify=yes in their arguments. Only
                    // Question passes the id under the key timeTableID.
                    NotesTabFragment notes_fragment = new NotesTabFragment();
                    Bundle notify_bundle = new Bundle();
                    notify_bundle.putString("notify", "yes");
                    notify_bundle.putInt("", timeTableID);
                    notes_fragment.setArguments(notify_bundle);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.main_container, notes_fragment);
                    ft.commit();
                } else if (Menu.equals("Question")) {
                    QuestionTabFragment questionTabFragment = new QuestionTabFragment();
                    Bundle question_bundle = new Bundle();
                    question_bundle.putString("notify", "yes");
                    question_bundle.putInt("timeTableID", timeTableID);
                    questionTabFragment.setArguments(question_bundle);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.main_container, questionTabFragment);
                    ft.commit();
                } else if (Menu.equals("Timetable")) {
                    ShareTableTabFragment shareTableTabFragment = new ShareTableTabFragment();
                    Bundle timetable_bundle = new Bundle();
                    timetable_bundle.putString("notify", "yes");
                    shareTableTabFragment.setArguments(timetable_bundle);
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.main_container, shareTableTabFragment);
                    ft.commit();
                } else if (Menu.equals("Friend Request")) {
                    // Friend Request, Friend Accept and exam open their fragments with no
                    // arguments.
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.main_container, new RequestFragment());
                    ft.commit();
                } else if (Menu.equals("Friend Accept")) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.main_container, new FriendsFragment());
                    ft.commit();
                } else if (Menu.equals("exam")) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.main_container, new ExamsFragment());
                    ft.commit();
                } else {
                    // The intent chose the screen. The stored home-screen choice is used only on a
                    // plain launcher start; otherwise homeScreenFromSetting picks the fragment.
                    if (homeScreenFromSetting != null) {

                        // Worked case: homeScreen=FromSplash with no timeTableID and a stored
                        // dayView gives DayViewFragment. The same intent with timeTableID=7 makes
                        // launcherStart false, so it falls to the FromSplash branch, which opens
                        // HomePageFragment with id 7.
                        if (launcherStart && "dayView".equals(homeScreenStr)) {
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.main_container, new DayViewFragment());
                            ft.commit();
                        } else if (launcherStart && "weekView".equals(homeScreenStr)) {
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.main_container, weekViewFragment1);
                            ft.commit();
                        } else if (homeScreenFromSetting.equals("FromSplash")) {

                            // Reached for FromSplash when launcherStart is false, or when the
                            // stored choice is neither dayView nor weekView.
                            HomePageFragment homePageFragment = new HomePageFragment();
                            Bundle home_bundle = new Bundle();
                            if (getIntent().getStringExtra("timeTableName") != null) {
                                tableName = getIntent().getStringExtra("timeTableName");
                                Log.d(TAG, "timetable Name from Post Settings" + tableName);
                            }
                            // Arguments are attached only for a non-zero timeTableID. Otherwise
                            // HomePageFragment starts with no arguments, and tableName,
                            // firstperoidstart and comefrom are not passed.
                            if (getIntent().getIntExtra("timeTableID", 0) != 0) {
                                Log.d(TAG, "timeTable ID fromsettings" + getIntent().getIntExtra("timeTableID", 0));
                                home_bundle.putInt("timeTableID", getIntent().getIntExtra("timeTableID", 0));
                                home_bundle.putInt("timeTableID", getIntent().getIntExtra("timeTableID", 0));
                                home_bundle.putString("tableName", tableName);
                                home_bundle.putInt("firstperoidstart", firstperoidstart);
                                home_bundle.putString("comefrom", "main");
                                homePageFragment.setArguments(home_bundle);
                            }
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.main_container, homePageFragment);
                            ft.commit();

                        } else if (homeScreenFromSetting.equals("wallpaper")) {
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.main_container, new WallpaperFragment());
                            ft.commit();
                        } else if (homeScreenFromSetting.equals("settings")) {
                            // The settings value opens SettingFragment with comeFrom=home. The
                            // new-timetable row and the toolbar action open it with no arguments.
                            SettingFragment settingFragment = new SettingFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("comeFrom", "home");
                            settingFragment.setArguments(bundle);
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.main_container, settingFragment);
                            ft.commit();

                        } else if (homeScreenFromSetting.equals("timetablelist")) {

                            TimeTableListFragment timeTableListFragment = new TimeTableListFragment();
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.main_container, timeTableListFragment);
                            ft.commit();

                        } else if (homeScreenFromSetting.equals("referral")) {

                            Log.d(TAG, " Referral Code " + homeScreenFromSetting);
                            ReferralCodeFragment referralCodeFragment = new ReferralCodeFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("newuser", newuser);
                            bundle.putString("user_id", userIDRef);
                            referralCodeFragment.setArguments(bundle);
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.main_container, referralCodeFragment);
                            ft.commit();

                        } else if (homeScreenFromSetting.equals("shareTimetable")) {

                            // shareTimetable passes the timeTableID extra (0 when absent) as
                            // timetable_id together with comeFrom=shareTimetable.
                            Log.d(TAG, "Before Goto Friends Fragment");
                            FriendsFragment friendsFragment = new FriendsFragment();
                            Bundle friend_bundle = new Bundle();
                            int time_table_id = getIntent().getIntExtra("timeTableID", 0);
                            friend_bundle.putInt("timetable_id", time_table_id);
                            Log.d(TAG, "Time TAble ID" + time_table_id);
                            friend_bundle.putString("comeFrom", "shareTimetable");
                            friendsFragment.setArguments(friend_bundle);
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.main_container, friendsFragment);
                            ft.commit();
                        } else if (homeScreenFromSetting.equals("toPermission")) {
                            // Asks for ringer control first. On API 23 and up without
                            // notification-policy access, this opens a system settings screen
                            // above the home page committed next.
                            requestMutePhonePermsAndMutePhone();
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.main_container, new HomePageFragment());
                            ft.commit();
                        } else {
                            //To show the default Screen After Login
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            // Any homeScreen value not handled above shows the home page.
                            ft.replace(R.id.main_container, new HomePageFragment());
                            ft.commit();
                        }
                    } else {
                        Log.d(TAG, "HomeScreen " + homeScreenStr);
                        // Without a homeScreen extra, the stored choice decides. Only homeScreen
                        // and null are handled: a stored dayView or weekView commits nothing in
                        // this branch.
                        if (homeScreenStr != null) {
                            if (homeScreenStr.equals("homeScreen")) {
                                //Condition for BackButton
                                SharedPreferences backButton = getSharedPreferences("backbutton", Context.MODE_PRIVATE);
                                SharedPreferences.Editor backEditor = backButton.edit();
                                backEditor.putString("backbutton", "sidemenu");
                                backEditor.commit();

                                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                ft.replace(R.id.main_container, new HomePageFragment());
                                ft.commit();
                                // Opens SideMenuSettingFragment with comeFrom=activate_home.
                                homeSetting.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SideMenuSettingFragment sideMenuSettingFragment = new SideMenuSettingFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("comeFrom", "activate_home");
                                        sideMenuSettingFragment.setArguments(bundle);
                                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                        ft.replace(R.id.main_container, sideMenuSettingFragment);
                                        ft.commit();
                                    }
                                });//End -> ImageView
                            }
                        } else {
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.main_container, new HomePageFragment());
                            ft.commit();
                        }
                    }//End of Else
                }//else ends

            } else {
                // Same routing as the notification branch above, for an intent without
                // menuFragment, except that the FromSplash bundle leaves out firstperoidstart.
                if (homeScreenFromSetting != null) {

                    if (launcherStart && "dayView".equals(homeScreenStr)) {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_container, new DayViewFragment());
                        ft.commit();
                    } else if (launcherStart && "weekView".equals(homeScreenStr)) {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_container, weekViewFragment1);
                        ft.commit();
                    } else if (homeScreenFromSetting.equals("FromSplash")) {

                        HomePageFragment homePageFragment = new HomePageFragment();
                        Bundle home_bundle = new Bundle();
                        if (getIntent().getStringExtra("timeTableName") != null) {
                            tableName = getIntent().getStringExtra("timeTableName");
                            Log.d(TAG, "timetable Name from Post Settings" + tableName);
                        }
                        if (getIntent().getIntExtra("timeTableID", 0) != 0) {
                            Log.d(TAG, "timeTable ID fromsettings" + getIntent().getIntExtra("timeTableID", 0));
                            home_bundle.putInt("timeTableID", getIntent().getIntExtra("timeTableID", 0));
                            home_bundle.putInt("timeTableID", getIntent().getIntExtra("timeTableID", 0));
                            home_bundle.putString("tableName", tableName);
                            home_bundle.putString("comefrom", "main");
                            homePageFragment.setArguments(home_bundle);
                        }
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_container, homePageFragment);
                        ft.commit();

                    } else if (homeScreenFromSetting.equals("wallpaper")) {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_container, new WallpaperFragment());
                        ft.commit();
                    } else if (homeScreenFromSetting.equals("settings")) {
                        SettingFragment settingFragment = new SettingFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("comeFrom", "home");
                        settingFragment.setArguments(bundle);
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_container, settingFragment);
                        ft.commit();

                    } else if (homeScreenFromSetting.equals("timetablelist")) {

                        TimeTableListFragment timeTableListFragment = new TimeTableListFragment();
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_container, timeTableListFragment);
                        ft.commit();

                    } else if (homeScreenFromSetting.equals("referral")) {

                        Log.d(TAG, " Referral Code " + homeScreenFromSetting);
                        ReferralCodeFragment referralCodeFragment = new ReferralCodeFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("newuser", newuser);
                        bundle.putString("user_id", userIDRef);
                        referralCodeFragment.setArguments(bundle);
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_container, referralCodeFragment);
                        ft.commit();

                    } else if (homeScreenFromSetting.equals("shareTimetable")) {

                        Log.d(TAG, "Before Goto Friends Fragment");
                        FriendsFragment friendsFragment = new FriendsFragment();
                        Bundle friend_bundle = new Bundle();
                        int time_table_id = getIntent().getIntExtra("timeTableID", 0);
                        friend_bundle.putInt("timetable_id", time_table_id);
                        Log.d(TAG, "Time TAble ID" + time_table_id);
                        friend_bundle.putString("comeFrom", "shareTimetable");
                        friendsFragment.setArguments(friend_bundle);
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_container, friendsFragment);
                        ft.commit();
                    } else if (homeScreenFromSetting.equals("toPermission")) {
                        requestMutePhonePermsAndMutePhone();
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_container, new HomePageFragment());
                        ft.commit();
                    } else {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_container, new HomePageFragment());
                        ft.commit();
                    }
                } else {
                    // Same fallback to the stored home screen as in the notification branch above.
                    Log.d(TAG, "HomeScreen " + homeScreenStr);
                    if (homeScreenStr != null) {
                        if (homeScreenStr.equals("homeScreen")) {
                            //Condition for BackButton
                            SharedPreferences backButton = getSharedPreferences("backbutton", Context.MODE_PRIVATE);
                            SharedPreferences.Editor backEditor = backButton.edit();
                            backEditor.putString("backbutton", "sidemenu");
                            backEditor.commit();

                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.main_container, new HomePageFragment());
                            ft.commit();
                            homeSetting.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SideMenuSettingFragment sideMenuSettingFragment = new SideMenuSettingFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("comeFrom", "activate_home");
                                    sideMenuSettingFragment.setArguments(bundle);
                                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                    ft.replace(R.id.main_container, sideMenuSettingFragment);
                                    ft.commit();
                                }
                            });//End -> ImageView
                        }
                    } else {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_container, new HomePageFragment());
                        ft.commit();
                    }
                }//End of Else
            } //else ends


        } //if-end

        // Must be looked up before MenuLayout runs below, because MenuLayout sets the adapter on
        // it.
        recyclerView = findViewById(R.id.menu_recycler);
        recyclerView.setHasFixedSize(true);

        mlayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mlayoutManager);

        //To Genrate TimetableList
        SharedPreferences sp = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // 0 means no user is stored. In that case the list is not built and userID keeps its
        // default of 0.
        int id = sp.getInt("userID", 0);
        if (id != 0) {
            Log.d(TAG, " User ID " + id);
            userID = id;
            // HomepageService starts only when online, while MenuLayout builds the list from local
            // data either way.
            if (Utilities.haveInternet(thisActivity)) {
                Intent intent1 = new Intent(getApplicationContext(), HomepageService.class);
                startService(intent1);
            }
            // MenuLayout logs this address and builds the list from the Room rows stored for
            // userID.
            String listTimetable = Config.URL + "/list_timetable?user_id=" + userID;
            MenuLayout(listTimetable);

        }
        // Runs whenever the device is online, whatever the user check above found, using userID as
        // it was set there.
        if (Utilities.haveInternet(thisActivity)) {
            String url = Config.URL + "/get_profile/" + userID;
            profile(url);
        }

        FloatingActionButton fab = findViewById(R.id.fab);
        // The floating button is hidden, so its snackbar listener cannot be reached by touch while
        // it stays gone.
        fab.setVisibility(View.GONE);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });


        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Calling syncState after adding the listener makes the toolbar icon match the drawer's
        // current open or closed state.
        toggle.syncState();

        //  For Create new Timetable
        new_timetable_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawers();
                // Starting a new timetable resets shared state before opening SettingFragment. It
                // sets profile_user=no, copies the current home-screen choice into the profile
                // file, and sets login=exsisting in settings_page.
                SharedPreferences homepref = getSharedPreferences("profile", Context.MODE_PRIVATE);
                SharedPreferences.Editor homeEdit = homepref.edit();
                homeEdit.putString("profile_user", "no");
                homeEdit.putString("homeScreen", homeScreenStr);
                homeEdit.commit();

                //Sp to Save that are they are coming from setting(App) or first time going to setting(App)
                SharedPreferences setting = getSharedPreferences("settings_page", Context.MODE_PRIVATE);
                SharedPreferences.Editor settingEditor = setting.edit();
                settingEditor.putString("login", "exsisting");
                settingEditor.commit();

                SharedPreferences timetable = getSharedPreferences("timetable", Context.MODE_PRIVATE);
                SharedPreferences.Editor timetableEditor = timetable.edit();
                // Clearing the timetable file drops timetable_id and timetable_code, which the
                // exit dialog reads. The back_textchange_to_settings file is wiped as well.
                timetableEditor.clear();
                timetableEditor.commit();

                SharedPreferences backText = getSharedPreferences("back_textchange_to_settings", Context.MODE_PRIVATE);
                SharedPreferences.Editor textEdit = backText.edit();
                textEdit.clear();
                textEdit.commit();

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.main_container, new SettingFragment());
                ft.commit();

            }
        });

        //to get into homepage fragment
        home_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home always opens a HomePageFragment without arguments.
                drawer.closeDrawers();
                HomePageFragment homePageFragment = new HomePageFragment();
                Bundle bundle = new Bundle();
                bundle.putString("tableName", tableName);

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.main_container, new HomePageFragment());
                ft.commit();
            }
        });

        // Opens SideMenuSettingFragment and records in home_to_sidemenu which home screen the user
        // came from: Homepage, Dayview or weekView. homeScreenStr is read at click time, so a
        // value refreshed by onBackPressed is used.
        homeSetting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                drawer.closeDrawers();
                // A non-null choice other than the three known values opens nothing. A null choice
                // opens the fragment without writing ComeFrom.
                if (homeScreenStr != null) {
                    if (homeScreenStr.equals("homeScreen")) {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        homeScreenEditor.putString("ComeFrom", "Homepage");
                        homeScreenEditor.commit();
                        SideMenuSettingFragment sideMenuSettingFragment = new SideMenuSettingFragment();
                        ft.replace(R.id.main_container, sideMenuSettingFragment);
                        ft.commit();
                    } else if (homeScreenStr.equals("dayView")) {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        homeScreenEditor.putString("ComeFrom", "Dayview");
                        homeScreenEditor.commit();
                        SideMenuSettingFragment sideMenuSettingFragment = new SideMenuSettingFragment();
                        ft.replace(R.id.main_container, sideMenuSettingFragment);
                        ft.commit();
                    } else if (homeScreenStr.equals("weekView")) {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        homeScreenEditor.putString("ComeFrom", "weekView");
                        homeScreenEditor.commit();
                        SideMenuSettingFragment sideMenuSettingFragment = new SideMenuSettingFragment();
                        ft.replace(R.id.main_container, sideMenuSettingFragment);
                        ft.commit();
                    }
                } else {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    SideMenuSettingFragment sideMenuSettingFragment = new SideMenuSettingFragment();
                    ft.replace(R.id.main_container, sideMenuSettingFragment);
                    ft.commit();

                }
            }
        });

        //Savings of Screens
        notes_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawers();
                NotesTabFragment notesTabFragment = new NotesTabFragment();
                Bundle bundle = new Bundle();
                // Passes the timeTableID captured in onCreate, not a fresh read of the timetable
                // preferences.
                bundle.putInt("timeTableID", timeTableID);
                notesTabFragment.setArguments(bundle);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.main_container, notesTabFragment);
                ft.commit();
            }
        });

        // The exam, friend, request, privacy and terms rows each close the drawer and show their
        // fragment with no arguments.
        exam_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawers();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.main_container, new ExamsFragment());
                ft.commit();
            }
        });

        friend_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawers();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.main_container, new FriendsFragment());
                ft.commit();
            }
        });

        request_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawers();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.main_container, new RequestFragment());
                ft.commit();
            }
        });

        privacy_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawers();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.main_container, new PrivacyPolicyFragment());
                ft.commit();
            }
        });

        terms_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawers();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.main_container, new TermsAndConditionFragment());
                ft.commit();
            }
        });

        //SubjectFragment
        subject_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawers();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.main_container, new SubjectFragment());
                ft.commit();
            }
        });

        // Help opens the support group chat in WhatsApp
        help_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawers();

                // setPackage limits this view intent to one app, so the system offers no chooser
                // or browser.
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                sendIntent.setData(Uri.parse("https://chat.whatsapp.com/GROUP_INVITE_CODE"));
                sendIntent.setPackage("com.whatsapp");
                startActivity(sendIntent);
            }
        });

        logout_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Logout asks for confirmation in a custom dialog without a title bar, stretched
                // to full width over a transparent background.
                drawer.closeDrawers();

                final Dialog dialog = new Dialog(MainActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.logout_dialog_box);
                Window window = dialog.getWindow();
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                Button exit_btn = dialog.findViewById(R.id.exit_btn);
                Button cancel_btn = dialog.findViewById(R.id.cancel_btn);

                exit_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences sharedPreferences = getSharedPreferences("logged_in", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // Logout clears the whole logged_in file, whereas the exit dialog writes
                        // user=1 into it. Logout then opens LoginActivity and finishes this
                        // activity.
                        editor.clear();
                        editor.commit();
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        dialog.dismiss();
                        startActivity(intent);
                        finish();
                    }
                });
                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });

        NavigationView navigationView = findViewById(R.id.nav_view);

        // These first lookups go through the NavigationView. The fields are then reassigned from
        // header view 0, which holds the name, phone and picture views.
        profile_picture = navigationView.findViewById(R.id.profile_picture);
        nav_phn = navigationView.findViewById(R.id.phone);
        nav_name = navigationView.findViewById(R.id.name);

        // Taps on drawer menu items go to onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);//navigation setup


        View headerLayout =
                navigationView.getHeaderView(0);
        nav_phn = headerLayout.findViewById(R.id.phone);
        nav_name = headerLayout.findViewById(R.id.name);

        // The header shows cached profile values until the profile request returns. The cache
        // prefers phone over email, while the server response prefers email.
        SharedPreferences pref = getSharedPreferences("Profile_Page", Context.MODE_PRIVATE);
        String profile_name = pref.getString("name", null);
        if (profile_name != null) {
            nav_name.setText(pref.getString("name", null));
        } else {
            Log.d(TAG, "name is null");
        }
        String profile_value = pref.getString("phone", null);
        if (profile_value != null) {
            nav_phn.setText(pref.getString("phone", null));
        } else {
            String value = pref.getString("email", null);
            if (value != null) {
                nav_phn.setText(pref.getString("email", null));
            } else {
                Log.d(TAG, "email or phone is null");
            }
        }

        // Tapping the picture opens ProfileFragment.
        profile_picture = headerLayout.findViewById(R.id.profile_picture);
        profile_picture.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawer.closeDrawers();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.main_container, new ProfileFragment());
                ft.commit();
            }
        }));

    }


    /**
     * Back first closes an open drawer. Otherwise the backbutton preference written by the
     * fragments picks the screen to return to. Any value without a case here, including null and
     * sidemenu, opens the exit dialog.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            SharedPreferences back = getSharedPreferences("backbutton", Context.MODE_PRIVATE);
            String value = back.getString("backbutton", null);
            Log.d(TAG, "Back Press " + value);
            // NotesList returns to the stored home screen: homeScreen gives HomePageFragment,
            // dayView gives DayViewFragment, and any other non-null value gives WeekViewFragment.
            // Each of these first sets backbutton to sidemenu.
            if ("NotesList".equals(value)) {
                SharedPreferences homescreen = getSharedPreferences("homeScreen", Context.MODE_PRIVATE);
                WeekViewFragment weekViewFragment = new WeekViewFragment();
                // Stored into the field, so the home_setting click afterwards uses the current
                // choice.
                homeScreenStr = homescreen.getString("homeScreen", null);
                if (homeScreenStr != null) {
                    if (homeScreenStr.equals("homeScreen")) {
                        SharedPreferences backButton = getSharedPreferences("backbutton", Context.MODE_PRIVATE);
                        SharedPreferences.Editor backEditor = backButton.edit();
                        backEditor.putString("backbutton", "sidemenu");
                        backEditor.commit();

                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_container, new HomePageFragment());
                        ft.commit();
                    } else if (homeScreenStr.equals("dayView")) {
                        SharedPreferences backButton = getSharedPreferences("backbutton", Context.MODE_PRIVATE);
                        SharedPreferences.Editor backEditor = backButton.edit();
                        backEditor.putString("backbutton", "sidemenu");
                        backEditor.commit();

                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_container, new DayViewFragment());
                        ft.commit();
                    } else {//weekView
                        SharedPreferences backButton = getSharedPreferences("backbutton", Context.MODE_PRIVATE);
                        SharedPreferences.Editor backEditor = backButton.edit();
                        backEditor.putString("backbutton", "sidemenu");
                        backEditor.commit();

                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_container, weekViewFragment);
                        ft.commit();
                    }
                } else {
                    // With no stored choice, the week view opens and this method leaves backbutton
                    // as NotesList.
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.main_container, weekViewFragment);
                    ft.commit();
                }
            } else if ("colorPicker".equals(value)) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.main_container, new SubjectFragment());
                ft.commit();

            } else if ("addnotes".equals(value)) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.main_container, new NotesTabFragment());
                ft.commit();

            } else if ("weekView".equals(value)) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.main_container, new HomePageFragment());
                ft.commit();

            } else if ("dayView".equals(value)) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.main_container, new HomePageFragment());
                ft.commit();
            } else if ("addQuestion".equals(value)) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.main_container, new QuestionsFragment());
                ft.commit();

            } else if ("addHoliday".equals(value)) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.main_container, new HolidayViewFragment());
                ft.commit();

            } else if ("addExams".equals(value)) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.main_container, new ExamsFragment());
                ft.commit();

            } else if ("textchange".equals(value)) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.main_container, new SettingFragment());
                ft.commit();

            } else {

                // Exit asks for confirmation in a dialog styled the same way as the logout dialog.
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.exit_dialog_box);
                Window window = dialog.getWindow();
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                Button cancel_btn = dialog.findViewById(R.id.cancel_btn);
                Button exit_btn = dialog.findViewById(R.id.exit_btn);

                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                exit_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        //To Check For Timetable_id
                        SharedPreferences timetableid = getSharedPreferences("timetable",Context.MODE_PRIVATE);
                        // Before leaving, a stored timetable id starts CommonService with
                        // task=load and table_id. With no id stored, no service is started.
                        int timetable_id = timetableid.getInt("timetable_id",0);
                        if (timetable_id !=0){
                            Log.d(TAG,"Service Started ");
                            Intent intent = new Intent(getApplicationContext(), CommonService.class);
                            intent.putExtra("task", "load");
                            intent.putExtra("table_id",timetable_id);
                            startService(intent);
                        }

                        // Exit writes user=1 into logged_in, whereas logout clears that file.
                        SharedPreferences logged = getSharedPreferences("logged_in",Context.MODE_PRIVATE);
                        SharedPreferences.Editor loggedEditor = logged.edit();
                        loggedEditor.putString("user","1");
                        loggedEditor.commit();

                        // The task goes to the background, the activity finishes, and System.exit
                        // then ends the process.
                        moveTaskToBack(true);
                        thisActivity.finish();
                        System.exit(0);
                    }
                });

                dialog.show();

            }
        }
    }

    /**
     * Adds the home menu to the toolbar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.home, menu);
        return true;

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // The settings action opens SettingFragment without arguments and consumes the event.
        // Other items get the default handling.
        if (id == R.id.action_settings) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.main_container, new SettingFragment());
            ft.commit();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A tap on a drawer menu item only closes the drawer; returning true shows the tapped item as
     * selected. The row click listeners in onCreate do the navigation.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        item.getItemId();

        DrawerLayout dl = findViewById(R.id.drawer_layout);
        dl.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Switches the phone to vibrate. Below API 23 the ringer is set directly; from API 23 on, a
     * second method first checks notification-policy access. A SecurityException from the ringer
     * call is swallowed and leaves the mode unchanged.
     */
    private void requestMutePhonePermsAndMutePhone() {

        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                // Phone is on vibrate
                audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);

            }
            else  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestDoNotDisturbPermissionOrSetDoNotDisturbApi23AndUp();
            }
        } catch (SecurityException e) {
        }
    }

    /**
     * With notification-policy access granted, the ringer goes to vibrate at once. Without it, the
     * system screen for granting that access opens and the ringer stays as it is.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestDoNotDisturbPermissionOrSetDoNotDisturbApi23AndUp() {


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager.isNotificationPolicyAccessGranted()) {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // Turn ON vibrate mode
            audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        } else {
            // Open Setting screen to ask for permission
            Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
            startActivityForResult(intent, REQUEST_CODE_ACCESS_NOTIFICATION_POLICY);
        }

    }

    /**
     * Fetches the user's profile with a GET. On code 200 it fills the drawer header, caches the
     * picture address and then calls postToken, so the token is sent only after a successful
     * profile response. Any error shows a connection toast.
     */
    public void profile(String url) {
        // Each call creates and starts a new request queue.
        RequestQueue queue = Volley.newRequestQueue(this);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            JSONObject object = new JSONObject(response.toString());
                            Log.d("JSON RESPONSE", String.valueOf(object));

                            // The body's own code field must be 200. Otherwise nothing is updated
                            // and postToken is not called.
                            if (object.getInt("code") == 200) {
                                // data is read as a string and parsed again, so this works whether
                                // the server sends data as a JSON object or as a string holding
                                // one.
                                JSONObject data = new JSONObject(object.getString("data"));

                                // getString throws JSONException when a key is missing. A response
                                // without profile, name or email therefore jumps to the catch and
                                // skips the rest, including postToken.
                                prof_pic = data.getString("profile");
                                nav_name.setText(data.getString("name"));

                                // Email wins over phone number. For email='' and
                                // phone_number='12345' the header shows 12345; when both are
                                // empty, the header keeps its cached text.
                                if (data.getString("email") != null && !data.getString("email").isEmpty()) {
                                    nav_phn.setText(data.getString("email"));
                                } else if (data.getString("phone_number") != null && !data.getString("phone_number").isEmpty()) {
                                    nav_phn.setText(data.getString("phone_number"));

                                }
                                // The address is stored even when empty, which replaces any older
                                // cached picture address.
                                SharedPreferences pref = getSharedPreferences("profile_pic", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = pref.edit();
                                editor.putString("profile_pic", data.getString("profile") + "");
                                editor.commit();
                                // Only a non-empty address is loaded. The app icon shows while the
                                // image loads and if loading fails.
                                if (!data.getString("profile").isEmpty()) {
                                    Log.d("myprofileimage", "image");
                                    Picasso.with(MainActivity.this).load(prof_pic).placeholder(R.drawable.app_icon).error(R.drawable.app_icon)
                                            .into(profile_picture);

                                }
                                //Post fcmid
                                String tokenPost = Config.URL + "/updatefcmid";
                                postToken(tokenPost);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Every kind of failure shows this same toast. The branches below add nothing
                // visible to it.
                Toast.makeText(MainActivity.this, "Check Your Internet Connection", Toast.LENGTH_LONG).show();
                Log.d("Error", error.toString());
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ServerError) {
                    NetworkResponse networkResponse = error.networkResponse;
                    int ResponseCode = networkResponse.statusCode;
                } else if (error instanceof NetworkError) {
                } else if (error instanceof ParseError) {

                }

            }

        }) {
            // Both requests send these headers. The body type is declared as JSON even for this
            // GET, which has no body.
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
        // Sets a 50-second initial timeout, with Volley's default retry count and backoff
        // multiplier.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(jsonObjReq);
    }

    ///////Method to Post FCM ID
    public void postToken(String url) {

        // Posts the messaging token for userID to the given address. Only profile's success path
        // calls it.
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        JSONObject params = new JSONObject();
        try {
            SharedPreferences sp = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            Log.d(TAG, "UserIdIs" + userID);
            // The body is {user_id, fcmid}. JSONObject.put with a null value removes the key, so
            // when no token exists only user_id is sent.
            params.put("user_id", userID);
            params.put("fcmid", fcmid);
            Log.d("params for PostToken", "" + params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent as a POST with the params object as its JSON body.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONObject object = new JSONObject(response.toString());
                    JSONObject mobileResponse = new JSONObject(response.toString());
                    Log.d("RESPONSE", object.toString());
                    Log.d("OTPRESPONSE", object.toString());
                    int statusCode = object.getInt("code");
                    // Code 200 in the body means success and is only logged. Any other code shows
                    // the server's message field in a toast; if message is missing, getString
                    // throws into the catch.
                    if (statusCode == 200) {
                        Log.d(TAG, "Successfully send Token");

                    } else {
                        Toast.makeText(getApplicationContext(), object.getString("message"), Toast.LENGTH_LONG).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(MainActivity.this, "Check Your Internet Connection", Toast.LENGTH_LONG).show();
                Log.d("TAG", error.toString());
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof ServerError) {
                    NetworkResponse networkResponse = error.networkResponse;
                    if (networkResponse != null && networkResponse.data != null) {
                        // A server error that carries a response body also shows its HTTP status,
                        // for example "Err  500".
                        Toast.makeText(getApplicationContext(), "Err  " + networkResponse.statusCode, Toast.LENGTH_LONG).show();
                        int ResponseCode = networkResponse.statusCode;
                    }
                } else if (error instanceof NetworkError) {
                } else if (error instanceof ParseError) {

                }
            }


        }) {

            /**
             * Passing some request headers
             */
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
        // Uses the same timeout and retry settings as profile.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(jsonObjectRequest);
    }

    // Adapter for the timetable list in the side menu
    public class MenuLayoutAdapter extends RecyclerView.Adapter<MenuLayoutAdapter.MyViewHolder> {
        int selectionFlag = -1;
        Context context;
        private ArrayList<HomePagePojo> dataSet;

        /**
         * Keeps the list it is given. MenuLayout builds a new list and a new adapter for each
         * refresh instead of changing this one.
         */
        public MenuLayoutAdapter(Context context, ArrayList<HomePagePojo> data) {
            this.dataSet = data;
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row uses the homepage_cardview layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.homepage_cardview, parent,
                    false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

            Log.d(TAG, "List of Time Tables in Main Activity" + dataSet.get(listPosition).getName());
            TextView textView = holder.text;
            textView.setText(dataSet.get(listPosition).getName());

            // listPosition is fixed when the row is bound. It still matches dataSet because the
            // list is never changed in place.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click first captures the screen, sets login=exsisting in settings_page and
                    // stores the row's id and code as the selected timetable.
                    takeScreenshot();
                    //Sp to Save that are they are coming from setting(App) or first time going to setting(App)
                    SharedPreferences setting = getSharedPreferences("settings_page", Context.MODE_PRIVATE);
                    SharedPreferences.Editor settingEditor = setting.edit();
                    settingEditor.putString("login", "exsisting");
                    settingEditor.commit();

                    Log.d(TAG, "HomePagetimetable_id" + dataSet.get(listPosition).getTimetableID());
                    SharedPreferences prefer = getSharedPreferences("timetable", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefer.edit();
                    // These writes come before the id check below. A row with id 0 therefore first
                    // stores 0, and the local row's returned id may then overwrite it.
                    editor.putInt("timetable_id", dataSet.get(listPosition).getTimetableID());
                    editor.putString("timetable_code", dataSet.get(listPosition).getTimetableCode());
                    editor.commit();

                    drawer.closeDrawers();

                    SharedPreferences pref = getSharedPreferences("timetable", Context.MODE_PRIVATE);
                    Log.d(TAG, "timetable sharepreference id" + pref.getInt("timetable_id", 0));
                    Log.d(TAG, "timetable webservices id" + dataSet.get(listPosition).getTimetableID());

                    // A non-zero id means the row already has a table id, so SettingFragment opens
                    // directly.
                    if (dataSet.get(listPosition).getTimetableID() != 0) {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_container, new SettingFragment());
                        ft.commit();
                    } else {
                        Log.d(TAG, " TIME TABLE ID " + dataSet.get(listPosition).getTimetableID());
                        // For id 0, the local settings row is looked up by name and id. If one is
                        // found, its returned table id and code replace the values just stored.
                        SettingsInsertPojo settingsInsertPojo = database.getSettingDao().getTableIDBasedOnRow(dataSet.get(listPosition).getName(), dataSet.get(listPosition).getTimetableID());
                        if (settingsInsertPojo != null) {
                            SharedPreferences.Editor timetableEditor = getSharedPreferences("timetable", Context.MODE_PRIVATE).edit();
                            timetableEditor.putInt("timetable_id", settingsInsertPojo.getReturnTableID());
                            timetableEditor.putString("timetable_code", settingsInsertPojo.getCode());
                            timetableEditor.commit();
                            Log.d(TAG, "Timetable Table IFD " + settingsInsertPojo.getReturnTableID());
                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                            ft.replace(R.id.main_container, new SettingFragment());
                            ft.commit();
                        }
                        // No matching local row, so rebuild the list
                        else {
                            String tableList = Config.URL + "/list_timetable?user_id=" + userID;
                            MenuLayout(tableList);
                        }
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            return dataSet.size();
        }

        /**
         * Holds the name text and the clickable row of one homepage_cardview item.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView text;
            LinearLayout layout;

            public MyViewHolder(View itemView) {
                super(itemView);

                text = itemView.findViewById(R.id.subject);
                layout = itemView.findViewById(R.id.timetable_layout);


            }
        }
    }

    //Layout Method for designing TimeTable List
    public void MenuLayout(String url) {
        // Rebuilds the drawer list from the Room settings rows stored for userID. It copies each
        // row's title, table id and code into a HomePagePojo and then installs a new adapter.
        Log.d(TAG, "URL " + url);
        mDataset = new ArrayList<>();
        // An empty result gives an empty list and leaves the new-timetable row as it was.
        List<SettingsInsertPojo> settingsInsertPojoList = database.getSettingDao().getAllSettings(userID);

        {
            Log.d(TAG, "User ID " + settingsInsertPojoList.size());
            for (int i = 0; i < settingsInsertPojoList.size(); i++) {
                HomePagePojo home = new HomePagePojo();
                Log.d(TAG, "Settings Titles " + settingsInsertPojoList.get(i).getTitle() + ", " + settingsInsertPojoList.get(i).getTable_id());
                home.setName(settingsInsertPojoList.get(i).getTitle());
                home.setTimetableID(settingsInsertPojoList.get(i).getTable_id());
                home.setTimetableCode(settingsInsertPojoList.get(i).getCode());
                Log.d(TAG, " Timetable code " + settingsInsertPojoList.get(i).getCode());
                mDataset.add(home);
                // Hides the new-timetable row from the fifth timetable on. With five rows i
                // reaches 4; with four rows i stops at 3 and the row stays as it was.
                if (i >= 4) {
                    new_timetable_layout.setVisibility(View.GONE);
                }
            }
        }

        // A new adapter replaces the old one, so the RecyclerView redraws the whole list.
        adapter = new MainActivity.MenuLayoutAdapter(this, mDataset);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reads text shared from another app, or the subject when there is no text. It only logs the
     * value and shows it in a toast; nothing is stored.
     */
    void handleSendText(Intent intent) {
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (sharedText == null) sharedText = intent.getStringExtra(Intent.EXTRA_SUBJECT);
        if (sharedText != null) {
            Log.d(TAG, " Share Table Value " + sharedText);
            Toast.makeText(getApplicationContext(), " Share Content Value "+sharedText, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called once the connection opened in onCreate settles. On OK the referrer string is read and
     * broadcast; every other code only logs. The connection is ended whatever the outcome.
     */
    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                // Connection established.
                try {
                    Log.v(TAG,"InstallReferrer conneceted");
                    ReferrerDetails response = mReferrerClient.getInstallReferrer();
                    handleReferrer(response);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                // API not available on the current Play Store app.
                Log.w(TAG, "InstallReferrer not supported");
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                // Connection could not be established.
                Log.w(TAG, "Unable to connect to the service");
                break;
            default:
                Log.w(TAG, "responseCode not found.");
        }
        mReferrerClient.endConnection();

    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        Log.d(TAG, "InstallReferrerServiceDisconnected ");
    }


    /**
     * Sends the referrer string to InstallReferrerReceiver as an explicit broadcast, under the
     * referrer extra.
     */
    private void handleReferrer(ReferrerDetails referrer) {
        Log.d(TAG, " Handlereferrer " + referrer.getInstallReferrer());
        Intent intent = new Intent(this, InstallReferrerReceiver.class);
        intent.putExtra("referrer", referrer.getInstallReferrer());
        sendBroadcast(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /** Marks the drawer row of the screen shown: white with its bar, the other rows grey. */
    public void markDrawerRow(LinearLayout selectedRow) {
        // rows and marks are parallel arrays: entry i of each must belong to the same drawer item,
        // and both arrays must keep the same length. The new-timetable row takes no part in the
        // marking.
        LinearLayout[] rows = {home_layout, subject_layout, notes_layout, friend_layout, request_layout, exam_layout,
                help_layout, terms_layout, privacy_layout, logout_layout};
        View[] marks = {home_view, subject_view, notes_view, friend_view, request_view, exam_view, help_view,
                terms_view, privacy_view, logout_view};
        for (int i = 0; i < rows.length; i++) {
            // Rows are matched by reference. Passing null, or a view that is not in the array,
            // leaves every row grey with its bar hidden.
            boolean selected = rows[i] == selectedRow;
            rows[i].setBackgroundColor(Color.parseColor(selected ? "#FFFFFF" : "#ececec"));
            marks[i].setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Renders the current window from the root view's drawing cache into a bitmap. It writes the
     * bitmap as a full-quality JPEG named screen_shot.jpg at the root of external storage,
     * replacing the previous capture. onCreate calls it, and so does each timetable click in the
     * drawer.
     */
    public void takeScreenshot() {
        Date now = new Date();

        // Any failure, such as a missing drawing cache or no write access to external storage,
        // goes to the catch below and stops the capture at that step.
        try {
            // image naming and path  to include sd card  appending name you choose for file
            String mPath = Environment.getExternalStorageDirectory().toString() + "/" + "screen_shot" + ".jpg";

            // create bitmap screen capture
            View v1 = getWindow().getDecorView().getRootView();
            // The drawing cache is enabled only for the capture and is disabled again right after
            // the bitmap is created.
            v1.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            File imageFile = new File(mPath);
            Log.d(TAG, "File Path " + imageFile);
            // Opening the stream overwrites any existing file at that path.
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Throwable e) {
            // Several errors may come out with file handling
            e.printStackTrace();
        }
    }

}//public class MainActivity  ends
