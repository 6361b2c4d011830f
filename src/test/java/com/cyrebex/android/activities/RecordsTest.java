/*
 * Checks the records list and the record detail screen against server data: a vote just cast,
 * elections in each status, and an empty list. Votes are cast through VotingTest's openElection,
 * review and save helpers. The records button then opens RecordsActivity, whose rows are found by
 * subject and clicked to open RecordDetailActivity. The helpers wait for each RecyclerView's
 * adapter before reading rows, because both lists fill asynchronously.
 */
package com.cyrebex.android.activities;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrebex.android.R;

import org.junit.Test;

import static com.cyrebex.android.activities.VotingTest.openElection;
import static com.cyrebex.android.activities.VotingTest.review;
import static com.cyrebex.android.activities.VotingTest.save;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RecordsTest extends AppTestBase {

    @Test
    public void recordsShowTheVoteJustCast() {
        // Three clicks give the first candidate two votes and the second candidate one; the detail
        // screen later shows these as 2, 1, and 0 for the third candidate.
        CandidateListActivity candidates = openElection(signIn(), "انتخابات شورای دانشجویی");
        row(candidates.CandidateListrecyclerView, 0).findViewById(R.id.increaseVote).performClick();
        row(candidates.CandidateListrecyclerView, 0).findViewById(R.id.increaseVote).performClick();
        row(candidates.CandidateListrecyclerView, 1).findViewById(R.id.increaseVote).performClick();
        // save returns to the main screen after checking the success message and its tracking
        // number.
        MainActivity main = save(review(candidates), "رای شما با موفقیت ثبت شد. شماره پیگیری: 102-1");

        RecordsActivity records = openRecords(main);
        View running = record(records, "انتخابات شورای دانشجویی");
        // A running election is labelled in red and typed as not in person.
        assertEquals("در حال برگزاری", text(running, R.id.txtState));
        assertEquals(color(records, R.color.red), ((TextView) running.findViewById(R.id.txtState)).getCurrentTextColor());
        assertEquals("غیر حضوری", text(running, R.id.txtElectionType));

        RecordDetailActivity detail = openRecord(records, "انتخابات شورای دانشجویی");
        // The web-report layout stays hidden while the election is still running.
        assertEquals(View.GONE, detail.moreDetailLayout.getVisibility());
        View first = row(detail.recycleView, 0);
        assertEquals("رضا نوری", text(first, R.id.txtFullName));
        assertEquals("2", text(first, R.id.txtYourVote));
        // A row with votes from this ballot shows its count in blue with the your-choice layer
        // visible, while the zero-vote third row hides that layer.
        assertEquals(Color.BLUE, ((TextView) first.findViewById(R.id.txtYourVote)).getCurrentTextColor());
        assertEquals(View.VISIBLE, first.findViewById(R.id.lay_your_choice).getVisibility());
        assertEquals("1", text(row(detail.recycleView, 1), R.id.txtYourVote));
        View third = row(detail.recycleView, 2);
        assertEquals("امیر جعفری", text(third, R.id.txtFullName));
        assertEquals("0", text(third, R.id.txtYourVote));
        assertEquals(View.GONE, third.findViewById(R.id.lay_your_choice).getVisibility());
        // Collected votes stay hidden until the election is finished and approved.
        assertEquals(View.GONE, first.findViewById(R.id.collectedVotesLayer).getVisibility());
    }

    @Test
    public void recordStatusDecidesColourSortAndWhatIsShown() {
        RecordsActivity records = openRecords(signIn());
        View approved = record(records, "انتخابات کانون وکلا ۱۴۰۳");
        // 03/10/2025 09:00:00 AM, a morning hour with its leading zero.
        assertEquals("۱۴۰۳/۱۲/۲۰ ۰۹:۰۰", text(approved, R.id.txtStartDate));
        // An election that is finished and approved uses end_approve in green; one finished but
        // awaiting approval uses green_yellow.
        assertEquals(records.getString(R.string.end_approve), text(approved, R.id.txtState));
        assertEquals(color(records, R.color.green), ((TextView) approved.findViewById(R.id.txtState)).getCurrentTextColor());
        View awaiting = record(records, "انتخابات شورای محله");
        assertEquals(color(records, R.color.green_yellow), ((TextView) awaiting.findViewById(R.id.txtState)).getCurrentTextColor());
        // An in-person election shows a different type label from the running online one above.
        assertEquals("حضوری", text(record(records, "انتخابات حضوری نظام پزشکی"), R.id.txtElectionType));

        // Finished and approved: sorted by votes, collected votes and the web report shown.
        RecordDetailActivity detail = openRecord(records, "انتخابات کانون وکلا ۱۴۰۳");
        // Once finished and approved, rows are ordered by total votes, descending: 4, then 2, then
        // the third candidate.
        RecyclerView rows = detail.recycleView;
        assertEquals("شیرین بهرامی", text(row(rows, 0), R.id.txtFullName));
        assertEquals("4", text(row(rows, 0), R.id.txtTotalVoteCount));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.collectedVotesLayer).getVisibility());
        // The your-choice layer is visible on the first row and gone on the third, independent of
        // the vote-count ordering.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.lay_your_choice).getVisibility());
        assertEquals("نادر امینی", text(row(rows, 1), R.id.txtFullName));
        assertEquals("2", text(row(rows, 1), R.id.txtTotalVoteCount));
        assertEquals("کامران توکلی", text(row(rows, 2), R.id.txtFullName));
        assertEquals(View.GONE, row(rows, 2).findViewById(R.id.lay_your_choice).getVisibility());
        assertEquals(View.VISIBLE, detail.moreDetailLayout.getVisibility());
        // The more-detail layout opens the election's web report through an ACTION_VIEW intent for
        // its URL.
        detail.moreDetailLayout.performClick();
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, report.getAction());
        assertEquals("https://vote-reports.example/report/reportApp/14030104", report.getDataString());
        // Finishing the detail screen leaves the same records list underneath, so openRecord can
        // click another of its rows.
        detail.finish();

        // Finished but not approved: the server's order, no collected votes, no report.
        detail = openRecord(records, "انتخابات شورای محله");
        rows = detail.recycleView;
        // Without approval, the rows keep the order the server sent, the collected-votes layer
        // stays hidden and there is no report layout.
        assertEquals("جواد فرهادی", text(row(rows, 0), R.id.txtFullName));
        assertEquals("الهام نیکخواه", text(row(rows, 1), R.id.txtFullName));
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.collectedVotesLayer).getVisibility());
        assertEquals(View.GONE, detail.moreDetailLayout.getVisibility());
    }

    @Test
    public void emptyRecordsShowThePlaceholderRow() throws Exception {
        // serve replaces the server data with a single registered number and no elections, so the
        // records list has nothing to show.
        serve("{\"RegisteredNumbers\": [\"" + PHONE + "\"]}");
        RecordsActivity records = openRecords(signIn());
        // An empty list still reports one item: a placeholder row whose first child holds the
        // not-found text.
        assertEquals(1, records.recyclerView.getAdapter().getItemCount());
        View placeholder = row(records.recyclerView, 0);
        assertEquals("موردی یافت نشد", ((TextView) ((ViewGroup) placeholder).getChildAt(0)).getText().toString());
    }

    //region helpers
    private static RecordsActivity openRecords(MainActivity main) {
        // Opens records from the main screen and waits for the list's adapter to exist before any
        // row is read.
        main.findViewById(R.id.recordsBtn).performClick();
        RecordsActivity records = next(main, RecordsActivity.class);
        waitFor(() -> records.recyclerView.getAdapter() != null);
        return records;
    }

    /** The row of the records list with this election subject. */
    private static View record(RecordsActivity records, String subject) {
        // Matches rows by exact subject text across every adapter position; if no row matches, the
        // test fails with an AssertionError instead of getting null.
        for (int i = 0; i < records.recyclerView.getAdapter().getItemCount(); i++) {
            View row = row(records.recyclerView, i);
            if (subject.equals(text(row, R.id.txtSubject))) {
                return row;
            }
        }
        throw new AssertionError("no record " + subject);
    }

    private static RecordDetailActivity openRecord(RecordsActivity records, String subject) {
        // The click target is the row's linearLayout rather than the row view itself.
        record(records, subject).findViewById(R.id.linearLayout).performClick();
        RecordDetailActivity detail = next(records, RecordDetailActivity.class);
        // Waits for the detail list's adapter, because the detail data arrives asynchronously.
        waitFor(() -> detail.recycleView.getAdapter() != null);
        return detail;
    }

    private static int color(RecordsActivity activity, int res) {
        // Resolves a colour resource to its ARGB int so it can be compared with
        // getCurrentTextColor.
        return ContextCompat.getColor(activity, res);
    }
    //endregion
}
