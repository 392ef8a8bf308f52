package com.elratra.timetable.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.elratra.timetable.R;
import com.elratra.timetable.activities.MainActivity;

/**
 * The privacy policy (drawer row "Privacy Policy"): a static text of what the app keeps.
 */
public class PrivacyPolicyFragment extends Fragment {

    public PrivacyPolicyFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_privacy_policy, container, false);

        MainActivity main = (MainActivity) getActivity();
        main.toolbar.setTitle("Privacy Policy");
        main.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        main.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.main_container, new HomePageFragment());
                fragmentTransaction.commit();
            }
        });

        // As the other drawer screens (SubjectFragment, ExamsFragment): the hardware back key
        // leads to the home screen the user chose.
        SharedPreferences.Editor backEditor = getActivity().getSharedPreferences("backbutton", Context.MODE_PRIVATE).edit();
        backEditor.putString("backbutton", "NotesList");
        backEditor.commit();

        // Only this screen's row of the drawer is marked.
        LinearLayout[] rows = {main.home_layout, main.subject_layout, main.notes_layout, main.friend_layout,
                main.request_layout, main.exam_layout, main.help_layout, main.terms_layout,
                main.privacy_layout, main.logout_layout};
        View[] marks = {main.home_view, main.subject_view, main.notes_view, main.friend_view,
                main.request_view, main.exam_view, main.help_view, main.terms_view,
                main.privacy_view, main.logout_view};
        for (int i = 0; i < rows.length; i++) {
            boolean selected = rows[i] == main.privacy_layout;
            rows[i].setBackgroundColor(Color.parseColor(selected ? "#FFFFFF" : "#ececec"));
            marks[i].setVisibility(selected ? View.VISIBLE : View.GONE);
        }

        TextView text = (TextView) v.findViewById(R.id.policy_text);
        text.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf"));

        return v;
    }
}
