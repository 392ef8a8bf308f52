/*
 * Builds and saves one timetable's settings screen. It fills the form from three sources: fragment
 * arguments, the preferences written when returning from the text-size screen, and the Room
 * database. The user then edits each value through small dialogs, and the result is written back.
 * Shared fields carry state between listeners, dialogs and the inner RecyclerView adapters, such
 * as the split class-start parts and the break minutes being edited. The done item calls
 * UpdateSettingsDetails for a stored timetable or PostSettingsDetails for a new one. Each writes
 * the settings row and one row per checked break, starts SettingServices with the same data and
 * moves to the next screen.
 */
package com.elratra.timetable.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.objects.BreakPojo;
import com.elratra.timetable.objects.InsertSubjectDetailsPojo;
import com.elratra.timetable.objects.SettingsInsertPojo;
import com.elratra.timetable.others.Config;
import com.elratra.timetable.pojo.AddSubjectPojo;
import com.elratra.timetable.pojo.BreakMinutePojo;
import com.elratra.timetable.pojo.BreakTimePojo;
import com.elratra.timetable.pojo.ClassStartMinutePojo;
import com.elratra.timetable.pojo.ClassStartTimePojo;
import com.elratra.timetable.pojo.WeekViewTablePojo;
import com.elratra.timetable.services.SettingServices;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The class-count spinner is read on demand through getSelectedItem, both by the save methods and
 * by the break adapters when they count their rows.
 */
public class SettingFragment extends Fragment  implements AdapterView.OnItemSelectedListener{
    private OnFragmentInteractionListener mListener;
    /**
     * Request codes that premission() passes to ActivityCompat.requestPermissions, one for each
     * storage permission it asks for.
     */
    static final Integer WRITE_EXST = 0x3;
    static final Integer READ_EXST = 0x4;
    EditText schoolname_edit,interval_eve_edit,interval_morning_edit,dinner_edit,lunch_edit ;
    ImageView schoolname_edit_icon,interval_morning_edit_icon,interval_eve_edit_icon,lunch_edit_icon,dinner_edit_icon,add_break;
    TextView morning_interval_time,eve_interval_time,lunch_time,dinner_time,morning_interval_time_mins,dinner_interval_time_mins,eve_interval_time_mins,lunch_interval_time_mins,timeTableTitle;
    TextView startweek_text,endweek_text,class_start_text,start_class_text,class_length_text,no_of_class_title,minute_text,start_week_title,end_week_title,am;
    TextView class_start_title,class_length_title,highlight_color_title,showinclass_title,size_title,delete_title,delete_table_title,share_title,class_start_text_mins;
    Spinner no_of_class_text;
    Typeface poppins;
    LinearLayout start_week_on,end_week_on,start_class,class_length,show_class_layout,highlight_color_layout,deleteTimeTableLayout,no_of_class;
    LinearLayout morning_interval_time_layout,eve_interval_time_layout,lunch_interval_time_layout,dinner_interval_time_layout,deleteAllclasses;
    LinearLayout textChangeLayout,extra_layout,break_layout;
    /**
     * mins is the break length in the break dialog that is open. Each of the four break dialogs
     * reloads it from its own label when it opens, so they can share this one field. startFromZero
     * mirrors the start-from-zero box as 0 or 1.
     */
    int mins = 5, startFromZero = 0;
    String backFrom = null;
    /**
     * local_timetableID and local_break1 to local_break4 hold the database row ids that
     * getSettingDetails loads. UpdateSettingsDetails sets them as the ids of the settings row and
     * break rows it writes.
     */
    int local_timetableID=0,local_break1=0,local_break2=0,local_break3=0,local_break4=0,compareValue=15;
    /**
     * titletext follows the class-box radio choice and holds one of these two strings.
     * showInClassBoxNeed stores the same choice as 1 for title only or 2 for title and room.
     */
    public String titletext="Title",titleroom="Title, Room";
    String timetableCode = null;
    /**
     * Flags kept as 0 or 1, mostly by the check-box listeners. They are copied into the bundle for
     * the text-size screen and into the row that PostSettingsDetails inserts.
     */
    int startTimeNeed = 0,endTimeNeed = 0,showBreaksNeed=0,showInClassBoxNeed=0,break1need=0,break2need=0,break3need=0,break4need=0;
    int class_text_size = 12 ,day_text_size =0,transparancy=0;
    String dividing_color=null,day_color=null,class_color=null,break1text=null,break2text=null,break3text=null,break4text=null;
    /**
     * Labels for the class-count spinner, 01 to 15. The break adapters parse the chosen label as
     * their row count. The largest is 15, which matches the 15 entries of breaktime, so a count
     * never runs past that list.
     */
    String classes[] = {"01","02","03","04","05","06","07","08","09","10","11","12","13","14","15"};
    /**
     * time and zone are parallel arrays of 24 entries, one per hour of the day. Index i gives the
     * hour label and its half of the day, so 08 appears twice: at index 8 with AM and at index 20
     * with PM. The class-start grid shows both together in one cell.
     */
    String time[] = {"00","01","02","03","04","05","06","07","08","09","10","11","12","01","02","03","04","05","06","07","08","09","10","11"};
    String zone[] = {"AM","AM","AM","AM","AM","AM","AM","AM","AM","AM","AM","AM","PM","PM","PM","PM","PM","PM","PM","PM","PM","PM","PM","PM"};
    /**
     * The twelve minute choices, in steps of 5. Each already carries its leading colon, so it
     * joins straight onto the hour, as in 08 + :30.
     */
    String minute[] = {":00",":05",":10",":15",":20",":25",":30",":35",":40",":45",":50",":55"};
    /**
     * Position choices for a break, where index n means after n + 1 classes. The chosen text is
     * copied as-is into the break's label. The save methods later split that label on spaces to
     * take out the number.
     */
    String breaktime[] = {"After 1 Class","After 2 Class","After 3 Class","After 4 Class","After 5 Class","After 6 Class","After 7 Class","After 8 Class","After 9 Class","After 10 Class","After 11 Class","After 12 Class","After 13 Class","After 14 Class","After 15 Class"};
    String breakminute[] = {"5 mins","10 mins","15 mins","20 mins","25 mins","30 mins","35 mins","40 mins","45 mins","50 mins","55 mins","60 mins"};
    String colorCodeStr = null,dayTimeTextSize=null,classTextSize = null;
    int dividingLineCheck = 0;
    String dayTimeColors=null,classTimeColors=null;
    /**
     * timetableID is read from the timetable preferences. Zero means there is no stored timetable,
     * which decides between loading and updating on one side and inserting a new row on the other.
     */
    int userID = 0,timetableID=0;
    String any_user=null;
    Toolbar toolbar;
    TextView save;
    int num = 2;
    int number = 50;
    String comeFrom = null;
    AppDatabase database;
    /**
     * Static, so every instance of this fragment shares it. Each dialog that opens points it at
     * its own grid.
     */
    private static RecyclerView recyclerView;
    CheckBox end_time_check,start_time_check,show_breaks_check,break_1_check,break_2_check,break_3_check,break_4_check,startfrom_zero;
    private static final String TAG = "SettingFragment";
    private static RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager mlayoutManager;
    private RecyclerView.LayoutManager nlayoutManager;
    private static String REFERRAL_CODE ="Share Using" ;
    int firststartperiod;
    List<String> daysList,fromList,toList;
    Activity thisActivity;
    /**
     * Static lists that back the two grids in the class-start dialog. Both are rebuilt each time
     * that dialog opens.
     */
    private static ArrayList<ClassStartTimePojo> data;
    private static ArrayList<ClassStartMinutePojo> data1;
    private static RecyclerView.Adapter adapter1;
    private static RecyclerView recyclerView1;
    /**
     * The *adap fields hold the current class start, split into hour, minute and half-day before
     * the dialog builds its grids. The adapters compare their rows against them to mark the
     * preselection. classStartTime, classStartMin and classStartam collect the pick and are joined
     * when the user confirms.
     */
    String classStartTimeadap,classStartMinadap,classStartamadap,classStartTime,classStartMin,classStartam;
    private static ArrayList<BreakTimePojo> break_time_data;
    private static ArrayList<BreakMinutePojo> break_minute_data;
    File imagePath;
    /**
     * IdsSet holds the numbers 1 to 4 of the breaks whose check box is on. Both save methods walk
     * it to decide which break rows to write. A set stores each number once, so repeated adds are
     * harmless.
     */
    Set<Integer> IdsSet;
    /**
     * The *after fields hold a break's position label, read just before its dialog builds the
     * grid, and each break adapter compares its rows against one of them. The *min fields hold two
     * characters cut from the duration labels when the view is created.
     */
    String dinnerafter,dinnermin,eveafter,evemin,lunchafter,lunchmin,morningafter,morningmin;
    ArrayList<BreakPojo> breakList;
    List<BreakPojo> listOfBreak;
    List<InsertSubjectDetailsPojo> subdetails;
    List<WeekViewTablePojo> secondPeriodList,periodsList;
    List<String> periodsListStr ;
    List<AddSubjectPojo> listOfAddSubjects;
    List<WeekViewTablePojo> listOfWeekViewTableLayout = null;
    ArrayList<WeekViewTablePojo>[] secondPeriodList1 = new ArrayList[1000];
    String highLightColor=null;
    int share;


    /**
     * Turns on the options menu so that onCreateOptionsMenu adds the done item, which is the only
     * trigger for saving.
     */
    public SettingFragment() {
        // Required empty public constructor
        setHasOptionsMenu(true);
    }

