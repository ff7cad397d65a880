/*
 * Robolectric tests that drive MainActivity through its views. Each test types high and low values
 * into the edit fields, clicks a button, then reads the thirteen result views back as strings. A
 * fresh activity is built before every test, so no field text or results carry over between tests.
 */
package valvadex.ai_planet139.fibonaccicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Ordered from the highest extension down to the lowest; the thirteen-level test pairs each id
     * with the same index in its expected array.
     */
    private static final int[] RESULTS = {R.id.textHigh100, R.id.textHigh618, R.id.textHigh382,
            R.id.textHigh, R.id.text236, R.id.text382, R.id.text50, R.id.text618, R.id.text764,
            R.id.textLow, R.id.textLow138, R.id.textLow161, R.id.textLow200};

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void calculate(String high, String low) {
        ((EditText) activity.findViewById(R.id.high_edit)).setText(high);
        ((EditText) activity.findViewById(R.id.low_edit)).setText(low);
        activity.findViewById(R.id.calcButton).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void calculateShowsThirteenLevels() {
        calculate("110", "100");
        // With high 110 and low 100 the range is 10, so textHigh618 is 110 + 6.18 and text382 is
        // 110 - 3.82 = 106.18.
        String[] expected = {"120.0", "116.18", "113.82", "110.0", "107.64", "106.18", "105.0",
                "103.82", "102.36", "100.0", "96.18", "93.82", "90.0"};
        for (int i = 0; i < RESULTS.length; i++) {
            assertEquals(expected[i], text(RESULTS[i]));
        }
    }

    @Test
    public void clearEmptiesFieldsAndResultsAndFocusesHigh() {
        calculate("110", "100");
        activity.findViewById(R.id.clear_button).performClick();
        assertEquals("", text(R.id.high_edit));
        assertEquals("", text(R.id.low_edit));
        for (int id : RESULTS) {
            assertEquals("", text(id));
        }
        assertTrue(activity.findViewById(R.id.high_edit).hasFocus());
    }

    @Test
    public void calculateTreatsEmptyOrDigitlessAsZeroRoundsToFourPlacesAndDoesNotClamp() {
        // Empty low counts as zero, so the range is 1.23456 and textHigh100 is 2.46912, shown
        // rounded to 2.4691.
        calculate("1.23456", "");
        assertEquals("1.2346", text(R.id.textHigh));
        assertEquals("2.4691", text(R.id.textHigh100));
        assertEquals("0.0", text(R.id.textLow));

        // Neither input holds a digit, so both count as zero and every level is 0.0.
        calculate("-", ".");
        assertEquals("0.0", text(R.id.textHigh));
        assertEquals("0.0", text(R.id.textLow200));

        // The range is 100000, so the top level is 400000 and is not capped.
        calculate("300000", "200000");
        assertEquals("400000.0", text(R.id.textHigh100));
    }
}
