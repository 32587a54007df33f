/*
 * Drives the thumb test: the category's thumb dialog, then ThumbMatch. Timed presses on the thumb
 * images are made by moving the shadow clock between a down and an up event. The test button then
 * starts a count-up of the percentage, after which Again, Share and Like appear. Helpers build
 * each state in turn: open gives a fresh screen, hold scans one thumb, and scanAndCount scans both
 * and waits for the count to end. Each score test depends on scanAndCount finishing before its
 * checks.
 */
package quarozo.lovecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quarozo.lovecalculator.CategoryActivityTest.assertStarted;
import static quarozo.lovecalculator.CategoryActivityTest.start;
import static quarozo.lovecalculator.CategoryActivityTest.submit;
import static quarozo.lovecalculator.CategoryActivityTest.text;
import static quarozo.lovecalculator.CategoryActivityTest.visibility;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The app's classes are instrumented so that the scan's System.currentTimeMillis() follows the test's clock. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "quarozo.lovecalculator")
public class ThumbMatchTest {

    /**
     * Builds ThumbMatch directly with a chosen score, under the same extra keys the thumb dialog
     * sends.
     */
    static ThumbMatch open(double score) {
        Intent intent = new Intent().putExtra("percetange", score)
                .putExtra("YOURNAME", "Romeo").putExtra("LOVERNAME", "Juliet");
        return Robolectric.buildActivity(ThumbMatch.class, intent).setup().get();
    }

