/*
 * Lets the user pick which of three screens (home, day view, week view) is saved, using three
 * switches that act as one choice, and routes to other screens on Back or Save. The host activity
 * must be MainActivity, because every toolbar and side-menu change casts getActivity() to it.
 * onCreateView loads the saved choice from the "homeScreen" preferences file into the switches,
 * then attaches listeners that commit each new choice at once. The Back key, set up in onResume,
 * opens the screen matching the saved choice. The Save action opens the screen named by "ComeFrom"
 * in the "home_to_sidemenu" file, read once in onCreateView.
 */
package com.elratra.timetable.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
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
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.elratra.timetable.R;
import com.elratra.timetable.activities.MainActivity;

public class SideMenuSettingFragment extends Fragment {

    private OnFragmentInteractionListener mListener;

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static String TAG = "SidemenuSettings";

    private String mParam1;
    private String mParam2;
    String ComeFrom = null;
    String[] classes = { "01","02","03","04","05",
            "06","07","08","09","10",
            "11","12","13","14","15"};

    Switch  dayViewSwitch,weekViewSwitch,homeScreenSwitch;
    Spinner spinner;
    TextView headingTxt,weekViewTxt,dayViewTxt,homeViewTxt;
    String view=null;
    String homeScreenStr=null;
    SharedPreferences hometoside;
    String comeFrom=null;

