/*
 * Writes one score for an ordered pair of names and reads it back. The reversed pair must read as
 * 0. After close(), a read must throw IllegalStateException, so every read needs a prior open().
 */
package quarozo.lovecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseAdapterTest {

    @Test
    public void storesScoreForThePairInItsOrderAndCloseClosesWhatOpenOpened() {
        // open() returns the adapter itself, so it can be chained onto the constructor.
        DataBaseAdapter da = new DataBaseAdapter(RuntimeEnvironment.getApplication()).open();
        user_detail ud = new user_detail();
        ud.setYour_name("Romeo");
        ud.setYour_lover_name("Juliet");
        ud.setPersantage(77);
        da.insert_user_detail(ud);

        assertEquals(77, da.getuserdata("Romeo", "Juliet"), 0);
        // The pair is looked up in its stored order, and a pair that is not found reads as 0.
        assertEquals(0, da.getuserdata("Juliet", "Romeo"), 0);

        da.close();
        // The read runs inside the lambda, so assertThrows sees the exception.
        assertThrows(IllegalStateException.class, () -> da.getuserdata("Romeo", "Juliet"));
    }
}