    /**
     * Stores the two strings under the param keys. Any non-null arguments bundle changes what the
     * activity toolbar's back arrow does in onCreateView, because that handler tests
     * getArguments() == null before showing the exit dialog.
     */
    public static SettingFragment newInstance(String param1, String param2) {
        SettingFragment fragment = new SettingFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    /**
     * Copies the two param strings out of the arguments when a bundle is present.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    /**
     * Wires every widget and listener, then fills the form, and the order matters. Saved state is
     * applied first: arguments, then text-size return preferences, then the database. The
     * check-box listeners are registered only after that, near the end, so those earlier
     * setChecked calls do not run them. The last lines rebuild IdsSet from the boxes to make up
     * for it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Kept in a field because PostSettingsDetails and UpdateSettingsDetails use it for
        // preferences and to start MainActivity.
        thisActivity = getActivity();
        ((MainActivity) getActivity()).toolbar.setTitle("Settings");
        ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        subdetails =  new ArrayList<>();
        // allowMainThreadQueries lets every DAO call in this class run on the UI thread. The load,
        // save and delete methods rely on this, since none of them move work to another thread.
        database = Room.databaseBuilder(getContext(),AppDatabase.class,"timetable")
                .allowMainThreadQueries().build();
        SharedPreferences colorPreferences = getActivity().getSharedPreferences("color_code",Context.MODE_PRIVATE);

        // Highlight colour saved by another screen. It is copied unchanged into the settings row
        // on save and is null if it was never set.
        highLightColor = colorPreferences.getString("highlight_color",null);
        ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no arguments, the back arrow asks whether to exit the app. With arguments
                // it shows the same dialog only when comeFrom is home. For ShareFragment it only
                // records the share value, and any other comeFrom does nothing.
                if(getArguments() == null) {
                    final Dialog dialog = new Dialog(getContext());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.exit_dialog_box);
                    Window window = dialog.getWindow();
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    Button cancel = dialog.findViewById(R.id.cancel_btn);
                    Button exit = dialog.findViewById(R.id.exit_btn);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    exit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // Sets the stored login state to 1 before leaving. commit writes
                            // synchronously, so the value is on disk before System.exit ends the
                            // process.
                            SharedPreferences.Editor editor = getActivity().getSharedPreferences("logged_in",Context.MODE_PRIVATE).edit();
                            editor.putString("user","1");
                            editor.commit();
                            getActivity().moveTaskToBack(true);
                            getActivity().finish();
                            System.exit(0);
                        }
                    });
                    dialog.show();
                }
                else {
                    if (getArguments() != null) {

                        comeFrom = getArguments().getString("comeFrom");

                        if (comeFrom != null) {

                           if (comeFrom.equals("home")) {

                                final Dialog dialog = new Dialog(getContext());
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setContentView(R.layout.exit_dialog_box);
                                Window window = dialog.getWindow();
                                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                window.setBackgroundDrawableResource(android.R.color.transparent);
                                Button cancel = dialog.findViewById(R.id.cancel_btn);
                                Button exit = dialog.findViewById(R.id.exit_btn);
                                cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                                exit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("logged_in",Context.MODE_PRIVATE).edit();
                                        editor.putString("user","1");
                                        editor.commit();
                                        getActivity().moveTaskToBack(true);
                                        getActivity().finish();
                                        System.exit(0);
                                    }
                                });
                                dialog.show();
                            }else if(comeFrom.equals("ShareFragment")){
                               // A share value of 0 is skipped, so share keeps what it already
                               // held. UpdateSettingsDetails later copies share into the row.
                               if (getArguments().getInt("share") != 0) {

                                   share = getArguments().getInt("share");
                                   Log.d(TAG,"share");
                               }


                            }

                        }
                    }
                }
            }
        });

        //get user id
        int from_user = 0;
        // The user id saved at login. Zero means none was stored, and userID then stays 0 until
        // getSettingDetails reads the row's own user id.
        SharedPreferences preferences = getActivity().getSharedPreferences("MyPrefs",Context.MODE_PRIVATE);
        from_user = preferences.getInt("userID",0);
        if(from_user != 0 ){
            Log.d(TAG," User ID "+from_user);
            userID = from_user;
        }
        schoolname_edit = view.findViewById(R.id.schoolname_edit);
        morning_interval_time_layout = view.findViewById(R.id.morning_interval_time_layout);
        interval_eve_edit = view.findViewById(R.id.interval_eve_edit);
        interval_morning_edit = view.findViewById(R.id.interval_morning_edit);
        class_start_text = view.findViewById(R.id.class_start_text);
        lunch_edit = view.findViewById(R.id.lunch_edit);
        dinner_edit = view.findViewById(R.id.dinner_edit);
        save = view.findViewById(R.id.save);
        highlight_color_layout = view.findViewById(R.id.highlight_color_layout);
        schoolname_edit_icon = view.findViewById(R.id.schoolname_edit_icon);
        interval_morning_edit_icon = view.findViewById(R.id.interval_morning_edit_icon);
        interval_eve_edit_icon = view.findViewById(R.id.interval_eve_edit_icon);
        lunch_edit_icon = view.findViewById(R.id.lunch_edit_icon);
        dinner_edit_icon = view.findViewById(R.id.dinner_edit_icon);
        lunch_interval_time_layout = view.findViewById(R.id.lunch_interval_time_layout);
        lunch_interval_time_mins = view.findViewById(R.id.lunch_interval_time_mins);
        eve_interval_time_layout = view.findViewById(R.id.eve_interval_time_layout);
        eve_interval_time_mins = view.findViewById(R.id.eve_interval_time_mins);
        dinner_interval_time_layout = view.findViewById(R.id.dinner_interval_time_layout);
        dinner_interval_time_mins = view.findViewById(R.id.dinner_interval_time_mins);
        start_week_on = view. findViewById(R.id.start_week_on);
        end_week_on = view. findViewById(R.id.end_week_on) ;
        startweek_text = view.findViewById(R.id.start_week_text);
        endweek_text = view.findViewById(R.id.end_week_text);
        no_of_class_text = view.findViewById(R.id.class_text);
        start_class = view. findViewById(R.id.class_start);
        start_class_text = view.findViewById(R.id.class_start_text);
        class_length = view.findViewById(R.id.class_length);
        class_length_text = view.findViewById(R.id.class_length_text);
        show_class_layout = view.findViewById(R.id.show_class_layout);
        start_week_title = view.findViewById(R.id.start_week_title);
        end_week_title = view.findViewById(R.id.end_week_title);
        no_of_class_title = view.findViewById(R.id.no_of_class_title);
        class_start_title = view.findViewById(R.id.class_start_title);
        class_length_title = view.findViewById(R.id.class_length_title);
        minute_text = view.findViewById(R.id.class_length_minute_text);
        morning_interval_time = view.findViewById(R.id.morning_interval_time);
        eve_interval_time = view.findViewById(R.id.eve_interval_time);
        lunch_time = view.findViewById(R.id.lunch_interval_time);
        dinner_time = view.findViewById(R.id.dinner_interval_time);
        highlight_color_title = view.findViewById(R.id.highlight_color_text);
        showinclass_title = view.findViewById(R.id.show_class_text);
        size_title = view.findViewById(R.id.size_class_text);
        share_title = view.findViewById(R.id.share_text);
        delete_title = view.findViewById(R.id.delete_text);
        delete_table_title = view.findViewById(R.id.delete_table_text);
        startfrom_zero = view.findViewById(R.id.radio_start_from_zero);
        start_time_check = view.findViewById(R.id.radio_start_time);
        end_time_check = view.findViewById(R.id.radio_end_time);
        show_breaks_check = view.findViewById(R.id.show_breaks);
        timeTableTitle = view.findViewById(R.id.title);
        morning_interval_time_mins = view.findViewById(R.id.morning_interval_time_mins);
        extra_layout = view.findViewById(R.id.extra_layout);
        break_layout = view.findViewById(R.id.break_layout);
        add_break = view.findViewById(R.id.add_break);
        break_1_check = view.findViewById(R.id.break_1);
        break_2_check = view.findViewById(R.id.break_2);
        break_3_check = view.findViewById(R.id.break_3);
        break_4_check = view.findViewById(R.id.break_4);
        textChangeLayout = view.findViewById(R.id.textChange_layout);
        deleteTimeTableLayout = view.findViewById(R.id.delete_timetable_layout);
        deleteAllclasses = view.findViewById(R.id.delete_all_classes);
        IdsSet = new HashSet<>();
        // The spinner starts at 15 classes. A saved value, from arguments, return preferences or
        // the database, replaces this further down.
        ArrayAdapter adapter=new ArrayAdapter(getContext(),android.R.layout.simple_spinner_item,classes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        no_of_class_text.setAdapter(adapter);
        ArrayAdapter myAdap = (ArrayAdapter) no_of_class_text.getAdapter();
        // getPosition finds the label among the 15 entries. 15 sits at index 14.
        int spinnerPosition = myAdap.getPosition("15");
        no_of_class_text.setSelection(spinnerPosition);
        poppins= Typeface.createFromAsset(getActivity().getAssets(),"font/Poppins-Regular.ttf");
        schoolname_edit.setTypeface(poppins);
        interval_eve_edit.setTypeface(poppins);
        interval_morning_edit.setTypeface(poppins);
        lunch_edit.setTypeface(poppins);
        dinner_edit.setTypeface(poppins);
        startweek_text.setTypeface(poppins);
        endweek_text.setTypeface(poppins);
        start_class_text.setTypeface(poppins);
        class_length_text.setTypeface(poppins);
        start_week_title.setTypeface(poppins);
        end_week_title.setTypeface(poppins);
        no_of_class_title.setTypeface(poppins);
        class_start_title.setTypeface(poppins);
        class_length_title.setTypeface(poppins);
        minute_text.setTypeface(poppins);
        morning_interval_time.setTypeface(poppins);
        eve_interval_time.setTypeface(poppins);
        lunch_time.setTypeface(poppins);
        dinner_time.setTypeface(poppins);
        highlight_color_title.setTypeface(poppins);
        showinclass_title.setTypeface(poppins);
        size_title.setTypeface(poppins);
        share_title.setTypeface(poppins);
        delete_title.setTypeface(poppins);
        delete_table_title.setTypeface(poppins);
        startfrom_zero.setTypeface(poppins);
        start_time_check.setTypeface(poppins);
        end_time_check.setTypeface(poppins);
        show_breaks_check.setTypeface(poppins);
        // The four break rows start disabled and are enabled only from their edit icons.
        morning_interval_time_layout.setEnabled(false);
        eve_interval_time_layout.setEnabled(false);
        dinner_interval_time_layout.setEnabled(false);
        lunch_interval_time_layout.setEnabled(false);

        // Losing focus hides the keyboard for the title field. Gaining focus only logs.
        schoolname_edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(b == true) {
                    Log.d(TAG,"Focuses");

                }
                else {
                    Log.d(TAG,"Focus Chaneged");
                    InputMethodManager inputMethodManager =
                            (InputMethodManager) getActivity().getSystemService(
                                    Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(
                            schoolname_edit.getWindowToken(), 0);
                }
            }
        });
        // settings_page holds the mode read below as any_user. timetable holds the id and share
        // code of the timetable being edited.
        SharedPreferences pref = getActivity().getSharedPreferences("settings_page",Context.MODE_PRIVATE);
        SharedPreferences preferences1 = getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE);
        timetableID = preferences1.getInt("timetable_id",0);
        timetableCode = preferences1.getString("timetable_code",null);
        Log.d(TAG,"TimeTable ID "+timetableID);
        Log.d(TAG,"TimeTable Code "+timetableCode);
        // Arguments from WallpaperFragment carry a full copy of the form, so it can be restored
        // after returning from that screen. Each 0 or 1 flag also sets its matching check box.
        if(getArguments() != null) {

            comeFrom = getArguments().getString("comeFrom",null);
            Log.d(TAG, "Settings ComeFrom Text" + comeFrom);

            if (comeFrom != null) {

                if(comeFrom.equals("WallpaperFragment")){


                    String showtitle = getArguments().getString("title",null);
                    schoolname_edit.setText(showtitle);
                    startweek_text.setText(getArguments().getString("week_start",null));
                    endweek_text.setText(getArguments().getString("week_end",null));
                    class_length_text.setText(getArguments().getString("class_length",null));
                    class_start_text.setText(getArguments().getString("class_starts"),null);
                    startFromZero = getArguments().getInt("period_from_zero",0);
                    break1text = getArguments().getString("break1text",null);
                    break2text = getArguments().getString("break2text",null);
                    break3text = getArguments().getString("break3text",null);
                    break4text = getArguments().getString("break4text",null);
                    // The saved class count is looked up among the spinner labels to restore the
                    // selection.
                    String classNo = getArguments().getString("no_of_class");
                    ArrayAdapter myAdap1 = (ArrayAdapter) no_of_class_text.getAdapter();
                    int spinnerPosition1 = myAdap1.getPosition(classNo);
                    no_of_class_text.setSelection(spinnerPosition1);
                    if(startFromZero == 1){

                        startfrom_zero.setChecked(true);
                    }
                    else if(startFromZero == 0){
                        startfrom_zero.setChecked(false);
                    }
                    showBreaksNeed = getArguments().getInt("show_break",0);
                    if(showBreaksNeed  == 1){

                        show_breaks_check.setChecked(true);
                    }
                    else if(showBreaksNeed  == 0){
                        show_breaks_check.setChecked(false);
                    }
                    endTimeNeed = getArguments().getInt("show_end_time",0);
                    if(endTimeNeed  == 1){

                        end_time_check.setChecked(true);
                    }
                    else if(endTimeNeed  == 0){
                        end_time_check.setChecked(false);
                    }
                    startTimeNeed = getArguments().getInt("show_start_time",0);
                    if(startTimeNeed  == 1){

                        start_time_check.setChecked(true);
                    }
                    else if(startTimeNeed  == 0){
                        start_time_check.setChecked(false);
                    }
                    showInClassBoxNeed = getArguments().getInt("show_in_classbox",0);
                    break1need = getArguments().getInt("break1need",0);
                    // A break's title is restored only when its flag is 1. Its box is checked here
                    // too, but no check listener exists yet, so IdsSet is filled by the lines at
                    // the end of this method.
                    if(break1need  == 1){

                        interval_morning_edit.setText(break1text);
                        break_1_check.setChecked(true);

                    }
                    else if(break1need  == 0){
                        break_1_check.setChecked(false);
                    }
                    break2need = getArguments().getInt("break2need",0);
                    if(break2need  == 1){

                        lunch_edit.setText(break2text);
                        break_2_check.setChecked(true);

                    }
                    else if(break2need  == 0){
                        break_2_check.setChecked(false);
                    }
                    break3need = getArguments().getInt("break3need",0);
                    if(break3need == 1){

                        interval_eve_edit.setText(break3text);
                        break_3_check.setChecked(true);

                    }
                    else if(break3need  == 0){
                        break_3_check.setChecked(false);
                    }
                    break4need = getArguments().getInt("break4need",0);
                    if(break4need  == 1){

                        dinner_edit.setText(break4text);
                        break_4_check.setChecked(true);

                    }
                    else if(break4need  == 0){
                        break_4_check.setChecked(false);
                    }

                    // Text sizes, line transparency and colours are kept here only so that the
                    // text-size button can forward them.
                    class_text_size = getArguments().getInt("seekBar_classbox",0);
                    day_text_size = getArguments().getInt("seekBar_daytime",0);
                    transparancy = getArguments().getInt("linetransparency_seekbar",0);
                    dividing_color = getArguments().getString("dividedline_color",null);
                    day_color = getArguments().getString("day_color",null);
                    class_color = getArguments().getString("class_color",null);

                }else if(comeFrom.equals("ShareFragment")){

                    if(getArguments().getInt("share") != 0) {
                        share = getArguments().getInt("share");
                        Log.d(TAG,"share");
                    }

                }
            }
        }

        // Values written when returning from the text-size screen. Unlike the arguments path, a
        // flag stored as 0 is skipped here, so it leaves the state the arguments set.
        // getSettingDetails runs after this for a stored timetable and overwrites the fields it
        // sets.
        SharedPreferences backFromTextChangeFrg = getActivity().getSharedPreferences("back_textchange_to_settings",Context.MODE_PRIVATE);
        if(backFromTextChangeFrg != null) {

            if (backFromTextChangeFrg.getString("backFrom", null) != null) {
                backFrom = backFromTextChangeFrg.getString("backFrom",null);
                if(backFrom.equals("TextsizechangeFrg")){

                    String showtitle = backFromTextChangeFrg.getString("title",null);
                    schoolname_edit.setText(backFromTextChangeFrg.getString("title",null));
                    startweek_text.setText(backFromTextChangeFrg.getString("week_start",null));
                    endweek_text.setText(backFromTextChangeFrg.getString("week_end",null));
                    class_length_text.setText(backFromTextChangeFrg.getString("class_length",null));
                    class_start_text.setText(backFromTextChangeFrg.getString("class_starts",null));
                    startFromZero = backFromTextChangeFrg.getInt("period_from_zero",0);
                    break1text = backFromTextChangeFrg.getString("break1text",null);
                    break2text = backFromTextChangeFrg.getString("break2text",null);
                    break3text = backFromTextChangeFrg.getString("break3text",null);
                    break4text = backFromTextChangeFrg.getString("break4text",null);
                    String classNo = backFromTextChangeFrg.getString("no_of_class",null);
                    ArrayAdapter myAdap1 = (ArrayAdapter) no_of_class_text.getAdapter();
                    int spinnerPosition1 = myAdap1.getPosition(classNo);
                    no_of_class_text.setSelection(spinnerPosition1);
                    if(startFromZero == 1){

                        startfrom_zero.setChecked(true);
                    }
                    else if(startFromZero == 0){
                        startfrom_zero.setChecked(false);
                    }
                    if(backFromTextChangeFrg.getInt("show_break",0) != 0){

                    showBreaksNeed = backFromTextChangeFrg.getInt("show_break",0);
                       if(showBreaksNeed  == 1){

                        show_breaks_check.setChecked(true);
                    }
                    else if(showBreaksNeed  == 0){
                        show_breaks_check.setChecked(false);
                    }
                    }
                    if(backFromTextChangeFrg.getInt("show_end_time",0) != 0){

                        endTimeNeed = backFromTextChangeFrg.getInt("show_end_time",0);
                        if(endTimeNeed  == 1){

                            end_time_check.setChecked(true);
                        }
                        else if(endTimeNeed  == 0){
                            end_time_check.setChecked(false);
                        }

                    }
                    if(backFromTextChangeFrg.getInt("show_start_time",0) != 0){

                        startTimeNeed = backFromTextChangeFrg.getInt("show_start_time",0);
                        if(startTimeNeed  == 1){

                            start_time_check.setChecked(true);
                        }
                        else if(startTimeNeed  == 0){
                            start_time_check.setChecked(false);
                        }

                    }

                    showInClassBoxNeed = backFromTextChangeFrg.getInt("show_in_classbox",0);

                    if(backFromTextChangeFrg.getInt("break1need",0) != 0){
                       break1need = backFromTextChangeFrg.getInt("break1need",0);
                        if(break1need  == 1){

                            interval_morning_edit.setText(break1text);
                            break_1_check.setChecked(true);

                        }
                        else if(break1need  == 0){
                            break_1_check.setChecked(false);
                        }

                    }
                    if(backFromTextChangeFrg.getInt("break2need",0) != 0){

                        break2need = backFromTextChangeFrg.getInt("break2need",0);
                        if(break2need  == 1){

                            lunch_edit.setText(break2text);
                            break_2_check.setChecked(true);

                        }
                        else if(break2need  == 0){
                            break_2_check.setChecked(false);
                        }

                    }
                    if(backFromTextChangeFrg.getInt("break3need",0) != 0) {

                        break3need = backFromTextChangeFrg.getInt("break3need", 0);
                        if (break3need == 1) {

                            interval_eve_edit.setText(break3text);
                            break_3_check.setChecked(true);

                        } else if (break3need == 0) {
                            break_3_check.setChecked(false);
                        }
                    }
                    if(backFromTextChangeFrg.getInt("break4need",0) != 0) {

                        break4need = backFromTextChangeFrg.getInt("break4need", 0);
                        if (break4need == 1) {

                            dinner_edit.setText(break4text);
                            break_4_check.setChecked(true);

                        } else if (break4need == 0) {
                            break_4_check.setChecked(false);
                        }

                    }

                }
            }
        }

        // A stored timetable is loaded from the database. With id 0 the form keeps what was filled
        // above, the title stays editable and the extra section is shown.
        if(timetableID != 0){
            Log.d(TAG,"Time Table Id is"+timetableID);
            getSettingDetails(timetableID);
        }
        else if(timetableID == 0){
            Log.d(TAG,"Time Table Id is"+timetableID);
            schoolname_edit_icon.setVisibility(View.GONE);
            schoolname_edit.setEnabled(true);
            extra_layout.setVisibility(View.VISIBLE);
        }

        // Deleting the timetable asks for confirmation first. Only the confirm button calls
        // deleteTimeTable, with the current timetableID.
        deleteTimeTableLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(R.layout.delete_dialog_box);
                Window window = dialog.getWindow();
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TextView text = dialog.findViewById(R.id.centertext);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                Button cancel = dialog.findViewById(R.id.cancel_btn);
                Button exit = dialog.findViewById(R.id.exit_btn);
                text.setText("Are you sure do you want delete this TimeTable?");
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        deleteTimeTable(timetableID);
                    }
                });
                dialog.show();
            }
        });
        // Opens the text-size screen and hands it every current form value, so that screen can
        // send them back when it returns. class_length is cut at its first space, so a label such
        // as 50 mins travels as 50.
        textChangeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextSizeChangeFragment fragment = new TextSizeChangeFragment();
                Bundle bundle = new Bundle();
                bundle.putString("comeFrom","SettingsFragment");
                bundle.putInt("timeTableID",timetableID);
                bundle.putString("title",schoolname_edit.getText().toString());
                bundle.putString("week_start",startweek_text.getText().toString());
                bundle.putString("week_end", endweek_text.getText().toString());
                bundle.putString("no_of_class",no_of_class_text.getSelectedItem().toString());
                bundle.putString("class_length",class_length_text.getText().toString().split(" ")[0]);
                bundle.putString("class_starts",class_start_text.getText().toString());
                bundle.putInt("period_from_zero",startFromZero);
                bundle.putInt("show_break",showBreaksNeed);
                bundle.putString("break1text",interval_morning_edit.getText().toString());
                bundle.putString("break2text",lunch_edit.getText().toString());
                bundle.putString("break3text",interval_eve_edit.getText().toString());
                bundle.putString("break4text",dinner_edit.getText().toString());
                bundle.putInt("show_end_time",endTimeNeed);
                bundle.putInt("show_start_time",startTimeNeed);
                bundle.putInt("show_in_classbox",showInClassBoxNeed);
                bundle.putInt("break1need",break1need);
                bundle.putInt("break2need",break2need);
                bundle.putInt("break3need",break3need);
                bundle.putInt("break4need",break4need);
                // Display values are forwarded only when this fragment itself received arguments.
                // Otherwise the text-size screen gets none of those keys.
                if(getArguments() != null) {
                    bundle.putInt("seekBar_classbox", getArguments().getInt("seekBar_classbox", 0));
                    bundle.putInt("seekBar_daytime", getArguments().getInt("seekBar_daytime", 0));
                    bundle.putInt("linetransparency_seekbar", getArguments().getInt("linetransparency_seekbar", 0));
                    bundle.putString("dividedline_color", getArguments().getString("dividedline_color", null));
                    bundle.putString("day_color", day_color);
                    bundle.putString("class_color",class_color);
                }
                fragment.setArguments(bundle);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.main_container,fragment);
                transaction.commit();
            }
        });

        // any_user picks between two modes read from settings_page. exsisting shows the extra
        // section; login hides it and leaves the title editable. The same value later chooses the
        // toolbar handler and where saving navigates.
        any_user = pref.getString("login",null);
        if(any_user.equals("exsisting")){
            schoolname_edit_icon.setVisibility(View.GONE);
            extra_layout.setVisibility(View.VISIBLE);
        }
        if(any_user.equals("login")) {
            schoolname_edit_icon.setVisibility(View.GONE);
            extra_layout.setVisibility(View.GONE);
            schoolname_edit.setEnabled(true);

        }
        // Deleting all classes asks for confirmation first. Only the confirm button calls
        // deleteClasses, with the current timetableID.
        deleteAllclasses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setContentView(R.layout.delete_dialog_box);
                Window window = dialog.getWindow();
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TextView text = dialog.findViewById(R.id.centertext);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                Button cancel = dialog.findViewById(R.id.cancel_btn);
                Button exit = dialog.findViewById(R.id.exit_btn);
                text.setText("Are you sure do you want delete All Class?");
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        deleteClasses(timetableID);
                    }
                });
                dialog.show();
            }
        });

        // Asks for the storage permissions, then offers two ways to share. The request does not
        // wait for an answer, so the share dialog opens whether or not the permissions are
        // granted.
        share_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                premission();

                final Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.share_timetable_dialogbox);
                Window window = dialog.getWindow();
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                LinearLayout selectionWhatsapp = dialog.findViewById(R.id.selection_whatsapp);
                LinearLayout selectionFriend = dialog.findViewById(R.id.selection_friend);
                selectionFriend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The friends screen receives the timetable id, with comeFrom set to
                        // shareTimetable.
                        FriendsFragment friendsFragment = new FriendsFragment();
                        Bundle bundle = new Bundle();
                        Log.d(TAG,"Timetable ID before share time table");
                        int timeTableID = timetableID;
                        bundle.putInt("timetable_id", timetableID);
                        Log.d(TAG,"Time TAble ID"+timeTableID);
                        bundle.putString("comeFrom","shareTimetable");
                        friendsFragment.setArguments(bundle);
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.main_container, friendsFragment);
                        transaction.commit();
                    }

                });

                selectionWhatsapp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        PackageManager pm=getContext().getPackageManager();
                        Intent sendIntent = new Intent(Intent.EXTRA_INITIAL_INTENTS);
                        // Any exception thrown by sendReferral, including a null share code, is
                        // printed and shown as a short toast. The screen stays open.
                        try {
                            sendReferral(getContext());
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getContext(), "Please install whastapp ", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                dialog.show();

            }
        });

        // On Lollipop and newer, the layout's own toolbar gets a back handler that depends on the
        // mode. exsisting restarts MainActivity. login shows an exit dialog whose exit button
        // sends the user to the home screen without ending the process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar = view.findViewById(R.id.toolbar);
            if (any_user.equals("exsisting")) {
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getActivity(), MainActivity.class);
                        startActivity(i);

                    }
                });
            }

            if (any_user.equals("login")) {
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        final Dialog dialog = new Dialog(getContext());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.exit_dialog_box);
                        Window window = dialog.getWindow();
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        Button cancel = dialog.findViewById(R.id.cancel_btn);
                        Button exit = dialog.findViewById(R.id.exit_btn);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        exit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_HOME);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);

                            }
                        });
                        dialog.show();

                    }
                });
            }
        }

        // Moves the cursor to the end of the title and makes the field editable.
        schoolname_edit_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int position = schoolname_edit.getText().length();
                schoolname_edit.setSelection(position);
                schoolname_edit.setEnabled(true);
            }
        });

        // Each duration label reads like ( 10 mins ), so characters 2 and 3 give 10. The label
        // must hold at least four characters, or substring throws.
        morningmin = morning_interval_time_mins.getText().toString().substring(2,4);
        lunchmin = lunch_interval_time_mins.getText().toString().substring(2,4);
        evemin = eve_interval_time_mins.getText().toString().substring(2,4);
        dinnermin = dinner_interval_time_mins.getText().toString().substring(2,4);

        interval_morning_edit_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interval_morning_edit.setEnabled(true);
                morning_interval_time_layout.setEnabled(true);
                if(break_1_check.isChecked()){
                    break_1_check.setChecked(false);
                }


            }
        });

        interval_eve_edit_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interval_eve_edit.setEnabled(true);
                eve_interval_time_layout.setEnabled(true);
                if(break_3_check.isChecked()){
                    break_3_check.setChecked(false);
                }

            }
        });

        lunch_edit_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lunch_edit.setEnabled(true);
                lunch_interval_time_layout.setEnabled(true);
                if(break_2_check.isChecked()){
                    break_2_check.setChecked(false);
                }
            }
        });

        dinner_edit_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dinner_edit.setEnabled(true);
                dinner_interval_time_layout.setEnabled(true);
                if(break_4_check.isChecked()){
                    break_4_check.setChecked(false);
                }
            }
        });

        // Opens the class-box choice dialog. It sets showInClassBoxNeed to 1 on opening, and the
        // radio listeners keep titletext in step with the buttons. Only the choose button writes
        // the final 1 or 2.
        show_class_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window
                        .FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.show_in_classbox_dialogbox);
                Window window = dialog.getWindow();
                dialog.setCancelable(false);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                final RadioButton r_title = dialog.findViewById(R.id.r_title);
                final RadioButton title_teacher = dialog.findViewById(R.id.title_teacher);

                Button choosebtn = dialog.findViewById(R.id.choosebtn);
                showInClassBoxNeed = 1;
                if(titletext.equals("Title")){

                        r_title.setChecked(true);
                }
                else if(titletext.equals("Title, Room")){

                    title_teacher.setChecked(true);
                }
                else {

                        r_title.setChecked(true);
                }
                r_title.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            titletext = "Title";
                        } else {
                            titletext = "Title, Room";
                        }
                    }
                });

                title_teacher.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            titletext = "Title, Room";
                        } else {
                            titletext = "Title";
                        }
                    }
                });

                // With no stored timetable the preselection comes from titletext. Otherwise it
                // comes from the stored row, where 1 means title only and 2 means title and room.
                // A stored value other than these keeps the preselection made above.
                if(timetableID == 0) {
                    Log.d(TAG,"rtitle value"+r_title.getText().toString());
                    Log.d(TAG,"titleText value"+titletext);
                    if (titletext.equals("Title")) {
                        r_title.setChecked(true);
                    } else if (titletext.equals("Title, Room")) {
                        title_teacher.setChecked(true);
                    }
                }
                else {
                    SettingsInsertPojo tableLayouts = database.getSettingDao().fetchOneSettingbyTableID(timetableID);

                    if (tableLayouts != null) {
                        Log.d(TAG,"tableLayouts.getShowinclassbox() ="+tableLayouts.getShowinclassbox());

                        if (tableLayouts.getShowinclassbox() == 1) {

                            r_title.setChecked(true);
                        } else if (tableLayouts.getShowinclassbox() == 2) {

                            title_teacher.setChecked(true);
                        }
                    }
                }
                choosebtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If neither button is checked, choose does nothing, and the dialog, which
                        // cannot be cancelled, stays open.
                        if(r_title.isChecked()){
                            showInClassBoxNeed = 1;
                            titletext = "Title";
                            dialog.dismiss();
                        }
                        else if(title_teacher.isChecked()){
                            showInClassBoxNeed = 2;
                            titletext = "Title, Room";
                            dialog.dismiss();
                        }

                    }
                });
                dialog.show();
            }
        });

        // Start-day picker. Monday is checked first, then a button whose text equals the current
        // label replaces it. If no button matches, Monday stays selected.
        start_week_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window
                        .FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.start_week_dialogbox);
                Window window = dialog.getWindow();
                dialog.setCancelable(false);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                final RadioGroup radioGroup = dialog.findViewById(R.id.radioSex) ;
                Button choosebtn = dialog.findViewById(R.id.permission);
                final RadioButton RadioButton1 = dialog.findViewById(R.id.monday) ;
                final RadioButton RadioButton2 = dialog.findViewById(R.id.tuesday) ;
                final RadioButton RadioButton3 = dialog.findViewById(R.id.wednesday) ;
                final RadioButton RadioButton4 = dialog.findViewById(R.id.thursday) ;
                final RadioButton RadioButton5 = dialog.findViewById(R.id.friday) ;
                final RadioButton RadioButton6 = dialog.findViewById(R.id.saturday) ;
                final RadioButton RadioButton7 = dialog.findViewById(R.id.sunday) ;
                RadioButton1.setChecked(true);
                // The current label is captured before the next lines overwrite it with Monday's
                // text, so the search below still matches the old value.
                String StartWeekText = startweek_text.getText().toString();
                int radioId = radioGroup.getCheckedRadioButtonId();
                startweek_text.setText(RadioButton1.getText().toString());
                RadioButton radioMale = dialog.findViewById(radioId);
                if(RadioButton1.getText().equals(StartWeekText)){

                    RadioButton1.setChecked(true);
                }
                else if(RadioButton2.getText().equals(StartWeekText)){

                    RadioButton2.setChecked(true);
                }
                else if(RadioButton3.getText().equals(StartWeekText)){

                    RadioButton3.setChecked(true);
                }
                else if(RadioButton4.getText().equals(StartWeekText)){

                    RadioButton4.setChecked(true);
                }
                else if(RadioButton5.getText().equals(StartWeekText)){

                    RadioButton5.setChecked(true);
                }
                else if(RadioButton6.getText().equals(StartWeekText)){

                    RadioButton6.setChecked(true);
                }
                else if(RadioButton7.getText().equals(StartWeekText)){

                    RadioButton7.setChecked(true);
                }
                // Choose reads the group's checked button and copies its text into the start-day
                // label.
                choosebtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        int radioId = radioGroup.getCheckedRadioButtonId();
                        RadioButton rb = dialog.findViewById(radioId);
                        rb.setChecked(true);
                        startweek_text.setText(rb.getText());
                    }
                });
                dialog.show();

            }
        });

        // End-day picker. It matches the current label the same way as the start picker, with
        // Sunday checked first.
        end_week_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window
                        .FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.end_week_dialogbox);
                Window window = dialog.getWindow();
                dialog.setCancelable(false);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                final RadioGroup radioGroup = dialog.findViewById(R.id.radioSex) ;
                Button choosebtn = dialog.findViewById(R.id.permission);
                final RadioButton RadioButton1 = dialog.findViewById(R.id.monday) ;
                final RadioButton RadioButton2 = dialog.findViewById(R.id.tuesday) ;
                final RadioButton RadioButton3 = dialog.findViewById(R.id.wednesday) ;
                final RadioButton RadioButton4 = dialog.findViewById(R.id.thursday) ;
                final RadioButton RadioButton5 = dialog.findViewById(R.id.friday) ;
                final RadioButton RadioButton6 = dialog.findViewById(R.id.saturday) ;
                final RadioButton RadioButton7 = dialog.findViewById(R.id.sunday) ;
                RadioButton7.setChecked(true);
                // The current label is captured before it is overwritten with Friday's text, so
                // the search below still matches the old value.
                String StartWeekText = endweek_text.getText().toString();
                int radioId = radioGroup.getCheckedRadioButtonId();
                endweek_text.setText(RadioButton5.getText().toString());
                RadioButton radioMale = dialog.findViewById(radioId);
                if(RadioButton1.getText().equals(StartWeekText)){

                    RadioButton1.setChecked(true);
                }
                else if(RadioButton2.getText().equals(StartWeekText)){

                    RadioButton2.setChecked(true);
                }
                else if(RadioButton3.getText().equals(StartWeekText)){

                    RadioButton3.setChecked(true);
                }
                else if(RadioButton4.getText().equals(StartWeekText)){

                    RadioButton4.setChecked(true);
                }
                else if(RadioButton5.getText().equals(StartWeekText)){

                    RadioButton5.setChecked(true);
                }
                else if(RadioButton6.getText().equals(StartWeekText)){

                    RadioButton6.setChecked(true);
                }

                else if(RadioButton7.getText().equals(StartWeekText)){

                    RadioButton7.setChecked(true);
                }

                choosebtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        int radioId = radioGroup.getCheckedRadioButtonId();
                        RadioButton rb = dialog.findViewById(radioId);
                        rb.setChecked(true);
                        endweek_text.setText(rb.getText());
                    }
                });
                dialog.show();

            }
        });

        class_length.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.class_length_dialog_box);
                Window window = dialog.getWindow();
                dialog.setCancelable(false);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                Button friend_btn = dialog.findViewById(R.id.permission);
                final TextView minute  = dialog.findViewById(R.id.minute_text);

                ImageView increase = dialog.findViewById(R.id.increase);
                ImageView decrease = dialog.findViewById(R.id.decrease);
                // number is parsed from the label's first word, so both 50 and 50 mins give 50. A
                // label that does not start with digits makes parseInt throw.
                number = Integer.parseInt(class_length_text.getText().toString().split(" ")[0]);
                minute.setText(String.valueOf(number));

                increase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        number+=5;
                        // The class length moves in steps of 5 between 30 and 240 minutes. number
                        // is reloaded from the current length each time this dialog opens.
                        if(number>= 240) {
                            number = 240;
                            minute.setText(String.valueOf(number));
                        }
                        minute.setText(String.valueOf(number));
                    }
                });
                decrease.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        number-=5;
                        if(number <= 30) {
                            number = 30;
                            minute.setText(String.valueOf(number));
                        }
                        minute.setText(String.valueOf(number));
                    }
                });
                // Confirm writes only the bare number into the label, for example 55. Every reader
                // of this label takes its first word, so either form works.
                friend_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        class_length_text.setText(minute.getText().toString());
                    }
                });

                dialog.show();
            }
        });

        // Class-start picker. The three pick fields are cleared first, so the confirm step can
        // tell which parts were supplied by a tap or by the adapters' preselection.
        start_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                classStartTime = null;
                classStartam  = null;
                classStartMin = null;


                final Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.class_start_dialogbox);
                Window window = dialog.getWindow();
                dialog.setCancelable(false);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                Button choose = dialog.findViewById(R.id.permission);
                recyclerView = dialog.findViewById(R.id.class_start_recycler);
                recyclerView.setHasFixedSize(true);
                mlayoutManager = new GridLayoutManager(getContext(), 6);
                recyclerView.setLayoutManager(mlayoutManager);
                data = new ArrayList<>();
                String classStart = class_start_text.getText().toString();
                // The label is split by position, so it must read like 08:30AM: hour at 0 to 1,
                // minutes at 3 to 4 and half-day at 5 to 6. A shorter label makes substring throw.
                classStartTimeadap = classStart.substring(0,2);
                classStartMinadap = classStart.substring(3,5);
                classStartamadap = classStart.substring(5,7);
                Log.d(TAG,"Classstart time seperate"+classStartTimeadap + ", "+ classStartMinadap + ", "+classStartamadap );


                // One cell per hour, 24 cells, laid out six to a row.
                for (int i = 0; i < time.length; i++) {
                    data.add(new ClassStartTimePojo(time[i], zone[i]));
                }
                // The adapters are created after the split above because they read the *adap
                // fields while binding.
                SettingFragment.adapter = new ClassStartTimeAdapter(getContext(), data);

                recyclerView.setAdapter(SettingFragment.adapter);

                //minute
                recyclerView1 = dialog.findViewById(R.id.class_start_minute_recycler);
                // The minute grid uses the second static recycler, also six cells to a row.
                recyclerView1.setHasFixedSize(true);
                nlayoutManager = new GridLayoutManager(getContext(), 6);
                recyclerView1.setLayoutManager(nlayoutManager);
                data1 = new ArrayList<>();

                for(int i=0;i<minute.length;i++)
                {
                    data1.add(new ClassStartMinutePojo(minute[i]));
                }
                adapter1 = new ClassStartMinuteAdapter(getContext(),data1);
                recyclerView1.setAdapter(adapter1);

                choose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                        // The adapters fill the pick fields when they bind the preselected cells,
                        // so these are usually already set. If all three are null, the default
                        // 08:30AM is used. If only some are null, each missing part gets its own
                        // default: 08, :00 or AM.
                        if(classStartTime == null && classStartMin == null && classStartam == null){
                            classStartTime ="08";
                            classStartMin = ":30";
                            classStartam  = "AM";

                        }
                        else {
                            if(classStartTime == null )
                                classStartTime = "08";
                            if(classStartMin == null)
                                classStartMin = ":00";
                            if(classStartam  == null)
                                classStartam = "AM";
                        }

                        // The parts are joined with no spaces, so 08 + :30 + AM gives 08:30AM, the
                        // same shape the split above expects next time.
                        class_start_text.setText(classStartTime + classStartMin+ classStartam);
                    }
                });
                dialog.show();
            }
        });

        // Break 1 dialog. It enables the row, loads the minute count into mins and builds the grid
        // of positions. Minute and position changes are written into the labels at once, while the
        // title is applied only on choose.
        interval_morning_edit_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                num = 1;
                morning_interval_time_layout.setEnabled(true);
                final Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.break_time_dialogbox);
                Window window = dialog.getWindow();
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                Button choose = dialog.findViewById(R.id.permission);
                final EditText interval_title = dialog.findViewById(R.id.interval_title);
                TextView minute_text = dialog.findViewById(R.id.minute_text);
                TextView minute_textmins = dialog.findViewById(R.id.minute_textmins);
                // The label reads like ( 10 mins ). Removing every non-digit leaves 10, which
                // seeds mins. A label with no digits leaves an empty string, and parseInt throws.
                String morningtimemin = morning_interval_time_mins.getText().toString();
                morningtimemin = (morningtimemin.replaceAll("[^0-9]", ""));
                Log.d(TAG,"Morning getTime"+morningtimemin);
                mins = Integer.parseInt(morningtimemin);
                final ImageView close = dialog.findViewById(R.id.close_btn);
                interval_title.setText(interval_morning_edit.getText().toString());
                // The title is captured before the box is cleared below. Clearing it runs the
                // check listener, which resets the field to its default text.
                final String morningTitle = interval_morning_edit.getText().toString();
                interval_title.setSelection(interval_title.getText().toString().length());
                // Unchecking removes break 1 from IdsSet while the dialog is open. Both close and
                // choose check it again.
                break_1_check.setChecked(false);

                final ImageView increase = dialog.findViewById(R.id.increase);
                final ImageView decrease = dialog.findViewById(R.id.decrease);
                final ImageView increase_mins = dialog.findViewById(R.id.increasemins);
                final ImageView decrease_mins = dialog.findViewById(R.id.decreasemins);
                recyclerView = dialog.findViewById(R.id.break_time_recycler);
                recyclerView.setHasFixedSize(true);
                mlayoutManager = new GridLayoutManager(getContext(), 3);
                recyclerView.setLayoutManager(mlayoutManager);
                break_time_data = new ArrayList<>();

                for(int i=0;i<breaktime.length;i++)
                {
                    break_time_data.add(new BreakTimePojo(breaktime[i]));
                }
                // Read before the adapter is created, because the adapter compares each row
                // against morningafter to mark the current position.
                morningafter = morning_interval_time.getText().toString();
                SettingFragment.adapter = new BreakTimeAdapter(getContext(),break_time_data);
                recyclerView.setAdapter(SettingFragment.adapter);
                minute_textmins.setText(morningtimemin);
                increase_mins.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // There is no upper bound here. Each tap writes the new value into the
                        // dialog and the break label, so 10 becomes 15 and the label reads ( 15
                        // mins ).
                        mins+=5;
                        minute_textmins.setText(String.valueOf(mins));
                        minute_textmins.setText(String.valueOf(mins));
                        morning_interval_time_mins.setText("( "+mins+" mins )");

                    }
                });
                decrease_mins.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The lower bound is 5, so a tap at 5 leaves mins at 5.
                        mins -=5;
                        if(mins <= 5 ){
                            mins = 5;
                            minute_textmins.setText(String.valueOf(mins));}

                        minute_textmins.setText(String.valueOf(mins));
                        morning_interval_time_mins.setText("( "+mins+" mins )");
                    }
                });
                // Close restores only the title captured on opening. The minutes and position
                // already written into the labels stay as they are.
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        interval_morning_edit.setText(morningTitle);
                        break_1_check.setChecked(true);
                    }
                });

                // Choose applies the edited title. Checking the box adds break 1 back to IdsSet
                // and puts in a default title if the field is empty.
                choose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                        interval_morning_edit.setText(interval_title.getText().toString());
                        break_1_check.setChecked(true);
                    }
                });
                dialog.show();
            }
        });

        // Break 2 dialog. It loads mins from the break-2 label, builds the position grid with the
        // lunch adapter and writes minute changes into the label at once.
        lunch_edit_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                num = 1;
                final Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.break_time_dialogbox_lunch);
                Window window = dialog.getWindow();
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                Button choose = dialog.findViewById(R.id.permission);

                final EditText interval_title = dialog.findViewById(R.id.interval_title);
                TextView minute_text = dialog.findViewById(R.id.minute_text);
                TextView minute_textmins = dialog.findViewById(R.id.minute_textmins);
                // A label such as ( 30 mins ) reduces to 30, which seeds mins. A label with no
                // digits makes parseInt throw.
                String lunchtimemin = lunch_interval_time_mins.getText().toString();
                lunchtimemin = (lunchtimemin.replaceAll("[^0-9]", ""));
                Log.d(TAG,"Morning getTime"+lunchtimemin);
                mins = Integer.parseInt(lunchtimemin);

                final ImageView close = dialog.findViewById(R.id.close_btn);
                interval_title.setText(lunch_edit.getText().toString());
                // Captured before the box is cleared below, because clearing it resets the field
                // to its default text.
                final String lunchTitle = lunch_edit.getText().toString();

                interval_title.setSelection(interval_title.getText().toString().length());
                break_2_check.setChecked(false);

                final ImageView increase = dialog.findViewById(R.id.increase);
                final ImageView decrease = dialog.findViewById(R.id.decrease);
                final ImageView increase_mins = dialog.findViewById(R.id.increasemins);
                final ImageView decrease_mins = dialog.findViewById(R.id.decreasemins);

                recyclerView = dialog.findViewById(R.id.break_time_recycler);
                recyclerView.setHasFixedSize(true);
                mlayoutManager = new GridLayoutManager(getContext(), 3);
                recyclerView.setLayoutManager(mlayoutManager);

                break_time_data = new ArrayList<>();

                for(int i=0;i<breaktime.length;i++)
                {
                    break_time_data.add(new BreakTimePojo(breaktime[i]));
                }
                // Read before the adapter is set, so the lunch adapter can mark the row matching
                // the current position.
                lunchafter = lunch_time.getText().toString();
                SettingFragment.adapter = new BreakTimeAdapterLunch(getContext(),break_time_data);
                recyclerView.setAdapter(SettingFragment.adapter);
                minute_textmins.setText(lunchtimemin);
                increase_mins.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No upper bound. Each tap writes the new value into the dialog and into
                        // the break-2 label straight away.
                        mins+=5;

                        minute_textmins.setText(String.valueOf(mins));
                        minute_textmins.setText(String.valueOf(mins));
                        lunch_interval_time_mins.setText("( "+mins+" mins )");

                    }
                });
                decrease_mins.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        mins -=5;

                        // The lower bound is 5, so a tap at 5 leaves mins at 5.
                        if(mins <= 5 ){
                            mins = 5;
                            minute_textmins.setText(String.valueOf(mins));}

                        minute_textmins.setText(String.valueOf(mins));
                        lunch_interval_time_mins.setText("( "+mins+" mins )");
                    }
                });
                // Close restores only the captured title. Minutes and position already written
                // stay.
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        lunch_edit.setText(lunchTitle);
                        break_2_check.setChecked(true);
                    }
                });
                // Choose applies the edited title. Checking the box adds 2 back to IdsSet.
                choose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                        lunch_edit.setText(interval_title.getText().toString());
                        break_2_check.setChecked(true);
                    }
                });
                dialog.show();
            }
        });

        // Break 3 dialog. It uses the same flow with the evening adapter and the break-3 labels.
        interval_eve_edit_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                num = 1;
                final Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.break_time_dialogbox_eve);
                Window window = dialog.getWindow();
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                Button choose = dialog.findViewById(R.id.permission);

                final EditText interval_title = dialog.findViewById(R.id.interval_title);
                TextView minute_text = dialog.findViewById(R.id.minute_text);
                TextView minute_textmins = dialog.findViewById(R.id.minute_textmins);
                final ImageView close = dialog.findViewById(R.id.close_btn);
                interval_title.setText(interval_eve_edit.getText().toString());
                // Captured before the box is cleared on the next lines, since clearing resets the
                // field to its default text.
                final String eveTitle = interval_eve_edit.getText().toString();

                interval_title.setSelection(interval_title.getText().toString().length());
                break_3_check.setChecked(false);

                String evetimemin = eve_interval_time_mins.getText().toString();
                evetimemin = (evetimemin.replaceAll("[^0-9]", ""));
                Log.d(TAG,"Morning getTime"+evetimemin);

                // A label such as ( 15 mins ) reduces to 15. A label with no digits makes parseInt
                // throw.
                mins = Integer.parseInt(evetimemin);


                final ImageView increase = dialog.findViewById(R.id.increase);
                final ImageView decrease = dialog.findViewById(R.id.decrease);
                final ImageView increase_mins = dialog.findViewById(R.id.increasemins);
                final ImageView decrease_mins = dialog.findViewById(R.id.decreasemins);
                recyclerView = dialog.findViewById(R.id.break_time_recycler);
                recyclerView.setHasFixedSize(true);
                mlayoutManager = new GridLayoutManager(getContext(), 3);
                recyclerView.setLayoutManager(mlayoutManager);
                break_time_data = new ArrayList<>();

                for(int i=0;i<breaktime.length;i++)
                {
                    break_time_data.add(new BreakTimePojo(breaktime[i]));
                }
                // Read before the adapter is set, so the evening adapter can mark the row matching
                // the current position.
                eveafter = eve_interval_time.getText().toString();
                SettingFragment.adapter = new BreakTimeAdapterEvening(getContext(),break_time_data);
                recyclerView.setAdapter(SettingFragment.adapter);

                minute_textmins.setText(evetimemin);
                increase_mins.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No upper bound. Each tap writes the new value into the break-3 label
                        // straight away.
                        mins+=5;

                        minute_textmins.setText(String.valueOf(mins));
                        minute_textmins.setText(String.valueOf(mins));
                        eve_interval_time_mins.setText("( "+mins+" mins )");
                    }
                });
                decrease_mins.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        mins -=5;

                        // The lower bound is 5.
                        if(mins <= 5 ){
                            mins = 5;
                            minute_textmins.setText(String.valueOf(mins));}

                        minute_textmins.setText(String.valueOf(mins));
                        eve_interval_time_mins.setText("( "+mins+" mins )");
                    }
                });
                // Close restores only the captured title and checks the box again.
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        interval_eve_edit.setText(eveTitle);
                        break_3_check.setChecked(true);
                    }
                });
                // Choose applies the edited title. Checking the box adds 3 back to IdsSet.
                choose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                        interval_eve_edit.setText(interval_title.getText().toString());
                        break_3_check.setChecked(true);
                    }
                });
                dialog.show();
            }
        });

        // Break 4 dialog. It uses the same flow with the dinner adapter and the break-4 labels.
        dinner_edit_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                num = 1;
                final Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.break_time_dialogbox_dinner);
                Window window = dialog.getWindow();
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                Button choose = dialog.findViewById(R.id.permission);
                final ImageView close = dialog.findViewById(R.id.close_btn);


                final EditText interval_title = dialog.findViewById(R.id.interval_title);
                TextView minute_text = dialog.findViewById(R.id.minute_text);
                TextView minute_textmins = dialog.findViewById(R.id.minute_textmins);
                interval_title.setText(dinner_edit.getText().toString());
                // Captured before the box is cleared two lines down, because clearing it resets
                // the field to its default text.
                final String dinnerTitle = dinner_edit.getText().toString();
                interval_title.setSelection(interval_title.getText().toString().length());
                break_4_check.setChecked(false);

                String dinnertimemin = dinner_interval_time_mins.getText().toString();
                dinnertimemin = (dinnertimemin.replaceAll("[^0-9]", ""));
                Log.d(TAG,"Morning getTime"+dinnertimemin);

                // A label such as ( 20 mins ) reduces to 20. A label with no digits makes parseInt
                // throw.
                mins = Integer.parseInt(dinnertimemin);

                final ImageView increase = dialog.findViewById(R.id.increase);
                final ImageView decrease = dialog.findViewById(R.id.decrease);
                final ImageView increase_mins = dialog.findViewById(R.id.increasemins);
                final ImageView decrease_mins = dialog.findViewById(R.id.decreasemins);
                recyclerView = dialog.findViewById(R.id.break_time_recycler);
                recyclerView.setHasFixedSize(true);
                mlayoutManager = new GridLayoutManager(getContext(), 3);
                recyclerView.setLayoutManager(mlayoutManager);
                break_time_data = new ArrayList<>();

                for(int i=0;i<breaktime.length;i++)
                {
                    break_time_data.add(new BreakTimePojo(breaktime[i]));
                }
                // Read before the adapter is set, so the dinner adapter can mark the row matching
                // the current position.
                dinnerafter = dinner_time.getText().toString();
                SettingFragment.adapter = new BreakTimeAdapterDinner(getContext(),break_time_data);
                recyclerView.setAdapter(SettingFragment.adapter);
                minute_textmins.setText(dinnertimemin);
                increase_mins.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No upper bound. Each tap writes the new value into the break-4 label
                        // straight away.
                        mins+=5;

                        minute_textmins.setText(String.valueOf(mins));
                        minute_textmins.setText(String.valueOf(mins));
                        dinner_interval_time_mins.setText("( "+mins+" mins )");

                    }
                });
                decrease_mins.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mins -=5;
                        // The lower bound is 5.
                        if(mins <= 5 ){
                            mins = 5;
                            minute_textmins.setText(String.valueOf(mins));}

                        minute_textmins.setText(String.valueOf(mins));
                        dinner_interval_time_mins.setText("( "+mins+" mins )");
                    }
                });
                // Close restores only the captured title and checks the box again.
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        dinner_edit.setText(dinnerTitle);
                        break_4_check.setChecked(true);
                    }
                });
                // Choose applies the edited title. Checking the box adds 4 back to IdsSet.
                choose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                        dinner_edit.setText(interval_title.getText().toString());
                        break_4_check.setChecked(true);
                    }
                });
                dialog.show();
            }
        });

        // Each of these boxes keeps its flag field at 1 when checked and 0 when not.
        // PostSettingsDetails reads the flags, while UpdateSettingsDetails reads the boxes
        // directly.
        startfrom_zero.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    startFromZero = 1;
                }
                else {
                    startFromZero = 0;
                }
            }
        });
        start_time_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    startTimeNeed = 1;
                }
                else {
                    startTimeNeed = 0;
                }
            }
        });
        end_time_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    endTimeNeed = 1;
                }
                else {
                    endTimeNeed = 0;
                }
            }
        });
        show_breaks_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    showBreaksNeed = 1;
                }
                else {
                    showBreaksNeed = 0;
                }
            }
        });
        // Checking a break adds its number to IdsSet, sets its flag to 1, switches its three
        // labels to the checked colour and fills in a default title when the field is empty.
        // Unchecking removes the number, sets the flag to 0, resets the title to the default and
        // switches the labels to the unchecked colour.
        break_1_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    IdsSet.add(1);
                    break1need = 1;
                    Log.d(TAG,"IDS Count Break1 "+ IdsSet.size());
                    interval_morning_edit.setTextColor(Color.parseColor("#000000"));
                    morning_interval_time.setTextColor(Color.parseColor("#000000"));
                    morning_interval_time_mins.setTextColor(Color.parseColor("#000000"));
                    if(interval_morning_edit.getText().toString().isEmpty()){
                        interval_morning_edit.setText("Break");
                    }

                }

                else {
                    break1need = 0;
                    IdsSet.remove(1);
                    Log.d(TAG,"IDS Count Break1"+ IdsSet.size());
                    interval_morning_edit.setText("Break");
                    interval_morning_edit.setTextColor(Color.parseColor("#aaaaaf"));
                    morning_interval_time.setTextColor(Color.parseColor("#aaaaaf"));
                    morning_interval_time_mins.setTextColor(Color.parseColor("#aaaaaf"));
                }

            }
        });
        // Same rules for break 2, with Lunch as its default title.
        break_2_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    IdsSet.add(2);
                    break2need = 1;
                    Log.d(TAG,"IDS Count Break2 "+ IdsSet.size());
                    lunch_edit.setTextColor(Color.parseColor("#000000"));
                    lunch_time.setTextColor(Color.parseColor("#000000"));
                    lunch_interval_time_mins.setTextColor(Color.parseColor("#000000"));
                    if(lunch_edit.getText().toString().isEmpty()){
                        lunch_edit.setText("Lunch");
                    }
                }
                else {
                    break2need = 0;
                    IdsSet.remove(2);
                    Log.d(TAG,"IDS Count Break2 "+ IdsSet.size());
                    lunch_edit.setText("Lunch");
                    lunch_edit.setTextColor(Color.parseColor("#aaaaaf"));
                    lunch_time.setTextColor(Color.parseColor("#aaaaaf"));
                    lunch_interval_time_mins.setTextColor(Color.parseColor("#aaaaaf"));
                }
            }
        });
        // Same rules for break 3, with Break2 as its default title.
        break_3_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    IdsSet.add(3);
                    break3need = 1;
                    Log.d(TAG,"IDS Count Break3"+ IdsSet.size());
                    interval_eve_edit.setTextColor(Color.parseColor("#000000"));
                    eve_interval_time.setTextColor(Color.parseColor("#000000"));
                    eve_interval_time_mins.setTextColor(Color.parseColor("#000000"));
                    if(interval_eve_edit.getText().toString().isEmpty()){
                        interval_eve_edit.setText("Break2");
                    }

                }
                else {
                    break3need = 0;
                    IdsSet.remove(3);
                    Log.d(TAG,"IDS Count Break3"+ IdsSet.size());
                    interval_eve_edit.setText("Break2");
                    interval_eve_edit.setTextColor(Color.parseColor("#aaaaaf"));
                    eve_interval_time.setTextColor(Color.parseColor("#aaaaaf"));
                    eve_interval_time_mins.setTextColor(Color.parseColor("#aaaaaf"));
                }
            }
        });
        // Same rules for break 4, with Dinner as its default title.
        break_4_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    IdsSet.add(4);
                    break4need = 1;
                    Log.d(TAG,"IDS Count Break4"+ IdsSet.size());
                    dinner_edit.setTextColor(Color.parseColor("#000000"));
                    dinner_time.setTextColor(Color.parseColor("#000000"));
                    dinner_interval_time_mins.setTextColor(Color.parseColor("#000000"));
                    if(dinner_edit.getText().toString().isEmpty()){
                        dinner_edit.setText("Dinner");
                    }

                }
                else {
                    break4need = 0;
                    IdsSet.remove(4);
                    Log.d(TAG,"IDS Count Break4"+ IdsSet.size());
                    dinner_edit.setText("Dinner");
                    dinner_edit.setTextColor(Color.parseColor("#aaaaaf"));
                    dinner_time.setTextColor(Color.parseColor("#aaaaaf"));
                    dinner_interval_time_mins.setTextColor(Color.parseColor("#aaaaaf"));
                }
            }
        });


        // The boxes may have been checked above, before any listener existed, so IdsSet is rebuilt
        // from them here. Adding a number that is already in the set changes nothing.
        if(break_1_check.isChecked()) IdsSet.add(1);
        if(break_2_check.isChecked()) IdsSet.add(2);
        if(break_3_check.isChecked()) IdsSet.add(3);
        if(break_4_check.isChecked()) IdsSet.add(4);

        return view;
    }


    /**
     * Saves an existing timetable. It builds the settings row from the form and updates it when a
     * row for timetableID exists, or inserts it otherwise. It then replaces the break rows with
     * one per number in IdsSet, records navigation state in preferences, hands everything to
     * SettingServices with task update and leaves the screen.
     */
    public void UpdateSettingsDetails() {

        listOfBreak  = new ArrayList<>();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("layout_settings",Context.MODE_PRIVATE);
        SettingsInsertPojo settingsInsertPojo = new SettingsInsertPojo();
        Log.d(TAG,"LocalTimeTableID "+local_timetableID);
        // The row id comes from getSettingDetails. The timetable id goes into both the
        // return-table and table id fields.
        settingsInsertPojo.setId(local_timetableID);
        settingsInsertPojo.setReturnTableID(timetableID);
        settingsInsertPojo.setTable_id(timetableID);
        settingsInsertPojo.setUser_id(userID);
        settingsInsertPojo.setTitle(schoolname_edit.getText().toString());
        settingsInsertPojo.setWeek_start(startweek_text.getText().toString());
        settingsInsertPojo.setWeek_end(endweek_text.getText().toString());
        settingsInsertPojo.setNo_of_class(no_of_class_text.getSelectedItem().toString());
        // Only the first word of the label is stored, so 50 mins is saved as 50.
        settingsInsertPojo.setClass_length(class_length_text.getText().toString().split(" ")[0]);
        settingsInsertPojo.setClass_starts(class_start_text.getText().toString());
        settingsInsertPojo.setHighlight_color(highLightColor);
        settingsInsertPojo.setCode(timetableCode);
        settingsInsertPojo.setShare(share);
        Log.d(TAG,"share value before update"+share);
        settingsInsertPojo.setFirststartperoid(firststartperiod);
        // Here the flags are read from the boxes themselves, not from the mirrored int fields.
        if(startfrom_zero.isChecked())
        {
            Log.d(TAG,"period is checked 1");
            settingsInsertPojo.setPeriod_from_zero(1);

        }
        else
        {
            Log.d(TAG,"period is checked 0");
            settingsInsertPojo.setPeriod_from_zero(0);
        }
        if(show_breaks_check.isChecked())
        {
            settingsInsertPojo.setShow_break(1);
        }
        else
        {
            settingsInsertPojo.setShow_break(0);
        }
        if(end_time_check.isChecked())
        {
            settingsInsertPojo.setShow_end_time(1);
        }
        else
        {
            settingsInsertPojo.setShow_end_time(0);
        }
        if(start_time_check.isChecked())
        {
            settingsInsertPojo.setShow_start_time(1);
        }
        else
        {
            settingsInsertPojo.setShow_start_time(0);

        }

        settingsInsertPojo.setShowinclassbox(showInClassBoxNeed);
        // Display values come from the layout_settings preferences, with 0 or null when a key is
        // missing.
        if(sharedPreferences != null){
            settingsInsertPojo.setClassBoxTextSize(sharedPreferences.getInt("seekBar_classbox",0));
            settingsInsertPojo.setDayTimeTextSize(sharedPreferences.getInt("seekBar_daytime",0));
            settingsInsertPojo.setDividingLineTransparency(sharedPreferences.getInt("linetransparency_seekbar",0));
            settingsInsertPojo.setDayTimecolor(sharedPreferences.getString("day_color",null));
            settingsInsertPojo.setClassTimecolor(sharedPreferences.getString("class_color",null));
            // The divided-line colour is stored as an int. 0 and 1 give Black and 2 gives White;
            // any other value leaves the colour unset.
            if(sharedPreferences.getInt("dividedline_color",0) != 0){
                Log.d(TAG,"Divideline Color from Settings"+sharedPreferences.getInt("dividedline_color",0));
                if(sharedPreferences.getInt("dividedline_color",0) == 1){
                    settingsInsertPojo.setColor("Black");
                }
                else if(sharedPreferences.getInt("dividedline_color",0) == 2){
                    settingsInsertPojo.setColor("White");
                }
            }
            else {


                settingsInsertPojo.setColor("Black");
            }

        }
        else {
            settingsInsertPojo.setClassBoxTextSize(20);
            settingsInsertPojo.setDayTimeTextSize(20);
            settingsInsertPojo.setDividingLineTransparency(20);
            settingsInsertPojo.setShowdividingLine(0);
            settingsInsertPojo.setDayTimecolor(highLightColor);
            settingsInsertPojo.setClassTimecolor(classTimeColors);
            settingsInsertPojo.setColor("Black");
        }
        String selectQuery = "Select * from  settings where id="+timetableID;
        int tblCount = 0;
        try {
            // A failing count query is only printed, which leaves tblCount at 0 and sends the row
            // down the insert branch.
            tblCount = database.getSettingDao().getRowCount(timetableID);
        }
        catch (Exception e){
            e.printStackTrace();

        }
        if(tblCount > 0)
        {
            int result = 5;
            result = database.getSettingDao().updateSetting(settingsInsertPojo);
            Log.d(TAG,"UpdateLayout Settings"+result);


        }
        else {
            long id = 5;
            id =  database.getSettingDao().insertOnlySingleValue(settingsInsertPojo);
            Log.d(TAG," insert Settings Successfully "+id);

        }

        Bundle bundle = new Bundle();
        bundle.putString("comefrom","updatetimetable");

        bundle.putInt("timetable_id",timetableID);

        // Makes this timetable the current one in preferences, sets the back-button mode to
        // sidemenu and the login state to 3. Each commit finishes writing before the next line
        // runs.
        SharedPreferences timetablePref = getActivity().getSharedPreferences("timetable",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = timetablePref.edit();
        editor.putInt("timetable_id",this.timetableID);
        editor.commit();

        SharedPreferences backbutton = getActivity().getSharedPreferences("backbutton",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = backbutton.edit();
        editor1.putString("backbutton","sidemenu");
        editor1.commit();

        SharedPreferences loggedIn = getActivity().getSharedPreferences("logged_in",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2 = loggedIn.edit();
        editor2.putString("user","3");
        editor2.commit();
        int tblCount1 = 0;
        // Every break row stored under the loaded settings row is deleted before the loop writes
        // the checked ones. A break unchecked since loading therefore loses its row.
        tblCount1 = database.getBreakDao().getAllBreaks(local_timetableID).size();
        if(tblCount1 > 0) {
            database.getBreakDao().deleteAllBreaks(local_timetableID);
            Log.d(TAG, "Delete All Break Successfully ");
        }

        Log.d(TAG, "BREAKPOJO Id set" + IdsSet.size());

        // Each number 1 to 4 in IdsSet builds one break row from its labels. The position label
        // reads like After 3 Class and the duration like ( 10 mins ), so splitting both on spaces
        // and taking index 1 gives 3 and 10. Numbers outside 1 to 4 match no branch.
        for(Iterator<Integer> iterator = IdsSet.iterator(); iterator.hasNext(); ) {

            int data = iterator.next();
            {

                String selectQuery1 = "Select * from  breaks where break_id=1 and table_id="+timetableID;
                if (data == 1) {

                    BreakPojo breakPojo = new BreakPojo();

                        Log.d(TAG, "Before Update Idset value " + data);
                        String[] morningtime = morning_interval_time.getText().toString().split(" ");
                        String[] morningmins = morning_interval_time_mins.getText().toString().split(" ");
                        Log.d(TAG, "LocalBreak ID " + local_break1);
                        // The break row id loaded by getSettingDetails is reused, and the settings
                        // row id becomes the row's timetable id.
                        breakPojo.setId(local_break1);
                        breakPojo.setBreakID(data);
                        Log.d(TAG,"BREAK 1 UPDATE "+settingsInsertPojo.getId());
                        breakPojo.setTimetableID(local_timetableID);
                        breakPojo.setTitle(interval_morning_edit.getText().toString());
                        breakPojo.setAfter(morningtime[1]);
                        breakPojo.setDuration(morningmins[1]);

                        Log.d(TAG,"Before Update Break Need 1"+break1need);
                        // The need flag stored for the break is taken from its box at save time.
                        if(break_1_check.isChecked()){

                            breakPojo.setBreakneed(1);
                        }
                        else {

                            breakPojo.setBreakneed(0);
                        }


                    // listOfBreak collects every row built in this loop for SettingServices,
                    // whichever branch writes it to the database.
                    listOfBreak.add(breakPojo);

                    Log.d(TAG,"Before Update Query Breaks1 "+selectQuery1);
                    int tblCountBreak = 0;
                    try {
                        // Counts rows that match this break's loaded id within the settings row.
                        // Zero, including after a failed query, leads to insert.
                        tblCountBreak = database.getBreakDao().getRowCount(local_break1,local_timetableID);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();

                    }
                    if(tblCountBreak > 0)
                    {
                        int result = 5;

                        result = database.getBreakDao().updateBreak(breakPojo);


                        Log.d(TAG,"Before Update UpdateLayout Breaks1"+result);


                    }
                    else if(tblCountBreak == 0){

                        long id = 5;
                        id =  database.getBreakDao().insertOnlySingleValue(breakPojo);
                        Log.d(TAG,"Before Update insert Breaks1 Successfully "+id);

                    }

                }
                // Break 2 follows the same steps, reading the lunch labels and reusing
                // local_break2.
                if (data == 2) {

                    BreakPojo breakPojo1 = new BreakPojo();

                        Log.d(TAG, "Before Update Idset value " + data);
                        String[] lunchtime = lunch_time.getText().toString().split(" ");
                        String[] lunchmins = lunch_interval_time_mins.getText().toString().split(" ");
                        Log.d(TAG, "LocalBreak2 ID " + local_break2);
                        breakPojo1.setId(local_break2);
                        breakPojo1.setBreakID(data);
                        breakPojo1.setTimetableID(local_timetableID);
                        breakPojo1.setTitle(lunch_edit.getText().toString());
                        breakPojo1.setAfter(lunchtime[1]);
                        breakPojo1.setDuration(lunchmins[1]);
                        Log.d(TAG,"Before Update Break Need 2"+break2need);

                    if(break_2_check.isChecked()){

                        breakPojo1.setBreakneed(1);

                    }
                    else {

                        breakPojo1.setBreakneed(0);
                    }




                    listOfBreak.add(breakPojo1);
                    selectQuery1 = "Select * from  breaks where break_id=2 and table_id="+timetableID;
                    Log.d(TAG,"Before Update Query Breaks2 "+selectQuery1);
                    int tblCountBreak = 0;
                    try {
                        tblCountBreak = database.getBreakDao().getRowCount(local_break2,local_timetableID);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();

                    }
                    if(tblCountBreak > 0)
                    {
                        int result = 5;

                        result = database.getBreakDao().updateBreak(breakPojo1);

                        Log.d(TAG,"UpdateLayout Breaks2  "+result);



                    }
                    else if(tblCountBreak == 0){

                        long id = 5;

                        id =  database.getBreakDao().insertOnlySingleValue(breakPojo1);
                        Log.d(TAG," insert Breaks Successfully "+id);

                    }


                }
                // Break 3 follows the same steps, reading the evening labels and reusing
                // local_break3.
                if (data == 3) {

                    BreakPojo breakPojo2 = new BreakPojo();
                    {

                        String[] eventime = eve_interval_time.getText().toString().split(" ");
                        String[] evemins = eve_interval_time_mins.getText().toString().split(" ");
                        Log.d(TAG, "LocalBreak3 ID " + local_break3);
                        breakPojo2.setId(local_break3);
                        breakPojo2.setBreakID(data);
                        breakPojo2.setTimetableID(local_timetableID);
                        breakPojo2.setTitle(interval_eve_edit.getText().toString());
                        breakPojo2.setAfter(eventime[1]);
                        breakPojo2.setDuration(evemins[1]);
                        if(break_3_check.isChecked()){

                            breakPojo2.setBreakneed(1);
                        }
                        else {

                            breakPojo2.setBreakneed(0);
                        }



                    }

                    listOfBreak.add(breakPojo2);

                    selectQuery1 = "Select * from  breaks where break_id=3 and table_id="+timetableID;
                    Log.d(TAG,"Query Breaks "+selectQuery1);
                    int tblCountBreak = 0;
                    try {
                        tblCountBreak = database.getBreakDao().getRowCount(local_break3,local_timetableID);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();

                    }
                    Log.d(TAG,"tblCount "+tblCountBreak);
                    if(tblCountBreak > 0)
                    {
                        int result1 = 5;

                        result1 = database.getBreakDao().updateBreak(breakPojo2);


                        Log.d(TAG,"UpdateLayout Breaks 3 "+result1);



                    }
                    else if(tblCountBreak == 0){

                        long id = 5;

                        id =  database.getBreakDao().insertOnlySingleValue(breakPojo2);

                        Log.d(TAG," insert Breaks Successfully "+id);

                    }

                }
                // Break 4 follows the same steps, reading the dinner labels and reusing
                // local_break4.
                if(data == 4) {

                    BreakPojo breakPojo3 = new BreakPojo();
                    {
                        Log.d(TAG, "Idset value " + data);
                        String[] dinnertime = dinner_time.getText().toString().split(" ");
                        String[] dinnermins = dinner_interval_time_mins.getText().toString().split(" ");
                        Log.d(TAG, "LocalBreak4 ID " + local_break4);
                        breakPojo3.setId(local_break4);
                        breakPojo3.setBreakID(data);
                        breakPojo3.setTimetableID(local_timetableID);
                        breakPojo3.setTitle(dinner_edit.getText().toString());
                        Log.d(TAG,"Break Dinner "+dinner_edit.getText().toString());
                        breakPojo3.setAfter(dinnertime[1]);
                        breakPojo3.setDuration(dinnermins[1]);
                        Log.d(TAG,"Break Need 4"+break4need);
                        if(break_4_check.isChecked()){

                            breakPojo3.setBreakneed(1);
                        }
                        else {

                            breakPojo3.setBreakneed(0);
                        }


                    }
                    listOfBreak.add(breakPojo3);

                    selectQuery1 = "Select * from  breaks where break_id=4 and table_id="+timetableID;
                    Log.d(TAG,"Query Breaks "+selectQuery1);
                    int tblCountBreak = 0;
                    try {
                        tblCountBreak = database.getBreakDao().getRowCount(local_break4,local_timetableID);

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();

                    }
                    Log.d(TAG,"tblCount "+tblCountBreak);
                    if(tblCountBreak > 0)
                    {
                        int result1 = 5;

                        result1 = database.getBreakDao().updateBreak(breakPojo3);

                        Log.d(TAG,"UpdateLayout Breaks "+result1);



                    }
                    else if(tblCountBreak == 0){

                        long id = 5;
                        id =  database.getBreakDao().insertOnlySingleValue(breakPojo3);
                        Log.d(TAG," insert Breaks Successfully "+id);

                    }}
            }
        }


        // SettingServices receives the task name, the settings row, the break list and the
        // timetable id. The cast picks the Serializable overload of putExtra for the list.
        Intent intent = new Intent(getActivity(), SettingServices.class);
        intent.putExtra("task","update");
        intent.putExtra("parcel_data",settingsInsertPojo);
        intent.putExtra("break", (Serializable) listOfBreak);
        intent.putExtra("local_table_id",timetableID);
        getActivity().startService(intent);

        // In login mode the flow continues to WallpaperFragment. Any other non-null mode restarts
        // MainActivity on its home screen with this timetable's id and title. A null mode stays on
        // this screen.
        if(any_user != null) {
            if (any_user.equals("login")) {
                WallpaperFragment wallpaperFragment = new WallpaperFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.main_container, wallpaperFragment);
                transaction.commit();
            } else {
                Intent i = new Intent(thisActivity, MainActivity.class);
                i.putExtra("homeScreen", "FromSplash");
                i.putExtra("timeTableID", timetableID);
                i.putExtra("timeTableName", schoolname_edit.getText().toString());
                startActivity(i);
            }
        }

    }

    /**
     * Saves a new timetable. It inserts the settings row, reads back the newest row id and stores
     * it locally, then writes one break row per number in IdsSet tied to that id. It then starts
     * SettingServices with task post and moves to the next screen.
     */
    public void PostSettingsDetails() {
        // Focus is cleared from every text field before values are read, so the title field's
        // focus listener runs and hides the keyboard.
        schoolname_edit.clearFocus();
        interval_eve_edit.clearFocus();
        interval_morning_edit.clearFocus();
        dinner_edit.clearFocus();
        lunch_edit.clearFocus();
        listOfBreak  = new ArrayList<>();
        SettingsInsertPojo settingsInsertPojo = new SettingsInsertPojo();
        settingsInsertPojo.setUser_id(userID);
        settingsInsertPojo.setTitle(schoolname_edit.getText().toString());
        settingsInsertPojo.setWeek_start(startweek_text.getText().toString());
        settingsInsertPojo.setWeek_end(endweek_text.getText().toString());
        settingsInsertPojo.setNo_of_class(no_of_class_text.getSelectedItem().toString());
        settingsInsertPojo.setClass_length(class_length_text.getText().toString().split(" ")[0]);
        Log.d(TAG,"Class Starts "+ class_start_text.getText().toString());
        settingsInsertPojo.setClass_starts(class_start_text.getText().toString());
        Log.d(TAG,"Period Start From Zero "+startFromZero);
        settingsInsertPojo.setPeriod_from_zero(startFromZero);
        // The start-from-zero field and the first-period field are both set from startFromZero.
        settingsInsertPojo.setFirststartperoid(startFromZero);
        settingsInsertPojo.setShow_break(showBreaksNeed);
        settingsInsertPojo.setShow_end_time(endTimeNeed);
        settingsInsertPojo.setShow_start_time(startTimeNeed);
        settingsInsertPojo.setShowinclassbox(showInClassBoxNeed);
        settingsInsertPojo.setHighlight_color(highLightColor);
        // A new timetable has no share code yet.
        settingsInsertPojo.setCode(null);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("layout_settings",Context.MODE_PRIVATE);
        Log.d(TAG,"Divideline Color from Settings"+sharedPreferences.getInt("dividedline_color",0));
        if(sharedPreferences != null){
            settingsInsertPojo.setClassBoxTextSize(sharedPreferences.getInt("seekBar_classbox",0));
            settingsInsertPojo.setDayTimeTextSize(sharedPreferences.getInt("seekBar_daytime",0));
            settingsInsertPojo.setDividingLineTransparency(sharedPreferences.getInt("linetransparency_seekbar",0));
            settingsInsertPojo.setDayTimecolor(sharedPreferences.getString("day_color",null));
            settingsInsertPojo.setClassTimecolor(sharedPreferences.getString("class_color",null));
            // The divided-line int maps as in the update path: 0 and 1 give Black, 2 gives White,
            // and any other value leaves the colour unset.
            if(sharedPreferences.getInt("dividedline_color",0) != 0){
                Log.d(TAG,"Divideline Color from Settings"+sharedPreferences.getInt("dividedline_color",0));
                if(sharedPreferences.getInt("dividedline_color",0) == 1){
                    settingsInsertPojo.setColor("Black");
                }
                else if(sharedPreferences.getInt("dividedline_color",0) == 2){
                    settingsInsertPojo.setColor("White");
                }
            }
            else {


                settingsInsertPojo.setColor("Black");
            }
        }
        else {
            settingsInsertPojo.setClassBoxTextSize(20);
            settingsInsertPojo.setDayTimeTextSize(20);
            settingsInsertPojo.setDividingLineTransparency(20);
            settingsInsertPojo.setShowdividingLine(0);
            settingsInsertPojo.setDayTimecolor(highLightColor);
            settingsInsertPojo.setClassTimecolor(classTimeColors);
            settingsInsertPojo.setColor("Black");
        }

        // The returned long is only logged. The new id is read on the next lines with
        // getSettingLastRowID.
        long l = database.getSettingDao().insertOnlySingleValue(settingsInsertPojo);
       Log.d(TAG,"Inset Layout"+l);

        // retrieve last inserted setting ID
        int last_layout_id = 0;
        last_layout_id = database.getSettingDao().getSettingLastRowID();
       Log.d(TAG,"Get Last Inserted Setting ID "+last_layout_id);

        // timetable_id is set to 0 and local_timetable_id to the new row's id. The login state
        // below becomes 1.
        SharedPreferences timetableID = thisActivity.getSharedPreferences("timetable",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = timetableID.edit();
        editor.putInt("timetable_id",0);
        editor.putInt("local_timetable_id",last_layout_id);
        editor.commit();

        SharedPreferences backbutton = thisActivity.getSharedPreferences("backbutton",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor1 = backbutton.edit();
        editor1.putString("backbutton","sidemenu");
        editor1.commit();

        SharedPreferences loggedIn = thisActivity.getSharedPreferences("logged_in",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2 = loggedIn.edit();
        editor2.putString("user","1");
        editor2.commit();

        // Every break row is tied to last_layout_id. The break number also serves as the lookup
        // key for the count query, so a row is updated only if one with that number already exists
        // under the new id.
        for(Iterator<Integer> iterator = IdsSet.iterator(); iterator.hasNext(); ) {

            int data = iterator.next();
            if (data == 1) {

                BreakPojo breakPojo = new BreakPojo();
                // Splitting After 3 Class and ( 10 mins ) on spaces and taking index 1 gives 3 and
                // 10, as in the update path.
                String[] morningtime = morning_interval_time.getText().toString().split(" ");
                String[] morningmins = morning_interval_time_mins.getText().toString().split(" ");
                breakPojo.setBreakID(data);
                breakPojo.setTimetableID(last_layout_id);
                breakPojo.setTitle(interval_morning_edit.getText().toString());
                breakPojo.setAfter(morningtime[1]);
                breakPojo.setDuration(morningmins[1]);

                Log.d(TAG,"Break1 I"+data);
                Log.d(TAG,"DB Break Need 1"+break1need);
                if(break_1_check.isChecked()){

                    breakPojo.setBreakneed(1);
                }
                else {

                    breakPojo.setBreakneed(0);
                }


                listOfBreak.add(breakPojo);

                String selectQuery1 = "Select * from  breaks where table_id="+last_layout_id;
                Log.d(TAG,"Query Breaks1 "+selectQuery1);
                int tblCount = 0;
                try {
                    tblCount = database.getBreakDao().getRowCount(data,last_layout_id);
                }
                catch (Exception e)
                {
                    e.printStackTrace();

                }
                if(tblCount > 0)
                {
                    int result = 5;

                    result = database.getBreakDao().updateBreak(breakPojo);


                     Log.d(TAG,"UpdateLayout Breaks1 Successfully "+result);



                }
                else if(tblCount == 0){

                    long id = 5;


                    id =  database.getBreakDao().insertOnlySingleValue(breakPojo);

                    Log.d(TAG," insert Breaks1 Successfully "+id);

                }

            }
            // Break 2 follows the same steps with the lunch labels.
            if (data == 2) {


                    BreakPojo breakPojo1 = new BreakPojo();
                    String[] lunchtime = lunch_time.getText().toString().split(" ");
                    String[] lunchmmins = lunch_interval_time_mins.getText().toString().split(" ");
                    breakPojo1.setBreakID(data);
                    breakPojo1.setTimetableID(last_layout_id);
                    breakPojo1.setTitle(lunch_edit.getText().toString());
                    breakPojo1.setAfter(lunchtime[1]);
                    breakPojo1.setDuration(lunchmmins[1]);
                    Log.d(TAG,"Break Need 2 "+break2need);

                if(break_2_check.isChecked()){

                    breakPojo1.setBreakneed(1);
                }
                else {

                    breakPojo1.setBreakneed(0);
                }

                listOfBreak.add(breakPojo1);
                int tblCount1 = 0;
                try {
                    tblCount1 = database.getBreakDao().getRowCount(data,last_layout_id);
                }
                catch (Exception e)
                {
                    e.printStackTrace();

                }
                if(tblCount1 > 0)
                {
                    long id1 = 5;

                    id1 =  database.getBreakDao().updateBreak(breakPojo1);

                    Log.d(TAG,"UpdateLayout Breaks2 Successfully "+id1);



                }
                else if(tblCount1 == 0){

                    long id1 = 5;
                    id1 =  database.getBreakDao().insertOnlySingleValue(breakPojo1);
                    Log.d(TAG," insert Breaks2 Successfully "+id1);

                }



            }
            // Break 3 follows the same steps with the evening labels.
            if (data == 3) {


                        BreakPojo breakPojo2 = new BreakPojo();
                        String[] eventime = eve_interval_time.getText().toString().split(" ");
                        String[] evemmins = eve_interval_time_mins.getText().toString().split(" ");
                        breakPojo2.setBreakID(data);
                        breakPojo2.setTimetableID(last_layout_id);
                        breakPojo2.setTitle(interval_eve_edit.getText().toString());
                        breakPojo2.setAfter(eventime[1]);
                        breakPojo2.setDuration(evemmins[1]);
                        Log.d(TAG,"Break Need 3 "+break3need);
                        if(break_3_check.isChecked()){

                            breakPojo2.setBreakneed(1);
                        }
                        else {

                            breakPojo2.setBreakneed(0);
                        }

                        listOfBreak.add(breakPojo2);


                    int tblCount2 = 0;
                    try {
                        tblCount2 = database.getBreakDao().getRowCount(data,last_layout_id);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();

                    }
                    if(tblCount2 > 0)
                    {
                        int result2 = 5;
                        result2 = database.getBreakDao().updateBreak(breakPojo2);


                        Log.d(TAG,"UpdateLayout Breaks3 Successfully "+result2);


                    }
                    else if(tblCount2 == 0){

                        long id = 5;
                        id =  database.getBreakDao().insertOnlySingleValue(breakPojo2);
                        Log.d(TAG," insert Breaks3 Successfully "+id);

                    }

                }

            // Break 4 follows the same steps with the dinner labels.
            if(data == 4) {

                    BreakPojo breakPojo3 = new BreakPojo();
                    String[] dinnertime = dinner_time.getText().toString().split(" ");
                    String[] dinnermmins = dinner_interval_time_mins.getText().toString().split(" ");
                    breakPojo3.setBreakID(data);
                    breakPojo3.setTimetableID(last_layout_id);
                    breakPojo3.setTitle(dinner_edit.getText().toString());
                    breakPojo3.setAfter(dinnertime[1]);
                    breakPojo3.setDuration(dinnermmins[1]);
                    Log.d(TAG,"Break Need 4 "+break4need);
                if(break_4_check.isChecked()){

                    breakPojo3.setBreakneed(1);
                }
                else {

                    breakPojo3.setBreakneed(0);
                }

                    listOfBreak.add(breakPojo3);

                    String selectQuery1 = "Select * from  breaks where break_id="+data;
                    Log.d(TAG,"Query Breaks4 "+selectQuery1);
                    int tblCount3 = 0;
                    try {
                        tblCount3 = database.getBreakDao().getRowCount(data,last_layout_id);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();

                    }
                    if(tblCount3 > 0)
                    {
                        int id = 5;
                        id =  database.getBreakDao().updateBreak(breakPojo3);

                        Log.d(TAG,"UpdateLayout Breaks4 Successfully "+id);



                    }
                    else if(tblCount3 == 0){

                        long id = 5;
                        id =  database.getBreakDao().insertOnlySingleValue(breakPojo3);
                        Log.d(TAG," insert Breaks4 Successfully "+id);

                    }}



        }


        // SettingServices gets task post, the settings row, the break list and the new local id.
        Intent intent = new Intent(getActivity(), SettingServices.class);
        intent.putExtra("task","post");
        intent.putExtra("parcel_data",settingsInsertPojo);
        intent.putExtra("break", (Serializable) listOfBreak);
        Log.d(TAG,"LocalDataBase ID"+last_layout_id);
        intent.putExtra("local_table_id",last_layout_id);
       getActivity().startService(intent);

       // In login mode WallpaperFragment opens with the new id and the start-from-zero flag. Any
       // other non-null mode restarts MainActivity with the same values and the title.
       if(any_user != null) {
           if (any_user.equals("login")) {
               WallpaperFragment wallpaperFragment = new WallpaperFragment();
               Bundle bundle = new Bundle();
               bundle.putString("comefrom", "addtimetable");
               bundle.putInt("firstperoidstart",startFromZero);
               bundle.putInt("timeTableID",last_layout_id);
               wallpaperFragment.setArguments(bundle);
               FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
               transaction.replace(R.id.main_container, wallpaperFragment);
               transaction.commit();
           } else {
               Intent i = new Intent(getActivity(), MainActivity.class);
               i.putExtra("homeScreen", "FromSplash");
               i.putExtra("timeTableID", last_layout_id);
               i.putExtra("firstperiodStart",startFromZero);
               i.putExtra("timeTableName", schoolname_edit.getText().toString());
               startActivity(i);
           }
       }
    }

    /**
     * Loads the settings row for a timetable id and pushes its values into the form: labels, the
     * class-count spinner, the option boxes, the class start and each stored break. It also
     * records the row id and break row ids that UpdateSettingsDetails reuses. A missing row leaves
     * the form unchanged, apart from making the title editable.
     */
    public void getSettingDetails(final int timetableID) {

        schoolname_edit.setEnabled(true);

        Log.d(TAG,"Enter Into getSettingDetails");

        final SettingsInsertPojo settingsInsertPojo = database.getSettingDao().fetchOneSettingbyTableID(timetableID);

        if (settingsInsertPojo != null) {

            Log.d(TAG,"SettingsInsert "+settingsInsertPojo.getWeek_start());
            // The row's own id, which differs from the timetable id passed in. Breaks are looked
            // up by this id below.
            local_timetableID = settingsInsertPojo.getId();

            Log.d(TAG,"SettingInsertPojo "+settingsInsertPojo.toString());
            ((MainActivity) getActivity()).toolbar.setTitle(settingsInsertPojo.getTitle());
            schoolname_edit.setText("" + settingsInsertPojo.getTitle());
            startweek_text.setText("" + settingsInsertPojo.getWeek_start());
            endweek_text.setText("" + settingsInsertPojo.getWeek_end());
            class_length_text.setText("" + settingsInsertPojo.getClass_length());

            userID = settingsInsertPojo.getUser_id();
            Log.d(TAG,"Fettch FirstPeriod"+settingsInsertPojo.getFirststartperoid());
            firststartperiod = settingsInsertPojo.getFirststartperoid();
            showInClassBoxNeed = settingsInsertPojo.getShowinclassbox();
            String spinnerSelect = settingsInsertPojo.getNo_of_class();
            ArrayAdapter myAdap = (ArrayAdapter) no_of_class_text.getAdapter();
            // getPosition returns the label's index, 0 to 14, or -1 when the stored text is not
            // one of the labels. -1 matches no branch, so the spinner keeps its earlier selection.
            int spinnerPosition = myAdap.getPosition(spinnerSelect);
            if(spinnerPosition  == 0){
                no_of_class_text.setSelection(0);
            }
            else if(spinnerPosition  == 1){
                no_of_class_text.setSelection(1);
            }
            else if(spinnerPosition  == 2){
                no_of_class_text.setSelection(2);
            }
            else if(spinnerPosition  == 3){
                no_of_class_text.setSelection(3);
            }
            else if(spinnerPosition  == 4){
                no_of_class_text.setSelection(4);
            }
            else if(spinnerPosition  == 5){
                no_of_class_text.setSelection(5);
            }
            else if(spinnerPosition  == 6){
                no_of_class_text.setSelection(6);
            }
            else if(spinnerPosition  == 7){
                no_of_class_text.setSelection(7);
            }
            else if(spinnerPosition  == 8){
                no_of_class_text.setSelection(8);
            }
            else if(spinnerPosition  == 9){
                no_of_class_text.setSelection(9);
            }
            else if(spinnerPosition  == 10){
                no_of_class_text.setSelection(10);
            }
            else if(spinnerPosition  == 11){
                no_of_class_text.setSelection(11);
            }
            else if(spinnerPosition  == 12){
                no_of_class_text.setSelection(12);
            }
            else if(spinnerPosition  == 13){
                no_of_class_text.setSelection(13);
            }
            else if(spinnerPosition  == 14){
                no_of_class_text.setSelection(14);
            }


            // Each flag is applied only when it is exactly 1 or 0. Other values leave the box as
            // it was.
            if(settingsInsertPojo.getPeriod_from_zero() == 1){

                startfrom_zero.setChecked(true);
            }
            else if(settingsInsertPojo.getPeriod_from_zero() == 0){
                startfrom_zero.setChecked(false);
            }
            if(settingsInsertPojo.getShow_break()  == 1){

                show_breaks_check.setChecked(true);
            }
            else if(settingsInsertPojo.getShow_break()  == 0){
                show_breaks_check.setChecked(false);
            }
            if(settingsInsertPojo.getShow_end_time()  == 1){

                end_time_check.setChecked(true);
            }
            else if(settingsInsertPojo.getShow_end_time()  == 0){
                end_time_check.setChecked(false);
            }
            if(settingsInsertPojo.getShow_start_time()  == 1){

                start_time_check.setChecked(true);
            }

            show_class_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Dialog dialog = new Dialog(thisActivity);
                    dialog.requestWindowFeature(Window
                            .FEATURE_NO_TITLE);

                    dialog.setContentView(R.layout.show_in_classbox_dialogbox);
                    Window window = dialog.getWindow();
                    dialog.setCancelable(false);
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    RadioGroup radioGroup = dialog.findViewById(R.id.radioSex);
                    Button permission = dialog.findViewById(R.id.choosebtn);


                    RadioButton r_title = dialog.findViewById(R.id.r_title);
                    RadioButton title_teacher = dialog.findViewById(R.id.title_teacher);
                    Log.d(TAG,"tableLayouts.getShowinclassbox() ="+settingsInsertPojo.getShowinclassbox());
                    if(settingsInsertPojo.getShowinclassbox() == 1)
                        r_title.setChecked(true);
                    else if(settingsInsertPojo.getShowinclassbox() == 2)
                        title_teacher.setChecked(true);
                    dialog.show();

                }
            });

            // Whitespace is removed, then the text is split on colons and rebuilt from the first
            // two pieces, so 08 : 30 AM becomes 08:30AM. Text without a colon gives a single
            // piece, and reading index 1 throws.
            String classStart = settingsInsertPojo.getClass_starts().replaceAll("\\s+","");
            Log.d(TAG,"Class Start time form Backend"+classStart);
            if(classStart != null){

                String[] classStartSplit = classStart.split(":");
                class_start_text.setText(classStartSplit[0] +":"+classStartSplit[1]);

            }

            breakList= new ArrayList<>();

            // Breaks are fetched by the settings row id, not by the timetable id.
            List<BreakPojo> breakPojoList = database.getBreakDao().getAllBreaks(settingsInsertPojo.getId());
            Log.d(TAG,"List OF Breaks Size "+breakPojoList.size());
            if(breakPojoList.size() > 0){

                for(BreakPojo menu: breakPojoList)
                {
                    breakList.add(menu);
                }

            }


            int i = 0;
            for(BreakPojo breakPojo:breakList)
            {

                // i is the break's own ID, so each row fills the widgets of its own break number
                // whatever the DAO's row order. IDs outside 1 to 4 change nothing.
                i = breakPojo.getBreakID();

                if(i == 1 ){

                    // The row id is kept whether or not the break is needed.
                    local_break1 = breakPojo.getId();
                    Log.d(TAG,"Get Db Break 1 need"+breakPojo.getBreakneed());

                    // Only a needed break fills its labels and joins IdsSet. The labels are
                    // rebuilt in the shapes the save paths split, for example After 3 Class and (
                    // 10 mins ).
                    if(breakPojo.getBreakneed() == 1)
                    {
                        break_1_check.setChecked(true);
                        IdsSet.add(i);
                        interval_morning_edit.setText(breakPojo.getTitle());
                        morning_interval_time.setText("After " +breakPojo.getAfter() + " " + "Class");
                        morning_interval_time_mins.setText("( " + breakPojo.getDuration() + " mins" + " )");
                    }
                    else if(breakPojo.getBreakneed() == 0 ){
                        Log.d(TAG,"1BreakNeed is 0");
                        break_1_check.setChecked(false);
                    }
                }

                // Break 2 follows the same rules with the lunch labels.
                if(i == 2)
                {
                    Log.d(TAG,"GetDb Break 2 need "+breakPojo.getBreakneed());

                    local_break2 = breakPojo.getId();

                    if(breakPojo.getBreakneed() == 1)
                    {

                        IdsSet.add(i);
                        break_2_check.setChecked(true);
                        lunch_edit.setText(breakPojo.getTitle());
                        lunch_time.setText("After " +breakPojo.getAfter() + " " + "Class");
                        lunch_interval_time_mins.setText("( " + breakPojo.getDuration() + " mins" + " )");
                    }
                    else if(breakPojo.getBreakneed() == 0 ){
                        break_2_check.setChecked(false);
                        Log.d(TAG,"2BreakNeed is 0");
                    }
                }
                // Break 3 follows the same rules with the evening labels.
                if(i == 3){
                    Log.d(TAG," Get Db Break 3 need"+breakPojo.getBreakneed());
                    local_break3 = breakPojo.getId();
                    if(breakPojo.getBreakneed() == 1)
                    {

                        IdsSet.add(i);
                        break_3_check.setChecked(true);
                        interval_eve_edit.setText(breakPojo.getTitle());
                        eve_interval_time.setText("After " +breakPojo.getAfter() + " " + "Class");
                        eve_interval_time_mins.setText("( " + breakPojo.getDuration() + " mins" + " )");
                    }
                    else if(breakPojo.getBreakneed() == 0 ){
                        break_3_check.setChecked(false);
                        Log.d(TAG,"3BreakNeed is 0");
                    }
                }
                // Break 4 follows the same rules with the dinner labels.
                if(i == 4){

                    Log.d(TAG,"Get DB Break 4 need"+breakPojo.getBreakneed());
                    local_break4 = breakPojo.getId();
                    if(breakPojo.getBreakneed() == 1)
                    {

                        IdsSet.add(i);
                        break_4_check.setChecked(true);
                        dinner_edit.setText(breakPojo.getTitle());
                        dinner_time.setText("After " +breakPojo.getAfter() + " " + "Class");
                        dinner_interval_time_mins.setText("( " + breakPojo.getDuration() + " mins"  + " )");
                    }
                    else if(breakPojo.getBreakneed() == 0 ){
                        break_4_check.setChecked(false);
                        Log.d(TAG,"4BreakNeed is 0");
                    }
                }
            }
        }
    }

    /**
     * Gives the root view focus so that its key listener receives the back key. Releasing back
     * shows the exit dialog. The listener returns true for every key event, so every key that
     * reaches this view is consumed.
     */
    @Override
    public void onResume() {

        super.onResume();


        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if(event.getAction() == KeyEvent.ACTION_UP){
                    switch(keyCode){
                        case(KeyEvent.KEYCODE_BACK):
                        {

                            final Dialog dialog = new Dialog(getContext());
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.exit_dialog_box);
                            Window window = dialog.getWindow();
                            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                            Button cancel = dialog.findViewById(R.id.cancel_btn);
                            Button exit = dialog.findViewById(R.id.exit_btn);
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            exit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Same exit as the toolbar arrow: set the login state to 1,
                                    // move the task back, finish and end the process.
                                    dialog.dismiss();
                                    SharedPreferences.Editor editor = getActivity().getSharedPreferences("logged_in",Context.MODE_PRIVATE).edit();
                                    editor.putString("user","1");
                                    editor.commit();
                                    getActivity().moveTaskToBack(true);
                                    getActivity().finish();
                                    System.exit(0);
                                }
                            });
                            dialog.show();
                            return true;

                        }
                    }

                }

