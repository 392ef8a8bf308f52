/*
 * Draws a week timetable as a list whose rows are periods and whose cells are days from Monday to
 * Sunday. MyAdapter loads one WeekViewTablePojo list per day from the database when it is built.
 * Its getView styles each row from a SettingsInsertPojo and fills each day cell from the entry at
 * the row's index. Tapping a cell clears the per-day preference files, flags the "addsubject"
 * preferences for editing and swaps AddSubjectFragment into the main container with the subject
 * ids. DayWiseAdapter draws the day-name labels for a RecyclerView. Both adapters read fragment
 * fields, so those must be set first.
 */
package com.elratra.timetable.fragments;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.elratra.timetable.AppDatabase;
import com.elratra.timetable.R;
import com.elratra.timetable.objects.InsertSubjectDetailsPojo;
import com.elratra.timetable.objects.SettingsInsertPojo;
import com.elratra.timetable.pojo.WeekViewTablePojo;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Owns the state that both inner adapters read. The adapters are inner, non-static classes, so
 * each instance holds this fragment and calls its getActivity(), getContext() and fields directly.
 * Rows can therefore only be drawn, and clicks handled, while the fragment is attached to an
 * activity, because those calls are dereferenced without checks.
 */
public class WeekViewFragment extends Fragment {

    /**
     * Used in two places. The MyAdapter constructor runs seven per-day week-table queries through
     * it. A cell click whose entry lacks ids falls back to a subject lookup through its subject
     * DAO. It must be assigned before a MyAdapter is constructed.
     */
    AppDatabase database;
    /**
     * The list the period rows sit in. getView sets its divider drawable and divider height
     * directly, so it must be non-null before the first row is drawn whenever the settings carry a
     * divider colour.
     */
    ListView listView;
    /**
     * Key passed to every week-table query and to the fallback subject lookup. It starts at 0. The
     * value it holds when MyAdapter is constructed decides which entries fill the grid. The
     * fallback lookup reads it again at click time.
     */
    int timeTableID = 0;
    /**
     * Font applied to the period number, the row start and end labels, and the day header names.
     * The subject and room labels do not use it.
     */
    Typeface poppins;

    /**
     * Assigned only inside the Sunday cell's click handler, where each briefly holds the Monday to
     * Thursday preference file while that file is cleared.
     */
    SharedPreferences monsharedPreferences;
    SharedPreferences tuesharedPreferences;
    SharedPreferences wedsharedPreferences;
    SharedPreferences thusharedPreferences;

    /**
     * Only its size is read here. A count from 1 to 7 picks the width weight for that many day
     * columns, counted from Monday. Any other count leaves the column weights as inflated.
     */
    List<String> Localdays;
    /**
     * Point at the start and end header labels of the row most recently built by getView, because
     * each call reassigns them before use.
     */
    TextView from, to;
    /**
     * End-time and start-time text indexed by row position. A day cell copies TimeList.get(i) or
     * sTimeList.get(i) rather than its own entry's times. Both lists therefore need at least as
     * many items as there are period rows.
     */
    List<String> TimeList;
    List<String> sTimeList;
    /**
     * The last text size, in sp, picked for class boxes and for start/end labels. getView rewrites
     * them from the settings on each row. They keep 0 until a size setting falls into one of the
     * buckets.
     */
    int classtextsize = 0;
    int daytextsize = 0;

    /**
     * Log tag for the debug messages written while rows are bound and cells are clicked.
     */
    private static String TAG = "WeekViewFragment";


    /**
     * Builds one list row per period label. The row count is the size of the period list given to
     * the ArrayAdapter superclass. Position i indexes the period labels, the from/to header lists,
     * the fragment's two time lists and every day's entry list alike, so all of them must line up
     * by period.
     */
    public class MyAdapter extends ArrayAdapter<String> {

        /**
         * Period labels. This is also the superclass backing list, so it sets getCount(). The
         * Monday cell only fills its text and colour when its entry's period is one of these
         * labels.
         */
        List<String> fullListPeriods;
        /**
         * Header end and start text per row, shown in the row's to/from labels through string
         * concatenation, so a null entry shows as the text "null".
         */
        List<String> tolist;
        List<String> fromlist;
        /**
         * Display settings read on every getView call. It must be non-null, since getView
         * dereferences it without a check.
         */
        SettingsInsertPojo settingsPojo;
        /**
         * Per-day entries loaded once in the constructor; weekviewList holds Monday and the others
         * are named by day. Database changes made after construction only appear once a new
         * adapter is built.
         */
        List<WeekViewTablePojo> weekviewList;
        List<WeekViewTablePojo> weekviewListSun;
        List<WeekViewTablePojo> weekviewListSat;
        List<WeekViewTablePojo> weekviewListFri;
        List<WeekViewTablePojo> weekviewListThu;
        List<WeekViewTablePojo> weekviewListWed;
        List<WeekViewTablePojo> weekviewListTue;

