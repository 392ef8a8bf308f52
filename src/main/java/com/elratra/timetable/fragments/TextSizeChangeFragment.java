/*
 * Runs a layout-settings screen where the user sets the text size of class boxes and of day/time
 * labels, the dividing line's colour and transparency, and opens a colour picker for the day/time
 * and class colours. onCreateView restores that state in a fixed order: colour preferences first,
 * then fragment arguments (either from a settings screen or from a return from the colour picker),
 * a stored Room settings row when a table id is given, and finally more preferences. It then
 * attaches listeners that save sizes and the line colour into SharedPreferences as the user
 * changes them. The timetable fields (title, weeks, classes, breaks) are never edited here; they
 * are read into fields and copied into the bundle of every fragment this screen opens, so they
 * survive the round trip. The Done menu item writes the layout values to "layout_settings" and
 * replaces the container with SettingFragment, and the back key saves the timetable fields to
 * their own preferences file.
 */
package com.elratra.timetable.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ColorFilter;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.room.Room;

import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.objects.SettingsInsertPojo;

public class TextSizeChangeFragment extends Fragment {
    private static String TAG="TextSizeChangeFrg";
    /**
     * Room handle built in onCreateView and closed in onDestroyView, so it is open only while this
     * fragment has a view.
     */
    AppDatabase database;
    /**
     * Argument keys used only by newInstance and onCreate; the navigation in this class builds
     * fragments with new and setArguments instead.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Opened on the "color_code" file, which holds the day/time colour under "highlight_color" and
     * the class colour under "selected_color_class" as colour strings.
     */
    SharedPreferences sharedPreferences;

    private String mParam1;
    private String mParam2;
    /**
     * The two text-size bars map their progress to a size in steps, and the transparency bar maps
     * its progress to one of four levels; each bar gets its listener only near the end of
     * onCreateView.
     */
    SeekBar seekBar_classbox,seekBar_daytime,linetransparency_seekbar;
    TextView linetransparency_size;
    View daytime_pickcolor,classinfo_pickcolor;
    View dividingline_color;
    ImageView backpress;
    TextView classbox_text,daytime_text;
    TextView done;
    View viewlayout;
    /**
     * Timetable values carried through this screen unchanged: filled from the arguments, then
     * written to the next fragment's bundle or to preferences.
     */
    String title=null,start_week=null,end_week=null,no_of_class=null,start_time=null,class_length=null,break1text=null,break2text=null,
            break3text=null,break4text=null;
    /**
     * Integer flags that travel with the timetable strings above; each defaults to 0 when its
     * argument is missing.
     */
    int start_from_zero=0,show_start=0,show_end=0,show_breaks=0,break1need=0,break2need=0,break3need=0,break4need=0;
    private OnFragmentInteractionListener mListener;
    /**
     * Holds "Black" or "White", the line colour last chosen; every assignment in this class uses
     * one of those two words, so the Black/White checks when building bundles always match one of
     * them.
     */
    public String titletext="White";
    /**
     * Set to 1 when a colour from an argument, preference or picker return was painted on the
     * matching swatch, and to 0 when none was.
     */
    int changeday_color=0,changeclass_color=0;
    /**
     * Class box text size last computed by the class box bar's listener; it stays 8 and nothing is
     * saved until the bar first changes after its listener is attached.
     */
    int range=8;
    /**
     * Line colour choice as an int: 0 means the dialog was never opened, 1 black, 2 white. Opening
     * the dialog alone sets it to 1.
     */
    int blackorwhite=0;
    /**
     * Id of the stored timetable settings row, taken from the arguments on the settings path; 0
     * means there is no row to load, and the value is passed on to the colour picker.
     */
    int timeTableID=0;
    Activity thisActivity=null;
    /**
     * Day/time counterpart of range, with the same default of 8 and the same step table.
     */
    int daytime_range=8;
    /**
     * Two separate argument keys that differ only in case: "comeFrom" equal to "SettingsFragment"
     * marks an entry from settings, while "comefrom" equal to "ColorPicker" marks a return from
     * the colour picker.
     */
    String comeFrom=null,comefrom=null;
    /**
     * Mirrors dividingCheck as 1 for checked and 0 for unchecked.
     */
    int checkBoxBoolean=0;
    /**
     * Bucketed transparency level (25, 50, 75 or 100) from the transparency bar; it lives only in
     * this field and is not written to preferences.
     */
    int dividedLineTransparency=0;
    CheckBox dividingCheck;
    String colorCode=null;
    /**
     * Colour strings read from the "color_code" preferences, each falling back to "#000000" when
     * its key is missing.
     */
    String dayTimeColors=null;
    String classTimeColors=null;
    /**
     * The framework recreates fragments through this no-argument constructor;
     * setHasOptionsMenu(true) makes the Done menu callbacks below run for this fragment.
     */
    public TextSizeChangeFragment() {
        // Required empty public constructor
        setHasOptionsMenu(true);
    }

    /**
     * Packs the two strings under ARG_PARAM1 and ARG_PARAM2 so onCreate can read them back after
     * the fragment is created or recreated.
     */
    public static TextSizeChangeFragment newInstance(String param1, String param2) {
        TextSizeChangeFragment fragment = new TextSizeChangeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the two factory strings only when arguments exist; otherwise mParam1 and mParam2 stay
     * null.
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
     * Builds the screen and sets its starting state in an order that decides which source wins:
     * the day colour preference, then the arguments or the database row, then the line colour
     * preference, then the class colour preference. Listeners are attached last, so the
     * setProgress calls made while restoring do not fire them and write nothing to preferences.
     * The host activity must be MainActivity, because its toolbar is reached through a cast.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_text_size_change, container, false);
        ((MainActivity)getActivity()).toolbar.setTitle("Layout Settings");
        ((MainActivity)getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);


        thisActivity=getActivity();
        // Writes "textchange" under "backbutton" before anything else, marking this screen as the
        // current one in that file; commit writes synchronously.
        SharedPreferences backButtonPreferences = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = backButtonPreferences.edit();
        editor.putString("backbutton","textchange");
        editor.commit();

        sharedPreferences = getActivity().getSharedPreferences("color_code", Context.MODE_PRIVATE);