                return true;
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);


    }

    /**
     * Clears the interaction listener. onButtonPressed checks it for null, so after this it does
     * nothing.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Forwards the uri to the interaction listener, if one is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    /**
     * Adds the done menu, whose item starts saving in onOptionsItemSelected.
     */
    @Override
    @SuppressWarnings("deprecation")
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.done, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    /**
     * The settings item from the shared menu is hidden on this screen.
     */
    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.action_settings).setVisible(false);
    }
    /**
     * Handles only the done item and passes any other item to the superclass. An empty title shows
     * an error on the field and saves nothing. Otherwise a non-zero timetableID updates and zero
     * inserts. The item is reported as handled either way.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_done) {
            return super.onOptionsItemSelected(item);
        }

        if(!schoolname_edit.getText().toString().isEmpty()) {
           if(timetableID != 0) {

               String url = Config.URL + "/edit_timetable/" + timetableID;

               UpdateSettingsDetails();
           }
           else {

               String url = Config.URL + "/add_timetable";
               PostSettingsDetails();
           }

        }else {
            schoolname_edit.setError("Please Enter Schoolname");
        }

        return true;
    }
    /**
     * Callback a host can implement to receive uris from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Deletes every class row and class-period row for the given id from the local database, asks
     * SettingServices to do the same with task deleteClasses, then restarts MainActivity on its
     * home screen. The service is given the timetableID field, which is the value the only caller
     * passes in.
     */
    public void deleteClasses(int localBaseID){
        database.getSubjectDao().deleteAllCalsses(localBaseID);
        Log.d(TAG,"delete_allclass_count Successfully");
            database.getSubjectDao().deleteAllCalssesPeriods(localBaseID);

        Log.d(TAG,"delete allclass Details Successfully");

        Intent intent = new Intent(getActivity(), SettingServices.class);
        intent.putExtra("task","deleteClasses");
        intent.putExtra("local_table_id",timetableID);
        getActivity().startService(intent);

        Toast.makeText(getContext(), "Deleted All classes Successfully", Toast.LENGTH_SHORT).show();
        Intent i = new Intent(getActivity(), MainActivity.class);
        i.putExtra("homeScreen", "FromSplash");
        startActivity(i);
    }

    /**
     * Deletes the settings row locally, reads the id of the last remaining row and makes that the
     * current timetable, both in preferences and in the MainActivity it starts. SettingServices
     * gets task deleteTimeTable with the deleted id.
     */
    public void deleteTimeTable(int timeTableID){

        database.getSettingDao().deleteTimetable(timeTableID);



        int timeTableLastID = database.getSettingDao().fetchLastRowID();

        Log.d(TAG,"delete Time Table Successfully");
        Toast.makeText(getContext(), "Delete Timetable Successfully ", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(getActivity(), SettingServices.class);
        intent.putExtra("task","deleteTimeTable");
        intent.putExtra("local_table_id",timeTableID);
        getActivity().startService(intent);

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("timetable",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("timetable_id",timeTableLastID);
        editor.commit();

        Intent i = new Intent(getActivity(), MainActivity.class);
        i.putExtra("homeScreen", "FromSplash");
        i.putExtra("comefrom","deletetimeTable");
        i.putExtra("timeTableID",timeTableLastID);
        startActivity(i);

    }

    /**
     * Builds an ACTION_SEND intent with the invitation text and screen_shot.jpg from the external
     * storage root, aimed at one fixed app package. It opens a chooser titled with REFERRAL_CODE,
     * and the read-grant flag lets the receiving app open the content URI.
     */
    public void sendReferral(Context context) {

        Intent emailIntent = new Intent();
        emailIntent.setAction(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_TEXT, getInvitationMessage());
        emailIntent.setPackage("com.whatsapp");

        // The file is only named here; nothing in this method writes it.
        String path = Environment.getExternalStorageDirectory().toString()+"/"+"screen_shot.jpg";


        File fileWithinMyDir = new File(path);
        Log.d(TAG,"FIle Format "+fileWithinMyDir);
        // The screenshot is handed out through the app's file provider.
        emailIntent.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(context, context.getPackageName() + ".provider", fileWithinMyDir));
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

   emailIntent.setType("image/jpeg");


        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Referral code via ");
        emailIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(emailIntent, REFERRAL_CODE));
    }

    /**
     * Builds the invitation text around timetableCode, upper-cased and placed twice: once in the
     * sentence and once as the referrer parameter of the store link. timetableCode must not be
     * null, since both the builder and toUpperCase would throw. The caller's catch turns that into
     * the toast.
     */
    private String getInvitationMessage() {

        SpannableStringBuilder spndstr = new SpannableStringBuilder(timetableCode);
        StyleSpan spanBold = new StyleSpan(Typeface.BOLD);
        StyleSpan spanItalic = new StyleSpan(Typeface.ITALIC);
        spndstr.setSpan(spanBold,0,5,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        Spanned invintationCode = Html.fromHtml("<b>"+timetableCode.toUpperCase()+"</b>");

        return "Our class timetable is here." + "Enter my timetable code "+invintationCode+" " + "to get the timetable."
                +"https://play.google.com/store/apps/details?id=com.elratra.timetable"+"&referrerCode="+invintationCode;

    }

    /**
     * Returns false only when the package manager reports the name as unknown.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        boolean found = true;
        try {
            packageManager.getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
        }
        return found;
    }

    /**
     * Requests write access, then read access, to external storage, each with its own request
     * code. The answers arrive in the host activity's permission callback.
     */
    public void premission(){

               Log.d("premission","premission");
                askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,WRITE_EXST);
                askForPermission(Manifest.permission.READ_EXTERNAL_STORAGE,READ_EXST);

    }

    /**
     * Does nothing when the permission is already granted. Otherwise it requests it, whether or
     * not a rationale should be shown.
     */
    private void askForPermission(String permission, Integer requestCode) {
                if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    Log.d("1","1");
                    // Should we show an explanation?
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                        Log.d("2","2");
                        // Permission was denied before; ask again
                        ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);

                    } else {
                        Log.d("3","3");
                        ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);

                    }
                } else {
                    Log.d("4","4");

                }


    }
    /**
     * Writes the bitmap as JPEG at quality 100 to screenshot.png in the external storage root and
     * keeps the file in imagePath for shareIt. Open and write failures are logged.
     */
    public void saveBitmap(Bitmap bitmap) {
        imagePath = new File(Environment.getExternalStorageDirectory() + "/screenshot.png");
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(imagePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            Log.e("GREC", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("GREC", e.getMessage(), e);
        }
    }

    /**
     * Shares the file held in imagePath, which only saveBitmap assigns. If this runs first,
     * imagePath is null and Uri.fromFile throws.
     */
    private void shareIt() {
        Uri uri = Uri.fromFile(imagePath);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        String shareBody = "In Tweecher, My highest score with screen shot";
        sharingIntent.setType("image/*");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "My Tweecher score");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    /**
     * Captures the window's root view from its drawing cache and writes it as JPEG at quality 100
     * to the external storage root. The file name is the current Date's toString.
     */
    public void takeScreenshot() {
        Date now = new Date();
        CharSequence later = DateFormat.format("yyyy-MM-dd_hh:mm:ss", now);
        try {
            // image naming and path  to include sd card  appending name you choose for file
            String mPath = Environment.getExternalStorageDirectory().toString() + "/" + now +".jpg";
            View v1 = getActivity().getWindow().getDecorView().getRootView();
            v1.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);
            File imageFile = new File(mPath);
            // On Nougat and newer, the StrictMode check on file URIs is turned off through
            // reflection, because that method is not part of the public API. If the call fails,
            // the error is only printed.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {
                try{
                    Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                    m.invoke(null);
                }catch(Exception e) {
                    e.printStackTrace();
                }
            }
            Log.d(TAG,"File Path "+imageFile);
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Throwable e) {
            // Several error may come out with file handling or OOM
            e.printStackTrace();
        }
    }
    /**
     * Opens the file in any image viewer through a file URI.
     */
    private void openScreenshot(File imageFile) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(imageFile);
        intent.setDataAndType(uri, "image/*");

        startActivity(intent);
    }


    /**
     * Grid of the 24 hours for the class-start dialog. selectionFlag is -1 until a cell is tapped.
     * While it is -1, the cell matching the current start is highlighted and writes its hour and
     * half-day into the pick fields, so confirming without a tap keeps the old time. A tap stores
     * the position and rebinds every cell.
     */
    public class ClassStartTimeAdapter extends RecyclerView.Adapter<ClassStartTimeAdapter.MyViewHolder> {

        private ArrayList<ClassStartTimePojo> dataSet1;
        Context context;
        int selectionFlag = -1;

        public class MyViewHolder extends RecyclerView.ViewHolder {


            CardView cardView;
            TextView time;
            TextView zone;
            LinearLayout timelayout;

            public MyViewHolder(View itemView) {
                super(itemView);

                this.time = itemView.findViewById(R.id.time_text);
                this.zone = itemView.findViewById(R.id.zone_text);
                this.timelayout = itemView.findViewById(R.id.class_start_time_layout);

            }
        }


        public ClassStartTimeAdapter(Context context,ArrayList<ClassStartTimePojo> data) {
            this.dataSet1 = data;
            this.context = context;

        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.class_start_time_cardview, parent, false);

            MyViewHolder myViewHolder = new MyViewHolder(view);

            return myViewHolder;

        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

            TextView time1 = holder.time;
            TextView zone1 = holder.zone;
            LinearLayout timelayout1 = holder.timelayout;
            time1.setText(dataSet1.get(listPosition).getTime());
            zone1.setText(dataSet1.get(listPosition).getZone());

            // These come from the split done before the adapter was built. For example, 08 and AM
            // match index 8 only, while 08 and PM match index 20.
            String classTime = classStartTimeadap;
            String classzone = classStartamadap;

            if(selectionFlag == -1  && classTime.equals(dataSet1.get(listPosition).getTime()) && classzone.equals(dataSet1.get(listPosition).getZone())){
                classStartTime = dataSet1.get(listPosition).getTime();
                classStartam = dataSet1.get(listPosition).getZone();

                timelayout1.setBackgroundColor(Color.parseColor("#19b2f4"));
                time1.setTextColor(Color.parseColor("#FFFFFF"));
                zone1.setTextColor(Color.parseColor("#FFFFFF"));
                Log.d(TAG,"time selection");
            }
            else   if(selectionFlag == listPosition){

                classStartTime = dataSet1.get(listPosition).getTime();
                classStartam = dataSet1.get(listPosition).getZone();
                timelayout1.setBackgroundColor(Color.parseColor("#19b2f4"));
                time1.setTextColor(Color.parseColor("#FFFFFF"));
                zone1.setTextColor(Color.parseColor("#FFFFFF"));
            }
            else {

                timelayout1.setBackgroundColor(Color.parseColor("#ffffff"));
                time1.setTextColor(Color.parseColor("#000000"));
                zone1.setTextColor(Color.parseColor("#000000"));
            }

            timelayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // notifyDataSetChanged rebinds every row, so the earlier highlight is cleared
                    // and this cell is redrawn by the selectionFlag branch.
                    selectionFlag = listPosition;
                    notifyDataSetChanged();
                    classStartTime = dataSet1.get(listPosition).getTime();
                    classStartam = dataSet1.get(listPosition).getZone();
                    timelayout1.setBackgroundColor(Color.parseColor("#19b2f4"));
                    time1.setTextColor(Color.parseColor("#FFFFFF"));
                    zone1.setTextColor(Color.parseColor("#FFFFFF"));

                }
            });

        }




        @Override

        public int getItemCount() {
            return dataSet1.size();
        }

        /**
         * Returning the position gives every row its own view type, so a holder is only recycled
         * for the same position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    /**
     * Grid of the twelve minute choices for the class-start dialog. It uses the same scheme as the
     * hour grid: preselect until the first tap, then highlight only the tapped cell and write its
     * minute into classStartMin.
     */
    public class ClassStartMinuteAdapter extends RecyclerView.Adapter<ClassStartMinuteAdapter.MyViewHolder> {

        private ArrayList<ClassStartMinutePojo> dataSet1;
        Context context;
        int selectionFlag = -1;

        public class MyViewHolder extends RecyclerView.ViewHolder {


            CardView cardView;
            TextView minute;
            LinearLayout minutelayout;

            public MyViewHolder(View itemView) {
                super(itemView);

                this.minute = (TextView) itemView.findViewById(R.id.minute_text);
                this.minutelayout = itemView.findViewById(R.id.class_start_minute_layout);
            }
        }


        // Constructor for dataSet
        public ClassStartMinuteAdapter(Context context,ArrayList<ClassStartMinutePojo> data) {
            this.dataSet1 = data;
            this.context = context;

        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.class_start_minute_cardview, parent, false);

            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;

        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

            TextView minute1 = holder.minute;
            LinearLayout minutelayout1 = holder.minutelayout;
            minute1.setText(dataSet1.get(listPosition).getMinute());
            final int position1 ;
            position1 = listPosition ;
            String position = String.valueOf(position1);
            // For a start of 08:30AM, classStartMinadap is 30, so this becomes :30 and matches the
            // seventh entry.
            String minute = ":"+classStartMinadap;
            Log.d(TAG,"classStartMinadap"+minute);
            if(selectionFlag == -1  && minute.equals(dataSet1.get(listPosition).getMinute())){

                classStartMin = dataSet1.get(listPosition).getMinute();
                Log.d(TAG,"selection Flag = -1");
                minutelayout1.setBackgroundColor(Color.parseColor("#19b2f4"));
                minute1.setTextColor(Color.parseColor("#FFFFFF"));
            }
            else if(selectionFlag == listPosition){

                minutelayout1.setBackgroundColor(Color.parseColor("#19b2f4"));
                minute1.setTextColor(Color.parseColor("#FFFFFF"));
                classStartMin = dataSet1.get(listPosition).getMinute();
            }
            else {

                minutelayout1.setBackgroundColor(Color.parseColor("#ffffff"));
                minute1.setTextColor(Color.parseColor("#000000"));
            }

            minutelayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    selectionFlag = listPosition;
                    // Rebinding all rows moves the highlight to the tapped cell. The pick field is
                    // set again below so it holds the tapped minute.
                    notifyDataSetChanged();

                    classStartMin = dataSet1.get(listPosition).getMinute();

                }
            });

        }




        @Override

        public int getItemCount() {
            return dataSet1.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }
    /**
     * Position grid for break 1. Until the first tap, the row matching morningafter is
     * highlighted. A tap highlights that row and writes its text straight into the break-1
     * position label, so the change holds even if the dialog is then closed.
     */
    public class BreakTimeAdapter extends RecyclerView.Adapter<BreakTimeAdapter.MyViewHolder> {

        private ArrayList<BreakTimePojo> dataSet1;
        Context context;
        int selectionFlag = -1;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            CardView cardView;

            TextView time;
            LinearLayout break_time_layout;

            public MyViewHolder(View itemView) {
                super(itemView);

                this.time = itemView.findViewById(R.id.time_text);
                this.break_time_layout = itemView.findViewById(R.id.break_time_layout);

            }
        }


        public BreakTimeAdapter(Context context,ArrayList<BreakTimePojo> data) {
            this.dataSet1 = data;
            this.context = context;

        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.break_time_cardview, parent, false);

            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;

        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

            TextView time1 = holder.time;
            LinearLayout break_time_layout1 = holder.break_time_layout;
            // morningafter is read just before this adapter is built. For example, After 3 Class
            // matches the third row.
            String morning = morningafter;

            if(selectionFlag == -1  && morning.equals(dataSet1.get(listPosition).getTime())){

                break_time_layout1.setBackgroundColor(Color.parseColor("#19b2f4"));
                time1.setTextColor(Color.parseColor("#FFFFFF"));
            }
            else if(selectionFlag == listPosition){

                break_time_layout1.setBackgroundColor(Color.parseColor("#19b2f4"));
                time1.setTextColor(Color.parseColor("#FFFFFF"));
            }
            else {

                break_time_layout1.setBackgroundColor(Color.parseColor("#ffffff"));
                time1.setTextColor(Color.parseColor("#000000"));
            }
            time1.setText(dataSet1.get(listPosition).getTime());

            break_time_layout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    selectionFlag = listPosition;
                    notifyDataSetChanged();
                    // The label takes the row text as-is, such as After 5 Class. The save methods
                    // later split it on spaces to get 5.
                    morning_interval_time.setText(dataSet1.get(listPosition).getTime());
                    morning_interval_time.setTextColor(Color.parseColor("#000000"));
                }
            });

        }




        /**
         * The row count is the class count chosen in the spinner. With 08 selected, only After 1
         * Class to After 8 Class show. The spinner's largest value is 15, the size of the list.
         */
        @Override

        public int getItemCount() {
            return Integer.parseInt(no_of_class_text.getSelectedItem().toString());
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    /**
     * Position grid for break 2. It works like the break-1 grid but matches against lunchafter and
     * writes into the break-2 label.
     */
    public class BreakTimeAdapterLunch extends RecyclerView.Adapter<BreakTimeAdapterLunch.MyViewHolder> {

        private ArrayList<BreakTimePojo> dataSet1;
        Context context;
        int selectionFlag = -1;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            CardView cardView;

            TextView time;
            LinearLayout break_time_layout;

            public MyViewHolder(View itemView) {
                super(itemView);

                this.time = itemView.findViewById(R.id.time_text);
                this.break_time_layout = itemView.findViewById(R.id.break_time_layout);
            }
        }

        // Constructor for dataSet
        public BreakTimeAdapterLunch(Context context,ArrayList<BreakTimePojo> data) {
            this.dataSet1 = data;
            this.context = context;

        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.break_time_cardview, parent, false);

            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;

        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

            TextView time1 = holder.time;
            LinearLayout break_time_layout1 = holder.break_time_layout;
            // lunchafter is read just before this adapter is built, so the matching row is
            // preselected.
            String lunch = lunchafter;


            if(selectionFlag == -1  && lunch.equals(dataSet1.get(listPosition).getTime())){

                break_time_layout1.setBackgroundColor(Color.parseColor("#19b2f4"));
                time1.setTextColor(Color.parseColor("#FFFFFF"));
            }
            else if(selectionFlag == listPosition){

                break_time_layout1.setBackgroundColor(Color.parseColor("#19b2f4"));
                time1.setTextColor(Color.parseColor("#FFFFFF"));
            }
            else {

                break_time_layout1.setBackgroundColor(Color.parseColor("#ffffff"));
                time1.setTextColor(Color.parseColor("#000000"));
            }
            time1.setText(dataSet1.get(listPosition).getTime());
            break_time_layout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    selectionFlag = listPosition;
                    notifyDataSetChanged();
                    // The tapped row text goes straight into the break-2 position label, for
                    // example After 4 Class.
                    lunch_time.setText(dataSet1.get(listPosition).getTime());
                    lunch_time.setTextColor(Color.parseColor("#000000"));

                }
            });

        }




        /**
         * Row count follows the spinner, so a class count of 06 shows six rows.
         */
        @Override

        public int getItemCount() {
            return Integer.parseInt(no_of_class_text.getSelectedItem().toString());
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }
    /**
     * Position grid for break 3. It works like the break-1 grid but matches against eveafter and
     * writes into the break-3 label.
     */
    public class BreakTimeAdapterEvening extends RecyclerView.Adapter<BreakTimeAdapterEvening.MyViewHolder> {

        private ArrayList<BreakTimePojo> dataSet1;
        Context context;
        int selectionFlag = -1;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            CardView cardView;

            TextView time;
            LinearLayout break_time_layout;

            public MyViewHolder(View itemView) {
                super(itemView);

                this.time = itemView.findViewById(R.id.time_text);
                this.break_time_layout = itemView.findViewById(R.id.break_time_layout);
            }
        }

        // Constructor for dataSet
        public BreakTimeAdapterEvening(Context context,ArrayList<BreakTimePojo> data) {
            this.dataSet1 = data;
            this.context = context;

        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.break_time_cardview, parent, false);

            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;

        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

            TextView time1 = holder.time;
            LinearLayout break_time_layout1 = holder.break_time_layout;
            // eveafter is read just before this adapter is built, so the matching row is
            // preselected until the first tap.
            if(selectionFlag == -1  && eveafter.equals(dataSet1.get(listPosition).getTime())){

                break_time_layout1.setBackgroundColor(Color.parseColor("#19b2f4"));
                time1.setTextColor(Color.parseColor("#FFFFFF"));
            }
            else if(selectionFlag == listPosition){

                break_time_layout1.setBackgroundColor(Color.parseColor("#19b2f4"));
                time1.setTextColor(Color.parseColor("#FFFFFF"));
            }
            else {

                break_time_layout1.setBackgroundColor(Color.parseColor("#ffffff"));
                time1.setTextColor(Color.parseColor("#000000"));
            }
            time1.setText(dataSet1.get(listPosition).getTime());
            break_time_layout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    selectionFlag = listPosition;
                    notifyDataSetChanged();
                    // The tapped row text goes straight into the break-3 position label.
                    eve_interval_time.setText(dataSet1.get(listPosition).getTime());
                    eve_interval_time.setTextColor(Color.parseColor("#000000"));

                }
            });

        }




        /**
         * Row count follows the spinner's class count, at most 15.
         */
        @Override

        public int getItemCount() {
            return Integer.parseInt(no_of_class_text.getSelectedItem().toString());
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }
    /**
     * Position grid for break 4. It works like the break-1 grid but matches against dinnerafter
     * and writes into the break-4 label.
     */
    public class BreakTimeAdapterDinner extends RecyclerView.Adapter<BreakTimeAdapterDinner.MyViewHolder> {

        private ArrayList<BreakTimePojo> dataSet1;
        Context context;
        int selectionFlag = -1;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            CardView cardView;

            TextView time;
            LinearLayout break_time_layout;

            public MyViewHolder(View itemView) {
                super(itemView);

                this.time = itemView.findViewById(R.id.time_text);
                this.break_time_layout = itemView.findViewById(R.id.break_time_layout);
            }
        }

        // Constructor for dataSet
        public BreakTimeAdapterDinner(Context context,ArrayList<BreakTimePojo> data) {
            this.dataSet1 = data;
            this.context = context;

        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.break_time_cardview, parent, false);

            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;

        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

            TextView time1 = holder.time;
            LinearLayout break_time_layout1 = holder.break_time_layout;
            // dinnerafter is read just before this adapter is built, so the matching row is
            // preselected until the first tap.
            String dinner = dinnerafter;
            if(selectionFlag == -1  && dinner.equals(dataSet1.get(listPosition).getTime())){

                break_time_layout1.setBackgroundColor(Color.parseColor("#19b2f4"));
                time1.setTextColor(Color.parseColor("#FFFFFF"));
            }
            else if(selectionFlag == listPosition){

                break_time_layout1.setBackgroundColor(Color.parseColor("#19b2f4"));
                time1.setTextColor(Color.parseColor("#FFFFFF"));
            }
            else {

                break_time_layout1.setBackgroundColor(Color.parseColor("#ffffff"));
                time1.setTextColor(Color.parseColor("#000000"));
            }
            time1.setText(dataSet1.get(listPosition).getTime());
            break_time_layout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    selectionFlag = listPosition;
                    notifyDataSetChanged();
                    // The tapped row text goes straight into the break-4 position label.
                    dinner_time.setText(dataSet1.get(listPosition).getTime());
                    dinner_time.setTextColor(Color.parseColor("#000000"));

                }
            });

        }




        /**
         * Row count follows the spinner's class count, at most 15.
         */
        @Override

        public int getItemCount() {
            return Integer.parseInt(no_of_class_text.getSelectedItem().toString());
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }


}