        /**
         * Returns a freshly inflated row for position i on every call and ignores the recycled
         * view passed in. It looks up the views, then applies the settings: visibility, colours,
         * sizes, list divider, column weights and room visibility. Next it fills the seven day
         * cells from their lists, and last it sets the period and time header. A day block only
         * runs when its list is non-empty and the entry's day matches the column, so an unmatched
         * cell keeps its layout defaults and gets no click listener.
         */
        @NonNull
        @Override
        public View getView(final int i,  View view, @NonNull ViewGroup viewGroup) {

            LayoutInflater inflater1 = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated with a null parent, so the root's layout_ attributes from the XML are not
            // applied when the list attaches the row.
            View v = inflater1.inflate(R.layout.time_wise_layout, null);
            // Period label at the left of the row. Its text and size are set at the end of
            // getView, after all the day cells.
            final TextView perNo = v.findViewById(R.id.periods_no);
            // Assigned to the fragment fields rather than to locals, so after this call those
            // fields point to this row's header labels.
            from = v.findViewById(R.id.start_time);
            to = v.findViewById(R.id.end_time);


            // Suffixes 1 to 7 map to Monday through Sunday. The Monday block writes the views
            // ending in 1, Tuesday those ending in 2, and so on up to Sunday's 7.
            final TextView sub1 = v.findViewById(R.id.subject_1);
            final TextView sub2 = v.findViewById(R.id.subject_2);
            final TextView sub3 = v.findViewById(R.id.subject_3);
            final TextView sub4 = v.findViewById(R.id.subject_4);
            final TextView sub5 = v.findViewById(R.id.subject_5);
            final TextView sub6 = v.findViewById(R.id.subject_6);
            final TextView sub7 = v.findViewById(R.id.subject_7);


            // Start-time labels, one per day cell. They are hidden or shown by show_start_time and
            // sized by the day/time text size setting.
            final TextView sT1 = v.findViewById(R.id.startTime_1);
            final TextView sT2 = v.findViewById(R.id.startTime_2);
            final TextView sT3 = v.findViewById(R.id.startTime_3);
            final TextView sT4 = v.findViewById(R.id.startTime_4);
            final TextView sT5 = v.findViewById(R.id.startTime_5);
            final TextView sT6 = v.findViewById(R.id.startTime_6);
            final TextView sT7 = v.findViewById(R.id.startTime_7);


            // End-time labels, one per day cell. They follow show_end_time and the same day/time
            // text size setting as the start labels.
            final TextView eT1 = v.findViewById(R.id.endTime_1);
            final TextView eT2 = v.findViewById(R.id.endTime_2);
            final TextView eT3 = v.findViewById(R.id.endTime_3);
            final TextView eT4 = v.findViewById(R.id.endTime_4);
            final TextView eT5 = v.findViewById(R.id.endTime_5);
            final TextView eT6 = v.findViewById(R.id.endTime_6);
            final TextView eT7 = v.findViewById(R.id.endTime_7);


            // Room labels, one per day cell. They are shown or hidden by showinclassbox, sized
            // with the subject titles and coloured with the class text colour.
            final TextView room1 = v.findViewById(R.id.room_1);
            final TextView room2 = v.findViewById(R.id.room_2);
            final TextView room3 = v.findViewById(R.id.room_3);
            final TextView room4 = v.findViewById(R.id.room_4);
            final TextView room5 = v.findViewById(R.id.room_5);
            final TextView room6 = v.findViewById(R.id.room_6);
            final TextView room7 = v.findViewById(R.id.room_7);


            // Day cell containers. Each background takes the subject colour, each click opens the
            // subject editor, and each width weight comes from the number of shown days.
            final LinearLayout mon = v.findViewById(R.id.monday_layout);
            final LinearLayout tue = v.findViewById(R.id.tuesday_layout);
            final LinearLayout wed = v.findViewById(R.id.wednesday_layout);
            final LinearLayout thu = v.findViewById(R.id.thursday_layout);
            final LinearLayout fri = v.findViewById(R.id.friday_layout);
            final LinearLayout sat = v.findViewById(R.id.saturday_layout);
            final LinearLayout sun = v.findViewById(R.id.sunday_layout);

            final LinearLayout weeklayout = v.findViewById(R.id.weekview_layout);

            // A value of 0 hides the seven start labels with INVISIBLE, which keeps their space so
            // the cell heights stay the same. A value of 1 shows them. Any other value leaves the
            // visibility from the layout.
            if (settingsPojo.getShow_start_time() == 0) {


                sT1.setVisibility(View.INVISIBLE);
                sT2.setVisibility(View.INVISIBLE);
                sT3.setVisibility(View.INVISIBLE);
                sT4.setVisibility(View.INVISIBLE);
                sT5.setVisibility(View.INVISIBLE);
                sT6.setVisibility(View.INVISIBLE);
                sT7.setVisibility(View.INVISIBLE);
            } else if (settingsPojo.getShow_start_time() == 1) {

                sT1.setVisibility(View.VISIBLE);
                sT2.setVisibility(View.VISIBLE);
                sT3.setVisibility(View.VISIBLE);
                sT4.setVisibility(View.VISIBLE);
                sT5.setVisibility(View.VISIBLE);
                sT6.setVisibility(View.VISIBLE);
                sT7.setVisibility(View.VISIBLE);

            }

            // End labels use the same rule: 0 hides them while keeping their space, 1 shows them,
            // and other values keep the layout's choice. These are two separate ifs, but the two
            // values exclude each other, so at most one of them runs.
            if (settingsPojo.getShow_end_time() == 0) {
                eT1.setVisibility(View.INVISIBLE);
                eT2.setVisibility(View.INVISIBLE);
                eT3.setVisibility(View.INVISIBLE);
                eT4.setVisibility(View.INVISIBLE);
                eT5.setVisibility(View.INVISIBLE);
                eT6.setVisibility(View.INVISIBLE);
                eT7.setVisibility(View.INVISIBLE);
            }
            if (settingsPojo.getShow_end_time() == 1) {

                eT1.setVisibility(View.VISIBLE);
                eT2.setVisibility(View.VISIBLE);
                eT3.setVisibility(View.VISIBLE);
                eT4.setVisibility(View.VISIBLE);
                eT5.setVisibility(View.VISIBLE);
                eT6.setVisibility(View.VISIBLE);
                eT7.setVisibility(View.VISIBLE);
            }

                SharedPreferences spref = getActivity().getSharedPreferences("color_code", Context.MODE_PRIVATE);
                String string = spref.getString("highlight_color", null);
                Log.d(TAG, "Daytiime color " + settingsPojo.getDayTimecolor());

                // Header colour priority is the day/time colour when non-empty, else the highlight
                // colour when non-empty, else a fixed blue. Color.parseColor throws
                // IllegalArgumentException for a string it cannot read, so a stored colour must be
                // in a form such as #RRGGBB.
                if (settingsPojo.getDayTimecolor() != null && !settingsPojo.getDayTimecolor().isEmpty()) {

                    perNo.setTextColor(Color.parseColor(settingsPojo.getDayTimecolor()));
                    from.setTextColor(Color.parseColor(settingsPojo.getDayTimecolor()));
                    to.setTextColor(Color.parseColor(settingsPojo.getDayTimecolor()));

                } else if (settingsPojo.getHighlight_color() != null && !settingsPojo.getHighlight_color().isEmpty()) {
                    Log.d(TAG, "HighLight Color " + settingsPojo.getHighlight_color());

                    perNo.setTextColor(Color.parseColor(settingsPojo.getHighlight_color()));
                    from.setTextColor(Color.parseColor(settingsPojo.getHighlight_color()));
                    to.setTextColor(Color.parseColor(settingsPojo.getHighlight_color()));
                } else {
                    // Neither colour setting is present, so all three header labels get the same
                    // fixed hex colour.
                    perNo.setTextColor(Color.parseColor("#19b2f4"));
                    from.setTextColor(Color.parseColor("#19b2f4"));
                    to.setTextColor(Color.parseColor("#19b2f4"));


                }


            // The class text colour is applied to subjects, rooms and start/end labels only when
            // the stored value is non-null, is not the literal text "null", and is non-empty.
            // Otherwise those views keep their layout colours.
            if (settingsPojo.getClassTimecolor() != null && !settingsPojo.getClassTimecolor().equals("null")) {
                if (!settingsPojo.getClassTimecolor().isEmpty()) {
                    sub1.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    sub2.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    sub3.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    sub4.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    sub5.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    sub6.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    sub7.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    room1.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    room2.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    room3.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    room4.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    room5.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    room6.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    room7.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));

                    sT1.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    sT2.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    sT3.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    sT4.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    sT5.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    sT6.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    sT7.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));

