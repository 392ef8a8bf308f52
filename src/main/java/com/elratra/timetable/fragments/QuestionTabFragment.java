/*
 * Builds a three-page tab screen for question papers. The toolbar's back arrow replaces the main
 * container with HomePageFragment. A timeTableID argument is saved as the current timetable only
 * while the timetable prefs hold 0. The pager uses DayViewFragment.ViewPagerAdapter over the child
 * fragment manager. The first two pages are both QuestionsFragment, told apart only by the
 * "shared" argument, and the third is the add form created for question papers.
 */
package com.elratra.timetable.fragments;

import android.content.Context;
import android.content.SharedPreferences;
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
 * Question papers screen: tabs for the user's question papers, the ones shared with the user, and
 * the add form (AddNotesFragment's, posting a question paper).
 */
public class QuestionTabFragment extends Fragment {

    ViewPager viewPager;
    TabLayout tabLayout;

    public QuestionTabFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_question_tab, container, false);

        ((MainActivity) getActivity()).toolbar.setTitle("Question Papers");
        ((MainActivity) getActivity()).toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        ((MainActivity) getActivity()).toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.main_container, new HomePageFragment());
                ft.commit();
            }
        });

        if (getArguments() != null) {
            // Only the key "timeTableID" is read here. Without it the value is 0, and when nothing
            // is stored yet that 0 is written back, which leaves the prefs unchanged.
            int intentTimetableID = getArguments().getInt("timeTableID", 0);
            // As DayViewFragment: the passed id becomes the current timetable only when none is
            // stored yet.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("timetable", Context.MODE_PRIVATE);
            if (sharedPreferences.getInt("timetable_id", 0) == 0) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("timetable_id", intentTimetableID);
                editor.commit();
            }
        }

        viewPager = v.findViewById(R.id.viewpager);
        tabLayout = v.findViewById(R.id.tabs);
        setupViewPager(viewPager);
        // The tabs are built from the pager's adapter, so setupViewPager runs first and the
        // adapter is already in place.
        tabLayout.setupWithViewPager(viewPager);
        return v;
    }

    private void setupViewPager(ViewPager viewPager) {
        DayViewFragment.ViewPagerAdapter adapter = new DayViewFragment.ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new QuestionsFragment(), "Question Papers");
        // This page gets shared = 1, so it requests the list with &shared=1 and caches under
        // shared 1, separate from the first page's row for the same user.
        QuestionsFragment sharedFragment = new QuestionsFragment();
        Bundle args = new Bundle();
        args.putInt("shared", 1);
        sharedFragment.setArguments(args);
        adapter.addFragment(sharedFragment, "Shared");
        adapter.addFragment(AddNotesFragment.newInstance("question", null), "Add Question Paper");
        viewPager.setAdapter(adapter);
    }
}
