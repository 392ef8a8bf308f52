/*
 * Shows a fixed palette of 35 hex colours in a horizontal grid and lets the user tap one. When the
 * user presses the done action, the fragment replaces itself in main_container with the screen
 * that opened it and forwards the picked colour. onCreateView copies the caller's arguments into
 * fields, records this screen in the "backbutton" preferences, and builds the palette with
 * pickColors before it creates the adapter. The adapter's click handler writes the choice into
 * fields shared with the enclosing fragment (selectionFlag, subjectColorCode, and day_color or
 * class_color). onOptionsItemSelected later reads those fields. The comeFrom argument selects
 * which destination fragment is built and which keys go into its bundle.
 */
package com.elratra.timetable.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.elratra.timetable.R;
import com.elratra.timetable.activities.MainActivity;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerFragment extends Fragment {

    /**
     * Position of the tapped palette entry, shared by binding and the click handler; -1 matches no
     * position, so no tick shows until the first tap.
     */
    int selectionFlag = -1;
    GridLayoutManager gridLayoutManager;
    RecyclerView colorRecylerView;
    CustomAdapter cusAdp;
    List<String> colorsString;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static String TAG = "Color PIcker Fragment";

    int timeTableID = 0;
    SharedPreferences sharedPreferences = null;

    private String mParam1;
    private String mParam2;

    int subjectID = 0;
    String updateBackend = null;
    int localSubjectID = 0;

    String backPress;
    LinearLayout customLayout;
    String colorCodePass = null;
    /**
     * Argument that routes a tap: "dayTime" updates day_color, "classTime" updates class_color,
     * and any other value or null updates neither.
     */
    String colorCode = null;
    private OnFragmentInteractionListener mListener;
    /**
     * Argument naming the caller ("wallpaper", "addsubject", "Editsubject" or "textchange"); done
     * only navigates for these exact, case-sensitive values.
     */
    String comeFrom = null;
    /**
     * Hex string of the last tapped entry; it stays null if done is pressed before any tap, and
     * that null is then forwarded as color_code.
     */
    String subjectColorCode = null;
    String esub = null;
    String eteacher = null;

    public ColorPickerFragment() {
        // Without this call the fragment would not take part in the options menu, so neither the
        // done action nor onOptionsItemSelected would be reached.
        setHasOptionsMenu(true);

    }

    Activity thisActivity;


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ColorPickerFragment.
     */
    public static ColorPickerFragment newInstance(String param1, String param2) {
        // The values are stored under param1/param2, which only onCreate reads; onCreateView reads
        // other keys, so a fragment built here alone sees its defaults (null or 0) for all of
        // them.
        ColorPickerFragment fragment = new ColorPickerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Layout settings copied from the arguments in onCreateView and sent back unchanged to
     * TextSizeChangeFragment, except day_color and class_color, which a tap can overwrite.
     */
    String white;
    String black;
    String break1text = null;
    String break2text = null;
    String break3text = null;
    String break4text = null;
    String day_color = null;

    String class_color = null;
    int class_size, daysize, trans_size;
    String title = null;
    String start_week = null;
    String end_week = null;
    String no_of_class = null;
    String start_time = null;
    String class_length = null;

    int start_from_zero = 0;
    int show_start = 0;
    int show_end = 0;
    int show_breaks = 0;
    /**
     * Integer flags passed straight through to the text-change screen; a missing key reads as 0.
     */
    int break1need = 0, break2need = 0, break3need = 0, break4need = 0;


    /**
     * Passed through to AddSubjectFragment in both subject branches.
     */
    String page = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_color_picker, container, false);
        Fabric.with(getContext(), new Crashlytics());

        ((MainActivity)getActivity()).toolbar.setTitle("Colors");
        ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // commit writes synchronously, so the "colorPicker" marker is stored before the view is
        // returned.
        SharedPreferences.Editor editor= getActivity().getSharedPreferences("backbutton",Context.MODE_PRIVATE).edit();
        editor.putString("backbutton","colorPicker");
        editor.commit();
        // Each missing key falls back to the default given here (null for strings, 0 for ints), so
        // callers only need to set the keys their branch uses.
        if (getArguments() != null) {
            comeFrom = getArguments().getString("comeFrom", null);
            Log.d(TAG, " Come From " + comeFrom);

            colorCode = getArguments().getString("colorCode", null);
            Log.d(TAG, " color Code " + colorCode);
            page=getArguments().getString("page",null);
            // The stored keys are renamed when sent back, for example "daytime_seekbarsize"
            // becomes "day_size", so the text-change screen must read the new names.
            daysize = getArguments().getInt("daytime_seekbarsize", 0);
            class_size = getArguments().getInt("classBoxSeekbarsize", 0);
            trans_size = getArguments().getInt("transparancy_seekbar", 0);
            black = getArguments().getString("divideline_color", null);
            timeTableID = getArguments().getInt("timeTableID", 0);

            class_color = getArguments().getString("class_color", null);
            day_color = getArguments().getString("day_color", null);

            title = getArguments().getString("title", null);
            Log.d(TAG, "Title Wallpaper" + getArguments().getString("title", null));
            start_week = getArguments().getString("week_start", null);
            end_week = getArguments().getString("week_end", null);
            no_of_class = getArguments().getString("no_of_class", null);
            class_length = getArguments().getString("class_length", null);
            start_time = getArguments().getString("class_starts", null);

            start_from_zero = getArguments().getInt("period_from_zero", 0);
            show_breaks = getArguments().getInt("show_break", 0);
            show_end = getArguments().getInt("show_end_time", 0);
            show_start = getArguments().getInt("show_start_time", 0);

            break1need = getArguments().getInt("break1need", 0);
            break2need = getArguments().getInt("break2need", 0);
            break3need = getArguments().getInt("break3need", 0);
            break4need = getArguments().getInt("break4need", 0);

            break1text = getArguments().getString("break1text", null);
            break2text = getArguments().getString("break2text", null);
            break3text = getArguments().getString("break3text", null);
            break4text = getArguments().getString("break4text", null);


        }



        ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the toolbar arrow through the activity's back handling, so it behaves
                // like the system back key.
                getActivity().onBackPressed();
            }
        });


        colorRecylerView = rootView.findViewById(R.id.color_recyler);
        // In a horizontal grid the span count sets the number of rows, so entries fill columns of
        // seven from top to bottom; the 35 entries give five columns, one per group in pickColors.
        gridLayoutManager = new GridLayoutManager(getContext(), 7);
        gridLayoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        colorRecylerView.setLayoutManager(gridLayoutManager);


        // Preview area whose background takes the colour of each tapped entry.
        customLayout = rootView.findViewById(R.id.custom_layout);

        sharedPreferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        backPress = sharedPreferences.getString("color", null);

        // Must run before the adapter is created, because the adapter keeps a reference to
        // colorsString; a null list would fail in getItemCount.
        pickColors();
        thisActivity = getActivity();


        cusAdp = new CustomAdapter(getContext(), colorsString);
        colorRecylerView.setAdapter(cusAdp);




        return rootView;
    }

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

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Builds a new list on each call, in five groups of seven; each group fills one grid column,
     * and position in this list is the index stored in selectionFlag.
     */
    public void pickColors() {

        colorsString = new ArrayList<String>();

        colorsString.add("#ffe6e6");

        colorsString.add("#ccffee");

        colorsString.add("#ffffe6");


        colorsString.add("#e6faff");

        colorsString.add("#ffe6ee");
        colorsString.add("#ffe6cc");
        colorsString.add("#ffffff");

        colorsString.add("#ffb3b3");
        colorsString.add("#99ffdd");
        colorsString.add("#ffffb3");
        colorsString.add("#b3f0ff");
        colorsString.add("#ffb3cc");
        colorsString.add("#ffbf80");
        colorsString.add("#e6e6e6");

        colorsString.add("#ff6666");
        colorsString.add("#1affb2");
        colorsString.add("#ffff66");
        colorsString.add("#4ddbff");
        colorsString.add("#ff4d88");
        colorsString.add("#ff8c1a");
        colorsString.add("#bfbfbf");

        colorsString.add("#ff0000");
        colorsString.add("#00e699");
        colorsString.add("#ffff33");
        colorsString.add("#00ccff");
        colorsString.add("#ff1a66");
        colorsString.add("#cc6600");
        colorsString.add("#666666");

        colorsString.add("#990000");
        colorsString.add("#006644");
        colorsString.add("#cccc00");
        colorsString.add("#007a99");
        colorsString.add("#b3003b");
        colorsString.add("#994d00");
        colorsString.add("#000000");

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the done menu, which supplies the action_done item handled below.
        inflater.inflate(R.menu.done, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.action_settings);
        // findItem returns null if the menu has no such id, so this line relies on action_settings
        // being in the menu.
        item.setVisible(false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the done action is handled here; every other item goes to the superclass.
        if (id == R.id.action_done) {

            Log.d(TAG, "Picked Color Is " + subjectColorCode);
            Toast.makeText(getActivity(), "Done", Toast.LENGTH_SHORT).show();


            // With a null or unrecognised comeFrom, pressing done only shows the toast and the
            // picker stays on screen.
            if (comeFrom != null) {
                if (comeFrom.equals("wallpaper")) {
                    // The wallpaper screen is opened without arguments, and nothing is added to
                    // the back stack, so back does not return to the picker.
                    WallpaperFragment wallpaperFragment = new WallpaperFragment();

                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.main_container, wallpaperFragment);
                    fragmentTransaction.commit();
                } else if (comeFrom.equals("addsubject")) {
                    // The bundle is built only when this fragment has arguments; otherwise
                    // AddSubjectFragment opens with none and the picked colour is lost.
                    AddSubjectFragment addSubjectFragment = new AddSubjectFragment();

                    if (getArguments() != null) {

                        esub = getArguments().getString("esubtitle");
                        eteacher = getArguments().getString("eteacher");
                        // getInt returns 0 when "subject_id" is missing.
                        subjectID = getArguments().getInt("subject_id");

                        Bundle bundle = new Bundle();
                        Log.d(TAG, "Going to Addsub");
                        // The flags "no", "a_color" and "addsubject" distinguish this add path
                        // from the edit branch below, which sends "yes", "e_color" and "edit".
                        bundle.putString("editsubject", "no");

                        bundle.putString("color_code", subjectColorCode);
                        bundle.putString("colorpicker_esubtitle", esub);
                        bundle.putString("colorpicker_eteacher", eteacher);
                        bundle.putString("colorpicker_eteacher", eteacher);
                        bundle.putInt("subjectID", subjectID);
                        bundle.putString("page",page);
                        bundle.putString("Edit","a_color");
                        bundle.putString("sEdit","addsubject");
                        addSubjectFragment.setArguments(bundle);
                    }


                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.main_container, addSubjectFragment);
                    fragmentTransaction.commit();

                } else if (comeFrom.equals("Editsubject")) {
                    // Same flow as the add path, but it also forwards "update" and
                    // "local_subject_id" so the subject screen can change an existing record.
                    AddSubjectFragment addSubjectFragment = new AddSubjectFragment();

                    if (getArguments() != null) {

                        esub = getArguments().getString("esubtitle");
                        eteacher = getArguments().getString("eteacher");
                        subjectID = getArguments().getInt("subject_id");
                        updateBackend = getArguments().getString("update");
                        localSubjectID = getArguments().getInt("local_subject_id");
                        Log.d(TAG, "Esubject" + esub);
                        Log.d(TAG, "ETeacher" + eteacher);
                        Log.d(TAG, "Subject_ID" + subjectID);
                        Log.d(TAG, "update" + updateBackend);

                        Bundle bundle = new Bundle();
                        Log.d(TAG, "Going to Editsub");
                        bundle.putString("editsubject", "yes");

                        bundle.putString("color_code", subjectColorCode);
                        bundle.putString("colorpicker_esubtitle", esub);
                        bundle.putString("colorpicker_eteacher", eteacher);
                        bundle.putInt("subjectID", subjectID);
                        bundle.putString("update", updateBackend);
                        bundle.putInt("local_subject_id", localSubjectID);
                        bundle.putString("Edit","e_color");
                        bundle.putString("sEdit","edit");
                        bundle.putString("page",page);

                        addSubjectFragment.setArguments(bundle);
                    }

                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.main_container, addSubjectFragment);
                    fragmentTransaction.commit();

                } else if (comeFrom.equals("textchange")) {

                    // Sends every layout setting back to the text-change screen so none is lost on
                    // the round trip. For example, classBoxSeekbarsize=14 arrives as class_size
                    // and leaves under "class_size"; day_color leaves as the tapped hex when
                    // colorCode was "dayTime".
                    TextSizeChangeFragment textSizeChangeFragment = new TextSizeChangeFragment();

                    Bundle bundle = new Bundle();
                    Log.d(TAG, "Enter into  text change");
                    bundle.putString("comefrom", "ColorPicker");
                    bundle.putString("class_color", class_color);
                    bundle.putString("day_color", day_color);
                    bundle.putInt("class_size", class_size);
                    bundle.putInt("day_size", daysize);
                    bundle.putInt("transparancy", trans_size);
                    bundle.putString("divideline_color", black);
                    bundle.putString("title", title);
                    bundle.putString("week_start", start_week);
                    bundle.putString("week_end", end_week);
                    bundle.putString("no_of_class", no_of_class);
                    bundle.putString("class_length", class_length);
                    bundle.putString("class_starts", start_time);


                    bundle.putInt("period_from_zero", start_from_zero);
                    bundle.putInt("show_break", show_breaks);
                    bundle.putString("break1text", break1text);
                    bundle.putString("break2text", break2text);
                    bundle.putString("break3text", break3text);
                    bundle.putString("break4text", break4text);
                    bundle.putInt("show_end_time", show_end);
                    bundle.putInt("show_start_time", show_start);
                    // Read straight from the arguments rather than from a field, and unlike the
                    // subject branches this one does not check getArguments() for null.
                    bundle.putInt("show_in_classbox",getArguments().getInt("show_in_classbox",0));
                    bundle.putInt("break1need", break1need);
                    bundle.putInt("break2need", break2need);
                    bundle.putInt("break3need", break3need);
                    bundle.putInt("break4need", break4need);
                    Log.d(TAG, "going to layout settings" + class_size + "," + daysize + "," + trans_size + "," + black + "," + class_color + "," + day_color);

                    textSizeChangeFragment.setArguments(bundle);



                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.main_container, textSizeChangeFragment);
                    fragmentTransaction.commit();


                }
            }

            return true;
        }

        return super.onOptionsItemSelected(item);

    }


    /**
     * Binds each palette string to a swatch card and records taps in the enclosing fragment's
     * fields rather than in its own state.
     */
    public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {
        private List<String> dataSet1;
        Context context;

        public CustomAdapter(Context context, List<String> data1) {
            // The list is held by reference, not copied, so the grid shows whatever pickColors put
            // into it.
            this.dataSet1 = data1;
            this.context = context;
        }

        @Override
        public CustomAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.show_color_card, parent, false);

            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(final CustomAdapter.MyViewHolder holder, final int listPosition) {

            // Color.parseColor throws IllegalArgumentException on a malformed string; every
            // palette entry has the #rrggbb form it accepts.
            holder.text.setBackgroundColor(Color.parseColor(dataSet1.get(listPosition)));

            // The tick is shown only on the row whose position equals selectionFlag, and recycled
            // holders are reset to GONE, so at most one tick is visible.
            if (selectionFlag == listPosition) {
                holder.image.setVisibility(View.VISIBLE);
            } else {
                holder.image.setVisibility(View.GONE);
            }

            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tick shows at once, and the full rebind then clears the old one. For
                    // example, tapping entry 3 and then entry 10 sets selectionFlag to 10, and
                    // rebinding hides the tick on 3.
                    holder.image.setVisibility(View.VISIBLE);
                    customLayout.setBackgroundColor(Color.parseColor(dataSet1.get(listPosition)));
                    // listPosition is captured when the row is bound; it stays correct because the
                    // palette list never changes after it is built.
                    selectionFlag = listPosition;
                    colorCodePass = dataSet1.get(listPosition);

                    notifyDataSetChanged();
                    // This is the value forwarded as color_code to AddSubjectFragment when done is
                    // pressed.
                    subjectColorCode = dataSet1.get(listPosition);

                    // Only the layout-settings caller passes colorCode, so taps from the subject
                    // screens change just subjectColorCode and the preview.
                    if (colorCode != null) {
                        if (colorCode.equals( "dayTime")) {


                            day_color = dataSet1.get(listPosition);
                            Log.d(TAG," Selected_color_day "+ dataSet1.get(listPosition));

                        } else if (colorCode.equals("classTime"))

                        {
                            class_color = dataSet1.get(listPosition);

                            Log.d(TAG, "selected_colr_class " + dataSet1.get(listPosition));

                        }


                    }

                    String backPress;
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                    backPress = sharedPreferences.getString("color", null);
                    String classInfoChange = null;
                    classInfoChange = sharedPreferences.getString("classinfochange", "");



                }
            });
        }

        @Override
        public int getItemCount() {
            // Always 35, the number of entries pickColors adds.
            return dataSet1.size();
        }

        /**
         * Holds the swatch background (text), the selection tick (image) and the card that
         * receives taps.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView text;
            TextView image;
            CardView cardView;

            public MyViewHolder(View item_view) {
                super(item_view);

                image = item_view.findViewById(R.id.click_tick);
                text = item_view.findViewById(R.id.color_layout);
                cardView = item_view.findViewById(R.id.cv);
            }

        }

    }
}