                    eT1.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    eT2.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    eT3.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    eT4.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    eT5.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    eT6.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                    eT7.setTextColor(Color.parseColor(settingsPojo.getClassTimecolor()));
                }
                }
                    // A stored day/time size of 0 counts as no setting, so the start and end
                    // labels keep their layout size.
                    if (settingsPojo.getDayTimeTextSize() != 0) {

                        // The stored value passes through its string form to a float, and
                        // Math.round turns it into an int bucket. Buckets: 0–30 gives 6 sp, 31–60
                        // gives 8, 61–90 gives 9 and 91–100 gives 11. For example, a stored 45
                        // rounds to 45, falls in the second bucket, and sets all fourteen time
                        // labels to 8 sp.
                        float temp_size = Float.parseFloat(String.valueOf(settingsPojo.getDayTimeTextSize()));
                        int finalsize = Math.round(temp_size);
                        if (finalsize >= 0 && finalsize <= 30) {
                            daytextsize = 6;
                            sT1.setTextSize(daytextsize);
                            sT2.setTextSize(daytextsize);
                            sT3.setTextSize(daytextsize);
                            sT4.setTextSize(daytextsize);
                            sT5.setTextSize(daytextsize);
                            sT6.setTextSize(daytextsize);
                            sT7.setTextSize(daytextsize);

                            eT1.setTextSize(daytextsize);
                            eT2.setTextSize(daytextsize);
                            eT3.setTextSize(daytextsize);
                            eT4.setTextSize(daytextsize);
                            eT5.setTextSize(daytextsize);
                            eT6.setTextSize(daytextsize);
                            eT7.setTextSize(daytextsize);

                        }

                        if (finalsize > 30 && finalsize <= 60) {
                            daytextsize = 8;
                            sT1.setTextSize(daytextsize);
                            sT2.setTextSize(daytextsize);
                            sT3.setTextSize(daytextsize);
                            sT4.setTextSize(daytextsize);
                            sT5.setTextSize(daytextsize);
                            sT6.setTextSize(daytextsize);
                            sT7.setTextSize(daytextsize);

                            eT1.setTextSize(daytextsize);
                            eT2.setTextSize(daytextsize);
                            eT3.setTextSize(daytextsize);
                            eT4.setTextSize(daytextsize);
                            eT5.setTextSize(daytextsize);
                            eT6.setTextSize(daytextsize);
                            eT7.setTextSize(daytextsize);


                        }
                        if (finalsize > 60 && finalsize <= 90) {
                            daytextsize = 9;
                            sT1.setTextSize(daytextsize);
                            sT2.setTextSize(daytextsize);
                            sT3.setTextSize(daytextsize);
                            sT4.setTextSize(daytextsize);
                            sT5.setTextSize(daytextsize);
                            sT6.setTextSize(daytextsize);
                            sT7.setTextSize(daytextsize);

                            eT1.setTextSize(daytextsize);
                            eT2.setTextSize(daytextsize);
                            eT3.setTextSize(daytextsize);
                            eT4.setTextSize(daytextsize);
                            eT5.setTextSize(daytextsize);
                            eT6.setTextSize(daytextsize);
                            eT7.setTextSize(daytextsize);


                        }
                        // A value above 100 or below 0 matches no bucket, so the labels keep their
                        // layout size and daytextsize keeps whatever value it had.
                        if (finalsize > 90 && finalsize <= 100) {
                            daytextsize = 11;
                            sT1.setTextSize(daytextsize);
                            sT2.setTextSize(daytextsize);
                            sT3.setTextSize(daytextsize);
                            sT4.setTextSize(daytextsize);
                            sT5.setTextSize(daytextsize);
                            sT6.setTextSize(daytextsize);
                            sT7.setTextSize(daytextsize);

                            eT1.setTextSize(daytextsize);
                            eT2.setTextSize(daytextsize);
                            eT3.setTextSize(daytextsize);
                            eT4.setTextSize(daytextsize);
                            eT5.setTextSize(daytextsize);
                            eT6.setTextSize(daytextsize);
                            eT7.setTextSize(daytextsize);

                        }



            }
            // The class box size uses the same scheme for subject titles and rooms. Buckets: 1–30
            // gives 9 sp, 31–60 gives 10, 61–90 gives 11 and 91–100 gives 12. For example, a
            // stored 75 rounds to 75 and sets all fourteen labels to 11 sp.
            if (settingsPojo.getClassBoxTextSize() != 0) {

                float temp_size = Float.parseFloat(String.valueOf(settingsPojo.getClassBoxTextSize()));
                int finalsize = Math.round(temp_size);
                // This first bucket starts above 0. A rounded 0, which can only come from a
                // non-zero value below 0.5, sets nothing.
                if (finalsize > 0 && finalsize <= 30) {
                        classtextsize = 9;
                        sub1.setTextSize(classtextsize);
                        sub2.setTextSize(classtextsize);
                        sub3.setTextSize(classtextsize);
                        sub4.setTextSize(classtextsize);
                        sub5.setTextSize(classtextsize);
                        sub6.setTextSize(classtextsize);
                        sub7.setTextSize(classtextsize);

                        room1.setTextSize(classtextsize);
                        room2.setTextSize(classtextsize);
                        room3.setTextSize(classtextsize);
                        room4.setTextSize(classtextsize);
                        room5.setTextSize(classtextsize);
                        room6.setTextSize(classtextsize);
                        room7.setTextSize(classtextsize);

                    }
                    if (finalsize > 30 && finalsize <= 60) {
                        classtextsize = 10;
                        sub1.setTextSize(classtextsize);
                        sub2.setTextSize(classtextsize);
                        sub3.setTextSize(classtextsize);
                        sub4.setTextSize(classtextsize);
                        sub5.setTextSize(classtextsize);
                        sub6.setTextSize(classtextsize);
                        sub7.setTextSize(classtextsize);

                        room1.setTextSize(classtextsize);
                        room2.setTextSize(classtextsize);
                        room3.setTextSize(classtextsize);
                        room4.setTextSize(classtextsize);
                        room5.setTextSize(classtextsize);
                        room6.setTextSize(classtextsize);
                        room7.setTextSize(classtextsize);
                    }
                    if (finalsize > 60 && finalsize <= 90) {
                        classtextsize = 11;
                        sub1.setTextSize(classtextsize);
                        sub2.setTextSize(classtextsize);
                        sub3.setTextSize(classtextsize);
                        sub4.setTextSize(classtextsize);
                        sub5.setTextSize(classtextsize);
                        sub6.setTextSize(classtextsize);
                        sub7.setTextSize(classtextsize);

                        room1.setTextSize(classtextsize);
                        room2.setTextSize(classtextsize);
                        room3.setTextSize(classtextsize);
                        room4.setTextSize(classtextsize);
                        room5.setTextSize(classtextsize);
                        room6.setTextSize(classtextsize);
                        room7.setTextSize(classtextsize);
                    }
                    if (finalsize > 90 && finalsize <= 100) {
                        classtextsize = 12;
                        sub1.setTextSize(classtextsize);
                        sub2.setTextSize(classtextsize);
                        sub3.setTextSize(classtextsize);
                        sub4.setTextSize(classtextsize);
                        sub5.setTextSize(classtextsize);
                        sub6.setTextSize(classtextsize);
                        sub7.setTextSize(classtextsize);

                        room1.setTextSize(classtextsize);
                        room2.setTextSize(classtextsize);
                        room3.setTextSize(classtextsize);
                        room4.setTextSize(classtextsize);
                        room5.setTextSize(classtextsize);
                        room6.setTextSize(classtextsize);
                        room7.setTextSize(classtextsize);
                    }


            }

            // The divider is set on the shared ListView each time a row is built, so every call
            // applies the same result. The colour name must be exactly "White" or "Black", since
            // equals is case-sensitive. A null or other name leaves the divider as it was.
            if (settingsPojo.getColor() != null) {
                if (settingsPojo.getColor().equals("White")) {        // Dividor Color White

                    // Dividing Line Transparency
                    int finalsize = settingsPojo.getDividingLineTransparency();

                    // The gradient runs transparent, colour, transparent from top to bottom across
                    // the 2-pixel line. Its alpha byte comes from the transparency bucket. For
                    // white, 0–30 gives 0xA6 (166 of 255) and 31–60 gives 0x80 (128 of 255).
                    if (finalsize >= 0 && finalsize <= 30) {
                        listView.setDivider(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.TRANSPARENT, 0xA6FFFFFF, Color.TRANSPARENT}));
                        listView.setDividerHeight(2);

                    }
                    if (finalsize > 30 && finalsize <= 60) {
                        listView.setDivider(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.TRANSPARENT, 0x80FFFFFF, Color.TRANSPARENT}));
                        listView.setDividerHeight(2);

                    }
                    // A setting of 91–100 gives alpha 0, so the line keeps its 2-pixel height but
                    // draws nothing visible.
                    if (finalsize > 90 && finalsize <= 100) {
                        listView.setDivider(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.TRANSPARENT, 0x00FFFFFF, Color.TRANSPARENT}));
                        listView.setDividerHeight(2);

                    }

                } else if (settingsPojo.getColor().equals("Black")) {  // Dividor Color black

                    // Dividing Line Transparency
                    int finalsize = settingsPojo.getDividingLineTransparency();

                    // For black, the buckets give alpha 0 for 0–30, 0x50 (80 of 255) for 31–60 and
                    // 0x90 (144 of 255) for 61–90. The 91–100 bucket uses the same fully
                    // transparent colour as the white branch.
                    if (finalsize >= 0 && finalsize <= 30) {
                        listView.setDivider(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.TRANSPARENT, 0x00000000, Color.TRANSPARENT}));
                        listView.setDividerHeight(2);

                    }
                    if (finalsize > 30 && finalsize <= 60) {
                        listView.setDivider(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.TRANSPARENT, 0x50000000, Color.TRANSPARENT}));
                        listView.setDividerHeight(2);

                    }
                    if (finalsize > 60 && finalsize <= 90) {
                        listView.setDivider(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.TRANSPARENT, 0x90000000, Color.TRANSPARENT}));
                        listView.setDividerHeight(2);

                    }
                    if (finalsize > 90 && finalsize <= 100) {
                        listView.setDivider(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.TRANSPARENT, 0x00FFFFFF, Color.TRANSPARENT}));
                        listView.setDividerHeight(2);

                    }

                }
            }



            // Share the row width between the shown days
            if (Localdays.size()==1) {
                // Each weight is roughly 1.4 divided by the day count. Two days get 0.70 each,
                // five get 0.28 (1.4 / 5), six get 0.232 and seven get 0.20. A single day gives
                // the whole 1.4 to the Monday column.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mon.getLayoutParams();
                layoutParams.weight = 1.4f;
                mon.setLayoutParams(layoutParams);
            }

            else if (Localdays.size()==2) {
                // One LayoutParams object, taken from the Monday column, is shared by every column
                // it is set on, so its weight applies to each of them. Only the first n columns,
                // counted from Monday, receive it.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mon.getLayoutParams();
                layoutParams.weight = 0.70f;
                mon.setLayoutParams(layoutParams);
                tue.setLayoutParams(layoutParams);

            } else if (Localdays.size()==3) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mon.getLayoutParams();
                layoutParams.weight = 0.46f;
                mon.setLayoutParams(layoutParams);
                tue.setLayoutParams(layoutParams);
                wed.setLayoutParams(layoutParams);

            } else if (Localdays.size()==4) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mon.getLayoutParams();
                layoutParams.weight = 0.35f;
                mon.setLayoutParams(layoutParams);
                tue.setLayoutParams(layoutParams);
                wed.setLayoutParams(layoutParams);
                thu.setLayoutParams(layoutParams);

            } else if (Localdays.size()==5) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mon.getLayoutParams();
                layoutParams.weight = 0.28f;
                mon.setLayoutParams(layoutParams);
                tue.setLayoutParams(layoutParams);
                wed.setLayoutParams(layoutParams);
                thu.setLayoutParams(layoutParams);
                fri.setLayoutParams(layoutParams);

            } else if (Localdays.size()==6) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mon.getLayoutParams();
                layoutParams.weight = 0.232f;
                mon.setLayoutParams(layoutParams);
                tue.setLayoutParams(layoutParams);
                wed.setLayoutParams(layoutParams);
                thu.setLayoutParams(layoutParams);
                fri.setLayoutParams(layoutParams);
                sat.setLayoutParams(layoutParams);

            } else if (Localdays.size()==7) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mon.getLayoutParams();
                layoutParams.weight = 0.20f;
                mon.setLayoutParams(layoutParams);
                tue.setLayoutParams(layoutParams);
                wed.setLayoutParams(layoutParams);
                thu.setLayoutParams(layoutParams);
                fri.setLayoutParams(layoutParams);
                sat.setLayoutParams(layoutParams);
                sun.setLayoutParams(layoutParams);

            }


                // Room labels use a different encoding from the time labels. A value of 1 hides
                // them while keeping their space, 2 shows them, and any other value keeps the
                // layout visibility.
                if (settingsPojo.getShowinclassbox() == 1) {
                    room1.setVisibility(View.INVISIBLE);
                    room2.setVisibility(View.INVISIBLE);
                    room3.setVisibility(View.INVISIBLE);
                    room4.setVisibility(View.INVISIBLE);
                    room5.setVisibility(View.INVISIBLE);
                    room6.setVisibility(View.INVISIBLE);
                    room7.setVisibility(View.INVISIBLE);
                } else if (settingsPojo.getShowinclassbox() == 2) {
                    room1.setVisibility(View.VISIBLE);
                    room2.setVisibility(View.VISIBLE);
                    room3.setVisibility(View.VISIBLE);
                    room4.setVisibility(View.VISIBLE);
                    room5.setVisibility(View.VISIBLE);
                    room6.setVisibility(View.VISIBLE);
                    room7.setVisibility(View.VISIBLE);
                }



            // Each day block reads its list at row index i whenever that list is non-empty. A day
            // list that has entries must therefore hold one per period row, in period order, or
            // get(i) throws IndexOutOfBoundsException.
            if(weekviewList.size()!=0) {
                final WeekViewTablePojo w = weekviewList.get(i);
                Log.d(TAG, "Weekview Adapter get(Position)" + w.getSubjectTitle());

                // The entry's day must equal the column's day name exactly. An entry for another
                // day leaves the cell blank and without a click listener.
                if (w.getDay().equals("Monday")) {

                    // Only the Monday column checks that the entry's period is one of the row
                    // labels. When it is not, the text, colour and times stay unset, but the click
                    // listener below is still attached.
                    if(fullListPeriods.contains(w.getPeriod())) {
                    if (w.getSubjectTitle() != null) {
                        Log.d(TAG, "Monday Get Subject Titles" + w.getSubjectTitle());

                        // A null title or room shows as an empty string rather than "null", which
                        // clears any text the layout held.
                        sub1.setText(w.getSubjectTitle());
                    } else {
                        sub1.setText("");
                    }
                    if (w.getRoom() != null) {
                        room1.setText(w.getRoom());

                    } else {
                        room1.setText("");

                    }
                    // A null subject colour falls back to white. A non-null colour must be
                    // readable by Color.parseColor, or drawing the row throws.
                    if (w.getSubjectColor() != null) {
                        mon.setBackgroundColor(Color.parseColor(w.getSubjectColor()));

                    } else {
                        mon.setBackgroundColor(Color.parseColor("#FFFFFF"));


                    }
                    // A non-null start on the entry only decides whether a time is shown. The text
                    // shown is the fragment's start-time list at this row, not the entry's own
                    // value. The end label below works the same way with TimeList.
                    if (w.getFrom() != null) {
                        sT1.setText(sTimeList.get(i));

                    } else {
                        sT1.setText("");

                    }

                    if (w.getTo() != null) {
                        eT1.setText(TimeList.get(i));

                    } else {
                        eT1.setText("");

                    }
                }

                    // The listener captures this row's entry w, so a click edits the subject that
                    // was bound to this cell when the row was built, even if the database has
                    // changed since.
                    mon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences.Editor mEditor;
                            Log.d(TAG, "Monday Click " + w.getReturnSubjectID() + " Local ID " + w.getLocalID());
                            // When the entry carries both a return subject id and a local id, both
                            // non-zero, the editor opens at once with them. Otherwise the subject
                            // is looked up by timeTableID and local id first.
                            if (w.getReturnSubjectID() != 0 && w.getLocalID() != 0) {
                                // All seven per-day preference files are emptied before the editor
                                // opens. Each uses commit, which writes to disk synchronously on
                                // this thread before the next file is touched.
                                mEditor = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();


                                mEditor = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();


                                mEditor = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                // Stores "Edit" under key "add" in the "addsubject" preferences,
                                // next to the arguments built below. commit blocks until the value
                                // is written.
                                mEditor = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                                mEditor.putString("add", "Edit");
                                mEditor.commit();

                                // The arguments name the subject by both ids. They also pass
                                // "sEdit" as "edit", "page" as "weekview" and "day" as the tapped
                                // column's day name.
                                AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("subject_id",w.getReturnSubjectID());
                                bundle.putInt("local_subject_id",w.getLocalID());
                                bundle.putString("sEdit","edit");
                                bundle.putString("page","weekview");
                                bundle.putString("day","Monday");
                                addSubjectFragment.setArguments(bundle);
                                // Replaces whatever sits in main_container with the editor. The
                                // transaction is not added to the back stack. commit throws
                                // IllegalStateException if it is called after the activity has
                                // saved its state.
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                ft.replace(R.id.main_container, addSubjectFragment);
                                ft.commit();

                            } else {
                                Log.d(TAG, "Monday Click Table ID " + timeTableID + "Local ID " + w.getLocalID());
                                // This lookup runs synchronously on the click thread. Its result
                                // supplies subject_id, while local_subject_id still comes from the
                                // cell's entry.
                                InsertSubjectDetailsPojo returnSubjectID = database.getSubjectDao().getSingleSubjectID(timeTableID, w.getLocalID());
                                if (returnSubjectID != null) {
                                    Log.d(TAG, " Click GET RETURN TABLE ID " + returnSubjectID.getReturnSubjectID());
                                    mEditor = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();


                                    mEditor = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();


                                    mEditor = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                                    mEditor.putString("add", "Edit");
                                    mEditor.commit();

                                    AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                                    Bundle bundle = new Bundle();
                                    // The id sent here is the looked-up subject's return id, not
                                    // the entry's own return id, which was zero or paired with a
                                    // zero local id.
                                    bundle.putInt("subject_id",returnSubjectID.getReturnSubjectID());
                                    bundle.putInt("local_subject_id",w.getLocalID());
                                    bundle.putString("sEdit","edit");
                                    bundle.putString("page","weekview");
                                    bundle.putString("day","Monday");
                                    addSubjectFragment.setArguments(bundle);
                                    FragmentManager fm = getActivity().getSupportFragmentManager();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    ft.replace(R.id.main_container, addSubjectFragment);
                                    ft.commit();

                                } else {
                                    // No subject matches this time table and local id. Only a
                                    // short toast is shown; no preference is cleared and no
                                    // fragment is opened.
                                    Toast.makeText(getContext(), "No subject available", Toast.LENGTH_SHORT).show();
                                }


                            }
                        }
                    });
                }
            }




