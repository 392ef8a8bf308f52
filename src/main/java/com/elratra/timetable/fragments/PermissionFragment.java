/*
 * Shows the auto-mute settings screen and holds the logic that silences the ringer during a
 * scheduled class. onCreateView restores the saved auto-mute flag from the Room row with id 1. The
 * checkbox listener writes the flag back and shows a tappable row while do-not-disturb access is
 * missing; tapping that row leads to the system notification-policy settings. getWeekviewLayout
 * works out the timetable's days from its week start and end, loads period times and today's
 * subjects, and for a matching subject calls startTimer. startTimer mutes the phone and starts a
 * MyCount countdown that restores normal ringing when it ends.
 */
package com.elratra.timetable.fragments;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.room.Room;

import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.objects.AutoMutePojo;
import com.elratra.timetable.objects.InsertSubjectDetailsPojo;
import com.elratra.timetable.objects.SettingsInsertPojo;
import com.elratra.timetable.pojo.StartAndEndTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Relies on the hosting activity being MainActivity, whose toolbar it retitles and wires up; with
 * any other host the casts in onCreateView and getWeekviewLayout throw ClassCastException.
 */
public class PermissionFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back
     * into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Label that MyCount rewrites about once a second with the remaining time, and sets to done!
     * when the countdown ends.
     */
    TextView timer;
    private String mParam1;
    private String mParam2;
    /**
     * The countdown that cancelTimer stops from onDestroy; while it is null there is nothing to
     * cancel.
     */
    CountDownTimer cTimer = null;
    private static final String TAG = "Permission Fragment";

    /**
     * Cleared in onDetach; onButtonPressed forwards to it only while it is non-null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Request code sent with the notification-policy settings intent by both request methods.
     */
    private int REQUEST_CODE_ACCESS_NOTIFICATION_POLICY =1;
    LinearLayout permission_layout;
    CheckBox automute_check;
    AppDatabase database;
    TextView automute_mode;
    TextView automute_mode_title;
    TextView automute_time;
    int count = 0;
    TextView automute_time_title;
    /**
     * Incremented and logged on each onCreateView call of this instance.
     */
    int countplus = 0;
    int monthvalue = 0;
    int timetableID = 0;
    List<String> sub_color, subname;
    List<String> positions;
    /**
     * sTimeList holds period start times and TimeList holds end times, index for index with
     * fullList; getWeekviewLayout fills all three.
     */
    List<String> sTimeList, fromList, toList;
    /**
     * Abbreviated day names (Mon, Tue, and so on) that the timetable week covers, in order from
     * its start day; getWeekviewLayout checks today against it.
     */
    List<String> Localdays;
    List<String> fullList;     //full list with period and recess details
    List<String> TimeList;
    List<String> daysList, daysList1;
    List<String> dayperiodList;
    List<String> periodsListStr;
    long startTime = 0;
    int hourval = 0;
    /**
     * Distinct from timetableID above. This field is filled from preferences in onCreateView and
     * passed to the period and subject queries.
     */
    int timeTableID=0;

    DisplayMetrics metrics = new DisplayMetrics();


    /**
     * Enabling the options menu makes the framework call onCreateOptionsMenu and
     * onPrepareOptionsMenu for this fragment.
     */
    public PermissionFragment() {
        // Required empty public constructor
        setHasOptionsMenu(true);
    }
    /**
     * Puts both strings in the arguments bundle, which the framework keeps across fragment
     * recreation, so onCreate can read them back.
     */
    public static PermissionFragment newInstance(String param1, String param2) {
        PermissionFragment fragment = new PermissionFragment();

        Bundle args = new Bundle();

        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the empty constructor instead of
        // newInstance; the two params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_permission, container, false);
        countplus++;
        Log.d(TAG, "Count Plus"+countplus);
        // allowMainThreadQueries lets every DAO call in this fragment run synchronously on the UI
        // thread. The database instance is built once per fragment and closed in onDestroy.
        if (database == null) database = Room.databaseBuilder(getContext(), AppDatabase.class, "timetable")
                .allowMainThreadQueries()
                .build();
        ((MainActivity)getActivity()).toolbar.setTitle("Automute");
        ((MainActivity)getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp
        );
        ((MainActivity)getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces whatever is in main_container with a fresh HomePageFragment. The
                // transaction is not added to the back stack, so going back from the home page
                // does not return here.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.main_container,new HomePageFragment());
                transaction.commit();
            }
        });

        // The views are bound before the saved state is applied below, because both the restore
        // block and the listeners use them.
        automute_check = view.findViewById(R.id.automute_check);
        automute_time_title = view.findViewById(R.id.automute_time_title);
        automute_time = view.findViewById(R.id.automute_time);
        automute_mode_title = view.findViewById(R.id.automute_mode_title);
        automute_mode = view.findViewById(R.id.automute_mode);
        permission_layout= view.findViewById(R.id.permission_layout);

        timer= view.findViewById(R.id.timer);

        // The current timetable id comes from the private timetable preferences file, with 0 when
        // none was saved.
        SharedPreferences s=getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE);
        timeTableID=s.getInt("timetable_id", 0);
        Log.d(TAG, "Timetalble ID "+timeTableID);

        // Auto-mute state lives in the row with id 1, whose mute column holds the string 1 or 0.
        // When that row is missing, the checkbox and label colours stay as the layout defines
        // them.
        AutoMutePojo automute= database.getAutoMuteDao().getAutoMuteSettings(1);
        if(automute!=null){
            Log.d(TAG, "Auto Mute in DB "+automute.getMute());
            // Checked state hides the permission row and shows the time and mode labels in black;
            // unchecked greys them out. The listener below sets the same colours, so both places
            // must change together.
            if(automute.getMute().equals("1")){
                // setChecked runs before the listener is attached in the next block, so restoring
                // the saved state here writes nothing to the database.
                automute_check.setChecked(true);
                permission_layout.setVisibility(View.GONE);
                Log.d(TAG, " Auto Mute request ");
                automute_time.setTextColor(Color.parseColor("#000000"));
                automute_time_title.setTextColor(Color.parseColor("#000000"));
                automute_mode.setTextColor(Color.parseColor("#000000"));
                automute_mode_title.setTextColor(Color.parseColor("#000000"));
            }else{
                automute_check.setChecked(false);
                automute_time.setTextColor(Color.parseColor("#e3e3e3"));
                automute_time_title.setTextColor(Color.parseColor("#b7b7b7"));
                automute_mode.setTextColor(Color.parseColor("#e3e3e3"));
                automute_mode_title.setTextColor(Color.parseColor("#b7b7b7"));
            }
        }


        // Each toggle writes the new flag. It updates id 1 when getAutoMuteSettings(1) finds a row
        // and inserts a new pojo otherwise; the logged value is whatever the DAO method returns.
        automute_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // isNotificationPolicyAccessGranted exists from API 23 on. The permission row
                    // is shown only while do-not-disturb access is missing, so the user can tap it
                    // to grant access.
                    NotificationManager notificationManager =
                            (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                    if (notificationManager.isNotificationPolicyAccessGranted()) {
                        permission_layout.setVisibility(View.GONE);
                    }else {
                        permission_layout.setVisibility(View.VISIBLE);
                    }
                    AutoMutePojo automute= database.getAutoMuteDao().getAutoMuteSettings(1);

                    AutoMutePojo pojo= new AutoMutePojo();
                    if(automute!=null){
                            pojo.setId(1);
                            pojo.setMute("1");
                            Log.d(TAG, "UpdateLayout Automute "+database.getAutoMuteDao().updateAutoMute(pojo));

                    }else{
                        pojo.setMute("1");
                         Log.d(TAG, " insert Automute Successfully "+database.getAutoMuteDao().insertAutoMute(pojo));
                    }

                    automute_time.setTextColor(Color.parseColor("#000000"));
                    automute_time_title.setTextColor(Color.parseColor("#000000"));
                    automute_mode.setTextColor(Color.parseColor("#000000"));
                    automute_mode_title.setTextColor(Color.parseColor("#000000"));
                } else {
                    AutoMutePojo automute= database.getAutoMuteDao().getAutoMuteSettings(1);
                    AutoMutePojo pojo= new AutoMutePojo();

                    // Unchecking hides the permission row whether or not access was ever granted.
                    if(permission_layout.getVisibility()==View.VISIBLE){
                        permission_layout.setVisibility(View.GONE);
                    }
                    if(automute!=null){
                        pojo.setId(1);
                        pojo.setMute("0");
                        Log.d(TAG, "UpdateLayout Automute "+database.getAutoMuteDao().updateAutoMute(pojo));
                    }else{
                        pojo.setMute("0");
                        Log.d(TAG, " insert Automute Successfully "+database.getAutoMuteDao().insertAutoMute(pojo));
                    }

                    automute_time.setTextColor(Color.parseColor("#e3e3e3"));
                    automute_time_title.setTextColor(Color.parseColor("#b7b7b7"));
                    automute_mode.setTextColor(Color.parseColor("#e3e3e3"));
                    automute_mode_title.setTextColor(Color.parseColor("#b7b7b7"));
                }
            }
        });

        // A tap on the permission row enters the access request flow in
        // requestMutePhonePermsAndMutePhone.
        permission_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestMutePhonePermsAndMutePhone();
            }
        });

        return view;
    }



    /**
     * On API 23 and up, a visible permission row leads on to the access check, while a hidden row
     * is only made visible. getWeekviewLayout calls this too, so there it either reveals the row
     * or asks for access. A SecurityException is caught and ignored.
     */
    private void requestMutePhonePermsAndMutePhone() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Log.d(TAG, "RequestDoNotDistrubPermission ");
                // Row visibility acts as state. A visible row means the user is already being
                // asked for access; a hidden row is shown first, so the next call goes on to the
                // request.
                if(permission_layout.getVisibility()==View.VISIBLE){
                    requestDoNotDisturbPermissionOrSetDoNotDisturbApi23AndUp();
                }else{
                    permission_layout.setVisibility(View.VISIBLE);
                }

            }
        } catch (SecurityException e) {
            // without ACCESS_NOTIFICATION_POLICY permission
        }
    }

    /**
     * Either confirms access and hides the row, or sends the user to the system screen that lists
     * apps with notification-policy access. The early return repeats the API check because
     * TargetApi only silences lint and does not stop the method from running on older releases.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestDoNotDisturbPermissionOrSetDoNotDisturbApi23AndUp() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;

        NotificationManager notificationManager =
                (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager.isNotificationPolicyAccessGranted()) {
            Log.d(TAG, "Permission Granted");
            AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            permission_layout.setVisibility(View.GONE);
        } else {
            Log.d(TAG, "Permission Ask to user");
            // ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS opens the system list where
            // do-not-disturb access is granted; any result comes back under
            // REQUEST_CODE_ACCESS_NOTIFICATION_POLICY.
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
            startActivityForResult(intent, REQUEST_CODE_ACCESS_NOTIFICATION_POLICY);

            // When the device manufacturer string matches the name below, ignoring case, a vendor
            // auto-start management screen is opened as well, addressed by explicit package and
            // class names.
            if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
                Log.d(TAG, "Auto start");
                Intent intent1 = new Intent();
                intent1.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                startActivity(intent1);
            }
            // The row is hidden right after the settings screen is launched. If access is still
            // missing when auto-mute is next switched on, the checkbox listener shows the row
            // again.
            permission_layout.setVisibility(View.GONE);
        }
    }
    /**
     * Counterpart of the mute request flow that restores normal ringing. Below API 23 it sets the
     * ringer directly; from API 23 on it goes through
     * requestRingPermissionOrSetDoNotDisturbApi23AndUp.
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
            // without ACCESS_NOTIFICATION_POLICY permission
        }
    }
    /**
     * Sets the ringer back to normal only when do-not-disturb access is granted, because changing
     * out of silent mode on API 23 and up needs that access. Without access it opens the settings
     * screen and leaves the ringer unchanged.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestRingPermissionOrSetDoNotDisturbApi23AndUp() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;

        NotificationManager notificationManager =
                (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager.isNotificationPolicyAccessGranted()) {
            AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        } else {
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
            startActivityForResult(intent, REQUEST_CODE_ACCESS_NOTIFICATION_POLICY);
        }
    }

    /**
     * Forwards the uri only while a listener is set; once onDetach has cleared mListener, the call
     * does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable in touch mode and hold focus, otherwise its key listener
        // never receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener() {

            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ) {

                // Only ACTION_UP triggers the replacement, so one press of back runs one
                // transaction instead of one for the down event and one for the up event.
                // Returning true consumes the event so it is not handled again further up.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK ) {

                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.main_container,new HomePageFragment());
                    transaction.commit();

                    return true;
                }

                // Other key events are left to the default handling.
                return false;
            }
        } );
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
        // findItem returns null for an id the menu lacks, so subject_menu must contain all four
        // ids or these calls throw NullPointerException.
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_settings).setVisible(false);
        menu.findItem(R.id.action_goto_settings).setVisible(false);
        menu.findItem(R.id.action_save).setVisible(false);
    }
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Reads the display settings by the id argument, but queries period times and subjects with
     * the timeTableID field, so onCreateView must have run first to load that field. When no
     * settings row exists, the method does nothing at all, not even unMute.
     */
    public void getWeekviewLayout(int id){
        // All lists are recreated on each call, so repeated calls do not pile up days or times.
        daysList = new ArrayList<>();
        TimeList = new ArrayList<>();
        sTimeList = new ArrayList<>();
        fromList = new ArrayList<>();
        toList = new ArrayList<>();
        Localdays = new ArrayList<>();
        fullList = new ArrayList<>();
        positions = new ArrayList<>();
        subname = new ArrayList<>();

        SettingsInsertPojo s= database.getSettingDao().fetchOneSettingbyTableID(id);
        if(s!=null){
            Log.d(TAG, "SettinfInsertPojo "+s.getReturnTableID());
            ((MainActivity)getActivity()).toolbar.setTitle(s.getTitle());
            // Each start day paired with each end day yields the days from start forward to end,
            // wrapping past Sunday. For example, Thursday to Monday gives Thu, Fri, Sat, Sun, Mon,
            // and equal start and end give one day. Names must match the full English spellings
            // exactly; any unmatched start or end leaves Localdays empty.
            if(s.getWeek_start().equals("Monday")){

                if(s.getWeek_end().equals("Monday")){
                    String[] days = { "Mon" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Tuesday")){
                    String[] days = { "Mon","Tue" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Wednesday")){
                    String[] days = { "Mon","Tue","Wed" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Thursday")){
                    String[] days = { "Mon","Tue","Wed","Thu" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Friday")){
                    String[] days = { "Mon","Tue","Wed","Thu","Fri" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Saturday")){
                    String[] days = { "Mon","Tue","Wed","Thu","Fri","Sat" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Sunday")){
                    String[] days = { "Mon","Tue","Wed","Thu","Fri","Sat","Sun" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
            }
            else if(s.getWeek_start().equals("Tuesday")){
                if(s.getWeek_end().equals("Tuesday")){
                    String[] days = { "Tue" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Wednesday")){
                    String[] days = { "Tue","Wed" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Thursday")){
                    String[] days = { "Tue","Wed","Thu" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Friday")){
                    String[] days = { "Tue","Wed","Thu","Fri" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Saturday")){
                    String[] days = { "Tue","Wed","Thu","Fri","Sat" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Sunday")){
                    String[] days = { "Tue","Wed","Thu","Fri","Sat","Sun" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Monday")){
                    String[] days = { "Tue","Wed","Thu","Fri","Sat","Sun","Mon" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
            }
            else if(s.getWeek_start().equals("Wednesday")){
                if(s.getWeek_end().equals("Wednesday")){
                    String[] days = { "Wed" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Thursday")){
                    String[] days = { "Wed","Thu" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Friday")){
                    String[] days = { "Wed","Thu","Fri" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Saturday")){
                    String[] days = { "Wed","Thu","Fri","Sat" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Sunday")){
                    String[] days = { "Wed","Thu","Fri","Sat","Sun" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Monday")){
                    String[] days = { "Wed","Thu","Fri","Sat","Sun","Mon" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Tuesday")){
                    String[] days = { "Wed","Thu","Fri","Sat","Sun","Mon","Tue" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
            }
            else if(s.getWeek_start().equals("Thursday")){
                if(s.getWeek_end().equals("Thursday")){
                    String[] days = { "Thu" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Friday")){
                    String[] days = { "Thu","Fri" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Saturday")){
                    String[] days = { "Thu","Fri","Sat" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Sunday")){
                    String[] days = { "Thu","Fri","Sat","Sun" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Monday")){
                    String[] days = { "Thu","Fri","Sat","Sun","Mon" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Tuesday")){
                    String[] days = { "Thu","Fri","Sat","Sun","Mon","Tue" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Wednesday")){
                    String[] days = { "Thu","Fri","Sat","Sun","Mon","Tue","Wed" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
            }
            else if(s.getWeek_start().equals("Friday")){
                if(s.getWeek_end().equals("Friday")){
                    String[] days = { "Fri" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Saturday")){
                    String[] days = { "Fri","Sat" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Sunday")){
                    String[] days = { "Fri","Sat","Sun" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Monday")){
                    String[] days = { "Fri","Sat","Sun","Mon" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Tuesday")){
                    String[] days = { "Fri","Sat","Sun","Mon","Tue" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Wednesday")){
                    String[] days = { "Fri","Sat","Sun","Mon","Tue","Wed" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }else if(s.getWeek_end().equals("Thursday")){
                    String[] days = { "Fri","Sat","Sun","Mon","Tue","Wed","Thu" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
            }
            else if(s.getWeek_start().equals("Saturday")){
                if(s.getWeek_end().equals("Saturday")){
                    String[] days = { "Sat" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Sunday")){
                    String[] days = { "Sat","Sun" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Monday")){
                    String[] days = { "Sat","Sun","Mon" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Tuesday")){
                    String[] days = { "Sat","Sun","Mon","Tue" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Wednesday")){
                    String[] days = { "Sat","Sun","Mon","Tue","Wed" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Thursday")){
                    String[] days = { "Sat","Sun","Mon","Tue","Wed","Thu" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Friday")){
                    String[] days = { "Sat","Sun","Mon","Tue","Wed","Thu","Fri" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
            }
            else if(s.getWeek_start().equals("Sunday")){
                if(s.getWeek_end().equals("Sunday")){
                    String[] days = { "Sun" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Monday")){
                    String[] days = { "Sun","Mon" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Tuesday")){
                    String[] days = { "Sun","Mon","Tue" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Wednesday")){
                    String[] days = { "Sun","Mon","Tue","Wed" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Thursday")){
                    String[] days = { "Sun","Mon","Tue","Wed","Thu" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Friday")){
                    String[] days = { "Sun","Mon","Tue","Wed","Thu","Fri" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
                else if(s.getWeek_end().equals("Saturday")){
                    String[] days = { "Sun","Mon","Tue","Wed","Thu","Fri","Sat" };
                    for (int i = 0; i < days.length; i++) {
                        Localdays.add(days[i]);
                    }
                }
            }
            // Copies the display options of the stored settings row into a new SettingsInsertPojo.
            SettingsInsertPojo setting= new SettingsInsertPojo();
            setting.setShowinclassbox(s.getShowinclassbox());
            setting.setDayTimecolor(s.getDayTimecolor());
            setting.setClassTimecolor(s.getClassTimecolor());
            setting.setDayTimeTextSize(s.getDayTimeTextSize());
            setting.setClassBoxTextSize(s.getClassBoxTextSize());
            setting.setColor(s.getColor());
            setting.setReturnTableID(s.getReturnTableID());
            setting.setDividingLineTransparency(s.getDividingLineTransparency());
            setting.setHighlight_color(s.getHighlight_color());
            setting.setShare(s.getShare());
            setting.setShow_start_time(s.getShow_start_time());
            setting.setShow_end_time(s.getShow_end_time());
            Log.d(TAG, "shared value from setting database "+s.getShare());



            // Period rows for the preference timetable id, in the order the DAO returns them. The
            // three lists below are appended in that same order, so one index refers to one period
            // in all of them.
            List<StartAndEndTime> listOfStartTime= database.getStartAndEndTime().getAllStartAndTime(timeTableID);

            Log.d(TAG, "listOfStartTime "+listOfStartTime.size());
            if(listOfStartTime.size()>0) {
                TimeList = new ArrayList<String>();
                sTimeList = new ArrayList<String>();
                fullList = new ArrayList<String>();
                for(StartAndEndTime startAndEndTime: listOfStartTime) {
                    // A non-zero show_break keeps every row, breaks included. With zero, only rows
                    // whose period label is all digits survive: a period labelled 3 is kept, while
                    // a label such as Lunch is skipped.
                    if(s.getShow_break() != 0){
                        fullList.add(startAndEndTime.getPeriod());
                        TimeList.add(startAndEndTime.getEndTime());
                        sTimeList.add(startAndEndTime.getStartTime());
                    }else {
                        String period = startAndEndTime.getPeriod();

                        if (period.matches("\\d+")) {  //Only numbered periods, breaks are skipped
                            fullList.add(startAndEndTime.getPeriod());
                            TimeList.add(startAndEndTime.getEndTime());
                            sTimeList.add(startAndEndTime.getStartTime());

                        } else {
                            Log.d(TAG, "s.getPeriods contains ");

                        }
                    }
                }
            }

            // EEE with the default locale gives a short day name such as Tue. It matches Localdays
            // only when that locale produces these English abbreviations.
            final SimpleDateFormat format = new SimpleDateFormat("EEE");
            Date d = new Date();
            final String dayOfTheWeek = format.format(d); // Tue
            Log.d(TAG, " Dayof Week "+dayOfTheWeek);
            if(Localdays.contains(dayOfTheWeek)) {
                // The full day name, such as Tuesday, is the form the subject query takes.
                final SimpleDateFormat format2 = new SimpleDateFormat("EEEE");
                Date d2 = new Date();
                final String dayOfTheWeek2 = format2.format(d2); // Tuesday
                Log.d(TAG, "Current contains "+dayOfTheWeek);
                // Runs before the subjects are scanned, so on API 23 and up the permission row is
                // revealed or the access screen opened before startTimer tries to mute.
                requestMutePhonePermsAndMutePhone();
                Calendar c = Calendar.getInstance();
                Date r=c.getTime();
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
                   Log.d(TAG, "Current Time "+sdf.format(r)) ;

                Log.d(TAG, " STimeList "+sTimeList.toString() + " Time r "+sdf.format(r));

                Log.d(TAG, "DAY OF WEEK "+dayOfTheWeek+" Time table ID "+timeTableID);

                // Today's subjects in the preference timetable, matched by full day name; each
                // gives the from time and id used below.
                List<InsertSubjectDetailsPojo> listOf = database.getSubjectDao().getListOfSubjectsBasedOnDayandTableID(timeTableID,dayOfTheWeek2);

                Log.d(TAG, "listOF "+listOf.size());
                // Only subjects whose from time contains the literal 07:20 start a timer; every
                // other subject is only logged.
                for(int i=0;i<listOf.size();i++){
                    if(listOf.get(i).getFrom().contains("07:20")){
                        Log.d(TAG, "Contains time ");
                        startTimer(listOf.get(i).getId());
                    }else{
                        Log.d(TAG, "Not Contains time ");
                    }
                }
            }else{
                Log.d(TAG, "Not contain current days ");
                // Today falls outside the timetable week, so the ringer is set back to normal.
                unMute();
            }

        }
    }
    /**
     * Sets the ringer to normal; on API 23 and up, leaving silent mode needs the
     * notification-policy access that the permission row requests.
     */
    public void unMute(){
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
    }
    /**
     * Puts the ringer in silent mode, the counterpart of unMute, under the same access
     * requirement.
     */
    public void mute(){
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
    }


    /**
     * Re-reads the subject by id from the preference timetable. It mutes only when the subject's
     * from time equals the current time in hh:mm form, and counts down to the subject's to time.
     */
    void startTimer(int id) {
        Log.d(TAG, "STart time ");
        final SimpleDateFormat format2 = new SimpleDateFormat("EEEE");
        Date d2 = new Date();
        final String dayOfTheWeek2 = format2.format(d2); // Tuesday
        Log.d(TAG, "DAY OF WEEK "+dayOfTheWeek2+" Time table ID "+timeTableID);

        // Fetches the subject fresh by id instead of taking the object from the caller's list.
        InsertSubjectDetailsPojo listOf = database.getSubjectDao().getListOfSubjectsBasedOnIDandTableID(timeTableID,id);
        Calendar c = Calendar.getInstance();
        Date r=c.getTime();
        // hh is a 12-hour clock with no am or pm marker, so 09:00 and 21:00 both format as 09:00.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
        Log.d(TAG, "Current Time "+sdf.format(r)) ;

        // Exact string equality: a from value of 07:20 matches only during that minute, and a
        // value stored in another format never matches.
        if(listOf.getFrom().equals(sdf.format(r))){
            mute();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm");
            Date date1 = null;
            long difference = 0;
            try {
                // Both times are parsed with the same pattern and no date, so they fall on the
                // same day and their difference is just the clock gap. For example, now 07:20 and
                // a to time of 08:05 give 45 minutes, which is 2,700,000 ms.
                date1 = simpleDateFormat.parse(sdf.format(r));
                Date date2 = simpleDateFormat.parse(listOf.getTo());

                difference = date2.getTime() - date1.getTime();
                Log.d(TAG, "Difference "+difference) ;

                Log.d(TAG, "Current time "+r) ;

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Ticks every 1000 ms until the to time, and onFinish restores normal ringing. If a
            // parse failed, difference is still 0 and CountDownTimer.start calls onFinish straight
            // away.
            new MyCount(difference, 1000).start();
        }


    }
    /**
     * Does nothing while cTimer is null.
     */
    void cancelTimer() {
        if(cTimer!=null)
            cTimer.cancel();
    }
    /**
     * Stops cTimer, if one is set, and closes the database when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();
        if (database != null) database.close();
    }

    /**
     * An inner, non-static class, so its callbacks can reach the fragment's timer label and
     * unMute.
     */
    public class MyCount extends CountDownTimer {
        MyCount(long millisInFuture, long countDownInterval) {
            // millisInFuture is the class length computed in startTimer; an interval of 1000 makes
            // onTick fire about once a second.
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onFinish() {
            // Shows done! and sets the ringer back to normal when the class time has run out.
            timer.setText("done!");
            unMute();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Formats the remainder as hours:minutes:seconds, reducing each part by the larger
            // unit already counted. For example, 3,725,000 ms gives 1 hour, 62 - 60 = 2 minutes
            // and 3725 - 3720 = 5 seconds, shown as 1:2:5. Parts are not zero-padded, and hours
            // wrap at 24.
            String hms = (TimeUnit.MILLISECONDS.toHours(millisUntilFinished)-
                            TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished)))
                    + ":" + (TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)))
                    + ":" + (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

            timer.setText(hms);
        }
    }
}
