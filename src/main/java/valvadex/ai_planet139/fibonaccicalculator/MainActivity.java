/*
 * Shows a screen that reads a high and a low number and fills thirteen text views with the
 * standard Fibonacci ratio levels derived from them. The calculate button parses both inputs and
 * computes the levels from their difference. Each level is rounded and written to its own view.
 * The clear button empties both inputs and every result view, then puts focus back on the high
 * input. The view fields are shared between onCreate and both button listeners.
 */
package valvadex.ai_planet139.fibonaccicalculator;

import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    /**
     * Assigned once in onCreate and then read by both click listeners, so they must be bound
     * before either button can be pressed.
     */
    EditText high_edit, low_edit;
    TextView textHigh, text236, text382, text50, text618, text764, textLow, textHigh100, textHigh618, textHigh382, textLow161, textLow200, textLow138;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById lookups below, or they would find no
        // views and return null.
        setContentView(R.layout.activity_main);

        high_edit = (EditText) findViewById(R.id.high_edit);
        low_edit = (EditText) findViewById(R.id.low_edit);

        textHigh100 = (TextView) findViewById(R.id.textHigh100);
        textHigh618 = (TextView) findViewById(R.id.textHigh618);
        textHigh382 = (TextView) findViewById(R.id.textHigh382);
        textHigh = (TextView) findViewById(R.id.textHigh);
        text236 = (TextView) findViewById(R.id.text236);
        text382 = (TextView) findViewById(R.id.text382);
        text50 = (TextView) findViewById(R.id.text50);
        text618 = (TextView) findViewById(R.id.text618);
        text764 = (TextView) findViewById(R.id.text764);
        textLow = (TextView) findViewById(R.id.textLow);
        textLow138 = (TextView) findViewById(R.id.textLow138);
        textLow161 = (TextView) findViewById(R.id.textLow161);
        textLow200 = (TextView) findViewById(R.id.textLow200);

        findViewById(R.id.calcButton).setOnClickListener(v -> {

            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard's current visibility; because it is normally open
            // after typing, a press here usually closes it.
            inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,0);

            // An empty field is read as zero, so pressing calculate with nothing entered shows all
            // levels as 0.0.
            String HValue = String.valueOf(high_edit.getText());
            if (HValue.equals("")) {
                HValue  = "0";
            }

            String LValue = String.valueOf(low_edit.getText());
            if (LValue.equals("")) {
                LValue  = "0";
            }

            // Text with no digit, such as "-" or "." on its own, counts as zero too.
            if (!HValue.matches(".*[0-9].*")) {
                HValue  = "0";
            }
            if (!LValue.matches(".*[0-9].*")) {
                LValue  = "0";
            }
            // Any text that contains at least one digit reaches Float.parseFloat unchanged.
            float High = Float.parseFloat(HValue);
            float Low = Float.parseFloat(LValue);
            float Diff, level382,level618;
            // When Low is above High, Diff is negative and every level mirrors, so the extension
            // levels land below High instead of above it.
            Diff = High - Low;
            level382 = 0.382f * Diff;
            // These two products are reused for levels above High, between the inputs and below
            // Low, so each ratio is applied the same way in all three places.
            level618 = 0.618f * Diff;

            // Each level is rounded to four decimal places
            String High100 = String.valueOf(High + Diff);
            // Scaled in double, Math.round returns a long, so no level is clamped. For example, 1.23456 becomes
            // 12345.6, rounds to 12346, and prints as 1.2346.
            float round1 = (float) Math.round((Float.valueOf(High100) * 10000d)) / 10000;
            High100 = Float.toString(round1);

            // With High 110 and Low 100, Diff is 10: this gives 116.18, the next level 113.82, and
            // High100 above is 120.
            String High618 = String.valueOf(High + level618);
            round1 = (float) Math.round((Float.valueOf(High618) * 10000d)) / 10000;
            High618 = Float.toString(round1);

            String High382 = String.valueOf(High + level382);
            round1 = (float) Math.round((Float.valueOf(High382) * 10000d)) / 10000;
            High382 = Float.toString(round1);

            String strHigh = String.valueOf(High);
            round1 = (float) Math.round((Float.valueOf(strHigh) * 10000d)) / 10000;
            strHigh = Float.toString(round1);

            String lowest = String.valueOf(Low);
            round1 = (float) Math.round((Float.valueOf(lowest) * 10000d)) / 10000;
            lowest = Float.toString(round1);

            // Retracements fall between the inputs; for 110 and 100 they are 107.64, 105.0, 103.82
            // and 102.36 from here down.
            String h236 = String.valueOf(High - (0.236f * Diff));
            round1 = (float) Math.round((Float.valueOf(h236) * 10000d)) / 10000;
            h236 = Float.toString(round1);

            String h382 = String.valueOf(High - level382);
            round1 = (float) Math.round((Float.valueOf(h382) * 10000d)) / 10000;
            h382 = Float.toString(round1);

            String h50 = String.valueOf(High - (0.5f * Diff));
            round1 = (float) Math.round((Float.valueOf(h50) * 10000d)) / 10000;
            h50 = Float.toString(round1);

            String h618 = String.valueOf(High - level618);
            round1 = (float) Math.round((Float.valueOf(h618) * 10000d)) / 10000;
            h618 = Float.toString(round1);

            String h764 = String.valueOf(High - (0.764f * Diff));
            round1 = (float) Math.round((Float.valueOf(h764) * 10000d)) / 10000;
            h764 = Float.toString(round1);

            // Low minus 0.382 of Diff equals High minus 1.382 of Diff, and the next two likewise
            // equal 1.618 and 2.0 of Diff below High; for 110 and 100 they give 96.18, 93.82 and
            // 90.0.
            String low138 = String.valueOf(Low - level382);
            round1 = (float) Math.round((Float.valueOf(low138) * 10000d)) / 10000;
            low138 = Float.toString(round1);

            String low161 = String.valueOf(Low - level618);
            round1 = (float) Math.round((Float.valueOf(low161) * 10000d)) / 10000;
            low161 = Float.toString(round1);

            String low200 = String.valueOf(Low - Diff);
            round1 = (float) Math.round((Float.valueOf(low200) * 10000d)) / 10000;
            low200 = Float.toString(round1);

            // Each view receives only its rounded string, so the unrounded float values are
            // dropped after this point.
            textHigh100.setText(High100);
            textHigh618.setText(High618);
            textHigh382.setText(High382);
            textHigh.setText(strHigh);
            text236.setText(h236);
            text382.setText(h382);
            text50.setText(h50);
            text618.setText(h618);
            text764.setText(h764);
            textLow.setText(lowest);
            textLow138.setText(low138);
            textLow161.setText(low161);
            textLow200.setText(low200);

        });

        findViewById(R.id.clear_button).setOnClickListener(v -> {
            // Setting null leaves each view empty, and a later calculate then reads both inputs as
            // zero.
            high_edit.setText(null);
            low_edit.setText(null);
            textHigh.setText(null);
            text236.setText(null);
            text382.setText(null);
            text50.setText(null);
            text618.setText(null);
            text764.setText(null);
            textLow.setText(null);
            textHigh100.setText(null);
            textHigh618.setText(null);
            textHigh382.setText(null);
            textLow138.setText(null);
            textLow161.setText(null);
            textLow200.setText(null);

            // Focus returns to the high field first, so the forced keyboard opens for that field.
            high_edit.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        });


    }
}