// Tuesday

            if(weekviewListTue.size()!=0) {

                // Tuesday fills column 2 (sub2, room2, sT2, eT2 and tue) like Monday, but without
                // the period-label check, so any Tuesday entry at this index is shown.
                final WeekViewTablePojo wtue = weekviewListTue.get(i);
                if (wtue.getDay().equals("Tuesday")) {

                    if (wtue.getSubjectTitle() != null) {
                        sub2.setText(wtue.getSubjectTitle());
                    } else {
                        sub2.setText("");
                    }
                    if (wtue.getRoom() != null) {
                        room2.setText(wtue.getRoom());
                    } else {
                        room2.setText("");
                    }
                    // Falls back to white when the entry has no colour. A non-null colour string
                    // must parse, or the row fails to draw.
                    if (wtue.getSubjectColor() != null) {
                        tue.setBackgroundColor(Color.parseColor(wtue.getSubjectColor()));

                    } else {
                        tue.setBackgroundColor(Color.parseColor("#FFFFFF"));

                    }
                    // As for Monday, a non-null start or end on the entry shows the shared row
                    // time from sTimeList or TimeList at index i.
                    if (wtue.getFrom() != null) {
                        sT2.setText(sTimeList.get(i));


                    } else {
                        sT2.setText("");

                    }
                    if (wtue.getTo() != null) {
                        eT2.setText(TimeList.get(i));


                    } else {
                        eT2.setText("");

                    }
                    // The click flow matches Monday's and sends "Tuesday" as the day argument. The
                    // captured entry is wtue.
                    tue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences.Editor mEditor;
                            if (wtue.getReturnSubjectID() != 0 && wtue.getLocalID() != 0) {
                                mEditor = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();


                                mEditor = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();


                                mEditor = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                                mEditor.putString("add", "Edit");
                                mEditor.commit();

                                AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("subject_id",wtue.getReturnSubjectID());
                                bundle.putInt("local_subject_id",wtue.getLocalID());
                                bundle.putString("sEdit","edit");
                                bundle.putString("page","weekview");
                                bundle.putString("day","Tuesday");
                                addSubjectFragment.setArguments(bundle);
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                ft.replace(R.id.main_container, addSubjectFragment);
                                ft.commit();

                            } else {
                                Log.d(TAG, "Monday Click Table ID " + timeTableID + "Local ID " + wtue.getLocalID());
                                // The fallback query reads the fragment's timeTableID at click
                                // time, not the value in force when the row was drawn or the
                                // adapter was built.
                                InsertSubjectDetailsPojo returnSubjectID = database.getSubjectDao().getSingleSubjectID(timeTableID, wtue.getLocalID());
                                if (returnSubjectID != null) {
                                    Log.d(TAG, " Click GET RETURN TABLE ID " + returnSubjectID.getReturnSubjectID());
                                    mEditor = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();


                                    mEditor = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();


                                    mEditor = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                                    mEditor.putString("add", "Edit");
                                    mEditor.commit();

                                    AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("subject_id",returnSubjectID.getReturnSubjectID());
                                    bundle.putInt("local_subject_id",wtue.getLocalID());
                                    bundle.putString("sEdit","edit");
                                    bundle.putString("page","weekview");
                                    bundle.putString("day","Tuesday");
                                    addSubjectFragment.setArguments(bundle);
                                    FragmentManager fm = getActivity().getSupportFragmentManager();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    ft.replace(R.id.main_container, addSubjectFragment);
                                    ft.commit();

                                } else {
                                    // The lookup found nothing, so the user only sees a toast and
                                    // stays on the week view.
                                    Toast.makeText(getContext(), "No subject available", Toast.LENGTH_SHORT).show();
                                }


                            }
                        }
                    });

                }
            }


            /// Wednesday

            if(weekviewListWed.size()!=0) {

                // Wednesday fills column 3 (sub3, room3, sT3, eT3 and wed) from weekviewListWed at
                // the same row index, again with no period-label check.
                final WeekViewTablePojo wwed = weekviewListWed.get(i);
                if (wwed.getDay().equals("Wednesday")) {

                    if (wwed.getSubjectTitle() != null) {
                        sub3.setText(wwed.getSubjectTitle());
                    } else {
                        sub3.setText("");
                    }
                    if (wwed.getRoom() != null) {
                        room3.setText(wwed.getRoom());
                    } else {
                        room3.setText("");
                    }
                    // The background colour and time labels follow the same rules as the other
                    // days: white when there is no colour, and the shared row times when the entry
                    // has times.
                    if (wwed.getSubjectColor() != null) {
                        wed.setBackgroundColor(Color.parseColor(wwed.getSubjectColor()));

                    } else {
                        wed.setBackgroundColor(Color.parseColor("#FFFFFF"));

                    }
                    if (wwed.getFrom() != null) {
                        sT3.setText(sTimeList.get(i));


                    } else {
                        sT3.setText("");

                    }
                    if (wwed.getTo() != null) {
                        eT3.setText(TimeList.get(i));


                    } else {
                        eT3.setText("");

                    }

                    // Opens the editor with day "Wednesday". The whole preference reset runs in
                    // both branches, but never on the toast path.
                    wed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences.Editor mEditor;
                            if (wwed.getReturnSubjectID() != 0 && wwed.getLocalID() != 0) {
                                mEditor = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();


                                mEditor = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();


                                mEditor = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                                mEditor.putString("add", "Edit");
                                mEditor.commit();

                                AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("subject_id",wwed.getReturnSubjectID());
                                bundle.putInt("local_subject_id",wwed.getLocalID());
                                bundle.putString("sEdit","edit");
                                bundle.putString("page","weekview");
                                bundle.putString("day","Wednesday");
                                addSubjectFragment.setArguments(bundle);
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                ft.replace(R.id.main_container, addSubjectFragment);
                                ft.commit();

                            } else {
                                Log.d(TAG, "Monday Click Table ID " + timeTableID + "Local ID " + wwed.getLocalID());
                                // The lookup is keyed by the current time table and this entry's
                                // local id. A null result leads to the toast below.
                                InsertSubjectDetailsPojo returnSubjectID = database.getSubjectDao().getSingleSubjectID(timeTableID, wwed.getLocalID());
                                if (returnSubjectID != null) {
                                    Log.d(TAG, " Click GET RETURN TABLE ID " + returnSubjectID.getReturnSubjectID());
                                    mEditor = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();


                                    mEditor = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();


                                    mEditor = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                                    mEditor.putString("add", "Edit");
                                    mEditor.commit();

                                    AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("subject_id",returnSubjectID.getReturnSubjectID());
                                    bundle.putInt("local_subject_id",wwed.getLocalID());
                                    bundle.putString("sEdit","edit");
                                    bundle.putString("page","weekview");
                                    bundle.putString("day","Wednesday");
                                    addSubjectFragment.setArguments(bundle);
                                    FragmentManager fm = getActivity().getSupportFragmentManager();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    ft.replace(R.id.main_container, addSubjectFragment);
                                    ft.commit();

                                } else {
                                    Toast.makeText(getContext(), "No subject available", Toast.LENGTH_SHORT).show();
                                }


                            }
                        }
                    });
                }

            }


