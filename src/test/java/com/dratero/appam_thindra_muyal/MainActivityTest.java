/*
 * Checks that MainActivity is the package's launch activity and that its button starts
 * DisplayActivity with no extras. It then checks that a reader started this way on a first run
 * shows page 1 with the first chapter's title.
 */
package com.dratero.appam_thindra_muyal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherButtonOpensTheReaderOnPageOne() {
        Context app = RuntimeEnvironment.getApplication();
        // The package manager resolves the launcher entry for the package, so this checks the
        // declared launch activity itself.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        main.findViewById(R.id.btnOpenBook).performClick();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), started.getComponent().getClassName());
        // The extras are null, not just empty, so the reader has to pick its page itself.
        assertNull(started.getExtras());

        // The reader is built from the very intent that was started, as the system would build it.
        DisplayActivity reader = Robolectric.buildActivity(DisplayActivity.class, started).setup().get();
        assertEquals("1", ((TextView) reader.findViewById(R.id.tvPageNo)).getText().toString());
        assertEquals(reader.getString(R.string.sp_first_title),
                ((TextView) reader.findViewById(R.id.txtDisplayTitle)).getText().toString());
    }
}
