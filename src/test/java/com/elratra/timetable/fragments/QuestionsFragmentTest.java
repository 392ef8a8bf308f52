/*
 * Checks the pager screens that the notes drawer entry and the Timetable menu extra open: the
 * notes screen holds three pages, the last titled Add Note, and the Timetable screen's page at
 * index 1 is the sharing fragment.
 */
package com.elratra.timetable.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.elratra.timetable.R;
import com.elratra.timetable.TestServer;
import com.elratra.timetable.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tab hosts, opened as the drawer and the push messages open them. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsFragmentTest {

    @Test
    public void tabHostsHoldTheirPages() throws Exception {
        TestServer.start();
        MainActivity activity = TestServer.signedIn(TestServer.user("tabs" + System.nanoTime() + "@example.org"), new Intent());
        activity.findViewById(R.id.notes_layout).performClick();
        TestServer.idleUntil(() -> activity.findViewById(R.id.viewpager) != null);
        ViewPager notes = activity.findViewById(R.id.viewpager);
        // Pages are indexed from zero, so index 2 is the last of the three, Add Note.
        assertEquals(3, notes.getAdapter().getCount());
        assertEquals("Add Note", notes.getAdapter().getPageTitle(2).toString());

        MainActivity sharing = TestServer.signedIn(TestServer.user("share" + System.nanoTime() + "@example.org"), new Intent().putExtra("menuFragment", "Timetable"));
        ViewPager pages = sharing.findViewById(R.id.viewpager);
        // getItem builds the page fragment directly, so this checks the type at position 1 without
        // swiping to it.
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(1) instanceof FirstShareFragment);
    }
}