// Thursday

            if(weekviewListThu.size()!=0) {
                // Thursday fills column 4 (sub4, room4, sT4, eT4 and thu) from weekviewListThu at
                // row index i.
                final WeekViewTablePojo wthu = weekviewListThu.get(i);
                if (wthu.getDay().equals("Thursday")) {

                    if (wthu.getSubjectTitle() != null) {
                        sub4.setText(wthu.getSubjectTitle());
                    } else {
                        sub4.setText("");
                    }
                    if (wthu.getRoom() != null) {
                        room4.setText(wthu.getRoom());
                    } else {
                        room4.setText("");
                    }
                    // Same colour rule: an unreadable colour string throws while the row is drawn,
                    // and null gives white.
                    if (wthu.getSubjectColor() != null) {
                        thu.setBackgroundColor(Color.parseColor(wthu.getSubjectColor()));

                    } else {
                        thu.setBackgroundColor(Color.parseColor("#FFFFFF"));


                    }
                    if (wthu.getFrom() != null) {
                        sT4.setText(sTimeList.get(i));

                    } else {
                        sT4.setText("");

                    }
                    if (wthu.getTo() != null) {
                        eT4.setText(TimeList.get(i));

                    } else {
                        eT4.setText("");


                    }
                    // The click flow matches the other days and sends "Thursday". The direct
                    // branch needs both ids non-zero, so an entry with only one id set goes
                    // through the database lookup.
                    thu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences.Editor mEditor;
                            if (wthu.getReturnSubjectID() != 0 && wthu.getLocalID() != 0) {
                                mEditor = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();


                                mEditor = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();


                                mEditor = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                                mEditor.putString("add", "Edit");
                                mEditor.commit();

                                AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("subject_id",wthu.getReturnSubjectID());
                                bundle.putInt("local_subject_id",wthu.getLocalID());
                                bundle.putString("sEdit","edit");
                                bundle.putString("page","weekview");
                                bundle.putString("day","Thursday");
                                addSubjectFragment.setArguments(bundle);
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                ft.replace(R.id.main_container, addSubjectFragment);
                                ft.commit();

                            } else {
                                Log.d(TAG, "Monday Click Table ID " + timeTableID + "Local ID " + wthu.getLocalID());
                                // On a match, the looked-up return id is sent as subject_id, with
                                // the entry's local id as local_subject_id.
                                InsertSubjectDetailsPojo returnSubjectID = database.getSubjectDao().getSingleSubjectID(timeTableID, wthu.getLocalID());
                                if (returnSubjectID != null) {
                                    mEditor = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();


                                    mEditor = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();


                                    mEditor = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                                    mEditor.putString("add", "Edit");
                                    mEditor.commit();

                                    AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("subject_id",returnSubjectID.getReturnSubjectID());
                                    bundle.putInt("local_subject_id",wthu.getLocalID());
                                    bundle.putString("sEdit","edit");
                                    bundle.putString("page","weekview");
                                    bundle.putString("day","Thursday");
                                    addSubjectFragment.setArguments(bundle);
                                    FragmentManager fm = getActivity().getSupportFragmentManager();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    ft.replace(R.id.main_container, addSubjectFragment);
                                    ft.commit();

                                } else {
                                    Toast.makeText(getContext(), "No subject available", Toast.LENGTH_SHORT).show();
                                }


                            }
                        }
                    });
                }
            }