    /**
     * Fragments need a no-argument constructor so the system can recreate them; arguments travel
     * in the Bundle that newInstance sets.
     */
    public SideMenuSettingFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SideMenuSettingFragment.
     */
    public static SideMenuSettingFragment newInstance(String param1, String param2) {
        SideMenuSettingFragment fragment = new SideMenuSettingFragment();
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
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called, and the Save
        // action would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_side_menu_setting, container, false);

        ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.main_container, new HomePageFragment());
                fragmentTransaction.commit();
            }
        });

        ((MainActivity) getActivity()).home_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity) getActivity()).home_view.setVisibility(View.GONE);
        ((MainActivity) getActivity()).subject_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity) getActivity()).subject_view.setVisibility(View.GONE);
        ((MainActivity) getActivity()).notes_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity) getActivity()).notes_view.setVisibility(View.GONE);
        ((MainActivity) getActivity()).friend_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity) getActivity()).friend_view.setVisibility(View.GONE);
        ((MainActivity) getActivity()).request_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity) getActivity()).request_view.setVisibility(View.GONE);
        ((MainActivity) getActivity()).exam_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        ((MainActivity) getActivity()).exam_view.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).help_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity) getActivity()).help_view.setVisibility(View.GONE);
        ((MainActivity) getActivity()).terms_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity) getActivity()).terms_view.setVisibility(View.GONE);
        ((MainActivity) getActivity()).privacy_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity) getActivity()).privacy_view.setVisibility(View.GONE);
        ((MainActivity) getActivity()).logout_layout.setBackgroundColor(Color.parseColor("#ececec"));
        ((MainActivity) getActivity()).logout_view.setVisibility(View.GONE);

        homeScreenSwitch = view.findViewById(R.id.home_switch);
        dayViewSwitch=view.findViewById(R.id.dayView_switch);
        weekViewSwitch = view.findViewById(R.id.weekView_switch);
        // This early check is always overridden, because each branch of the saved-choice block
        // below sets all three switches.
        weekViewSwitch.setChecked(true);
        weekViewTxt = view.findViewById(R.id.weekView_home);
        dayViewTxt = view.findViewById(R.id.dayView_home);
        headingTxt = view.findViewById(R.id.heading_txt);
        homeViewTxt = view.findViewById(R.id.homeScreen_home);

        // The font is loaded from assets each time the view is created and applied to the four
        // labels.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");
        weekViewTxt.setTypeface(typeface);
        dayViewTxt.setTypeface(typeface);
        headingTxt.setTypeface(typeface);
        homeViewTxt.setTypeface(typeface);

        // homeEditor is final so the three anonymous listeners can capture it; they all share this
        // one editor.
        SharedPreferences homeScreen = getActivity().getSharedPreferences("homeScreen", Context.MODE_PRIVATE);
        final SharedPreferences.Editor homeEditor = homeScreen.edit();
        hometoside = getActivity().getSharedPreferences("home_to_sidemenu",Context.MODE_PRIVATE);
        // Read only here, so a later change to "ComeFrom" is seen only when the view is rebuilt. A
        // missing key gives the "" default, never null.
        comeFrom = hometoside.getString("ComeFrom","");
        // When nothing is saved, the "" default matches none of the three names and falls to the
        // final else, which turns on the home switch. The outer null check only matters if
        // getString returns null.
        String savedView = homeScreen.getString("homeScreen","");
        if(savedView!=null)
        {
            if(savedView.equals("homeScreen"))
            {
                Log.d(TAG, "Saved homeScreen");
                dayViewSwitch.setChecked(false);
                weekViewSwitch.setChecked(false);
                homeScreenSwitch.setChecked(true);
            }
            else if(savedView.equals("dayView"))
            {
                Log.d(TAG, "Saved dayView");
                dayViewSwitch.setChecked(true);
                weekViewSwitch.setChecked(false);
                homeScreenSwitch.setChecked(false);
            }
            else if(savedView.equals("weekView"))
            {
                Log.d(TAG, "Saved weekView");
                dayViewSwitch.setChecked(false);
                weekViewSwitch.setChecked(true);
                homeScreenSwitch.setChecked(false);
            }
            else
            {
                dayViewSwitch.setChecked(false);
                weekViewSwitch.setChecked(false);
                homeScreenSwitch.setChecked(true);
            }
        }
        else
        {
            dayViewSwitch.setChecked(false);
            weekViewSwitch.setChecked(false);
            homeScreenSwitch.setChecked(true);
        }

        // The listeners are attached after the switches are set, so loading the saved choice does
        // not write anything back to preferences.
        homeScreenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked)
            {

                // If the switch button is on
                if (isChecked) {

                    // The view field is read only by the log line in onOptionsItemSelected; its
                    // spellings are not the ones stored in preferences.
                    SideMenuSettingFragment.this.view="homeScreen";
                    // Turning the other two switches off fires their listeners with isChecked
                    // false, which do nothing, so this cannot recurse.
                    dayViewSwitch.setChecked(false);
                    weekViewSwitch.setChecked(false);

                    // Only turning a switch on writes. Turning the checked switch off leaves no
                    // switch on, but the stored value stays the last one turned on.
                    homeEditor.putString("homeScreen", "homeScreen");
                    // commit writes to disk synchronously before returning, so the Back handler
                    // reads the new value straight away.
                    homeEditor.commit();

                }
            }
        });

        dayViewSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked)
            {

                // If the switch button is on
                if (isChecked) {

                    SideMenuSettingFragment.this.view="Dayview";
                    homeScreenSwitch.setChecked(false);
                    weekViewSwitch.setChecked(false);

                    homeEditor.putString("homeScreen", "dayView");
                    homeEditor.commit();
                }
            }
        });

        weekViewSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked)
            {
                if (isChecked) {

                    SideMenuSettingFragment.this.view="Weekview";
                    homeScreenSwitch.setChecked(false);
                    dayViewSwitch.setChecked(false);

                    homeEditor.putString("homeScreen", "weekView");
                    homeEditor.commit();

                }
            }
        });

        return view;
    }

    /**
     * Forwards uri only when mListener is set; onDetach sets it back to null.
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

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A view must be focusable in touch mode and hold focus to get key events. The listener is
        // attached again on every resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acting only on ACTION_UP gives one navigation per press instead of one for the
                // down event and one for the up event.
                if (event.getAction() == KeyEvent.ACTION_UP) {


                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        SharedPreferences homeScreen = getActivity().getSharedPreferences("homeScreen", Context.MODE_PRIVATE);
                        // Created up front because both the unknown-value branch and the
                        // nothing-saved branch use it.
                        WeekViewFragment weekviewFragment = new WeekViewFragment();
                        // If no choice has been saved yet, the result is null and this goes to the
                        // week view without writing the backbutton flag. Any saved value other
                        // than "homeScreen" or "dayView" also goes to the week view.
                        homeScreenStr = homeScreen.getString("homeScreen",null);
                        if(homeScreenStr!=null)
                        {
                            if (homeScreenStr.equals("homeScreen")) {

                                // The "sidemenu" flag is committed before the fragment is
                                // replaced. Each of the three saved-value branches writes it; the
                                // nothing-saved branch does not.
                                SharedPreferences backbutton = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE);
                                SharedPreferences.Editor backbuttonEditor = backbutton.edit();
                                backbuttonEditor.putString("backbutton", "sidemenu");
                                backbuttonEditor.commit();

                                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.replace(R.id.main_container, new HomePageFragment());
                                fragmentTransaction.commit();

                            } else if (homeScreenStr.equals("dayView")) {

                                SharedPreferences backbutton = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE);
                                SharedPreferences.Editor backbuttonEditor = backbutton.edit();
                                backbuttonEditor.putString("backbutton", "sidemenu");
                                backbuttonEditor.commit();

                                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.replace(R.id.main_container, new DayViewFragment());
                                fragmentTransaction.commit();

                            } else {
                                SharedPreferences backbutton = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE);
                                SharedPreferences.Editor backbuttonEditor = backbutton.edit();
                                backbuttonEditor.putString("backbutton", "sidemenu");
                                backbuttonEditor.commit();

                                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.replace(R.id.main_container, weekviewFragment);
                                fragmentTransaction.commit();
                            }
                        }
                        else
                        {
                            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.replace(R.id.main_container, weekviewFragment);
                            fragmentTransaction.commit();
                        }
                        // Every path returns false, so the key event is left unconsumed and other
                        // handlers can still receive it.
                        return false;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }

            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates subject_menu into the toolbar menu; onPrepareOptionsMenu then chooses which of
        // its items are visible.
        inflater.inflate(R.menu.subject_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Only Save stays visible. Each of these ids must exist in subject_menu, or findItem
        // returns null and the call on it throws.
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.action_settings).setVisible(false);
        menu.findItem(R.id.action_goto_settings).setVisible(false);
        menu.findItem(R.id.action_save).setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Save writes no screen choice, because the switch listeners have already committed
            // it. It only navigates and sets the back flag.
            case R.id.action_save:
                Log.d(TAG, "VIEW IS"+view);


                // comeFrom is never null after onCreateView, because of the "" default. Matching
                // is exact and case-sensitive: "Dayview" opens DayViewFragment, "weekView" opens
                // WeekViewFragment, and "Weekview" or "" falls to the last else and opens
                // HomePageFragment.
                if(comeFrom!=null)
                {
                    if(comeFrom.equals("Homepage"))
                    {
                        Log.d(TAG, "Comefrom Homepage");
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.main_container, new HomePageFragment());
                        fragmentTransaction.commit();
                    }
                    else if(comeFrom.equals("Dayview"))
                    {
                        Log.d(TAG, "Comefrom Dayview");
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.main_container, new DayViewFragment());
                        fragmentTransaction.commit();
                    }
                    else if(comeFrom.equals("weekView"))
                    {
                        Log.d(TAG, "Comefrom weekview");
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.main_container, new WeekViewFragment());
                        fragmentTransaction.commit();
                    }
                    else
                    {
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.replace(R.id.main_container, new HomePageFragment());
                        fragmentTransaction.commit();
                    }
                }

                // Unlike the Back handler, this writes the flag on every path, including the
                // HomePageFragment fallback.
                SharedPreferences backbutton = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE);
                SharedPreferences.Editor backbutton1 = backbutton.edit();
                backbutton1.putString("backbutton","sidemenu");
                backbutton1.commit();
                // Returning true marks the Save item as handled, so it is not passed on.
                return true;

            default:
                break;
        }
        // Any other item goes to the default Fragment handling, which returns false.
        return super.onOptionsItemSelected(item);
    }
}
