package com.elratra.timetable.fragments;

import android.content.Context;
import android.content.SharedPreferences;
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
 * The privacy policy (drawer row "Privacy Policy"): a static text of what the app keeps. The terms
 * screen is the same page with its own text.
 */
public class PrivacyPolicyFragment extends Fragment {
    private final int layout;
    private final int textId;
    private final String title;

    public PrivacyPolicyFragment() {
        this(R.layout.fragment_privacy_policy, R.id.policy_text, "Privacy Policy");
    }

    PrivacyPolicyFragment(int layout, int textId, String title) {
        this.layout = layout;
        this.textId = textId;
        this.title = title;
    }

    /** The drawer row of this screen. */
    LinearLayout drawerRow(MainActivity main) {
        return main.privacy_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(layout, container, false);

        MainActivity main = (MainActivity) getActivity();
        main.toolbar.setTitle(title);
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

        main.markDrawerRow(drawerRow(main));

        TextView text = v.findViewById(textId);
        text.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "font/Poppins-Regular.ttf"));

        return v;
    }
}
