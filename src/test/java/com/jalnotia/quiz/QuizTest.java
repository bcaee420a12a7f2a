/*
 * Plays the quiz screen against the local server. QueAnsActivity shows each question in a fragment
 * in fragmentContainer and keeps the header counter and the right, wrong and skip tallies. A right
 * answer moves on at once, while a wrong one colours the picked and the right options, disables
 * skip and holds the move until the looper has been idled for five seconds. Skip becomes SUBMIT on
 * the last question, and finishing starts ResultActivity with the answers; these tests launch that
 * screen from the captured intent.
 */
package com.jalnotia.quiz;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest extends ServerTest {
    /**
     * The screen under test; start sets it and every helper reads it.
     */
    private QueAnsActivity quiz;

    /**
     * QueAnsActivity reads the category id under the parentId key, the same extra that the
     * category screens send.
     */
    private void start(String categoryId, String name) {
        Intent intent = new Intent().putExtra("parentId", categoryId).putExtra("CatName", name);
        quiz = launch(QueAnsActivity.class, intent);
    }

    // Maths holds four questions whose right options are B, A, C and D.
    private void startMaths() throws Exception {
        start("2", "Maths");
        // The first question fragment appears only after the server answers, so its presence marks
        // the load as done.
        waitFor(() -> question() != null);
    }

    private QueAnsFragment question() {
        // Returns whichever fragment fills the container now; each move replaces it, so calling
        // again after a move gives the next question's fragment.
        return (QueAnsFragment) quiz.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static void tap(View view) {
        // The click runs its listener at once, and idling then runs whatever the listener posted
        // for now, but not tasks delayed into the future.
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private String header() {
        return quiz.tvHeaderTitle.getText().toString();
    }

    private int green() {
        return ContextCompat.getColor(quiz, R.color.txt_green);
    }

    private Intent results() {
        // Checks that the screen started ResultActivity and returns that intent, with its answers,
        // for launch.
        Intent next = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void rightWrongSkipAndSubmitAreTalliedOnTheResultScreen() throws Exception {
        startMaths();
        QueAnsFragment first = question();
        // The header is the upper-cased category name with the 1-based question number and the
        // total.
        assertEquals("MATHS [ 1 / 4 ]", header());
        assertEquals("1) What is 2 + 2?", text(first.tvQue));
        assertEquals("22", text(first.tvOptD));

        // B is right for question 1, so it turns green, the right tally becomes 1 and question 2
        // shows without waiting.
        tap(first.llBContainer);
        assertEquals(green(), first.tvOptB.getCurrentTextColor());
        assertEquals("1", text(quiz.tvTotCorrect));
        assertEquals("MATHS [ 2 / 4 ]", header());

        QueAnsFragment second = question();
        assertEquals("2) What is 9 x 3?", text(second.tvQue));
        // Question 2's answer is A, so picking B turns B red and A green, disables skip and shows
        // a wait message.
        tap(second.llBContainer);
        assertEquals(ContextCompat.getColor(quiz, R.color.txt_red), second.tvOptB.getCurrentTextColor());
        assertEquals(green(), second.tvOptA.getCurrentTextColor());
        assertEquals("1", text(quiz.tvTotWrong));
        assertFalse(quiz.tvSkip.isEnabled());
        assertTrue(text(quiz.tvTimerText).startsWith("Please wait"));
        // Five seconds of idling fires the delayed move; skip is then enabled again and the timer
        // text is hidden.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("MATHS [ 3 / 4 ]", header());
        assertTrue(quiz.tvSkip.isEnabled());
        assertEquals(View.GONE, quiz.tvTimerText.getVisibility());

        // Skipping question 3 counts one skip; on the last question the skip label turns into
        // SUBMIT.
        tap(quiz.tvSkip);
        assertEquals("1", text(quiz.tvTotSkip));
        assertEquals("MATHS [ 4 / 4 ]", header());
        assertEquals("SUBMIT", text(quiz.tvSkip));
        // Submitting leaves this screen's skip tally at 1, yet the result screen reports 2
        // skipped, because questions 3 and 4 both ended without an answer.
        tap(quiz.tvSkip);
        assertEquals("1", text(quiz.tvTotSkip));

        ResultActivity result = launch(ResultActivity.class, results());
        assertEquals("4", text(result.tvTotal));
        assertEquals("2", text(result.tvSkip));
        assertEquals("1", text(result.tvWrong));
        assertEquals("1", text(result.tvCorrect));
        // The score equals the number right: 1 of 4 here, 4 in the next test and 0 in the third.
        assertEquals("1", text(result.tvScore));
        assertEquals(4, result.lvResult.getCount());
        // Row 1 is question 2: the user's B shows as its text "12" and the right A as "27".
        View row = result.resultAdapter.getView(1, null, result.lvResult);
        assertEquals("2) What is 9 x 3?", text(row.findViewById(android.R.id.text1)));
        assertEquals("Your answer: 12\nRight answer: 27", text(row.findViewById(android.R.id.text2)));
    }

    @Test
    public void aRightLastAnswerShowsResultsAtOnceAndTheyExitToSplash() throws Exception {
        startMaths();
        // Picking B, A, C and D answers all four right, and each one moves on at once, so results
        // start without any wait.
        tap(question().llBContainer);
        tap(question().llAContainer);
        tap(question().llCContainer);
        tap(question().llDContainer);
        ResultActivity result = launch(ResultActivity.class, results());
        assertEquals("4", text(result.tvScore));

        // Back is swallowed on the result screen, so it does not finish.
        result.onBackPressed();
        assertFalse(result.isFinishing());
        // Tapping the thanks text starts the splash screen in a fresh task, clearing the quiz
        // screens beneath it.
        tap(result.tvThanksMsg);
        Intent splash = shadowOf(result).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The flags must equal exactly these two, so any other flag added to that intent fails
        // this check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, splash.getFlags());
    }

    @Test
    public void aWrongLastAnswerShowsResultsAfterTheCountdown() throws Exception {
        startMaths();
        // Three skips reach question 4, and A is wrong there because D is right.
        tap(quiz.tvSkip);
        tap(quiz.tvSkip);
        tap(quiz.tvSkip);
        tap(question().llAContainer);
        // A wrong last answer holds the result screen back until the delay has run.
        assertNull(shadowOf(quiz).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        ResultActivity result = launch(ResultActivity.class, results());
        assertEquals("3", text(result.tvSkip));
        assertEquals("1", text(result.tvWrong));
        assertEquals("0", text(result.tvScore));
    }

    @Test
    public void aCategoryWithoutQuestionsShowsTheServersMessage() throws Exception {
        // Category 1 has sub categories but no questions, so the server sends a message that the
        // quiz screen shows as a toast.
        start("1", "General Knowledge");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No question found", ShadowToast.getTextOfLatestToast());
    }
}