// Friday



            if(weekviewListFri.size()!=0) {

                // Friday fills column 5 (sub5, room5, sT5, eT5 and fri) from weekviewListFri at
                // row index i.
                final WeekViewTablePojo wfri = weekviewListFri.get(i);
                if (wfri.getDay().equals("Friday")) {
                    if (wfri.getSubjectTitle() != null) {
                        sub5.setText(wfri.getSubjectTitle());
                    } else {
                        sub5.setText("");
                    }
                    if (wfri.getRoom() != null) {
                        room5.setText(wfri.getRoom());
                    } else {
                        room5.setText("");
                    }

                    if (wfri.getSubjectColor() != null) {
                        fri.setBackgroundColor(Color.parseColor(wfri.getSubjectColor()));

                    } else {
                        fri.setBackgroundColor(Color.parseColor("#FFFFFF"));

                    }
                    // As in the other columns, the entry's own times only gate whether the shared
                    // row times are shown.
                    if (wfri.getFrom() != null) {
                        sT5.setText(sTimeList.get(i));

                    } else {
                        sT5.setText("");

                    }
                    if (wfri.getTo() != null) {
                        eT5.setText(TimeList.get(i));

                    } else {
                        eT5.setText("");

                    }

                    // Sends "Friday" as the day argument, after the same reset of the seven day
                    // files and the "addsubject" flag.
                    fri.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences.Editor mEditor;
                            if (wfri.getReturnSubjectID() != 0 && wfri.getLocalID() != 0) {
                                mEditor = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();


                                mEditor = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();


                                mEditor = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                                mEditor.putString("add", "Edit");
                                mEditor.commit();

                                AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("subject_id",wfri.getReturnSubjectID());
                                bundle.putInt("local_subject_id",wfri.getLocalID());
                                bundle.putString("sEdit","edit");
                                bundle.putString("page","weekview");
                                bundle.putString("day","Friday");
                                addSubjectFragment.setArguments(bundle);
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                ft.replace(R.id.main_container, addSubjectFragment);
                                ft.commit();

                            } else {
                                Log.d(TAG, "Monday Click Table ID " + timeTableID + "Local ID " + wfri.getLocalID());
                                // Fallback path for Friday entries that lack either id, resolved
                                // through the subject DAO before the editor opens.
                                InsertSubjectDetailsPojo returnSubjectID = database.getSubjectDao().getSingleSubjectID(timeTableID, wfri.getLocalID());
                                if (returnSubjectID != null) {
                                    Log.d(TAG, " Click GET RETURN TABLE ID " + returnSubjectID.getReturnSubjectID());
                                    mEditor = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();


                                    mEditor = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();


                                    mEditor = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                                    mEditor.putString("add", "Edit");
                                    mEditor.commit();

                                    AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("subject_id",returnSubjectID.getReturnSubjectID());
                                    bundle.putInt("local_subject_id",wfri.getLocalID());
                                    bundle.putString("sEdit","edit");
                                    bundle.putString("page","weekview");
                                    bundle.putString("day","Friday");
                                    addSubjectFragment.setArguments(bundle);
                                    FragmentManager fm = getActivity().getSupportFragmentManager();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    ft.replace(R.id.main_container, addSubjectFragment);
                                    ft.commit();

                                } else {
                                    Toast.makeText(getContext(), "No subject available", Toast.LENGTH_SHORT).show();
                                }


                            }
                        }
                    });
                }
            }