        // These lookups must match ids in fragment_text_size_change, or the calls on the views
        // below fail.
        seekBar_classbox=view.findViewById(R.id.seekBar_classbox_textsize);
        seekBar_daytime=view.findViewById(R.id.seekBar_daytime_textsize);
        linetransparency_seekbar=view.findViewById(R.id.linetransparency_seekbar);
        classbox_text=view.findViewById(R.id.classbox_text);
        daytime_text=view.findViewById(R.id.daytime_text);
        linetransparency_size=view.findViewById(R.id.linetransparency_size);

        daytime_pickcolor=view.findViewById(R.id.daytime_pickcolor);
        classinfo_pickcolor=view.findViewById(R.id.classinfo_pickcolor);
        dividingCheck=view.findViewById(R.id.dividingCheck);
        viewlayout=view.findViewById(R.id.viewlayout);

        // Opens the "timetable" database again on every view creation; allowMainThreadQueries lets
        // getSettingDetails query on the UI thread, which Room otherwise refuses.
        database = Room.databaseBuilder(getContext(), AppDatabase.class, "timetable")
                .allowMainThreadQueries()
                .build();

        // Paints the day/time swatch from the stored highlight colour, which must be a string
        // Color.parseColor accepts, such as "#RRGGBB". Because this runs before the arguments are
        // read, a "day_color" argument or a database row later repaints the swatch over it.
        if(sharedPreferences.getString("highlight_color",null)!=null){
            Log.d("color code", sharedPreferences.getString("highlight_color", null));
             dayTimeColors = sharedPreferences.getString("highlight_color",null);
            daytime_pickcolor.setBackgroundColor(Color.parseColor(sharedPreferences.getString("highlight_color",null)));
            changeday_color=1;
        }else {
            changeday_color=0;
             dayTimeColors="#000000";
        }



