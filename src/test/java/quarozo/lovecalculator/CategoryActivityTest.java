/*
 * Drives CategoryActivity through Robolectric as the launcher would open it, then checks what its
 * name and photo dialogs start, which result screen is built from that intent, and which inputs
 * are turned away. A category button must be clicked before its dialog is submitted, because all
 * three dialogs start hidden. assertStarted hands its score to assertResultShows so the shown
 * percentage can be compared. start, submit, text, visibility and assertStarted are static so
 * ThumbMatchTest can reuse them.
 */
package quarozo.lovecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    /** Opens the app the way the launcher does: through the manifest's MAIN/LAUNCHER activity. */
    static CategoryActivity start() {
        // The package manager resolves the manifest's launcher entry, so a change there fails this
        // check before any screen is built.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("quarozo.lovecalculator");
        assertEquals(CategoryActivity.class.getName(), launch.getComponent().getClassName());
        // setup() carries the activity through create, start and resume, so its views can be found
        // and clicked.
        return Robolectric.buildActivity(CategoryActivity.class, launch).setup().get();
    }

    /** Types both names into a dialog, presses its button and returns the intent it started. */
    static Intent submit(Activity activity, int yourField, int loverField, int button, String your, String lover) {
        ((EditText) activity.findViewById(yourField)).setText(your);
        ((EditText) activity.findViewById(loverField)).setText(lover);
        // The click runs the dialog's button handler synchronously, so anything it starts is
        // already recorded below.
        activity.findViewById(button).performClick();
        // getNextStartedActivity takes the oldest recorded intent off the shadow's queue and gives
        // null when nothing was started; the rejection cases rely on that null.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void startsFromLauncherWithThreeTestsAndHiddenDialogs() {
        CategoryActivity activity = start();

        // The three category buttons: name, photo and thumb.
        for (int id : new int[]{R.id.btn_name, R.id.btn_photo, R.id.btn_fingure}) {
            assertEquals(View.VISIBLE, visibility(activity, id));
        }
        for (int id : new int[]{R.id.reldialog, R.id.reldialogphoto, R.id.reldialogthumb}) {
            assertEquals(View.GONE, visibility(activity, id));
        }
    }

    /** Checks the intent a dialog started: the screen, both names under their keys and a new score. */
    static double assertStarted(Class<?> screen, Intent next, String yourKey, String loverKey, String your, String lover) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(your, next.getStringExtra(yourKey));
        assertEquals(lover, next.getStringExtra(loverKey));
        // The key is spelled "percetange" on both sides; a missing extra reads as 0 and fails the
        // range check.
        double score = next.getDoubleExtra("percetange", 0);
        // Both ends count, so 60 and 99 pass.
        assertTrue(score >= 60 && score <= 99);
        return score;
    }

    /** Opens a result screen with the intent it was sent and checks that it shows both names and the score. */
    static void assertResultShows(Class<? extends LoveTestName> screen, Intent next, String your, String lover, double score) {
        // The result screen is built from the very intent the dialog sent, so its readNames sees
        // the keys the dialog used.
        LoveTestName result = Robolectric.buildActivity(screen, next).setup().get();
        assertEquals(your, text(result, R.id.tvYourName));
        assertEquals(lover, text(result, R.id.tvYourLoverName));
        // The score is cut to an int, not rounded: 77.9 must show as "77%".
        assertEquals((int) score + "%", text(result, R.id.tvPersantage));
    }

    @Test
    public void nameTestOpensLoveTestNameWithNamesAndScore() {
        CategoryActivity activity = start();
        activity.findViewById(R.id.btn_name).performClick();
        assertEquals(View.VISIBLE, visibility(activity, R.id.reldialog));
        // Opening the name dialog hides the other two sub-panels.
        assertEquals(View.GONE, visibility(activity, R.id.relsub2));
        assertEquals(View.GONE, visibility(activity, R.id.relsub3));

        Intent next = submit(activity, R.id.edtyourname, R.id.edt2, R.id.btntest, "Romeo", "Juliet");
        double score = assertStarted(LoveTestName.class, next, "yourName", "loverName", "Romeo", "Juliet");
        // The names are expected in upper case because LoveTestName upper-cases them with the
        // English locale.
        assertResultShows(LoveTestName.class, next, "ROMEO", "JULIET", score);
    }

    @Test
    public void photoTestOpensLoveCalPhotoTestWithNamesAndScore() {
        CategoryActivity activity = start();
        activity.findViewById(R.id.btn_photo).performClick();
        assertEquals(View.VISIBLE, visibility(activity, R.id.reldialogphoto));
        assertEquals(View.GONE, visibility(activity, R.id.relsub1));
        assertEquals(View.GONE, visibility(activity, R.id.relsub3));

        Intent next = submit(activity, R.id.edtyournamephoto, R.id.edtlovvernamephoto, R.id.btnNext, "Tristan", "Isolde");
        // The photo dialog uses the "YOURNAME" and "LOVERNAME" keys that LoveCalPhotoTest reads.
        double score = assertStarted(LoveCalPhotoTest.class, next, "YOURNAME", "LOVERNAME", "Tristan", "Isolde");
        assertResultShows(LoveCalPhotoTest.class, next, "TRISTAN", "ISOLDE", score);
    }

    @Test
    public void nameChecksToastInTheCodesOrderAndStartNothing() {
        CategoryActivity activity = start();
        activity.findViewById(R.id.btn_name).performClick();
        // Whitespace-only input counts as empty. Both fields empty gives the first message, then
        // each empty field alone gives its own. Letters-only is checked last, on either name. The
        // trailing spaces are part of the expected text.
        String[][] cases = {
                {"", "", "Enter Your Name And Lover's Name"},
                {"  ", " ", "Enter Your Name And Lover's Name"},
                {" ", "Juliet", "Enter Your Name "},
                {"Romeo", "", "Enter Your Lover's Name "},
                {"R0meo", "Juliet", "Enter only Alphabets"},
                {"Romeo", "Juliet!", "Enter only Alphabets"},
        };
        for (String[] c : cases) {
            // Each rejected case must start nothing. The case's message labels the failure.
            assertNull(c[2], submit(activity, R.id.edtyourname, R.id.edt2, R.id.btntest, c[0], c[1]));
            // Only the latest toast is read, so each pass checks the message of its own submit.
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void samePairGetsItsStoredScoreInAnotherTest() {
        // Two separate CategoryActivity instances in one test share the app's storage, so the
        // second can see the pair the first scored.
        CategoryActivity first = start();
        first.findViewById(R.id.btn_name).performClick();
        double score = submit(first, R.id.edtyourname, R.id.edt2, R.id.btntest, "Romeo", "Juliet")
                .getDoubleExtra("percetange", 0);

        CategoryActivity second = start();
        second.findViewById(R.id.btn_photo).performClick();
        Intent next = submit(second, R.id.edtyournamephoto, R.id.edtlovvernamephoto, R.id.btnNext, "Romeo", "Juliet");
        // A delta of 0 demands the exact stored score, not a new draw in range.
        assertEquals(score, next.getDoubleExtra("percetange", 0), 0);
    }

    @Test
    public void backControlFinishesCategory() {
        CategoryActivity activity = start();
        // The back image finishes the screen rather than starting another.
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
