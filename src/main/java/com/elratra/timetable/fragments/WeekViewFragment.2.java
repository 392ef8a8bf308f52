package com.elratra.timetable.fragments;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.activities.MainActivity;
import com.elratra.timetable.objects.BreakPojo;
import com.elratra.timetable.objects.InsertSubjectDetailsPojo;
import com.elratra.timetable.objects.InsertSubjectPojo;
import com.elratra.timetable.objects.SettingsInsertPojo;
import com.elratra.timetable.pojo.StartAndEndTime;
import com.elratra.timetable.pojo.WeekViewTablePojo;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that draws the week grid of one timetable. It builds a header row of day labels and a
 * ListView with one row per period, filled from the settings, period-time and subject tables.
 */
public class WeekViewFragment extends Fragment  {

    /**
     * Log tag used by every Log.d call in this class.
     */
    private static String TAG = WeekViewFragment.class.getSimpleName();


    ListView listView;

    List<String> TimeList; //contains the end time in list format

    /**
     * Start times. Entry i here belongs to the same period row as entry i of TimeList and
     * fullList, so the three lists must be filled and cleared together.
     */
    List<String> sTimeList;
    List<String> fromList;
    List<String> toList;
    List<String> daysList;

    /**
     * Short day names ("Mon" to "Sun") in display order, running from the table's week start to
     * its week end. Its size picks the header column weight, and its first entry picks the label
     * rotation.
     */
    List<String> Localdays;


    ArrayList<BreakPojo> breakList;


    /**
     * Key for the period-time lookup in getWeekviewLayout. It starts at 0, and this class never
     * assigns it.
     */
    int timeTableID = 0;



    List<String> dayperiodList;
    List<String> subname;
    List<String> sub_color;
    /**
     * arrlist holds Monday, and the others are named by their day. They are fields and are not
     * cleared at the start of a call, so a day outside the current range keeps whatever list it
     * held before (null on the first call).
     */
    ArrayList<WeekViewTablePojo> arrlist;
    ArrayList<WeekViewTablePojo> arrlistTue;

    ArrayList<WeekViewTablePojo> arrlistWed;

    ArrayList<WeekViewTablePojo> arrlistThu;

    ArrayList<WeekViewTablePojo> arrlistFri;

    ArrayList<WeekViewTablePojo> arrlistSat;

    ArrayList<WeekViewTablePojo> arrlistSun;


    AppDatabase database;

    /**
     * Seven header slots in fixed left-to-right order. Their names are positions, not days: the
     * text written into them is rotated so the first slot shows the week's first day.
     */
    TextView monday, tuesday, wednesday, thursday, friday, saturday, sunday;

    DayWiseAdapter dayWiseAdapter;

    List<InsertSubjectDetailsPojo> daydetailList;

    /**
     * Used for getSharedPreferences. It must be set before getWeekviewLayout runs, or that call
     * throws NullPointerException.
     */
    Activity thisActivity;

    /**
     * Holds the latest subject lookup and is overwritten for every matched period.
     */
    InsertSubjectPojo subjectpojo;

    List<String> fullList;//contains period,lunch,snacks

    List<String> positions;