        //Receive data from the fragment arguments
        if(getArguments()!=null) {
            // Both case variants are read, and the two branches below check them independently, so
            // a bundle carrying both would run both branches in order.
            comeFrom = getArguments().getString("comeFrom", null);
            comefrom = getArguments().getString("comefrom", null);
            Log.d(TAG, "ComeFrom" + comeFrom);
            Log.d(TAG, "Comefrom1" + comefrom);

            //Function From Color Picker
            if (comefrom != null) {
                // Return from the colour picker: restores the timetable fields and the three bars
                // from the keys "class_size", "day_size" and "transparancy" (spelled as they are
                // stored), then repaints the swatches and the line.
                if (comefrom.equals("ColorPicker")) {
                    Log.d(TAG, "Enter into Color TextsizeFragment");
                    TextSizeChangeFragment textSizeChangeFragment = new TextSizeChangeFragment();
                    Bundle args = new Bundle();
                    Log.d(TAG, "Coooolors " + getArguments().getInt("class_size") + "," + getArguments().getInt("day_size") + "," + getArguments().getInt("transparancy") + "," + getArguments().getString("class_color") + "," + getArguments().getString("day_color"));
                    title = getArguments().getString("title", null);
                    Log.d(TAG, "Title Wallpaper" + getArguments().getString("title", null));
                    start_week = (getArguments().getString("week_start", null));
                    end_week = (getArguments().getString("week_end", null));
                    no_of_class = (getArguments().getString("no_of_class", null));
                    class_length = (getArguments().getString("class_length", null));
                    start_time = (getArguments().getString("class_starts", null));
                    start_from_zero = (getArguments().getInt("period_from_zero", 0));
                    show_breaks = (getArguments().getInt("show_break", 0));
                    break1text = (getArguments().getString("break1text", null));
                    break2text = (getArguments().getString("break2text", null));
                    break3text = (getArguments().getString("break3text", null));
                    break4text = (getArguments().getString("break4text", null));
                    show_end = (getArguments().getInt("show_end_time", 0));
                    show_start = (getArguments().getInt("show_start_time", 0));
                    break1need = (getArguments().getInt("break1need", 0));
                    break2need = (getArguments().getInt("break2need", 0));
                    break3need = (getArguments().getInt("break3need", 0));
                    break4need = (getArguments().getInt("break4need", 0));

                    // getInt without a default gives 0 for a missing key, so a bar whose value did
                    // not come back is reset to 0. No listener is attached yet, so these calls
                    // save nothing.
                    seekBar_classbox.setProgress(getArguments().getInt("class_size"));
                    seekBar_daytime.setProgress(getArguments().getInt("day_size"));
                    linetransparency_seekbar.setProgress(getArguments().getInt("transparancy"));
                    // A missing class colour leaves the swatch as it was and clears the flag; a
                    // present one must be parseable by Color.parseColor.
                    if(getArguments().getString("class_color")!=null){
                        classinfo_pickcolor.setBackgroundColor(Color.parseColor(getArguments().getString("class_color")));
                        changeclass_color=1;
                    }else {
                        changeclass_color=0;
                    }
                    if(getArguments().getString("day_color")!=null) {
                        String dayColor = getArguments().getString("day_color");
                        Log.d(TAG,"Day Color is"+dayColor);
                        daytime_pickcolor.setBackgroundColor(Color.parseColor( dayColor));
                        changeday_color=1;
                    }else {
                        changeday_color=0;
                    }
                    // The bundles this class sends to the picker put "Black" or "White" under this
                    // key. A "dividedline_color" entry in the "divide_color" preferences, read
                    // further down, repaints the line afterwards and so takes precedence.
                    if(getArguments().getString("divideline_color")!=null){
                        viewlayout.setBackgroundColor(Color.parseColor(getArguments().getString("divideline_color")));
                    }
                }
            }
        // Entry from settings: remembers the table id, loads either the stored row or the values
        // passed in the arguments, and restores the timetable fields.
        if(comeFrom!=null){
            if(comeFrom.equals("SettingsFragment")){
                timeTableID=getArguments().getInt("timeTableID",0);
                // Saves the table id and the timetable fields to "table_idshare". The fields are
                // written before this branch assigns them at the end, so they hold only what the
                // colour picker branch above set, or their null and 0 defaults.
                SharedPreferences sharedPreferences2 = getActivity().getSharedPreferences("table_idshare", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = sharedPreferences2.edit();
                editor1.putInt("table_id",timeTableID);
                editor1.putString("title",title);
                editor1.putString("week_start",start_week);
                editor1.putString("week_end",end_week);
                editor1.putString("no_of_class",no_of_class);
                editor1.putString("class_length",class_length);
                editor1.putString("class_starts",start_time);
                editor1.putInt("period_from_zero",start_from_zero);
                editor1.putInt("show_break",show_breaks);
                editor1.putString("break1text",break1text);
                editor1.putString("break2text",break2text);
                editor1.putString("break3text",break3text);
                editor1.putString("break4text",break4text);
                editor1.putInt("show_end_time",show_end);
                editor1.putInt("show_start_time",show_start);
                editor1.putInt("show_in_classbox",getArguments().getInt("show_in_classbox",0));
                editor1.commit();

                // This filter is read only for the log line below.
                ColorFilter dayColor=daytime_pickcolor.getBackground().getColorFilter();
                Log.d(TAG,"daycolorgetbackground"+dayColor);
                // A nonzero id loads the bars and swatches from the database row; with id 0 they
                // come from the arguments under the "seekBar_..." keys that the Done handler puts
                // in SettingFragment's bundle.
                if (timeTableID!=0){
                    getSettingDetails(timeTableID);
                }else{
                    Log.d(TAG,"Layout setting values"+getArguments().getInt("seekBar_classbox",0)+","+getArguments().getInt("seekBar_daytime",0)+","+getArguments().getInt("linetransparency_seekbar",0)+","+getArguments().getString("dividedline_color",null));
                    // Both branches leave the bar at the argument's value, which is 0 when the key
                    // is missing.
                    if((getArguments().getInt("seekBar_classbox",0))!=0){
                        seekBar_classbox.setProgress(getArguments().getInt("seekBar_classbox",0));}
                    else{
                        seekBar_classbox.setProgress(0);
                    }
                    if((getArguments().getInt("seekBar_daytime",0))!=0){
                        seekBar_daytime.setProgress(getArguments().getInt("seekBar_daytime",0));}
                    else
                    {
                        seekBar_daytime.setProgress(0);
                    }
                    if((getArguments().getInt("linetransparency_seekbar",0))!=0){
                        linetransparency_seekbar.setProgress(getArguments().getInt("linetransparency_seekbar",0));}
                    else
                    {
                        linetransparency_seekbar.setProgress(0);
                    }

                    if(getArguments().getString("class_color")!=null){
                        classinfo_pickcolor.setBackgroundColor(Color.parseColor(getArguments().getString("class_color")));
                        changeclass_color=1;
                    }else {
                        changeclass_color=0;
                    }
                    // Unlike the class colour, a missing day colour leaves changeday_color as the
                    // highlight preference set it.
                    if(getArguments().getString("day_color")!=null) {
                        Log.d(TAG,"Day Color is"+getArguments().getString("day_color"));
                        daytime_pickcolor.setBackgroundColor(Color.parseColor( getArguments().getString("day_color",null)));
                        changeday_color=1;
                    }
                    // The argument spelling here is "divideline_color", not the
                    // "dividedline_color" used in preferences and in SettingFragment's bundle.
                    if(getArguments().getString("divideline_color")!=null){
                        viewlayout.setBackgroundColor(Color.parseColor(getArguments().getString("divideline_color")));
                    }
                    // The timetable fields are assigned only here on the settings path, after the
                    // "table_idshare" write above.
                    title=getArguments().getString("title",null);
                    Log.d(TAG,"Title Wallpaper"+getArguments().getString("title",null));
                    start_week=(getArguments().getString("week_start",null));
                    end_week=(getArguments().getString("week_end",null));
                    no_of_class=(getArguments().getString("no_of_class",null));
                    class_length=(getArguments().getString("class_length",null));
                    start_time=(getArguments().getString("class_starts",null));
                    start_from_zero=(getArguments().getInt("period_from_zero",0));
                    show_breaks=(getArguments().getInt("show_break",0));
                    break1text=(getArguments().getString("break1text",null));
                    break2text=(getArguments().getString("break2text",null));
                    break3text=(getArguments().getString("break3text",null));
                    break4text=(getArguments().getString("break4text",null));
                    show_end=(getArguments().getInt("show_end_time",0));
                    show_start=(getArguments().getInt("show_start_time",0));
                    break1need=(getArguments().getInt("break1need",0));
                    break2need=(getArguments().getInt("break2need",0));
                    break3need=(getArguments().getInt("break3need",0));
                    break4need=(getArguments().getInt("break4need",0));
                    Log.d(TAG,"values of Break"+break1text+","+break2text+","+break3text+","+break4text);

                }
            }
        }
        }

        //get Shared Preference For line Color
        SharedPreferences color= getActivity().getSharedPreferences("divide_color",android.content.Context.MODE_PRIVATE);

        // The "divide_color" file stores the words "Black" or "White". A match sets titletext, so
        // the bundles built later carry this choice, and repaints the line. Any other value leaves
        // both unchanged.
        if(color.getString("dividedline_color",null)!=null) {
            if (color.getString("dividedline_color", null).equals("Black")) {
                Log.d(TAG, "It is black");
                titletext = "Black";
                viewlayout.setBackgroundColor(Color.parseColor("#000000"));
            } else if (color.getString("dividedline_color", null).equals("White")) {
                Log.d(TAG, "It is white");
                titletext = "White";
                viewlayout.setBackgroundColor(Color.parseColor("#FFFFFF"));

            }
        }

        ((MainActivity)getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            // The toolbar arrow goes through the activity's normal back handling, the same path as
            // the device back key.
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Runs after the arguments and the database row, so a stored class colour repaints the
        // class swatch over either; for the day swatch the order is reversed and the arguments
        // win.
        if(sharedPreferences.getString("selected_color_class",null)!=null){
            Log.d("color code 1", sharedPreferences.getString("selected_color_class", null));
            classTimeColors = sharedPreferences.getString("selected_color_class",null);
            classinfo_pickcolor.setBackgroundColor(Color.parseColor(sharedPreferences.getString("selected_color_class",null)));
            changeclass_color=1;
        }else {
            changeclass_color=0;
            classTimeColors="#000000";
        }

        //Divided Line Onclick
        viewlayout.setOnClickListener(new View.OnClickListener() {
            // Builds a new line-colour dialog on each tap, pre-selects the stored colour and saves
            // the choice only when the choose button is pressed.
            @Override
            public void onClick(View v) {
                 final Dialog dialog=new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dividing_line_color_dialog);

                Window window = dialog.getWindow();
                // Window size and background must be set after setContentView so the dialog spans
                // the full width without the default frame.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                RadioGroup radioGroup = dialog.findViewById(R.id.radioSex);
                final RadioButton black=dialog.findViewById(R.id.black);
                final RadioButton white=dialog.findViewById(R.id.white);

                Button colorChooseButton=dialog.findViewById(R.id.color_choose);
                // Set as soon as the dialog opens, so a later Done stores 1 (black) even if the
                // dialog is left without a choice, unless white is tapped.
                blackorwhite=1;


                //get Shared Preference For line Color
                SharedPreferences color= getActivity().getSharedPreferences("divide_color",android.content.Context.MODE_PRIVATE);

                // Pre-checks the radio button that matches the stored word and repaints the line
                // to match it.
                if(color.getString("dividedline_color",null)!=null) {
                    if (color.getString("dividedline_color", null).equals("Black")) {
                       black.setChecked(true);
                       white.setChecked(false);
                        viewlayout.setBackgroundColor(Color.parseColor("#000000"));
                    } else if (color.getString("dividedline_color", null).equals("White")) {
                        white.setChecked(true);
                        black.setChecked(false);
                        viewlayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        // setBackgroundResource replaces the white colour set on the line above,
                        // so the border drawable is what shows for white.
                        viewlayout.setBackgroundResource(R.drawable.border);

                    }
                }

                // Tapping a radio button only updates titletext and blackorwhite; nothing is
                // written until the choose button is pressed.
                black.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        black.setChecked(true);
                        titletext="Black";
                        blackorwhite=1;
                    }
                });
                white.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        white.setChecked(true);
                        titletext="White";
                        blackorwhite=2;
                    }
                });
                // Dismisses first, then saves titletext to "divide_color" and repaints the line.
                // It compares titletext with the buttons' label text, so the labels must read
                // exactly "Black" and "White"; if neither matches, the commit writes nothing.
                colorChooseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Snapshots titletext into locals, so the value written is the one at the
                        // moment of the tap.
                        final String title=titletext;
                         Log.d("title text",""+titletext);
                        final String title1=title;
                        SharedPreferences color= getActivity().getSharedPreferences("divide_color",android.content.Context.MODE_PRIVATE);

                        final SharedPreferences.Editor editor=color.edit();
                        Log.d(TAG,"Blackor White"+blackorwhite);
                        if(titletext.equals(black.getText().toString())) {
                            black.setChecked(true);
                            editor.putString("dividedline_color",""+title1);
                            viewlayout.setBackgroundColor(Color.parseColor("#000000"));
                        }else if(titletext.equals(white.getText().toString())){
                            white.setChecked(true);
                           editor.putString("dividedline_color",""+title1);
                            viewlayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                            viewlayout.setBackgroundResource(R.drawable.border);

                        }
                        editor.commit();
                    }
                });


                dialog.show();
            }
        });
        //Seekbar Functions
        seekBar_classbox.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // fromUser is not checked, so any progress change after this listener is attached,
            // including setProgress calls, recomputes the size and writes it to preferences.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                 // The progress is turned into a string and parsed back before each test, so every
                 // comparison is made on the same int value as progress.
                 String progressChanged  = String.valueOf(progress);
                Log.d("Seekbar value","Line Trasparency"+linetransparency_seekbar);
                // The tests run in sequence and each later match overwrites the earlier one, so
                // the last true test decides the size. For example, progress 45 passes >10, >20,
                // >30 and >40 and ends at 10, and progress 95 ends at 12. Progress 0 through 10
                // passes only the first test and gives 7.
                if(Integer.parseInt(progressChanged)<=10){
                     range=7;
                    classbox_text.setTextSize(range);
                }
                if(Integer.parseInt(progressChanged)>10){
                     range=8;
                    classbox_text.setTextSize(range);
                }
                if(Integer.parseInt(progressChanged)>20){
                     range=9;
                    classbox_text.setTextSize(range);
                }
                if(Integer.parseInt(progressChanged)>30){
                     range=9;
                    classbox_text.setTextSize(range);
                }
                if(Integer.parseInt(progressChanged)>40){
                     range=10;
                    classbox_text.setTextSize(range);
                }
                if(Integer.parseInt(progressChanged)>50){
                     range=10;
                    classbox_text.setTextSize(range);
                }
                if(Integer.parseInt(progressChanged)>60){
                     range=10;
                    classbox_text.setTextSize(range);
                }
                if(Integer.parseInt(progressChanged)>70){
                     range=11;
                    classbox_text.setTextSize(range);
                }
                if(Integer.parseInt(progressChanged)>80){
                     range=11;
                    classbox_text.setTextSize(range);
                }
                if(Integer.parseInt(progressChanged)>90){
                     range=12;
                    classbox_text.setTextSize(range);
                }
                if(Integer.parseInt(progressChanged)>100){
                     range=12;
                    classbox_text.setTextSize(range);
                }
                Log.d("find text sizeclass box",""+range);

                // Saves the size as a decimal string, for example "10", in the "text_size" file;
                // readers must parse it. commit runs synchronously on every progress event.
                SharedPreferences sharedPreferences=getActivity().getSharedPreferences("text_size", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1=sharedPreferences.edit();
                editor1.putString("text_size",""+range);
                editor1.commit();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Saves its result separately from the class box bar, so the two sizes can differ.
        seekBar_daytime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // As in the class box listener, the string round trip leaves the int value
                // unchanged.
                String progressChanged  = String.valueOf(progress);

                // This uses the same steps as the class box bar. 0–10 gives 7, 11–20 gives 8, 21–40
                // gives 9, 41–70 gives 10, 71–90 gives 11 and above 90 gives 12.
                if(Integer.parseInt(progressChanged)<=10){
                    daytime_range=7;
                    daytime_text.setTextSize(daytime_range);
                }
                if(Integer.parseInt(progressChanged)>10){
                    daytime_range=8;
                    daytime_text.setTextSize(daytime_range);
                }
                if(Integer.parseInt(progressChanged)>20){
                    daytime_range=9;
                    daytime_text.setTextSize(daytime_range);
                }
                if(Integer.parseInt(progressChanged)>30){
                    daytime_range=9;
                    daytime_text.setTextSize(daytime_range);
                }
                if(Integer.parseInt(progressChanged)>40){
                    daytime_range=10;
                    daytime_text.setTextSize(daytime_range);
                }
                if(Integer.parseInt(progressChanged)>50){
                    daytime_range=10;
                    daytime_text.setTextSize(daytime_range);
                }
                if(Integer.parseInt(progressChanged)>60){
                    daytime_range=10;
                    daytime_text.setTextSize(daytime_range);
                }
                if(Integer.parseInt(progressChanged)>70){
                    daytime_range=11;
                    daytime_text.setTextSize(daytime_range);
                }
                if(Integer.parseInt(progressChanged)>80){
                    daytime_range=11;
                    daytime_text.setTextSize(daytime_range);
                }
                if(Integer.parseInt(progressChanged)>90){
                    daytime_range=12;
                    daytime_text.setTextSize(daytime_range);
                }
                if(Integer.parseInt(progressChanged)>100){
                    daytime_range=12;
                    daytime_text.setTextSize(daytime_range);
                }
                Log.d("text size Datetime box",""+daytime_range);
                // Stored as a string, for example "11" for progress 75, under "daytime_text_size"
                // in a file of the same name.
                SharedPreferences sharedPreferences=getActivity().getSharedPreferences("daytime_text_size",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor=sharedPreferences.edit();
                editor.putString("daytime_text_size",""+daytime_range);
                editor.commit();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Maps the progress to four levels; for example, 30 falls in 26–50 and gives 50, and 0
        // gives 25. A progress outside 0–100 keeps the previous level.
        linetransparency_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.d(TAG," Linetransparent Seek bar "+progress);
                if(progress >= 0 && progress <= 25){
                    dividedLineTransparency = 25;
                    Log.d(TAG,"dividedLineTransparency "+dividedLineTransparency);
                }else if (progress >= 26 && progress <= 50){
                    dividedLineTransparency = 50;
                    Log.d(TAG,"dividedLineTransparency "+dividedLineTransparency);
                }else if (progress >= 51 && progress <= 75){
                    dividedLineTransparency = 75;
                    Log.d(TAG," dividedLineTransparency "+dividedLineTransparency);
                }else if (progress >= 76 && progress <= 100){
                    dividedLineTransparency = 100;
                    Log.d(TAG,"dividedLineTransparency "+dividedLineTransparency);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Only records the checkbox state in checkBoxBoolean.
        dividingCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    checkBoxBoolean = 1;
                }else{
                    checkBoxBoolean = 0;
                }
            }
        });

        // Opens the colour picker for the day/time colour, marking itself with comeFrom
        // "textchange" and colorCode "dayTime". It sends the current progress of all three bars
        // and every timetable field, so the screen can be rebuilt when the picker comes back.
        daytime_pickcolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorPickerFragment colorPickerFragment=new ColorPickerFragment();
                Bundle args = new Bundle();
                args.putString("comeFrom","textchange");
                args.putString("colorCode","dayTime");
                Log.d(TAG,"timeTAble ID in daycolor"+timeTableID);
                args.putInt("timeTableID",timeTableID);
               // Forwards the class colour this fragment received, so the bundle holds both the
               // colour being edited and the one left alone. It needs this fragment to have
               // arguments, since getArguments() is dereferenced.
               args.putString("class_color",getArguments().getString("class_color"));
                // The picker receives the bar values under "classBoxSeekbarsize",
                // "daytime_seekbarsize" and "transparancy_seekbar", while the return path in
                // onCreateView reads "class_size", "day_size" and "transparancy".
                args.putInt("classBoxSeekbarsize",seekBar_classbox.getProgress());
                args.putInt("daytime_seekbarsize",seekBar_daytime.getProgress());
                args.putInt("transparancy_seekbar",linetransparency_seekbar.getProgress());
                args.putString("title",title);
                args.putString("week_start",start_week);
                args.putString("week_end",end_week);
                args.putString("no_of_class",no_of_class);
                args.putString("class_length",class_length);
                args.putString("class_starts",start_time);
                args.putInt("period_from_zero",start_from_zero);
                args.putInt("show_break",show_breaks);
                args.putString("break1text",break1text);
                args.putString("break2text",break2text);
                args.putString("break3text",break3text);
                args.putString("break4text",break4text);
                args.putInt("show_end_time",show_end);
                args.putInt("show_start_time",show_start);
                args.putInt("show_in_classbox",getArguments().getInt("show_in_classbox",0));
                args.putInt("break1need",break1need);
                args.putInt("break2need",break2need);
                args.putInt("break3need",break3need);
                args.putInt("break4need",break4need);
                // Sends the line colour as the word "Black" or "White"; titletext is always one of
                // them, so exactly one branch runs.
                if (titletext.equals("Black")) {
                    args.putString("divideline_color", "Black");
                } else if (titletext.equals("White")) {
                    args.putString("divideline_color", "White");
                }

              // The picker replaces this fragment in main_container without being added to the
              // back stack, so this view is destroyed and onDestroyView closes the database.
              colorPickerFragment.setArguments(args);
                FragmentTransaction colorpicker_frg=getActivity().getSupportFragmentManager().beginTransaction();
                colorpicker_frg.replace(R.id.main_container,colorPickerFragment);
                colorpicker_frg.commit();
            }
        });
        // Mirrors the day/time handler with colorCode "classTime", forwarding the received day
        // colour in place of the class colour.
        classinfo_pickcolor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorPickerFragment colorPickerFragment=new ColorPickerFragment();
                Bundle args = new Bundle();
                args.putString("comeFrom","textchange");
                args.putString("colorCode","classTime");
                Log.d(TAG,"timeTAble ID in classcolor"+timeTableID);
                args.putInt("timeTableID",timeTableID);
                args.putString("day_color",getArguments().getString("day_color"));
                    args.putInt("classBoxSeekbarsize",seekBar_classbox.getProgress());
                    args.putInt("daytime_seekbarsize",seekBar_daytime.getProgress());
                    args.putInt("transparancy_seekbar",linetransparency_seekbar.getProgress());
                    args.putString("title",title);
                args.putString("week_start",start_week);
                args.putString("week_end",end_week);
                args.putString("no_of_class",no_of_class);
                args.putString("class_length",class_length);
                args.putString("class_starts",start_time);
                args.putInt("period_from_zero",start_from_zero);
                args.putInt("show_break",show_breaks);
                args.putString("break1text",break1text);
                args.putString("break2text",break2text);
                args.putString("break3text",break3text);
                args.putString("break4text",break4text);
                args.putInt("show_end_time",show_end);
                args.putInt("show_start_time",show_start);
                args.putInt("show_in_classbox",getArguments().getInt("show_in_classbox",0));
                args.putInt("break1need",break1need);
                args.putInt("break2need",break2need);
                args.putInt("break3need",break3need);
                args.putInt("break4need",break4need);
                        if (titletext.equals("Black")) {
                            args.putString("divideline_color", "Black");

                        } else if (titletext.equals("White")) {
                            args.putString("divideline_color", "White");
                        }



                colorPickerFragment.setArguments(args);
                FragmentTransaction colorpicker_frg=getActivity().getSupportFragmentManager().beginTransaction();
                colorpicker_frg.replace(R.id.main_container,colorPickerFragment);
                colorpicker_frg.commit();
            }
        });
        return  view;
    }

    /**
     * Loads the stored settings row for the table and applies it to the three bars and the two
     * swatches. The stored sizes are bar progress values, not text sizes. A null colour paints the
     * swatch black, and a missing row changes nothing.
     */
    public void getSettingDetails(int tableID){
        if (tableID!=0){
            // The query runs on the calling thread, which the database builder allows for
            // main-thread use.
            SettingsInsertPojo settingsInsertPojo= database.getSettingDao().fetchOneSettingbyTableID(tableID);
                if (settingsInsertPojo!=null){
                    Log.d(TAG,"TExtchangeValuesFromDB"+settingsInsertPojo.getClassBoxTextSize()+","+settingsInsertPojo.getDayTimeTextSize()+","+settingsInsertPojo.getDividingLineTransparency()+","+settingsInsertPojo.getDayTimecolor()+","+settingsInsertPojo.getClassTimecolor()+","+settingsInsertPojo.getColor());

                    // Called from onCreateView before the listeners are attached, so these
                    // setProgress calls save nothing to preferences.
                    seekBar_classbox.setProgress(settingsInsertPojo.getClassBoxTextSize());
                    seekBar_daytime.setProgress(settingsInsertPojo.getDayTimeTextSize());
                    linetransparency_seekbar.setProgress(settingsInsertPojo.getDividingLineTransparency());

                    if(settingsInsertPojo.getDayTimecolor()!=null){
                        daytime_pickcolor.setBackgroundColor(Color.parseColor(settingsInsertPojo.getDayTimecolor()));
                    }else {
                        daytime_pickcolor.setBackgroundColor(Color.parseColor("#000000"));
                    }
                    if(settingsInsertPojo.getClassTimecolor()!=null){
                         classinfo_pickcolor.setBackgroundColor(Color.parseColor(settingsInsertPojo.getClassTimecolor()));

                    }else {
                        classinfo_pickcolor.setBackgroundColor(Color.parseColor("#000000"));
                    }
                }
        }
    }

    /**
     * Forwards the Uri only while a listener is set; with mListener null the call does nothing.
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

    /**
     * Closes the database opened in onCreateView; since every view creation opens a fresh one,
     * each close pairs with one open.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        database.close();
    }

    /**
     * Drops the listener reference so it is not kept after the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback a host can implement to receive a Uri through onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Adds the Done menu whose action_done item is handled in onOptionsItemSelected.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.done,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    /**
     * Hides the settings item while this screen shows. An item with id action_settings must be
     * present in the menu, because findItem's result is used without a check.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.action_settings).setVisible(false);
    }

    /**
     * Done saves the layout values and opens SettingFragment. The path depends on the arguments:
     * "comeFrom" equal to "SettingsFragment" takes the first branch, a missing "comeFrom" falls to
     * the colour picker branch, and any other value does nothing. Done returns true in every case,
     * so the event is consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId()){
            case R.id.action_done:
                {
                    Log.d(TAG,"Enter into Wallpaper Fragment From Settings Fragment");
                    // Re-reads comeFrom from the arguments instead of trusting the field, so the
                    // decision matches the bundle this fragment was created with.
                    if(getArguments()!=null){
                        comeFrom=getArguments().getString("comeFrom",null);
                    // When "comeFrom" is absent, the else branch dereferences the comefrom field
                    // set in onCreateView, so that path requires the "comefrom" argument to be
                    // present.
                    if(comeFrom!=null){
                    if(comeFrom.equals("SettingsFragment")){
                    Log.d(TAG,"Enter into Wallpaper Fragment From Settings Fragment");
                        SettingFragment wallpaperFragment=new SettingFragment();
                    // The new screen is told it was reached with comeFrom "WallpaperFragment".
                    Bundle args = new Bundle();
                    args.putString("comeFrom","WallpaperFragment");


                    // In "layout_settings", a nonzero value returned from the colour picker wins
                    // over the bar's current progress; for example, "class_size" 60 with the bar
                    // at 20 stores 60, and a missing or 0 argument stores the bar's progress
                    // instead.
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("layout_settings", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    if(getArguments().getInt("class_size")!=0){
                        editor.putInt("seekBar_classbox", getArguments().getInt("class_size"));
                    }else {
                        editor.putInt("seekBar_classbox", seekBar_classbox.getProgress());
                    }
                    if(getArguments().getInt("day_size")!=0){
                        editor.putInt("seekBar_daytime", getArguments().getInt("day_size"));
                    }else {
                        editor.putInt("seekBar_daytime", seekBar_daytime.getProgress());
                    }
                    // Saved as an int (1 black, 2 white) under "dividedline_color" in
                    // "layout_settings", unlike the "divide_color" file, which stores the words
                    // under the same key name.
                    if(blackorwhite!=0){
                        Log.d(TAG,"Black Or Whte share "+blackorwhite);
                        editor.putInt("dividedline_color", blackorwhite);
                    }else {
                        // default line color value when none was picked
                        editor.putInt("dividedline_color", 1);
                    }


                    // The saved transparency is the raw bar progress, not the bucketed
                    // dividedLineTransparency level.
                    if(getArguments().getInt("transparancy")!=0){
                        editor.putInt("linetransparency_seekbar", getArguments().getInt("transparancy"));
                    }else{
                        editor.putInt("linetransparency_seekbar", linetransparency_seekbar.getProgress());
                    }
                    // Colours are only ever put, never removed, so when an argument is missing the
                    // value already in "layout_settings" stays.
                    if(getArguments().getString("class_color")!=null){
                        editor.putString("class_color", getArguments().getString("class_color"));
                    }
                    if(getArguments().getString("day_color")!=null) {
                        editor.putString("day_color", getArguments().getString("day_color"));
                    }
                    editor.commit();

                    // Copies the carried timetable fields into SettingFragment's bundle, the same
                    // set that is sent to the colour picker.
                    args.putString("title",title);
                    args.putString("week_start",start_week);
                    args.putString("week_end",end_week);
                    args.putString("no_of_class",no_of_class);
                    args.putString("class_length",class_length);
                    args.putString("class_starts",start_time);
                    args.putInt("period_from_zero",start_from_zero);
                    args.putInt("show_break",show_breaks);
                    args.putString("break1text",break1text);
                    args.putString("break2text",break2text);
                    args.putString("break3text",break3text);
                    args.putString("break4text",break4text);
                    args.putInt("show_end_time",show_end);
                    args.putInt("show_start_time",show_start);
                    args.putInt("show_in_classbox",getArguments().getInt("show_in_classbox",0));
                    args.putInt("break1need",break1need);
                    args.putInt("break2need",break2need);
                    args.putInt("break3need",break3need);
                    args.putInt("break4need",break4need);



                    Log.d(TAG,"Settings Values "+getArguments().getInt("class_size")+","+getArguments().getInt("day_size")+","+getArguments().getInt("transparancy")+","+getArguments().getString("class_color")+","+getArguments().getString("day_color"));
                    Log.d(TAG,"Coooolors "+getArguments().getInt("class_size")+","+getArguments().getInt("day_size")+","+getArguments().getInt("transparancy")+","+getArguments().getString("class_color")+","+getArguments().getString("day_color"));
                        // The bundle uses the same precedence as the preferences above: a nonzero
                        // picker value, else the current progress.
                        if(getArguments().getInt("class_size")!=0){
                        args.putInt("seekBar_classbox", getArguments().getInt("class_size"));
                    }else {
                        args.putInt("seekBar_classbox", seekBar_classbox.getProgress());
                    }
                    if(getArguments().getInt("day_size")!=0){
                        args.putInt("seekBar_daytime", getArguments().getInt("day_size"));
                    }else {
                        args.putInt("seekBar_daytime", seekBar_daytime.getProgress());
                    }
                    // Renames the argument "divideline_color" to "dividedline_color" for
                    // SettingFragment, falling back to the word stored in "divide_color"; with
                    // neither present the key is left out.
                    if(getArguments().getString("divideline_color")!=null){
                        args.putString("dividedline_color", getArguments().getString("divideline_color"));
                    }else {
                        SharedPreferences color= getActivity().getSharedPreferences("divide_color",android.content.Context.MODE_PRIVATE);
                        if(color.getString("dividedline_color",null)!=null){
                            args.putString("dividedline_color", color.getString("dividedline_color",null));
                        }

                    }
                    if(getArguments().getInt("transparancy")!=0){
                        args.putInt("linetransparency_seekbar", getArguments().getInt("transparancy"));
                    }else{
                        args.putInt("linetransparency_seekbar", linetransparency_seekbar.getProgress());
                    }
                    if(getArguments().getString("class_color")!=null){
                        args.putString("class_color", getArguments().getString("class_color"));
                    }
                    if(getArguments().getString("day_color")!=null) {
                        args.putString("day_color", getArguments().getString("day_color"));
                    }

                    wallpaperFragment.setArguments(args);
                    FragmentTransaction wallpaper_frg=getActivity().getSupportFragmentManager().beginTransaction();

                    wallpaper_frg.replace(R.id.main_container,wallpaperFragment);
                    // commitAllowingStateLoss goes ahead even after the activity has saved its
                    // state, at the cost that the replacement can be lost if the activity is later
                    // restored from that state.
                    wallpaper_frg.commitAllowingStateLoss();
                }
               }else {
                    // Return from the colour picker: saves the same values as the settings path,
                    // except that the line colour is resolved as below and written only when a
                    // colour source exists.
                    if (comefrom.equals("ColorPicker")) {
                        Log.d(TAG, "Enter into Wallpaper Fragment From Settings Fragment");
                        SettingFragment wallpaperFragment = new SettingFragment();
                        Bundle args = new Bundle();

                        args.putString("comeFrom", "WallpaperFragment");
                        // Same precedence as the settings path: nonzero picker values, else the
                        // current bar progress.
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("layout_settings", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        if (getArguments().getInt("class_size") != 0) {
                            editor.putInt("seekBar_classbox", getArguments().getInt("class_size"));
                        } else {
                            editor.putInt("seekBar_classbox", seekBar_classbox.getProgress());
                        }
                        if (getArguments().getInt("day_size") != 0) {
                            editor.putInt("seekBar_daytime", getArguments().getInt("day_size"));
                        } else {
                            editor.putInt("seekBar_daytime", seekBar_daytime.getProgress());
                        }


                        // The line colour chosen on this screen wins, else the one carried through
                        // the colour picker; as on the other path, 1 is black and 2 is white.
                        int lineColor = blackorwhite != 0 ? blackorwhite : "White".equals(getArguments().getString("divideline_color")) ? 2 : 1;
                        // The int is written only when the argument or the "divide_color"
                        // preference holds a colour; with neither, the stored "dividedline_color"
                        // is left unchanged. For example, a white line picked in the dialog
                        // (blackorwhite 2) stores 2, and an untouched dialog with argument "White"
                        // also stores 2.
                        if (getArguments().getString("divideline_color") != null) {
                            editor.putInt("dividedline_color", lineColor);
                        } else {
                            SharedPreferences color = getActivity().getSharedPreferences("divide_color", android.content.Context.MODE_PRIVATE);
                            if (color.getString("dividedline_color", null) != null) {
                                editor.putInt("dividedline_color", lineColor);
                            }

                        }

                        // As on the other path, the raw transparency progress is saved when no
                        // picker value came back.
                        if (getArguments().getInt("transparancy") != 0) {
                            editor.putInt("linetransparency_seekbar", getArguments().getInt("transparancy"));
                        } else {
                            editor.putInt("linetransparency_seekbar", linetransparency_seekbar.getProgress());
                        }
                        if (getArguments().getString("class_color") != null) {
                            editor.putString("class_color", getArguments().getString("class_color"));
                        }
                        if (getArguments().getString("day_color") != null) {
                            editor.putString("day_color", getArguments().getString("day_color"));
                        }
                        editor.commit();

                        // Passes the timetable fields on to SettingFragment so that screen can
                        // show the same timetable.
                        args.putString("title", title);
                        args.putString("week_start", start_week);
                        args.putString("week_end", end_week);
                        args.putString("no_of_class", no_of_class);
                        args.putString("class_length", class_length);
                        args.putString("class_starts", start_time);
                        args.putInt("period_from_zero", start_from_zero);
                        args.putInt("show_break", show_breaks);
                        args.putString("break1text", break1text);
                        args.putString("break2text", break2text);
                        args.putString("break3text", break3text);
                        args.putString("break4text", break4text);
                        args.putInt("show_end_time", show_end);
                        args.putInt("show_start_time", show_start);
                        args.putInt("show_in_classbox", getArguments().getInt("show_in_classbox", 0));
                        args.putInt("break1need", break1need);
                        args.putInt("break2need", break2need);
                        args.putInt("break3need", break3need);
                        args.putInt("break4need", break4need);


                        Log.d(TAG, "Settings Values " + getArguments().getInt("class_size") + "," + getArguments().getInt("day_size") + "," + getArguments().getInt("transparancy") + "," + getArguments().getString("class_color") + "," + getArguments().getString("day_color"));
                        Log.d(TAG, "Coooolors " + getArguments().getInt("class_size") + "," + getArguments().getInt("day_size") + "," + getArguments().getInt("transparancy") + "," + getArguments().getString("class_color") + "," + getArguments().getString("day_color"));
                        if (getArguments().getInt("class_size") != 0) {
                            args.putInt("seekBar_classbox", getArguments().getInt("class_size"));
                        } else {
                            args.putInt("seekBar_classbox", seekBar_classbox.getProgress());
                        }
                        if (getArguments().getInt("day_size") != 0) {
                            args.putInt("seekBar_daytime", getArguments().getInt("day_size"));
                        } else {
                            args.putInt("seekBar_daytime", seekBar_daytime.getProgress());
                        }
                        // Same rename and fallback for the line colour as on the settings path.
                        if (getArguments().getString("divideline_color") != null) {
                            args.putString("dividedline_color", getArguments().getString("divideline_color"));
                        } else {
                            SharedPreferences color = getActivity().getSharedPreferences("divide_color", android.content.Context.MODE_PRIVATE);
                            if (color.getString("dividedline_color", null) != null) {
                                args.putString("dividedline_color", color.getString("dividedline_color", null));
                            }

                        }
                        if (getArguments().getInt("transparancy") != 0) {
                            args.putInt("linetransparency_seekbar", getArguments().getInt("transparancy"));
                        } else {
                            args.putInt("linetransparency_seekbar", linetransparency_seekbar.getProgress());
                        }
                        if (getArguments().getString("class_color") != null) {
                            args.putString("class_color", getArguments().getString("class_color"));
                        }
                        if (getArguments().getString("day_color") != null) {
                            args.putString("day_color", getArguments().getString("day_color"));
                        }
                        Log.d(TAG,"TITLE IS"+title);
                        wallpaperFragment.setArguments(args);



                        FragmentTransaction wallpaper_frg = getActivity().getSupportFragmentManager().beginTransaction();

                        wallpaper_frg.replace(R.id.main_container, wallpaperFragment);
                        wallpaper_frg.commitAllowingStateLoss();
                    }
                }
                         }
                    // Done is consumed even when neither branch ran.
                    return true;
                }

                // Any other item, including the toolbar arrow handled by its own listener, goes to
                // the default handling.
                default:
                    return super.onOptionsItemSelected(item);
            }

    }

    /**
     * Installs a key listener on the root view each time the fragment resumes, so a press of the
     * device back key first saves the timetable fields for the settings screen.
     */
    @Override
    public void onResume() {
        super.onResume();

    // handle back button's click listener

            getView().setFocusableInTouchMode(true);
            // Key events reach only the focused view, so the root must be focusable in touch mode
            // and take focus for this listener to receive the back key.
            getView().requestFocus();
            // Returns false in every case, so the back press is never consumed and the activity's
            // normal back handling runs after the save.
            getView().setOnKeyListener( new View.OnKeyListener() {
                @Override
                public boolean onKey( View v, int keyCode, KeyEvent event ) {
                    // Acts only on ACTION_UP, so one press, which sends a down and an up event,
                    // saves once.
                    if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK ) {
                        if(getArguments()!=null) {
                            comeFrom = getArguments().getString("comeFrom", null);
                            if (comeFrom != null) {
                                if (comeFrom.equals("SettingsFragment")) {
                                    Log.d(TAG, "Enter into Wallpaper Fragment From Settings Fragment");
                                    // Saves a "TextsizechangeFrg" marker and the timetable fields
                                    // to "back_textchange_to_settings", and only for the settings
                                    // entry. Unlike Done, this path saves no sizes or colours.
                                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("back_textchange_to_settings", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putString("backFrom", "TextsizechangeFrg");
                                    editor.putString("title", title);
                                    editor.putString("week_start", start_week);
                                    editor.putString("week_end", end_week);
                                    editor.putString("no_of_class", no_of_class);
                                    editor.putString("class_length", class_length);
                                    editor.putString("class_starts", start_time);
                                    editor.putInt("period_from_zero", start_from_zero);
                                    editor.putInt("show_break", show_breaks);
                                    editor.putString("break1text", break1text);
                                    editor.putString("break2text", break2text);
                                    editor.putString("break3text", break3text);
                                    editor.putString("break4text", break4text);
                                    editor.putInt("show_end_time", show_end);
                                    editor.putInt("show_start_time", show_start);
                                    // show_in_classbox is never held in a field; it is copied
                                    // straight from this fragment's arguments, with 0 when
                                    // missing.
                                    editor.putInt("show_in_classbox", getArguments().getInt("show_in_classbox", 0));
                                    editor.putInt("break1need", break1need);
                                    editor.putInt("break2need", break2need);
                                    editor.putInt("break3need", break3need);
                                    editor.putInt("break4need", break4need);

                                    Log.d(TAG, "Settings Values " + getArguments().getInt("class_size") + "," + getArguments().getInt("day_size") + "," + getArguments().getInt("transparancy") + "," + getArguments().getString("class_color") + "," + getArguments().getString("day_color"));
                                    Log.d(TAG, "Coooolors " + getArguments().getInt("class_size") + "," + getArguments().getInt("day_size") + "," + getArguments().getInt("transparancy") + "," + getArguments().getString("class_color") + "," + getArguments().getString("day_color"));
                                    // commit writes synchronously, so the values are stored before
                                    // the back event goes on to the activity.
                                    editor.commit();
                                }
                            }
                        }
                    }
                    return false;
                }
            } );
    }
}
