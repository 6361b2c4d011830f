package com.cyrebex.android.activities;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.cyrebex.android.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebinarTest extends AppTestBase {

    @Test
    public void drawerOpensWebinarWithFilesElectionsAndJoin() {
        MainActivity main = signIn();
        waitFor(() -> main.bdgwebinar.getVisibility() == View.VISIBLE);
        // Two webinars are open; the badge drops to one after a room is opened.
        assertEquals("۲", main.bdgwebinar.getText().toString());

        WebinarListActivity list = openWebinars(main);
        View row = row(list.recyclerViewWebinarList, 0);
        assertEquals("آشنایی با نامزدهای هیئت مدیره", ((TextView) row.findViewById(R.id.txtSubject)).getText().toString());
        row.findViewById(R.id.linearLayout).performClick();
        WebinarShowActivity show = next(list, WebinarShowActivity.class);

        int[] icons = {R.drawable.wbi_image, R.drawable.wbi_video, R.drawable.wbi_audio, R.drawable.wbi_file};
        // The files are listed image, video, audio, then document, and each row shows its type's
        // icon.
        for (int i = 0; i < icons.length; i++) {
            ImageView type = row(show.recyclerViewSurveyList, i).findViewById(R.id.img_type);
            assertEquals(icons[i], shadowOf(type.getDrawable()).getCreatedFromResId());
        }
        // Download on the document row opens its address in a viewer intent.
        row(show.recyclerViewSurveyList, 3).findViewById(R.id.btn_download).performClick();
        Intent file = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, file.getAction());
        assertEquals(Uri.parse("https://ballotapp.example/Documents/401/rules.pdf"), file.getData());

        RecyclerView elections = show.recyclerViewElectionList;
        row(elections, 1).findViewById(R.id.linearLayout).performClick();
        // The webinar lists two elections; the second is the stock election 103.
        assertEquals(2, elections.getAdapter().getItemCount());
        CandidateListActivity candidates = next(show, CandidateListActivity.class);
        assertEquals("103", candidates.ElectionId);
        assertEquals("۱۰۰", candidates.txtMaxCount.getText().toString());
        waitFor(() -> candidates.list != null);
        // The stock election has eight candidates.
        assertEquals(8, candidates.list.size());

        // With camera and microphone already granted, the room loads at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        show.webinarbtn.performClick();
        WebinarWebViewActivity web = next(show, WebinarWebViewActivity.class);
        assertEquals("https://ballotapp.example/Webinar/Room/401", shadowOf(web.webView).getLastLoadedUrl());
        String[] asked = {PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE};
        // Single-slot array so the anonymous request can record what was granted.
        String[][] granted = new String[1][];
        WebChromeClient chrome = shadowOf(web.webView).getWebChromeClient();
        chrome.onPermissionRequest(new PermissionRequest() {
            @Override
            public Uri getOrigin() {
                return Uri.parse("https://ballotapp.example");
            }

            @Override
            public String[] getResources() {
                return asked;
            }

            @Override
            public void grant(String[] resources) {
                granted[0] = resources;
            }

            @Override
            public void deny() {
            }
        });
        // The page's request may be granted later, so the test waits for it.
        waitFor(() -> granted[0] != null);
        // Everything the page asked for is granted.
        assertArrayEquals(asked, granted[0]);
        // Back with no page to go back to closes the room.
        web.onBackPressed();
        assertTrue(web.isFinishing());

        // Camera and microphone refused: asked once, and the room opens when the dialog closes.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        show.webinarbtn.performClick();
        WebinarWebViewActivity refused = next(show, WebinarWebViewActivity.class);
        // With permissions refused the room waits; it loads only once the dialog closes, which
        // pause and resume stand in for.
        assertNull(shadowOf(refused.webView).getLastLoadedUrl());
        controller(refused).pause().resume();
        assertEquals("https://ballotapp.example/Webinar/Room/401", shadowOf(refused.webView).getLastLoadedUrl());

        repliesDelivered();
        // Resuming the main screen fetches the counts again, so the badge shows one webinar fewer.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        waitFor(() -> main.bdgwebinar.getVisibility() == View.VISIBLE);
        assertEquals("۱", main.bdgwebinar.getText().toString());
    }

    @Test
    public void scrolledElectionRowsShowTheirOwnLimits() throws Exception {
        // Eight elections in one webinar, every third a stock one, so that scrolling hands rows'
        // views from one kind to the other.
        StringBuilder elections = new StringBuilder(), ids = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            // Elections 0, 3 and 6 are stock ones with 100 shares; the others are plain.
            elections.append(i == 0 ? "" : ",").append("{\"ElectionID\": \"60").append(i)
                    .append("\", \"ElectionSubject\": \"انتخابات ").append(i)
                    .append("\", \"DateOfElection\": \"11/20/2026 10:30:00 AM\", \"ExpiredDate\": \"12/29/2030 06:00:00 PM\", \"VotesCount\": 2, \"Voters\": [\"")
                    .append(PHONE).append(i % 3 == 0 ? "\"], \"ElectionBaseTypeID\": 2, \"VoteMember\": 100}" : "\"]}");
            // The webinar lists all eight elections by id.
            ids.append(i == 0 ? "" : ",").append("\"60").append(i).append('"');
        }
        serve("{\"RegisteredNumbers\": [\"" + PHONE + "\"], \"Elections\": [" + elections + "], \"Webinars\": [{\"WebinarID\": \"401\", "
                + "\"WebinarSubject\": \"وبینار\", \"DateOfWebinar\": \"12/20/2026 12:00:00 AM\", \"Voters\": [\"" + PHONE + "\"], \"Elections\": [" + ids + "]}]}");
        WebinarListActivity list = openWebinars(signIn());
        row(list.recyclerViewWebinarList, 0).findViewById(R.id.linearLayout).performClick();
        WebinarShowActivity show = next(list, WebinarShowActivity.class);
        scrollDownAndBack(show.recyclerViewElectionList, 8, (i, election) ->
                assertEquals(i % 3 == 0 ? View.INVISIBLE : View.VISIBLE, election.findViewById(R.id.txtMaxPerCandidate).getVisibility()));
    }

    /** Opens the webinar list from the main screen's drawer. */
    private static WebinarListActivity openWebinars(MainActivity main) {
        Toolbar toolbar = main.findViewById(R.id.app_bar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The drawer toggle is the toolbar's image button; every such button is clicked.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // One second lets the drawer's slide animation run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the frame the screen would draw after the slide
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        main.findViewById(R.id.txtWebinarList).performClick();
        return next(main, WebinarListActivity.class);
    }
}