    /**
     * Builds the header and the period grid for the timetable tableid. database, thisActivity,
     * listView and the seven header TextViews must all be set first. It touches views, so it
     * belongs on the main thread. If no settings row exists for tableid, nothing on screen
     * changes.
     */
    public void getWeekviewLayout(final int tableid) {


        // Every working list is recreated on each call, so a second call starts from empty lists
        // instead of appending to the first call's rows.
        daysList = new ArrayList<>();

        TimeList=new ArrayList<>();

        sTimeList=new ArrayList<>();

        fromList = new ArrayList<>();

        toList = new ArrayList<>();

        Localdays=new ArrayList<>();

        fullList=new ArrayList<>(); //contains period,lunch,snacks

        breakList=new ArrayList<>();

        positions=new ArrayList<>();


        subname = new ArrayList<>();

        sub_color = new ArrayList<>();

        //----------------------- getting the settings value from database ----------------------------------------


        SettingsInsertPojo settings = database.getSettingDao().fetchOneSettingbyTableID(tableid);

        // Without a settings row there is no week range or display setting to draw from, so the
        // whole layout step is skipped and only a log line is written.
        if (settings != null) {

            Log.d(TAG, "SettinfInsertPojo " + settings.getReturnTableID());

            // The toolbar line after this log casts getActivity() to MainActivity. The fragment
            // must therefore be attached to a MainActivity: another host throws
            // ClassCastException, and a detached fragment gets null.
            Log.d(TAG, "FetchFirstStartPeriod" + settings.getFirststartperoid());

            ((MainActivity) getActivity()).toolbar.setTitle(settings.getTitle());


            //--------------------- getting the First day in database -----------------------------------------
            if (settings.getWeek_start().equals("Monday")) {
                // For every start day, Localdays gets the days from week_start through week_end in
                // calendar order, wrapping past Sunday when the end comes earlier in the week. The
                // comparison is exact and case-sensitive. A start or end value that is not one of
                // the seven full English names adds nothing and leaves Localdays empty.
                Log.d(TAG, " Start Day " + settings.getWeek_start());

                //----------- On Same Day -----------------------
                if (settings.getWeek_end().equals("Monday")) {

                    // When start and end are the same day, the range is that single day, never the
                    // whole week.
                    String[] myDay = {"Mon"};
                    for (int i = 0; i < myDay.length; i++) {
                        // Insertion order is display order, so the array order here becomes the
                        // column order on screen.
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Tuesday")) {
                    //--------------------  on Tuesday ----------------------------------
                    String[] myDay = {"Mon", "Tue"};
                    for (int i = 0; i < myDay.length; i++) {
                        // Example: Monday to Tuesday gives ["Mon", "Tue"], size 2.
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Wednesday")) {
                    //-------------- on wednesday -----------------------------------------
                    String[] myDay = {"Mon", "Tue", "Wed"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Thursday")) {
                    //------------------- on thursday ---------------------------------
                    String[] myDay = {"Mon", "Tue", "Wed", "Thu"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Friday")) {
                    //-------------- on friday --------------------------------------------
                    String[] myDay = {"Mon", "Tue", "Wed", "Thu", "Fri"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Saturday")) {
                    //---------- on saturday ---------------------------------
                    String[] myDay = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Sunday")) {
                    //-------------------- on sunday ------------------------------------
                    String[] myDay = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
                    for (int i = 0; i < myDay.length; i++) {
                        // Monday to Sunday is the only Monday-start range with all seven days, and
                        // it needs no wrap.
                        Localdays.add(myDay[i]);
                    }
                }

            } else if (settings.getWeek_start().equals("Tuesday")) {
                //-------------------- on Tuesday --------------------------------------------------------
                if (settings.getWeek_end().equals("Tuesday")) {
                    //-------- on same day ----------------------------------
                    String[] myDay = {"Tue"};
                    for (int i = 0; i < myDay.length; i++) {
                        // Every start branch tests all seven end names, so any valid pair yields
                        // between 1 and 7 days.
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Wednesday")) {
                    //-------------- on Wednesday -----------------------------------------
                    String[] myDay = {"Tue", "Wed"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Thursday")) {
                    //--------------- on Thursday -----------------------------------------
                    String[] myDay = {"Tue", "Wed", "Thu"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Friday")) {
                    //-------------- on Friday ----------------------------------------------
                    String[] myDay = {"Tue", "Wed", "Thu", "Fri"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Saturday")) {
                    //-------------- on Saturday ----------------------------------------------
                    String[] myDay = {"Tue", "Wed", "Thu", "Fri", "Sat"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Sunday")) {
                    //------------- on sunday ----------------------------------------------------
                    String[] myDay = {"Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Monday")) {
                    //----------------------- on monday --------------------------------------------
                    String[] myDay = {"Tue", "Wed", "Thu", "Fri", "Sat", "Sun", "Mon"};
                    // Tuesday to Monday wraps past Sunday and yields all seven days, starting at
                    // "Tue".
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                }
            } else if (settings.getWeek_start().equals("Wednesday")) {
                //-------------------- on wednesday -------------------------------------
                if (settings.getWeek_end().equals("Wednesday")) {
                    //-------- on same day ----------------------------------
                    String[] myDay = {"Wed"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Thursday")) {
                    //-------------- on thursday -----------------------------------------
                    String[] myDay = {"Wed", "Thu"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Friday")) {
                    //-------------- on friday -------------------------------------------
                    String[] myDay = {"Wed", "Thu", "Fri"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Saturday")) {
                    //-------------- on saturday ------------------------------------------
                    String[] myDay = {"Wed", "Thu", "Fri", "Sat"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Sunday")) {
                    //------------- on sunday ---------------------------------------------
                    String[] myDay = {"Wed", "Thu", "Fri", "Sat", "Sun"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Monday")) {
                    //--------------- on monday --------------------------------------------
                    String[] myDay = {"Wed", "Thu", "Fri", "Sat", "Sun", "Mon"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Tuesday")) {
                    //--------------------- on tuesday --------------------------------------------
                    String[] myDay = {"Wed", "Thu", "Fri", "Sat", "Sun", "Mon", "Tue"};
                    for (int i = 0; i < myDay.length; i++) {
                        // Wednesday to Tuesday wraps and yields seven days, starting at "Wed".
                        Localdays.add(myDay[i]);
                    }
                }
            } else if (settings.getWeek_start().equals("Thursday")) {
                //----------------- on thursday -----------------------------------
                if (settings.getWeek_end().equals("Thursday")) {
                    //-------------------- on same day -------------------------------------------------
                    String[] myDay = {"Thu"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Friday")) {
                    //-------------- on Friday -----------------------------------------------------
                    String[] myDay = {"Thu", "Fri"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Saturday")) {
                    //--------------- on Saturday ---------------------------------------------------
                    String[] myDay = {"Thu", "Fri", "Sat"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Sunday")) {
                    //---------------- on Sunday -----------------------------------------------------
                    String[] myDay = {"Thu", "Fri", "Sat", "Sun"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Monday")) {
                    //-------------- on monday -------------------------------------------
                    String[] myDay = {"Thu", "Fri", "Sat", "Sun", "Mon"};
                    for (int i = 0; i < myDay.length; i++) {
                        // Thursday to Monday yields ["Thu", "Fri", "Sat", "Sun", "Mon"], size 5.
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Tuesday")) {
                    //----------------- on tuesday --------------------------------------
                    String[] myDay = {"Thu", "Fri", "Sat", "Sun", "Mon", "Tue"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Wednesday")) {
                    //-------------------- on wednesday --------------------------------
                    String[] myDay = {"Thu", "Fri", "Sat", "Sun", "Mon", "Tue", "Wed"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                }
            } else if (settings.getWeek_start().equals("Friday")) {
                //-------------------- on friday --------------------------------------------
                if (settings.getWeek_end().equals("Friday")) {
                    //-------------------- on same day --------------------------------------
                    String[] myDay = {"Fri"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Saturday")) {
                    //------------------ on saturday -----------------------------------------
                    String[] myDay = {"Fri", "Sat"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Sunday")) {
                    //------------------- on Sunday --------------------------------------
                    String[] myDay = {"Fri", "Sat", "Sun"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Monday")) {
                    //----------------- on Monday ---------------------------------
                    String[] myDay = {"Fri", "Sat", "Sun", "Mon"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Tuesday")) {
                    //------------------ on tuesday --------------------------------------
                    String[] myDay = {"Fri", "Sat", "Sun", "Mon", "Tue"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Wednesday")) {
                    //-------------------- on wednesday --------------------------------
                    String[] myDay = {"Fri", "Sat", "Sun", "Mon", "Tue", "Wed"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Thursday")) {
                    //--------------------- on thursday --------------------------------------
                    String[] myDay = {"Fri", "Sat", "Sun", "Mon", "Tue", "Wed", "Thu"};
                    for (int i = 0; i < myDay.length; i++) {
                        // Friday to Thursday yields seven days, starting at "Fri".
                        Localdays.add(myDay[i]);
                    }
                }
            } else if (settings.getWeek_start().equals("Saturday")) {



                //-------------------------- on saturday ------------------------------------
                if (settings.getWeek_end().equals("Saturday")) {
                    //-------------------- On same day ------------------------------
                    String[] myDay = {"Sat"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Sunday")) {
                    //----------------- on sunday ---------------------------------
                    String[] myDay = {"Sat", "Sun"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Monday")) {
                    //---------------- on Monday -----------------------
                    String[] myDay = {"Sat", "Sun", "Mon"};
                    for (int i = 0; i < myDay.length; i++) {
                        // Saturday to Monday yields ["Sat", "Sun", "Mon"], size 3.
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Tuesday")) {
                    //-------- on tuesday -----------------------------
                    String[] myDay = {"Sat", "Sun", "Mon", "Tue"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Wednesday")) {
                    //---------------------- onwednesday ---------------------------
                    String[] myDay = {"Sat", "Sun", "Mon", "Tue", "Wed"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Thursday")) {
                    //------------------------ on thursday ---------------------
                    String[] myDay = {"Sat", "Sun", "Mon", "Tue", "Wed", "Thu"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Friday")) {
                    //---------------------- on friday ---------------------------
                    String[] myDay = {"Sat", "Sun", "Mon", "Tue", "Wed", "Thu", "Fri"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                }
            } else if (settings.getWeek_start().equals("Sunday")) {
                //------------------------- on sunday ---------------------------------
                if (settings.getWeek_end().equals("Sunday")) {
                    // Sunday branch. Sunday to Saturday is a full seven-day week with no wrap.
                    String[] myDay = {"Sun"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Monday")) {
                    String[] myDay = {"Sun", "Mon"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Tuesday")) {
                    String[] myDay = {"Sun", "Mon", "Tue"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Wednesday")) {
                    String[] myDay = {"Sun", "Mon", "Tue", "Wed"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Thursday")) {
                    String[] myDay = {"Sun", "Mon", "Tue", "Wed", "Thu"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Friday")) {
                    String[] myDay = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                } else if (settings.getWeek_end().equals("Saturday")) {
                    String[] myDay = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
                    for (int i = 0; i < myDay.length; i++) {
                        Localdays.add(myDay[i]);
                    }
                }
            }

            // Mode 0 is Context.MODE_PRIVATE. The "daylist" file stores the length of the range
            // and its first day name for readers outside this method.
            SharedPreferences pref = thisActivity.getSharedPreferences("daylist", 0); // 0 - for private mode
            SharedPreferences.Editor editor = pref.edit();
            // Stored count, from 1 to 7 for a valid range.
            editor.putInt("day_list", Localdays.size());
            // Localdays must not be empty here. get(0) throws IndexOutOfBoundsException when
            // week_start or week_end matched none of the names above.
            String getString = Localdays.get(0);
            editor.putString("getString", getString);
            // commit() writes synchronously before returning, so a reader of "daylist" that runs
            // right after this method sees the new values.
            editor.commit(); // commit changes


            // A fresh settings object that carries only the display fields copied below. It is
            // passed to both adapters, so any other field the adapters read keeps its default
            // value here rather than the stored one.
            SettingsInsertPojo settingsInsertPojo=new SettingsInsertPojo();
            settingsInsertPojo.setShowinclassbox(settings.getShowinclassbox());
            settingsInsertPojo.setDayTimecolor(settings.getDayTimecolor());
            settingsInsertPojo.setClassTimecolor(settings.getClassTimecolor());
            settingsInsertPojo.setDayTimeTextSize(settings.getDayTimeTextSize());
            settingsInsertPojo.setClassBoxTextSize(settings.getClassBoxTextSize());
            settingsInsertPojo.setColor(settings.getColor());
            settingsInsertPojo.setReturnTableID(settings.getReturnTableID());
            settingsInsertPojo.setDividingLineTransparency(settings.getDividingLineTransparency());
            settingsInsertPojo.setHighlight_color(settings.getHighlight_color());
            settingsInsertPojo.setShare(settings.getShare());
            settingsInsertPojo.setShow_start_time(settings.getShow_start_time());
            settingsInsertPojo.setShow_end_time(settings.getShow_end_time());
            settingsInsertPojo.setPeriod_from_zero(settings.getPeriod_from_zero());




            Log.d(TAG, " Setting POJO "+settings.getDayTimecolor());
            Log.d(TAG,"shared value from setting database "+settings.getShare());


            Log.d(TAG, "Local Day Sixe 7 " + Localdays.size());

            // This adapter gets the same day list and display settings as the grid adapter built
            // further down.
            dayWiseAdapter = new DayWiseAdapter(getContext(), Localdays, settingsInsertPojo);

            //------------------------------- Getting no of days ---------------------------------------------------

            //-------------  On  7 days ------------------------------------


            if (Localdays.size() > 0) {
                // Header sizing. Every slot gets the same weight, chosen so that count × weight is
                // about 1.4: 7 × 0.2 = 1.4, 6 × 0.23 = 1.38, 5 × 0.28 = 1.4, 4 × 0.35 = 1.4, 3 ×
                // 0.46 = 1.38, 2 × 0.70 = 1.4 and 1 × 1.4 = 1.4. Fewer days therefore give each
                // visible column a wider share.
                if (Localdays.size() == 7) {
                    Log.d(TAG, "Local Day Sixe 7");
                    // The params come from one slot and the same object is then set on all seven
                    // slots, so they end up sharing a single LayoutParams instance. A later change
                    // to one slot's params changes every slot.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sunday.getLayoutParams();
                    // 7 × 0.2 = 1.4 in total for the seven columns.
                    params.weight = (float) 0.2;

                    // Label rotation. The seven slots always receive the seven day names in
                    // calendar order, starting from Localdays.get(0). For a "Thu" start they read
                    // Thu, Fri, Sat, Sun, Mon, Tue, Wed. The chains are separate ifs, but only one
                    // can match because get(0) has one value.
                    if (Localdays.get(0).equals("Mon")) {
                        monday.setText("Mon");
                        tuesday.setText("Tue");
                        wednesday.setText("Wed");
                        thursday.setText("Thu");
                        friday.setText("Fri");
                        saturday.setText("Sat");
                        sunday.setText("Sun");
                    }
                    if (Localdays.get(0).equals("Tue")) {
                        monday.setText("Tue");
                        tuesday.setText("Wed");
                        wednesday.setText("Thu");
                        thursday.setText("Fri");
                        friday.setText("Sat");
                        saturday.setText("Sun");
                        sunday.setText("Mon");

                    }
                    if (Localdays.get(0).equals("Wed")) {
                        monday.setText("Wed");
                        tuesday.setText("Thu");
                        wednesday.setText("Fri");
                        thursday.setText("Sat");
                        friday.setText("Sun");
                        saturday.setText("Mon");
                        sunday.setText("Tue");

                    }
                    if (Localdays.get(0).equals("Thu")) {
                        monday.setText("Thu");
                        tuesday.setText("Fri");
                        wednesday.setText("Sat");
                        thursday.setText("Sun");
                        friday.setText("Mon");
                        saturday.setText("Tue");
                        sunday.setText("Wed");

                    }
                    if (Localdays.get(0).equals("Fri")) {
                        monday.setText("Fri");
                        tuesday.setText("Sat");
                        wednesday.setText("Sun");
                        thursday.setText("Mon");
                        friday.setText("Tue");
                        saturday.setText("Wed");
                        sunday.setText("Thu");

                    }
                    if (Localdays.get(0).equals("Sat")) {
                        monday.setText("Sat");
                        tuesday.setText("Sun");
                        wednesday.setText("Mon");
                        thursday.setText("Tue");
                        friday.setText("Wed");
                        saturday.setText("Thu");
                        sunday.setText("Fri");

                    }
                    if (Localdays.get(0).equals("Sun")) {
                        monday.setText("Sun");
                        tuesday.setText("Mon");
                        wednesday.setText("Tue");
                        thursday.setText("Wed");
                        friday.setText("Thu");
                        saturday.setText("Fri");
                        sunday.setText("Sat");

                    }

                    // The same params instance goes to all seven slots, including slots past the
                    // range length. This method does not change the slots' visibility.
                    monday.setLayoutParams(params);
                    tuesday.setLayoutParams(params);
                    wednesday.setLayoutParams(params);
                    thursday.setLayoutParams(params);
                    friday.setLayoutParams(params);
                    saturday.setLayoutParams(params);
                    sunday.setLayoutParams(params);

                    //-------------  On  6 days ------------------------------------


                } else if (Localdays.size() == 6) {
                    // For six days the params come from the saturday slot, the sixth position, and
                    // are shared by all seven slots as above.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) saturday.getLayoutParams();
                    // 6 × 0.23 = 1.38.
                    params.weight = (float) 0.23;

                    // Labels are written to all seven slots even though only six days are in
                    // range. The seventh slot still shows the day after the week end.
                    if (Localdays.get(0).equals("Mon")) {
                        monday.setText("Mon");
                        tuesday.setText("Tue");
                        wednesday.setText("Wed");
                        thursday.setText("Thu");
                        friday.setText("Fri");
                        saturday.setText("Sat");
                        sunday.setText("Sun");

                    }
                    if (Localdays.get(0).equals("Tue")) {
                        monday.setText("Tue");
                        tuesday.setText("Wed");
                        wednesday.setText("Thu");
                        thursday.setText("Fri");
                        friday.setText("Sat");
                        saturday.setText("Sun");
                        sunday.setText("Mon");

                    }
                    if (Localdays.get(0).equals("Wed")) {
                        monday.setText("Wed");
                        tuesday.setText("Thu");
                        wednesday.setText("Fri");
                        thursday.setText("Sat");
                        friday.setText("Sun");
                        saturday.setText("Mon");
                        sunday.setText("Tue");
                    }
                    if (Localdays.get(0).equals("Thu")) {
                        monday.setText("Thu");
                        tuesday.setText("Fri");
                        wednesday.setText("Sat");
                        thursday.setText("Sun");
                        friday.setText("Mon");
                        saturday.setText("Tue");
                        sunday.setText("Wed");

                    }
                    if (Localdays.get(0).equals("Fri")) {
                        monday.setText("Fri");
                        tuesday.setText("Sat");
                        wednesday.setText("Sun");
                        thursday.setText("Mon");
                        friday.setText("Tue");
                        saturday.setText("Wed");
                        sunday.setText("Thu");

                    }
                    if (Localdays.get(0).equals("Sat")) {
                        monday.setText("Sat");
                        tuesday.setText("Sun");
                        wednesday.setText("Mon");
                        thursday.setText("Tue");
                        friday.setText("Wed");
                        saturday.setText("Thu");
                        sunday.setText("Fri");

                    }
                    if (Localdays.get(0).equals("Sun")) {
                        monday.setText("Sun");
                        tuesday.setText("Mon");
                        wednesday.setText("Tue");
                        thursday.setText("Wed");
                        friday.setText("Thu");
                        saturday.setText("Fri");
                        sunday.setText("Sat");

                    }
                    monday.setLayoutParams(params);
                    tuesday.setLayoutParams(params);
                    wednesday.setLayoutParams(params);
                    thursday.setLayoutParams(params);
                    friday.setLayoutParams(params);
                    saturday.setLayoutParams(params);
                    sunday.setLayoutParams(params);

                    //-------------- On 5 days -----------------------------

                } else if (Localdays.size() == 5) {

                    // For five days the params come from the friday slot, the fifth position.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) friday.getLayoutParams();
                    // 5 × 0.28 = 1.4.
                    params.weight = (float) 0.28;

                    // Same rotation as the seven-day case. Only the first five labels fall inside
                    // the range.
                    if (Localdays.get(0).equals("Mon")) {
                        monday.setText("Mon");
                        tuesday.setText("Tue");
                        wednesday.setText("Wed");
                        thursday.setText("Thu");
                        friday.setText("Fri");
                        saturday.setText("Sat");
                        sunday.setText("Sun");

                    }
                    if (Localdays.get(0).equals("Tue")) {
                        monday.setText("Tue");
                        tuesday.setText("Wed");
                        wednesday.setText("Thu");
                        thursday.setText("Fri");
                        friday.setText("Sat");
                        saturday.setText("Sun");
                        sunday.setText("Mon");

                    }
                    if (Localdays.get(0).equals("Wed")) {
                        monday.setText("Wed");
                        tuesday.setText("Thu");
                        wednesday.setText("Fri");
                        thursday.setText("Sat");
                        friday.setText("Sun");
                        saturday.setText("Mon");
                        sunday.setText("Tue");
                    }
                    if (Localdays.get(0).equals("Thu")) {
                        monday.setText("Thu");
                        tuesday.setText("Fri");
                        wednesday.setText("Sat");
                        thursday.setText("Sun");
                        friday.setText("Mon");
                        saturday.setText("Tue");
                        sunday.setText("Wed");

                    }
                    if (Localdays.get(0).equals("Fri")) {
                        monday.setText("Fri");
                        tuesday.setText("Sat");
                        wednesday.setText("Sun");
                        thursday.setText("Mon");
                        friday.setText("Tue");
                        saturday.setText("Wed");
                        sunday.setText("Thu");

                    }
                    if (Localdays.get(0).equals("Sat")) {
                        monday.setText("Sat");
                        tuesday.setText("Sun");
                        wednesday.setText("Mon");
                        thursday.setText("Tue");
                        friday.setText("Wed");
                        saturday.setText("Thu");
                        sunday.setText("Fri");

                    }
                    if (Localdays.get(0).equals("Sun")) {
                        monday.setText("Sun");
                        tuesday.setText("Mon");
                        wednesday.setText("Tue");
                        thursday.setText("Wed");
                        friday.setText("Thu");
                        saturday.setText("Fri");
                        sunday.setText("Sat");
                    }
                    monday.setLayoutParams(params);
                    tuesday.setLayoutParams(params);
                    wednesday.setLayoutParams(params);
                    thursday.setLayoutParams(params);
                    friday.setLayoutParams(params);
                    saturday.setLayoutParams(params);
                    sunday.setLayoutParams(params);

                    //----------------------- On 4 days ---------------------------------

                } else if (Localdays.size() == 4) {

                    // For four days the params come from the thursday slot, the fourth position.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) thursday.getLayoutParams();
                    // 4 × 0.35 = 1.4.
                    params.weight = (float) 0.35;

                    // Same rotation. Slots five to seven carry days outside the range.
                    if (Localdays.get(0).equals("Mon")) {
                        monday.setText("Mon");
                        tuesday.setText("Tue");
                        wednesday.setText("Wed");
                        thursday.setText("Thu");
                        friday.setText("Fri");
                        saturday.setText("Sat");
                        sunday.setText("Sun");

                    }
                    if (Localdays.get(0).equals("Tue")) {
                        monday.setText("Tue");
                        tuesday.setText("Wed");
                        wednesday.setText("Thu");
                        thursday.setText("Fri");
                        friday.setText("Sat");
                        saturday.setText("Sun");
                        sunday.setText("Mon");

                    }
                    if (Localdays.get(0).equals("Wed")) {
                        monday.setText("Wed");
                        tuesday.setText("Thu");
                        wednesday.setText("Fri");
                        thursday.setText("Sat");
                        friday.setText("Sun");
                        saturday.setText("Mon");
                        sunday.setText("Tue");
                    }
                    if (Localdays.get(0).equals("Thu")) {
                        monday.setText("Thu");
                        tuesday.setText("Fri");
                        wednesday.setText("Sat");
                        thursday.setText("Sun");
                        friday.setText("Mon");
                        saturday.setText("Tue");
                        sunday.setText("Wed");

                    }
                    if (Localdays.get(0).equals("Fri")) {
                        monday.setText("Fri");
                        tuesday.setText("Sat");
                        wednesday.setText("Sun");
                        thursday.setText("Mon");
                        friday.setText("Tue");
                        saturday.setText("Wed");
                        sunday.setText("Thu");

                    }
                    if (Localdays.get(0).equals("Sat")) {

                        monday.setText("Sat");
                        tuesday.setText("Sun");
                        wednesday.setText("Mon");
                        thursday.setText("Tue");
                        friday.setText("Wed");
                        saturday.setText("Thu");
                        sunday.setText("Fri");

                    }
                    if (Localdays.get(0).equals("Sun")) {


                        monday.setText("Sun");
                        tuesday.setText("Mon");
                        wednesday.setText("Tue");
                        thursday.setText("Wed");
                        friday.setText("Thu");
                        saturday.setText("Fri");
                        sunday.setText("Sat");

                    }


                    monday.setLayoutParams(params);
                    tuesday.setLayoutParams(params);
                    wednesday.setLayoutParams(params);
                    thursday.setLayoutParams(params);
                    friday.setLayoutParams(params);
                    saturday.setLayoutParams(params);
                    sunday.setLayoutParams(params);

                    //----------------------- On 3 days -------------------------------------------

                } else if (Localdays.size() == 3) {
                    // For three days the params come from the wednesday slot, the third position.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) wednesday.getLayoutParams();
                    // 3 × 0.46 = 1.38.
                    params.weight = (float) 0.46;

                    // Same rotation. Only the first three slots hold days in range.
                    if (Localdays.get(0).equals("Mon")) {
                        monday.setText("Mon");
                        tuesday.setText("Tue");
                        wednesday.setText("Wed");
                        thursday.setText("Thu");
                        friday.setText("Fri");
                        saturday.setText("Sat");
                        sunday.setText("Sun");

                    }
                    if (Localdays.get(0).equals("Tue")) {
                        monday.setText("Tue");
                        tuesday.setText("Wed");
                        wednesday.setText("Thu");
                        thursday.setText("Fri");
                        friday.setText("Sat");
                        saturday.setText("Sun");
                        sunday.setText("Mon");

                    }
                    if (Localdays.get(0).equals("Wed")) {
                        monday.setText("Wed");
                        tuesday.setText("Thu");
                        wednesday.setText("Fri");
                        thursday.setText("Sat");
                        friday.setText("Sun");
                        saturday.setText("Mon");
                        sunday.setText("Tue");
                    }
                    if (Localdays.get(0).equals("Thu")) {
                        monday.setText("Thu");
                        tuesday.setText("Fri");
                        wednesday.setText("Sat");
                        thursday.setText("Sun");
                        friday.setText("Mon");
                        saturday.setText("Tue");
                        sunday.setText("Wed");

                    }
                    if (Localdays.get(0).equals("Fri")) {
                        monday.setText("Fri");
                        tuesday.setText("Sat");
                        wednesday.setText("Sun");
                        thursday.setText("Mon");
                        friday.setText("Tue");
                        saturday.setText("Wed");
                        sunday.setText("Thu");

                    }
                    if (Localdays.get(0).equals("Sat")) {
                        monday.setText("Sat");
                        tuesday.setText("Sun");
                        wednesday.setText("Mon");
                        thursday.setText("Tue");
                        friday.setText("Wed");
                        saturday.setText("Thu");
                        sunday.setText("Fri");

                    }
                    if (Localdays.get(0).equals("Sun")) {
                        monday.setText("Sun");
                        tuesday.setText("Mon");
                        wednesday.setText("Tue");
                        thursday.setText("Wed");
                        friday.setText("Thu");
                        saturday.setText("Fri");
                        sunday.setText("Sat");

                    }
                    monday.setLayoutParams(params);
                    tuesday.setLayoutParams(params);
                    wednesday.setLayoutParams(params);
                    thursday.setLayoutParams(params);
                    friday.setLayoutParams(params);
                    saturday.setLayoutParams(params);
                    sunday.setLayoutParams(params);

                    //--------------------- On 2 days ----------------------------------------------

                } else if (Localdays.size() == 2) {

                    // For two days the params come from the tuesday slot, the second position.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tuesday.getLayoutParams();
                    // 2 × 0.70 = 1.4.
                    params.weight = (float) 0.70;

                    // Same rotation. Only the first two slots hold days in range.
                    if (Localdays.get(0).equals("Mon")) {
                        monday.setText("Mon");
                        tuesday.setText("Tue");
                        wednesday.setText("Wed");
                        thursday.setText("Thu");
                        friday.setText("Fri");
                        saturday.setText("Sat");
                        sunday.setText("Sun");

                    }
                    if (Localdays.get(0).equals("Tue")) {
                        monday.setText("Tue");
                        tuesday.setText("Wed");
                        wednesday.setText("Thu");
                        thursday.setText("Fri");
                        friday.setText("Sat");
                        saturday.setText("Sun");
                        sunday.setText("Mon");

                    }
                    if (Localdays.get(0).equals("Wed")) {
                        monday.setText("Wed");
                        tuesday.setText("Thu");
                        wednesday.setText("Fri");
                        thursday.setText("Sat");
                        friday.setText("Sun");
                        saturday.setText("Mon");
                        sunday.setText("Tue");
                    }
                    if (Localdays.get(0).equals("Thu")) {
                        monday.setText("Thu");
                        tuesday.setText("Fri");
                        wednesday.setText("Sat");
                        thursday.setText("Sun");
                        friday.setText("Mon");
                        saturday.setText("Tue");
                        sunday.setText("Wed");

                    }
                    if (Localdays.get(0).equals("Fri")) {
                        monday.setText("Fri");
                        tuesday.setText("Sat");
                        wednesday.setText("Sun");
                        thursday.setText("Mon");
                        friday.setText("Tue");
                        saturday.setText("Wed");
                        sunday.setText("Thu");

                    }
                    if (Localdays.get(0).equals("Sat")) {
                        monday.setText("Sat");
                        tuesday.setText("Sun");
                        wednesday.setText("Mon");
                        thursday.setText("Tue");
                        friday.setText("Wed");
                        saturday.setText("Thu");
                        sunday.setText("Fri");

                    }
                    if (Localdays.get(0).equals("Sun")) {
                        monday.setText("Sun");
                        tuesday.setText("Mon");
                        wednesday.setText("Tue");
                        thursday.setText("Wed");
                        friday.setText("Thu");
                        saturday.setText("Fri");
                        sunday.setText("Sat");

                    }
                    monday.setLayoutParams(params);
                    tuesday.setLayoutParams(params);
                    wednesday.setLayoutParams(params);
                    thursday.setLayoutParams(params);
                    friday.setLayoutParams(params);
                    saturday.setLayoutParams(params);
                    sunday.setLayoutParams(params);

                    //--------------------- On 1 day ---------------------------------------

                } else if (Localdays.size() == 1) {
                    // For one day the params come from the monday slot, the first position.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) monday.getLayoutParams();
                    // 1 × 1.4 = 1.4, so a single day gets the whole share.
                    params.weight = (float) 1.4;

                    // The first slot shows the only day in range, and the other six still receive
                    // the following day names.
                    if (Localdays.get(0).equals("Mon")) {
                        monday.setText("Mon");
                        tuesday.setText("Tue");
                        wednesday.setText("Wed");
                        thursday.setText("Thu");
                        friday.setText("Fri");
                        saturday.setText("Sat");
                        sunday.setText("Sun");

                    }
                    if (Localdays.get(0).equals("Tue")) {
                        monday.setText("Tue");
                        tuesday.setText("Wed");
                        wednesday.setText("Thu");
                        thursday.setText("Fri");
                        friday.setText("Sat");
                        saturday.setText("Sun");
                        sunday.setText("Mon");

                    }
                    if (Localdays.get(0).equals("Wed")) {
                        monday.setText("Wed");
                        tuesday.setText("Thu");
                        wednesday.setText("Fri");
                        thursday.setText("Sat");
                        friday.setText("Sun");
                        saturday.setText("Mon");
                        sunday.setText("Tue");
                    }
                    if (Localdays.get(0).equals("Thu")) {
                        monday.setText("Thu");
                        tuesday.setText("Fri");
                        wednesday.setText("Sat");
                        thursday.setText("Sun");
                        friday.setText("Mon");
                        saturday.setText("Tue");
                        sunday.setText("Wed");

                    }
                    if (Localdays.get(0).equals("Fri")) {
                        monday.setText("Fri");
                        tuesday.setText("Sat");
                        wednesday.setText("Sun");
                        thursday.setText("Mon");
                        friday.setText("Tue");
                        saturday.setText("Wed");
                        sunday.setText("Thu");

                    }
                    if (Localdays.get(0).equals("Sat")) {
                        monday.setText("Sat");
                        tuesday.setText("Sun");
                        wednesday.setText("Mon");
                        thursday.setText("Tue");
                        friday.setText("Wed");
                        saturday.setText("Thu");
                        sunday.setText("Fri");

                    }
                    if (Localdays.get(0).equals("Sun")) {
                        monday.setText("Sun");
                        tuesday.setText("Mon");
                        wednesday.setText("Tue");
                        thursday.setText("Wed");
                        friday.setText("Thu");
                        saturday.setText("Fri");
                        sunday.setText("Sat");

                    }
                    monday.setLayoutParams(params);
                    tuesday.setLayoutParams(params);
                    wednesday.setLayoutParams(params);
                    thursday.setLayoutParams(params);
                    friday.setLayoutParams(params);
                    saturday.setLayoutParams(params);
                    sunday.setLayoutParams(params);

                }

            }

            // Period rows with their start and end times, looked up by the timeTableID field
            // rather than by the tableid argument.
            List<StartAndEndTime> listOfStartTime = database.getStartAndEndTime().getAllStartAndTime(timeTableID);



            Log.d(TAG, "listOfStartTime " + listOfStartTime.size());

            // With no period rows, fullList stays empty, the grid loops below run zero times, and
            // the adapter gets empty period lists.
            if (listOfStartTime.size() > 0) {


                // Recreated again so that only rows from this query feed the grid. TimeList,
                // sTimeList and fullList grow together, one entry each per kept row.
                TimeList=new ArrayList<>();

                sTimeList=new ArrayList<>();
                fullList=new ArrayList<>();

                // with breaks shown every row is kept, otherwise only numbered periods
                for (StartAndEndTime s : listOfStartTime) {
                    // show_break non-zero keeps every row, including break rows whose period is a
                    // name rather than a number.
                    if (settings.getShow_break()!= 0) {
                        fullList.add(s.getPeriod());
                        TimeList.add(s.getEndTime());
                        sTimeList.add(s.getStartTime());
                    }
                    else{
                        // matches() tests the whole string. "3" and "12" are kept, while "Lunch",
                        // "3a" and "" are dropped. Dropping a row drops it from all three lists at
                        // once, which keeps their indices aligned.
                        if (s.getPeriod().matches("\\d+")) {
                            fullList.add(s.getPeriod());
                            TimeList.add(s.getEndTime());
                            sTimeList.add(s.getStartTime());
                        }
                        else {
                            // Non-numeric period rows are skipped when breaks are hidden.
                            Log.d(TAG, "s.getPeriods contains ");
                        }
                    }

                }


            }

            //---------------------------------------------------- Table Layout ----------------------------
            if (tableid!=0) {
                // The index i is not used inside. Each pass rebuilds every in-range day list from
                // scratch and repeats the database queries, so the lists that reach the adapter
                // are those from the last pass. When fullList is empty, no day list is rebuilt.
                for (int i = 0; i < fullList.size(); i++) {
                    // Days are handled in Localdays order, but each day writes only to its own
                    // field, so that order does not affect the result.
                    for (int j = 0; j < Localdays.size(); j++) {

                        // Localdays uses short names, while the subject table is queried with the
                        // full English name.
                        if (Localdays.get(j).equals("Mon")) {
                            daydetailList = database.getSubjectDao().getSubjectListDaywise(tableid, "Monday");
                            // A null result leaves arrlist unassigned, so it keeps its previous
                            // value.
                            if (daydetailList != null) {

                                // The argument is only an initial capacity; sTimeList and fullList
                                // have the same length. The list grows past it, because each
                                // period adds one entry per subject row.
                                arrlist = new ArrayList<WeekViewTablePojo>(sTimeList.size());


                                //==================== This method to compare period of time table with subject list =============================

                                int k = 0;

                                // Slot matching. For each period in fullList order, every subject
                                // row of the day is tested. A match is inserted at the period's
                                // index k, and a non-match appends a blank. The list ends with
                                // fullList.size() × daydetailList.size() entries. Its first
                                // fullList.size() entries line up with the periods as long as each
                                // period has at most one subject row that day. Example: periods
                                // ["1", "2"] with one row for "2". "1" appends a blank, giving
                                // [blank]. "2" inserts at 1, giving [blank, row2]. If a day has no
                                // subject rows, the list stays empty instead of holding blanks.
                                for (String s : fullList) {

                                    // The loop variable is named mondayList in every day block,
                                    // but it is one subject row of the day being built.
                                    for (InsertSubjectDetailsPojo mondayList : daydetailList) {

                                        // Periods are compared as exact strings, so "01" does not
                                        // match "1".
                                        if (s.equals(mondayList.getPeriod())) {
                                            // One subject lookup per matched period. A missing
                                            // subject leaves title, teacher, colour and local id
                                            // at the defaults of WeekViewTablePojo.
                                            subjectpojo = database.getSubjectDao().getSubject(mondayList.getSubjectID());


                                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();
                                            // Each subject field is copied only when non-null, so
                                            // a null value keeps the default instead of
                                            // overwriting it.
                                            if (subjectpojo != null){
                                                if(subjectpojo.getSubjectTitle()!=null){
                                                    weekViewTablePojo.setSubjectTitle(subjectpojo.getSubjectTitle());
                                                }

                                                weekViewTablePojo.setLocalID(subjectpojo.getId());
                                                if(subjectpojo.getTeacherName()!=null){
                                                    weekViewTablePojo.setTeacherName(subjectpojo.getTeacherName());
                                                }

                                                if(subjectpojo.getSubjectColorCode()!=null){
                                                    weekViewTablePojo.setSubjectColor(subjectpojo.getSubjectColorCode());
                                                }


                                            }


                                            // Period, times, room and day come from the subject
                                            // row, not from the period-time table. The cell's
                                            // times can therefore differ from the row header
                                            // times.
                                            weekViewTablePojo.setPeriod(mondayList.getPeriod());
                                            weekViewTablePojo.setTo(mondayList.getTo());
                                            weekViewTablePojo.setFrom(mondayList.getFrom());
                                            weekViewTablePojo.setRoom(mondayList.getRoom());
                                            // Matched cells take the day stored on the subject
                                            // row. Blank cells below get the literal "Monday".
                                            weekViewTablePojo.setDay(mondayList.getDay());
                                            weekViewTablePojo.setReturnSubjectID(mondayList.getReturnSubjectID());
                                            // Insert, not append. k never exceeds the current
                                            // size, because every earlier period has already added
                                            // at least one entry. A second match for the same
                                            // period is inserted at the same k and pushes the
                                            // first one right.
                                            arrlist.add(k, weekViewTablePojo);

                                        } else {
                                            // Blank cell with null texts and zero ids, added for
                                            // each row that does not match this period. Its day is
                                            // still set so that it keeps its column.
                                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();
                                            weekViewTablePojo.setPeriod(null);
                                            weekViewTablePojo.setSubjectTitle(null);
                                            weekViewTablePojo.setTo(null);
                                            weekViewTablePojo.setLocalID(0);
                                            weekViewTablePojo.setFrom(null);
                                            weekViewTablePojo.setRoom(null);
                                            weekViewTablePojo.setTeacherName(null);
                                            weekViewTablePojo.setSubjectColor(null);
                                            weekViewTablePojo.setDay("Monday");
                                            weekViewTablePojo.setReturnSubjectID(0);
                                            // Blanks are appended after the aligned prefix, so
                                            // they never shift a matched cell.
                                            arrlist.add(weekViewTablePojo);


                                        }
                                    }
                                    // k counts periods, not list entries. It advances once per
                                    // fullList item whether or not anything matched.
                                    k++;
                                }


                            }
                            // ============================================================ End of Monday list ==================================================================


                        }
                        // Tuesday block, built like Monday. Results go to arrlistTue and blank
                        // cells carry "Tuesday". A null query result leaves arrlistTue unchanged.
                        if (Localdays.get(j).equals("Tue")) {
                            daydetailList = database.getSubjectDao().getSubjectListDaywise(tableid, "Tuesday");
                            if (daydetailList != null) {


                                // Initial capacity only, as in the Monday block.
                                arrlistTue = new ArrayList<WeekViewTablePojo>(fullList.size());

                                //==================== This method to compare period of time table with subject list =============================

                                int l = 0;
                                for (String s : fullList) {
                                    for (InsertSubjectDetailsPojo mondayList : daydetailList) {

                                        if (s.equals(mondayList.getPeriod())) {


                                            subjectpojo = database.getSubjectDao().getSubject(mondayList.getSubjectID());


                                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();
                                            if (subjectpojo != null){

                                                if(subjectpojo.getSubjectTitle()!=null){
                                                    weekViewTablePojo.setSubjectTitle(subjectpojo.getSubjectTitle());
                                                }
                                                weekViewTablePojo.setLocalID(subjectpojo.getId());
                                                if(subjectpojo.getTeacherName()!=null){
                                                    weekViewTablePojo.setTeacherName(subjectpojo.getTeacherName());
                                                }
                                                if(subjectpojo.getSubjectColorCode()!=null){
                                                    weekViewTablePojo.setSubjectColor(subjectpojo.getSubjectColorCode());
                                                }

                                            }


                                            weekViewTablePojo.setPeriod(mondayList.getPeriod());
                                            weekViewTablePojo.setTo(mondayList.getTo());
                                            weekViewTablePojo.setFrom(mondayList.getFrom());
                                            weekViewTablePojo.setRoom(mondayList.getRoom());
                                            weekViewTablePojo.setDay(mondayList.getDay());
                                            weekViewTablePojo.setReturnSubjectID(mondayList.getReturnSubjectID());


                                            // Inserted at the period index l, as in the Monday
                                            // block. At most one subject row per period keeps the
                                            // cells aligned.
                                            arrlistTue.add(l, weekViewTablePojo);


                                        } else {
                                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();
                                            weekViewTablePojo.setPeriod(null);
                                            weekViewTablePojo.setSubjectTitle(null);
                                            weekViewTablePojo.setTo(null);
                                            weekViewTablePojo.setLocalID(0);
                                            weekViewTablePojo.setFrom(null);
                                            weekViewTablePojo.setRoom(null);
                                            weekViewTablePojo.setTeacherName(null);
                                            weekViewTablePojo.setSubjectColor(null);
                                            weekViewTablePojo.setDay("Tuesday");
                                            weekViewTablePojo.setReturnSubjectID(0);
                                            arrlistTue.add(weekViewTablePojo);
                                        }

                                    }
                                    // l counts periods, not cells.
                                    l++;


                                }


                            }
                            // ============================================================ End of Tuesday list ==================================================================


                        }
                        // Wednesday block, built like Monday. Results go to arrlistWed and blank
                        // cells carry "Wednesday".
                        if (Localdays.get(j).equals("Wed")) {
                            daydetailList = database.getSubjectDao().getSubjectListDaywise(tableid, "Wednesday");
                            if (daydetailList != null) {

                                arrlistWed = new ArrayList<WeekViewTablePojo>(fullList.size());

                                //==================== This method to compare period of time table with subject list =============================

                                int m = 0;
                                for (String s : fullList) {
                                    for (InsertSubjectDetailsPojo mondayList : daydetailList) {


                                        if (s.equals(mondayList.getPeriod())) {
                                            subjectpojo = database.getSubjectDao().getSubject(mondayList.getSubjectID());


                                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();

                                            if (subjectpojo != null){

                                                if(subjectpojo.getSubjectTitle()!=null){
                                                    weekViewTablePojo.setSubjectTitle(subjectpojo.getSubjectTitle());
                                                }

                                                weekViewTablePojo.setLocalID(subjectpojo.getId());

                                                if(subjectpojo.getTeacherName()!=null){
                                                    weekViewTablePojo.setTeacherName(subjectpojo.getTeacherName());
                                                }
                                                if(subjectpojo.getSubjectColorCode()!=null){
                                                    weekViewTablePojo.setSubjectColor(subjectpojo.getSubjectColorCode());
                                                }

                                            }


                                            weekViewTablePojo.setPeriod(mondayList.getPeriod());
                                            weekViewTablePojo.setTo(mondayList.getTo());
                                            weekViewTablePojo.setFrom(mondayList.getFrom());
                                            weekViewTablePojo.setRoom(mondayList.getRoom());
                                            weekViewTablePojo.setDay(mondayList.getDay());
                                            weekViewTablePojo.setReturnSubjectID(mondayList.getReturnSubjectID());

                                            // Inserted at the period index m. A duplicate period
                                            // on Wednesday shifts later cells.
                                            arrlistWed.add(m, weekViewTablePojo);

                                        } else {
                                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();
                                            weekViewTablePojo.setPeriod(null);
                                            weekViewTablePojo.setSubjectTitle(null);
                                            weekViewTablePojo.setTo(null);
                                            weekViewTablePojo.setFrom(null);
                                            weekViewTablePojo.setRoom(null);
                                            weekViewTablePojo.setTeacherName(null);
                                            weekViewTablePojo.setSubjectColor(null);
                                            weekViewTablePojo.setDay("Wednesday");
                                            weekViewTablePojo.setReturnSubjectID(0);
                                            weekViewTablePojo.setLocalID(0);
                                            arrlistWed.add(weekViewTablePojo);
                                        }

                                    }
                                    // m advances once per period.
                                    m++;


                                }
                            }
                            // ============================================================ End of Wednesday list ============================================================

                        }
                        // Thursday block, built like Monday. Results go to arrlistThu and blank
                        // cells carry "Thursday".
                        if (Localdays.get(j).equals("Thu")) {
                            daydetailList = database.getSubjectDao().getSubjectListDaywise(tableid, "Thursday");
                            if (daydetailList != null) {


                                arrlistThu = new ArrayList<WeekViewTablePojo>(fullList.size());
                                //==================== This method to compare period of time table with subject list =============================

                                int n = 0;


                                for (String s : fullList) {
                                    for (InsertSubjectDetailsPojo mondayList : daydetailList) {

                                        if (s.equals(mondayList.getPeriod())) {


                                            subjectpojo = database.getSubjectDao().getSubject(mondayList.getSubjectID());


                                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();

                                            if (subjectpojo != null){
                                                if(subjectpojo.getSubjectTitle()!=null){
                                                    weekViewTablePojo.setSubjectTitle(subjectpojo.getSubjectTitle());
                                                }

                                                weekViewTablePojo.setLocalID(subjectpojo.getId());

                                                if(subjectpojo.getTeacherName()!=null){
                                                    weekViewTablePojo.setTeacherName(subjectpojo.getTeacherName());
                                                }
                                                if(subjectpojo.getSubjectColorCode()!=null){
                                                    weekViewTablePojo.setSubjectColor(subjectpojo.getSubjectColorCode());
                                                }


                                            }


                                            weekViewTablePojo.setPeriod(mondayList.getPeriod());
                                            weekViewTablePojo.setTo(mondayList.getTo());
                                            weekViewTablePojo.setFrom(mondayList.getFrom());
                                            weekViewTablePojo.setRoom(mondayList.getRoom());
                                            weekViewTablePojo.setDay(mondayList.getDay());
                                            weekViewTablePojo.setReturnSubjectID(mondayList.getReturnSubjectID());

                                            // Inserted at the period index n, with the same
                                            // alignment rule as Monday.
                                            arrlistThu.add(n, weekViewTablePojo);
                                        } else {
                                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();
                                            weekViewTablePojo.setPeriod(null);
                                            weekViewTablePojo.setSubjectTitle(null);
                                            weekViewTablePojo.setTo(null);
                                            weekViewTablePojo.setFrom(null);
                                            weekViewTablePojo.setRoom(null);
                                            weekViewTablePojo.setTeacherName(null);
                                            weekViewTablePojo.setSubjectColor(null);
                                            weekViewTablePojo.setDay("Thursday");
                                            weekViewTablePojo.setReturnSubjectID(0);
                                            weekViewTablePojo.setLocalID(0);
                                            arrlistThu.add(weekViewTablePojo);
                                        }

                                    }

                                    // n advances once per period.
                                    n++;

                                }
                                //============================================================ End of Thursday list ===========================================================


                            }

                        }
                        // Friday block, built like Monday. Results go to arrlistFri and blank
                        // cells carry "Friday".
                        if (Localdays.get(j).equals("Fri")) {
                            daydetailList = database.getSubjectDao().getSubjectListDaywise(tableid, "Friday");
                            if (daydetailList != null) {

                                arrlistFri = new ArrayList<WeekViewTablePojo>(fullList.size());

                                //==================== This method to compare period of time table with subject list =============================

                                int p = 0;

                                for (String s : fullList) {
                                    for (InsertSubjectDetailsPojo mondayList : daydetailList) {

                                        if (s.equals(mondayList.getPeriod())) {
                                            subjectpojo = database.getSubjectDao().getSubject(mondayList.getSubjectID());


                                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();

                                            if (subjectpojo != null){
                                                if(subjectpojo.getSubjectTitle()!=null) {

                                                    weekViewTablePojo.setSubjectTitle(subjectpojo.getSubjectTitle());

                                                }
                                                weekViewTablePojo.setLocalID(subjectpojo.getId());
                                                if(subjectpojo.getTeacherName()!=null){
                                                    weekViewTablePojo.setTeacherName(subjectpojo.getTeacherName());
                                                }
                                                if(subjectpojo.getSubjectColorCode()!=null){
                                                    weekViewTablePojo.setSubjectColor(subjectpojo.getSubjectColorCode());
                                                }


                                            }


                                            weekViewTablePojo.setPeriod(mondayList.getPeriod());
                                            weekViewTablePojo.setTo(mondayList.getTo());
                                            weekViewTablePojo.setFrom(mondayList.getFrom());
                                            weekViewTablePojo.setRoom(mondayList.getRoom());
                                            weekViewTablePojo.setDay(mondayList.getDay());
                                            weekViewTablePojo.setReturnSubjectID(mondayList.getReturnSubjectID());

                                            // Inserted at the period index p, with the same
                                            // alignment rule as Monday.
                                            arrlistFri.add(p, weekViewTablePojo);
                                        } else {
                                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();
                                            weekViewTablePojo.setPeriod(null);
                                            weekViewTablePojo.setSubjectTitle(null);
                                            weekViewTablePojo.setTo(null);
                                            weekViewTablePojo.setFrom(null);
                                            weekViewTablePojo.setRoom(null);
                                            weekViewTablePojo.setTeacherName(null);
                                            weekViewTablePojo.setSubjectColor(null);
                                            weekViewTablePojo.setDay("Friday");
                                            weekViewTablePojo.setLocalID(0);
                                            weekViewTablePojo.setReturnSubjectID(0);
                                            arrlistFri.add(weekViewTablePojo);
                                        }

                                    }
                                    // p advances once per period.
                                    p++;


                                }

                                //============================================================ End of Friday list =================================================


                            }

                        }
                        // Saturday block, built like Monday. Results go to arrlistSat and blank
                        // cells carry "Saturday".
                        if (Localdays.get(j).equals("Sat")) {

                            daydetailList = database.getSubjectDao().getSubjectListDaywise(tableid, "Saturday");
                            if (daydetailList != null) {


                                arrlistSat = new ArrayList<WeekViewTablePojo>(fullList.size());
                                //==================== This method to compare period of time table with subject list =============================

                                int r = 0;

                                for (String s : fullList) {

                                    for (InsertSubjectDetailsPojo mondayList : daydetailList) {
                                        if (s.equals(mondayList.getPeriod())) {
                                            subjectpojo = database.getSubjectDao().getSubject(mondayList.getSubjectID());


                                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();

                                            if (subjectpojo != null) {
                                                if (subjectpojo.getSubjectTitle() != null) {
                                                    weekViewTablePojo.setSubjectTitle(subjectpojo.getSubjectTitle());

                                                }
                                                weekViewTablePojo.setLocalID(subjectpojo.getId());
                                                // Logs the subject's local id for each matched
                                                // Saturday period.
                                                Log.d(TAG,"SUBJECT ID Saturday "+subjectpojo.getId());
                                                if(subjectpojo.getTeacherName()!=null){
                                                    weekViewTablePojo.setTeacherName(subjectpojo.getTeacherName());
                                                }
                                                if(subjectpojo.getSubjectColorCode()!=null){
                                                    weekViewTablePojo.setSubjectColor(subjectpojo.getSubjectColorCode());
                                                }

                                            }


                                            weekViewTablePojo.setPeriod(mondayList.getPeriod());
                                            weekViewTablePojo.setTo(mondayList.getTo());
                                            weekViewTablePojo.setFrom(mondayList.getFrom());
                                            weekViewTablePojo.setRoom(mondayList.getRoom());
                                            weekViewTablePojo.setDay(mondayList.getDay());
                                            weekViewTablePojo.setReturnSubjectID(mondayList.getReturnSubjectID());

                                            // Inserted at the period index r, with the same
                                            // alignment rule as Monday.
                                            arrlistSat.add(r, weekViewTablePojo);


                                        } else {
                                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();
                                            weekViewTablePojo.setPeriod(null);
                                            weekViewTablePojo.setSubjectTitle(null);
                                            weekViewTablePojo.setTo(null);
                                            weekViewTablePojo.setFrom(null);
                                            weekViewTablePojo.setRoom(null);
                                            weekViewTablePojo.setTeacherName(null);
                                            weekViewTablePojo.setSubjectColor(null);
                                            weekViewTablePojo.setDay("Saturday");
                                            weekViewTablePojo.setReturnSubjectID(0);
                                            weekViewTablePojo.setLocalID(0);
                                            arrlistSat.add(weekViewTablePojo);

                                        }
                                    }
                                    // r advances once per period.
                                    r++;


                                }

                                // ============================================================= End of Saturday list===============================================================


                            }

                        }
                        // Sunday block, built like Monday. Results go to arrlistSun and blank
                        // cells carry "Sunday".
                        if (Localdays.get(j).equals("Sun")) {
                            daydetailList = database.getSubjectDao().getSubjectListDaywise(tableid, "Sunday");
                            if (daydetailList != null) {


                                arrlistSun = new ArrayList<WeekViewTablePojo>(fullList.size());

                                //==================== This method to compare period of time table with subject list =============================
                                int s = 0;


                                // The period variable is f here because s is already the index
                                // name in this block.
                                for (String f : fullList) {
                                    for (InsertSubjectDetailsPojo mondayList : daydetailList) {
                                        if (f.equals(mondayList.getPeriod())) {
                                            subjectpojo = database.getSubjectDao().getSubject(mondayList.getSubjectID());


                                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();

                                            if (subjectpojo != null){

                                                if(subjectpojo.getSubjectTitle()!=null) {
                                                    weekViewTablePojo.setSubjectTitle(subjectpojo.getSubjectTitle());

                                                }
                                                weekViewTablePojo.setLocalID(subjectpojo.getId());

                                                if(subjectpojo.getTeacherName()!=null){
                                                    weekViewTablePojo.setTeacherName(subjectpojo.getTeacherName());
                                                }
                                                if(subjectpojo.getSubjectColorCode()!=null){
                                                    weekViewTablePojo.setSubjectColor(subjectpojo.getSubjectColorCode());
                                                }


                                            }

                                            weekViewTablePojo.setPeriod(mondayList.getPeriod());
                                            weekViewTablePojo.setTo(mondayList.getTo());
                                            weekViewTablePojo.setFrom(mondayList.getFrom());
                                            weekViewTablePojo.setRoom(mondayList.getRoom());
                                            weekViewTablePojo.setDay(mondayList.getDay());
                                            weekViewTablePojo.setReturnSubjectID(mondayList.getReturnSubjectID());

                                            // Inserted at the period index s, with the same
                                            // alignment rule as Monday.
                                            arrlistSun.add(s, weekViewTablePojo);

                                        } else {
                                            WeekViewTablePojo weekViewTablePojo = new WeekViewTablePojo();
                                            weekViewTablePojo.setPeriod(null);
                                            weekViewTablePojo.setSubjectTitle(null);
                                            weekViewTablePojo.setTo(null);
                                            weekViewTablePojo.setFrom(null);
                                            weekViewTablePojo.setRoom(null);
                                            weekViewTablePojo.setTeacherName(null);
                                            weekViewTablePojo.setSubjectColor(null);
                                            weekViewTablePojo.setDay("Sunday");
                                            weekViewTablePojo.setLocalID(0);
                                            weekViewTablePojo.setReturnSubjectID(0);
                                            arrlistSun.add(weekViewTablePojo);

                                        }

                                    }
                                    // s advances once per period.
                                    s++;


                                }


                                //==============================================================End of Sunday List ===================================================


                            }

                        }


                    }


                }
                // The day lists are always passed in Monday-to-Sunday order, whatever order
                // Localdays has. The three period lists are passed index-aligned. Any day list
                // that was not rebuilt in this call is passed as it was before, which may be null.
                MyAdapter adapter = new MyAdapter(getContext(), Localdays, fullList, TimeList,
                        sTimeList, arrlist, arrlistTue, arrlistWed, arrlistThu, arrlistFri, arrlistSat, arrlistSun,

                        dayperiodList,settingsInsertPojo);
                // Replaces the previous adapter, so the grid shows only this call's result.
                listView.setAdapter(adapter);
            }


        }
        else{
            // Reached only when no settings row exists for tableid. Header, toolbar and list keep
            // their earlier state.
            Log.d(TAG,"TABLE Layout is empty ");
        }
    }
}