// Saturday



            if(weekviewListSat.size()!=0) {


                // Saturday fills column 6 (sub6, room6, sT6, eT6 and sat) from weekviewListSat at
                // row index i.
                final WeekViewTablePojo wsat = weekviewListSat.get(i);
                if (wsat.getDay().equals("Saturday")) {

                    if (wsat.getSubjectTitle() != null) {
                        sub6.setText(wsat.getSubjectTitle());
                    } else {
                        sub6.setText("");
                    }
                    if (wsat.getRoom() != null) {
                        room6.setText(wsat.getRoom());
                    } else {
                        room6.setText("");
                    }
                    // A null colour gives white; otherwise the stored string is parsed as the cell
                    // background.
                    if (wsat.getSubjectColor() != null) {
                        sat.setBackgroundColor(Color.parseColor(wsat.getSubjectColor()));

                    } else {
                        sat.setBackgroundColor(Color.parseColor("#FFFFFF"));


                    }
                    if (wsat.getFrom() != null) {
                        sT6.setText(sTimeList.get(i));

                    } else {
                        sT6.setText("");

                    }
                    if (wsat.getTo() != null) {
                        eT6.setText(TimeList.get(i));


                    } else {
                        eT6.setText("");

                    }

                    // Sends "Saturday" as the day argument. Like every day's handler, it replaces
                    // the current fragment and does not return here through the back stack.
                    sat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences.Editor mEditor;
                            if (wsat.getReturnSubjectID() != 0 && wsat.getLocalID() != 0) {
                                mEditor = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();


                                mEditor = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();


                                mEditor = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                                mEditor.putString("add", "Edit");
                                mEditor.commit();

                                AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("subject_id",wsat.getReturnSubjectID());
                                bundle.putInt("local_subject_id",wsat.getLocalID());
                                bundle.putString("sEdit","edit");
                                bundle.putString("page","weekview");
                                bundle.putString("day","Saturday");
                                addSubjectFragment.setArguments(bundle);
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                ft.replace(R.id.main_container, addSubjectFragment);
                                ft.commit();

                            } else {
                                Log.d(TAG, "Saturday Click Table ID " + timeTableID + "Local ID " + wsat.getLocalID());
                                // Fallback lookup for Saturday entries lacking an id. A miss shows
                                // the toast and changes nothing else.
                                InsertSubjectDetailsPojo returnSubjectID = database.getSubjectDao().getSingleSubjectID(timeTableID, wsat.getLocalID());
                                if (returnSubjectID != null) {
                                    Log.d(TAG, " Click GET RETURN TABLE ID " + returnSubjectID.getReturnSubjectID());
                                    mEditor = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();


                                    mEditor = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();


                                    mEditor = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                                    mEditor.putString("add", "Edit");
                                    mEditor.commit();

                                    AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("subject_id",returnSubjectID.getReturnSubjectID());
                                    bundle.putInt("local_subject_id",wsat.getLocalID());
                                    bundle.putString("sEdit","edit");
                                    bundle.putString("page","weekview");
                                    bundle.putString("day","Saturday");
                                    addSubjectFragment.setArguments(bundle);
                                    FragmentManager fm = getActivity().getSupportFragmentManager();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    ft.replace(R.id.main_container, addSubjectFragment);
                                    ft.commit();

                                } else {
                                    Toast.makeText(getContext(), "No subject available", Toast.LENGTH_SHORT).show();
                                }


                            }
                        }
                    });
                }

            }

