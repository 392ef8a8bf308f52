package com.elratra.timetable.fragments;

import android.widget.LinearLayout;

import com.elratra.timetable.R;
import com.elratra.timetable.activities.MainActivity;

/**
 * The terms of use (drawer row "Terms and Conditions"): a static text, shown as the privacy policy
 * is.
 */
public class TermsAndConditionFragment extends PrivacyPolicyFragment {

    public TermsAndConditionFragment() {
        super(R.layout.fragment_terms_and_condition, R.id.terms_text, "Terms and Conditions");
    }

    @Override
    LinearLayout drawerRow(MainActivity main) {
        return main.terms_layout;
    }
}
