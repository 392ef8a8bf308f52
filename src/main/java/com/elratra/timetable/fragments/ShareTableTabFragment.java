/*
 * Shows two swipeable tabs, the user's own timetables and those shared with the user, under a
 * toolbar whose back arrow returns to the home page. onCreateView finds the pager and tabs, fills
 * the pager through setupViewPager, and only then links the tabs to it. The tabs are therefore
 * built from an adapter that is already set.
 */
package com.elratra.timetable.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.elratra.timetable.R;
import com.elratra.timetable.activities.MainActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Timetable sharing screen: tabs for the user's own timetables and the ones shared with the user.
 */
public class ShareTableTabFragment extends Fragment {

    ViewPager viewPager;
    TabLayout tabLayout;

    public ShareTableTabFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_share_table_tab, container, false);

        ((MainActivity) getActivity()).toolbar.setTitle("Share Timetable");
        ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces this screen with the home page in main_container; no back stack entry
                // is added.
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.main_container, new HomePageFragment());
                ft.commit();
            }
        });

        viewPager = v.findViewById(R.id.viewpager);
        tabLayout = v.findViewById(R.id.tabs);
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        return v;
    }

    private void setupViewPager(ViewPager viewPager) {
        // The pager adapter is the one declared in DayViewFragment; it gets the child fragment
        // manager, so the two page fragments are nested in this fragment and follow its lifecycle.
        DayViewFragment.ViewPagerAdapter adapter = new DayViewFragment.ViewPagerAdapter(getChildFragmentManager());
        // Page order follows the addFragment calls: My Timetables is page 0 and Shared With Me is
        // page 1.
        adapter.addFragment(new FirstFragment(), "My Timetables");
        adapter.addFragment(new FirstShareFragment(), "Shared With Me");
        viewPager.setAdapter(adapter);
    }
}
