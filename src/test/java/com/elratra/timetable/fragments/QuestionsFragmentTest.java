package com.elratra.timetable.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.elratra.timetable.R;
import com.elratra.timetable.TestServer;
import com.elratra.timetable.activities.MainActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import timetableserver.TimetableServer;

/** The tab hosts and the question-paper list, opened as the drawer and the push messages open them. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsFragmentTest {

    @Test
    public void questionPaperListedAndOpened() throws Exception {
        TimetableServer server = TestServer.start();
        int user = TestServer.user("qa" + System.nanoTime() + "@example.org");
        server.answer("/addquestion", Collections.emptyMap(), JsonParser.parseString("{\"user_id\":" + user
                + ",\"subject_id\":0,\"title\":\"Algebra\",\"description\":\"Term paper\",\"share\":0,\"documents\":[]}").getAsJsonObject(), "");
        MainActivity activity = TestServer.signedIn(user, new Intent().putExtra("menuFragment", "Question"));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof QuestionTabFragment);
        TestServer.idleUntil(() -> TestServer.withText(activity.findViewById(R.id.main_container), "Algebra") != null);

        TestServer.tap(TestServer.withText(activity.findViewById(R.id.main_container), "Algebra"));
        TestServer.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof QuestionsDetailsFragment);
    }

    @Test
    public void tabHostsHoldTheirPages() throws Exception {
        TestServer.start();
        MainActivity activity = TestServer.signedIn(TestServer.user("tabs" + System.nanoTime() + "@example.org"), new Intent());
        activity.findViewById(R.id.notes_layout).performClick();
        TestServer.idleUntil(() -> activity.findViewById(R.id.viewpager) != null);
        ViewPager notes = activity.findViewById(R.id.viewpager);
        assertEquals(3, notes.getAdapter().getCount());
        assertEquals("Add Note", notes.getAdapter().getPageTitle(2).toString());

        MainActivity sharing = TestServer.signedIn(TestServer.user("share" + System.nanoTime() + "@example.org"), new Intent().putExtra("menuFragment", "Timetable"));
        ViewPager pages = sharing.findViewById(R.id.viewpager);
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(1) instanceof FirstShareFragment);
    }
}
