package com.elratra.timetable.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.elratra.timetable.R;
import com.elratra.timetable.activities.MainActivity;

/**
 * The choice of the screen the app opens on (home page, day view or week view), shown after a
 * timetable was made. The choice is stored as SideMenuSettingFragment does (prefs "homeScreen")
 * and the chosen screen is opened with "wallpaper" as its origin and the timetable id.
 */
public class WallpaperFragment extends Fragment {

    // The timetable to show: the "timeTableID" argument, else the current one from the prefs.
    int timeTableID = 0;

    public WallpaperFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            timeTableID = getArguments().getInt("timeTableID", 0);
        }
        if (timeTableID == 0) {
            timeTableID = getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE).getInt("timetable_id", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_wallpaper, container, false);

        // Like the screens it leads to when opened from here, the toolbar icon opens the drawer.
        ((MainActivity) getActivity()).toolbar.setTitle("Home Screen");
        ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.menu_icon);
        ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DrawerLayout drawer = getActivity().findViewById(R.id.drawer_layout);
                drawer.openDrawer(Gravity.START);
            }
        });

        Typeface poppins = Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf");
        TextView headingTxt = v.findViewById(R.id.heading_txt);
        Button homeBtn = v.findViewById(R.id.home_btn);
        Button dayViewBtn = v.findViewById(R.id.dayview_btn);
        Button weekViewBtn = v.findViewById(R.id.weekview_btn);
        headingTxt.setTypeface(poppins);
        homeBtn.setTypeface(poppins);
        dayViewBtn.setTypeface(poppins);
        weekViewBtn.setTypeface(poppins);

        homeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("comefrom", "wallpaper");
                bundle.putInt("timeTableID", timeTableID);
                HomePageFragment homePageFragment = new HomePageFragment();
                homePageFragment.setArguments(bundle);
                choose("homeScreen", homePageFragment);
            }
        });

        dayViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("comeFrom", "wallpaper");
                bundle.putInt("timeTableID", timeTableID);
                DayViewFragment dayViewFragment = new DayViewFragment();
                dayViewFragment.setArguments(bundle);
                choose("dayView", dayViewFragment);
            }
        });

        weekViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("comeFrom", "wallpaper");
                bundle.putInt("timeTableID", timeTableID);
                WeekViewFragment weekViewFragment = new WeekViewFragment();
                weekViewFragment.setArguments(bundle);
                choose("weekView", weekViewFragment);
            }
        });

        return v;
    }

    /** Stores the choice ("homeScreen", "dayView" or "weekView") and opens that screen. */
    private void choose(String homeScreen, Fragment fragment) {
        SharedPreferences.Editor homeEditor = getActivity().getSharedPreferences("homeScreen", Context.MODE_PRIVATE).edit();
        homeEditor.putString("homeScreen", homeScreen);
        homeEditor.commit();

        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.main_container, fragment);
        fragmentTransaction.commit();
    }
}