    static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // The event is at (5, 5) with no meta state, and its down and event times are both the
        // current uptime. dispatchTouchEvent sends it to the view's touch handling.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
    }

    /** Holds a thumb image down for the given time on the app's clock, then lets go. */
    static void hold(ThumbMatch activity, int thumb, Duration time) {
        View view = activity.findViewById(thumb);
        touch(view, MotionEvent.ACTION_DOWN);
        // Only the clock moves between down and up, so the press lasts exactly the given time on
        // the app's clock.
        ShadowSystemClock.advanceBy(time);
        touch(view, MotionEvent.ACTION_UP);
    }

    /**
     * Scans both thumbs, presses Test and waits for the count-up to end. The main looper runs only
     * every 300 ms, so several of the count's 120 ms steps wait in its queue at once.
     */
    static void scanAndCount(ThumbMatch activity) throws InterruptedException {
        // Five seconds per thumb is a hold that the short-hold test shows is accepted.
        hold(activity, R.id.imgYourThumb, Duration.ofSeconds(5));
        hold(activity, R.id.imgLoverThumb, Duration.ofSeconds(5));
        activity.findViewById(R.id.btntest).performClick();
        // Back is pressed while the count runs; the screen must stay open.
        activity.onBackPressed();
        assertFalse("Back is ignored while counting", activity.isFinishing());
        // Ends the wait after 30000 ms even if Again never appears, so a stuck count fails the
        // checks that follow instead of hanging.
        long deadline = System.currentTimeMillis() + 30000;
        while (visibility(activity, R.id.btnAgain) != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(300);
            // Running the main looper's queued tasks lets the count's pending steps update the
            // screen.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void thumbDialogStoresTheScoreAndAStoredPairReachesThumbMatch() {
        CategoryActivity first = start();
        first.findViewById(R.id.btn_fingure).performClick();
        assertEquals(View.VISIBLE, visibility(first, R.id.reldialogthumb));
        // The thumb dialog has its own field and button ids.
        Intent next = submit(first, R.id.edtyournamethumb, R.id.edtlovernamethumb, R.id.btnNextthumb, "Romeo", "Juliet");
        double score = assertStarted(ThumbMatch.class, next, "YOURNAME", "LOVERNAME", "Romeo", "Juliet");

        CategoryActivity second = start();
        second.findViewById(R.id.btn_fingure).performClick();
        Intent again = submit(second, R.id.edtyournamethumb, R.id.edtlovernamethumb, R.id.btnNextthumb, "Romeo", "Juliet");
        // A second category screen submits the same pair, and its score must equal the first
        // exactly, so the thumb dialog also stores and reuses scores.
        assertEquals(score, assertStarted(ThumbMatch.class, again, "YOURNAME", "LOVERNAME", "Romeo", "Juliet"), 0);

        ThumbMatch match = Robolectric.buildActivity(ThumbMatch.class, again).setup().get();
        // ThumbMatch upper-cases both names as the other result screens do.
        assertEquals("ROMEO", text(match, R.id.tvYourName));
        assertEquals("JULIET", text(match, R.id.tvYourLoverName));
    }

    @Test
    public void thumbDialogClearsTheNameThatIsNotLetters() {
        CategoryActivity activity = start();
        activity.findViewById(R.id.btn_fingure).performClick();

        // Only the name that fails the letters check is cleared; the other keeps its text.
        submit(activity, R.id.edtyournamethumb, R.id.edtlovernamethumb, R.id.btnNextthumb, "R0meo", "Juliet");
        assertEquals("", text(activity, R.id.edtyournamethumb));
        assertEquals("Juliet", text(activity, R.id.edtlovernamethumb));

        submit(activity, R.id.edtyournamethumb, R.id.edtlovernamethumb, R.id.btnNextthumb, "Romeo", "Juliet!");
        assertEquals("Romeo", text(activity, R.id.edtyournamethumb));
        assertEquals("", text(activity, R.id.edtlovernamethumb));
        // Only the last submit's toast is checked.
        assertEquals("Enter only Alphabets", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHoldOfFiveSecondsScansAThumbAndAShorterOneDoesNot() {
        ThumbMatch activity = open(77);
        activity.findViewById(R.id.btntest).performClick();
        // With no thumb scanned, Test only shows a toast.
        assertEquals("Please Scan Thumb", ShadowToast.getTextOfLatestToast());

        hold(activity, R.id.imgYourThumb, Duration.ofSeconds(4));
        // A 4 s hold is turned away with this toast and leaves the thumb unscanned, as the next
        // click shows.
        assertEquals("scan upto 3 seconds", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btntest).performClick();
        assertEquals("Please Scan Thumb", ShadowToast.getTextOfLatestToast());

        hold(activity, R.id.imgYourThumb, Duration.ofSeconds(5));
        activity.findViewById(R.id.btntest).performClick();
        // Once your thumb is scanned, Test asks for the lover's thumb instead.
        assertEquals("Please Scan Your Lover Thumb", ShadowToast.getTextOfLatestToast());
        // Every drawable id listed in Utils.images must resolve on this screen.
        for (int picture : Utils.images) {
            assertNotNull(activity.getDrawable(picture));
        }

        // A fresh screen with only the lover's thumb scanned asks for yours.
        ThumbMatch other = open(77);
        hold(other, R.id.imgLoverThumb, Duration.ofSeconds(5));
        other.findViewById(R.id.btntest).performClick();
        assertEquals("Please Scan Your Thumb", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bothThumbsHeldTogetherAreEachTimedFromTheirOwnPress() {
        ThumbMatch activity = open(77);
        View yours = activity.findViewById(R.id.imgYourThumb);
        View lovers = activity.findViewById(R.id.imgLoverThumb);
        // Timeline: your thumb goes down at 0 s and the lover's at 2 s; yours goes up at 5 s and
        // the lover's at 7 s. Each press lasts 5 s only if it is timed from its own down event;
        // timed from the latest down, yours would last 3 s.
        touch(yours, MotionEvent.ACTION_DOWN);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        touch(lovers, MotionEvent.ACTION_DOWN);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        touch(yours, MotionEvent.ACTION_UP);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        touch(lovers, MotionEvent.ACTION_UP);

        // Both fields must be nonzero after the two overlapping holds.
        assertTrue(activity.next != 0 && activity.next1 != 0);
    }

    @Test
    public void countEndsOnTheScoreWithTheMessageForItsRange() throws InterruptedException {
        ThumbMatch activity = open(62);
        final StringBuilder labels = new StringBuilder();
        ((TextView) activity.findViewById(R.id.tvPersantage)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                labels.append(s);
            }
        });
        scanAndCount(activity);

        StringBuilder expected = new StringBuilder();
        // For 62 the expected record is "1%2%...62%". The count must step by one from 1 up to the
        // score, with no other text in between.
        for (int i = 1; i <= 62; i++) {
            expected.append(i).append('%');
        }
        assertEquals(expected.toString(), labels.toString());
        // A score of 62 must get this message, leading space included.
        assertEquals(" You Have Good Love", text(activity, R.id.tv_msg));
        assertEquals(View.VISIBLE, visibility(activity, R.id.tv_msg));
        for (int id : new int[]{R.id.btnAgain, R.id.btn_share, R.id.btn_like}) {
            assertEquals(View.VISIBLE, visibility(activity, id));
        }
        // After the count both thumb images are disabled, so they can't be scanned again.
        assertFalse(activity.findViewById(R.id.imgYourThumb).isEnabled());
        assertFalse(activity.findViewById(R.id.imgLoverThumb).isEnabled());
    }

    @Test
    public void shareWritesTheResultAsJpegAndOpensAChooser() throws InterruptedException {
        ThumbMatch activity = open(60);
        scanAndCount(activity);
        activity.findViewById(R.id.btn_share).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share opens a chooser that wraps the send intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the app name, " Created By :", then the app's store address from
        // Glob.
        assertEquals(Glob.app_name + " Created By :" + Glob.app_link, send.getStringExtra(Intent.EXTRA_TEXT));
        // The stream Uri's path is read as a file path. The image must be a non-empty .jpg in a
        // directory named "images".
        File image = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals("images", image.getParentFile().getName());
        assertTrue(image.getName().endsWith(".jpg"));
        assertTrue(image.length() > 0);
    }

    @Test
    public void againGoesBackToCategory() throws InterruptedException {
        ThumbMatch activity = open(60);
        scanAndCount(activity);
        activity.findViewById(R.id.btnAgain).performClick();

        // Again starts CategoryActivity and finishes ThumbMatch.
        assertEquals(CategoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