// Sunday

            if(weekviewListSun.size()!=0) {



                // Sunday fills column 7 (sub7, room7, sT7, eT7 and sun) from weekviewListSun at
                // row index i.
                final WeekViewTablePojo wsun = weekviewListSun.get(i);
                if (wsun.getDay().equals("Sunday")) {

                    if (wsun.getSubjectTitle() != null) {
                        sub7.setText(wsun.getSubjectTitle());
                    } else {
                        sub7.setText("");
                    }
                    if (wsun.getRoom() != null) {
                        room7.setText(wsun.getRoom());
                    } else {
                        room7.setText("");
                    }
                    if (wsun.getSubjectColor() != null) {
                        sun.setBackgroundColor(Color.parseColor(wsun.getSubjectColor()));

                    } else {
                        sun.setBackgroundColor(Color.parseColor("#FFFFFF"));


                    }
                    if (wsun.getFrom() != null) {
                        sT7.setText(sTimeList.get(i));

                    } else {
                        sT7.setText("");

                    }
                    if (wsun.getTo() != null) {
                        eT7.setText(TimeList.get(i));


                    } else {
                        eT7.setText("");

                    }
                    // Sends "Sunday" as the day argument. In the direct branch it also keeps the
                    // Monday to Thursday preference objects in the fragment fields while clearing
                    // them.
                    sun.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SharedPreferences.Editor mEditor;
                            if (wsun.getReturnSubjectID() != 0 && wsun.getLocalID() != 0) {
                                // The fragment field is overwritten with the Monday file on every
                                // direct-branch Sunday click before that file is cleared.
                                monsharedPreferences = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE);
                                mEditor = monsharedPreferences.edit();
                                mEditor.clear();
                                mEditor.commit();


                                tuesharedPreferences = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE);
                                mEditor = tuesharedPreferences.edit();
                                mEditor.clear();
                                mEditor.commit();


                                wedsharedPreferences = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE);
                                mEditor = wedsharedPreferences.edit();
                                mEditor.clear();
                                mEditor.commit();

                                thusharedPreferences = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE);
                                mEditor = thusharedPreferences.edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                                mEditor.clear();
                                mEditor.commit();

                                mEditor = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                                mEditor.putString("add", "Edit");
                                mEditor.commit();

                                AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                                Bundle bundle = new Bundle();
                                bundle.putInt("subject_id",wsun.getReturnSubjectID());
                                bundle.putInt("local_subject_id",wsun.getLocalID());
                                bundle.putString("sEdit","edit");
                                bundle.putString("page","weekview");
                                bundle.putString("day","Sunday");
                                addSubjectFragment.setArguments(bundle);
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                ft.replace(R.id.main_container, addSubjectFragment);
                                ft.commit();

                            } else {
                                Log.d(TAG, "Sunday Click Table ID " + timeTableID + "Local ID " + wsun.getLocalID());

                                // Fallback lookup for Sunday entries lacking an id. It is keyed
                                // the same way as for the other days.
                                InsertSubjectDetailsPojo returnSubjectID = database.getSubjectDao().getSingleSubjectID(timeTableID, wsun.getLocalID());
                                if (returnSubjectID != null) {
                                    Log.d(TAG, " Click GET RETURN TABLE ID " + returnSubjectID.getReturnSubjectID());
                                    mEditor = getActivity().getSharedPreferences("Monday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();


                                    mEditor = getActivity().getSharedPreferences("Tuesday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();


                                    mEditor = getActivity().getSharedPreferences("Wednesday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Thursday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Friday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Saturday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("Sunday", Context.MODE_PRIVATE).edit();
                                    mEditor.clear();
                                    mEditor.commit();

                                    mEditor = getActivity().getSharedPreferences("addsubject", Context.MODE_PRIVATE).edit();
                                    mEditor.putString("add", "Edit");
                                    mEditor.commit();

                                    AddSubjectFragment addSubjectFragment = new AddSubjectFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("subject_id",returnSubjectID.getReturnSubjectID());
                                    bundle.putInt("local_subject_id",wsun.getLocalID());
                                    bundle.putString("sEdit","edit");
                                    bundle.putString("page","weekview");
                                    bundle.putString("day","Sunday");
                                    addSubjectFragment.setArguments(bundle);
                                    FragmentManager fm = getActivity().getSupportFragmentManager();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    ft.replace(R.id.main_container, addSubjectFragment);
                                    ft.commit();
                                } else {
                                    Toast.makeText(getContext(), "No subject available", Toast.LENGTH_SHORT).show();
                                }


                            }
                        }
                    });
                }
            }

            // A period label longer than five characters drops to 13 sp; shorter labels keep the
            // layout size. For example, a six-character label gets 13 sp and a four-character one
            // is left unchanged.
            if (fullListPeriods.get(i).length() > 5) {
                perNo.setTextSize(13);
            }
            // Concatenating with an empty string turns the label into text, so a null label shows
            // as "null".
            perNo.setText("" + fullListPeriods.get(i));

            SimpleDateFormat formatter = new SimpleDateFormat("hh:mm:ss");

            // The header times come from the from/to lists at this row, not from any day entry, so
            // they show even when every day cell is empty.
            from.setText("" + fromlist.get(i));
            to.setText("" + tolist.get(i));


            // The font is set last, and only on the three header labels; the subject and room
            // labels keep the layout font.
            from.setTypeface(poppins);
            to.setTypeface(poppins);
            perNo.setTypeface(poppins);


            // The returned row is never reused, so each scroll that brings a row back rebuilds it,
            // re-reads the settings and attaches new listeners.
            return v;
        }

        /**
         * Stores the row lists and settings, then runs seven queries, one per day name, against
         * the fragment's database with its current timeTableID. The queries run inside the
         * constructor, so the calling thread blocks until all seven return. database and
         * timeTableID must be set before construction.
         */
        public MyAdapter(@NonNull Context context, int resource, List<String> periods, List<String> toList, List<String> fromList, SettingsInsertPojo settingsPojo) {
            // The period list becomes the ArrayAdapter's data, so getCount() equals periods.size()
            // and rows are indexed by period.
            super(context, resource, periods);
            fullListPeriods = periods;
            tolist = toList;
            fromlist = fromList;
            this.settingsPojo = settingsPojo;

            // Monday entries are shown through weekviewList
            weekviewList = database.getWeekViewTabledao().getWeekTableList(timeTableID, "Monday");
            // Each query uses the exact day name that getView later compares against the entries'
            // day field, so the two spellings must match.
            weekviewListTue = database.getWeekViewTabledao().getWeekTableList(timeTableID, "Tuesday");
            weekviewListWed = database.getWeekViewTabledao().getWeekTableList(timeTableID, "Wednesday");
            weekviewListThu = database.getWeekViewTabledao().getWeekTableList(timeTableID, "Thursday");
            weekviewListFri = database.getWeekViewTabledao().getWeekTableList(timeTableID, "Friday");
            weekviewListSat = database.getWeekViewTabledao().getWeekTableList(timeTableID, "Saturday");
            weekviewListSun = database.getWeekViewTabledao().getWeekTableList(timeTableID, "Sunday");
        }
    }



    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * RecyclerView adapter that draws one label per day name in the given list, in list order,
     * using the poppins font and the settings' header colour.
     */
    public class DayWiseAdapter extends RecyclerView.Adapter<DayWiseAdapter.MyViewHolder> {

        /**
         * dataSet1 drives binding and the count. filterList refers to that same list object, while
         * arraylist is a separate copy made at construction.
         */
        private ArrayList<String> dataSet1;
        private ArrayList<String> filterList;
        private ArrayList<String> arraylist;
        Context context;
        LinearLayoutManager linerLayMang;
        SettingsInsertPojo settingsPojo;


        public DayWiseAdapter(Context context, List<String> dataSet1, SettingsInsertPojo settingsPojo) {

            // The cast requires callers to pass an ArrayList or a subclass of it; any other List
            // type throws ClassCastException here. The list is kept by reference, so the caller's
            // later changes show on the next bind.
            this.dataSet1 = (ArrayList<String>) dataSet1;
            this.context = context;        /*************  Creating the ArrayList copy of array passed as an argument  ***********/

            // Copies the items as they are at construction. Later changes to the passed list do
            // not reach this copy.
            arraylist = new ArrayList<>();
            arraylist.addAll(this.dataSet1);
            filterList = this.dataSet1;


            // The settings are read on every bind for the label colour, so they must be non-null.
            this.settingsPojo = settingsPojo;


        }


        /****** Create each row view and return its holder ******/

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {

            // Inflates with the parent and attachToRoot set to false. The row's layout params from
            // the XML are applied, and the RecyclerView still attaches the row itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.day_wise_layout, viewGroup, false);
            MyViewHolder Holder = new MyViewHolder(view);


            return Holder;

        }


        /******* Called for each row, bind data  *****/

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            // Sets the day name at this position. View holders are reused, so every bind sets the
            // font, text and colour again.
            holder.days.setTypeface(poppins);
            holder.days.setText(dataSet1.get(position));

            SharedPreferences spref = getActivity().getSharedPreferences("color_code", Context.MODE_PRIVATE);
            String string = spref.getString("highlight_color", null);

            Calendar cal = Calendar.getInstance();

            String thisDay = cal.getDisplayName(Calendar.DAY_OF_WEEK,
                    Calendar.LONG, Locale.getDefault());


            String currentDay = thisDay.substring(0, Math.min(thisDay.length(), 3));

            // Same colour priority as the period header in MyAdapter: the day/time colour, then
            // the highlight colour, then the fixed blue. A non-empty value that Color.parseColor
            // cannot read throws during the bind.
            if (settingsPojo.getDayTimecolor() != null && !settingsPojo.getDayTimecolor().isEmpty()) {

                holder.days.setTextColor(Color.parseColor(settingsPojo.getDayTimecolor()));
            } else if (settingsPojo.getHighlight_color() != null && !settingsPojo.getHighlight_color().isEmpty()) {

                holder.days.setTextColor(Color.parseColor(settingsPojo.getHighlight_color()));
            } else {
                holder.days.setTextColor(Color.parseColor("#19b2f4"));
            }


        }


        @Override
        public int getItemCount() {
            // Counts dataSet1, the caller's own list, not the copy made at construction.
            return dataSet1.size();
        }


        /**
         * Holds the day label and its container, looked up once per created row rather than on
         * every bind.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView days;
            CardView cardView;
            ImageView image;
            LinearLayout day_layout;

            public MyViewHolder(View view) {
                super(view);
                // Looked up by id in the row inflated from day_wise_layout. The day_text view must
                // exist there, since every bind uses it without a check.
                days = (TextView) view.findViewById(R.id.day_text);
                day_layout = (LinearLayout) view.findViewById(R.id.day_layout);
            }
        }
    }

}
