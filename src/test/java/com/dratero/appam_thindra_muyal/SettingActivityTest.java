/*
 * Sets SettingActivity's three spinners, saves, and checks the stored values. It then opens the
 * reader with the intent that Save started and checks the new style. Finally it reopens the
 * settings to check that each spinner comes back at the saved position.
 */
package com.dratero.appam_thindra_muyal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void savedChoicesRestyleTheReaderAndReopenInSettings() {
        // The reader runs first, as it does in the app before the settings screen is reached.
        Robolectric.setupActivity(DisplayActivity.class);
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        Spinner size = settings.findViewById(R.id.spFontSize);
        // With no saved index the size spinner sits at position 2, which shows "18".
        assertEquals("18", size.getSelectedItem().toString());
        // Position 4 holds "22". The stored FontSize is the item text, not its position.
        size.setSelection(4);
        ((Spinner) settings.findViewById(R.id.spReadMode)).setSelection(1);
        ((Spinner) settings.findViewById(R.id.spFontFormat)).setSelection(3);
        settings.findViewById(R.id.btnSave).performClick();

        SharedPreferences prefs = settings.getSharedPreferences("InAppData", Context.MODE_PRIVATE);
        assertEquals("22", prefs.getString("FontSize", null));
        assertEquals(Integer.toString(Color.BLACK), prefs.getString("FontColor", null));
        assertEquals(Integer.toString(Color.WHITE), prefs.getString("BGColor", null));
        assertEquals("3", prefs.getString("FontFormatSpinnerIndex", null));

        Intent back = shadowOf(settings).getNextStartedActivity();
        // The flags are compared as a whole, so CLEAR_TOP must be the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
        DisplayActivity reader = Robolectric.buildActivity(DisplayActivity.class, back).setup().get();
        TextView content = reader.findViewById(R.id.txtDisplayContent);
        // At Robolectric's default density the saved size of 22 reads as 22 pixels.
        assertEquals(22f, content.getTextSize(), 0.01f);
        assertEquals(Color.BLACK, content.getCurrentTextColor());
        assertEquals(Color.WHITE, ((ColorDrawable) reader.findViewById(R.id.layout_background).getBackground()).getColor());
        assertEquals(Typeface.BOLD_ITALIC, content.getTypeface().getStyle());

        // A fresh settings screen reads the three stored positions back into its spinners.
        SettingActivity again = Robolectric.setupActivity(SettingActivity.class);
        assertEquals(4, ((Spinner) again.findViewById(R.id.spFontSize)).getSelectedItemPosition());
        assertEquals(1, ((Spinner) again.findViewById(R.id.spReadMode)).getSelectedItemPosition());
        assertEquals(3, ((Spinner) again.findViewById(R.id.spFontFormat)).getSelectedItemPosition());
    }
}
