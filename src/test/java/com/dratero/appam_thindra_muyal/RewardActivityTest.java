/*
 * Uses a reader and a reward screen that share their preferences. It checks that the free reward
 * adds 10 points once, that a page turn then takes one point, and that a second claim only shows a
 * toast.
 */
package com.dratero.appam_thindra_muyal;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RewardActivityTest {

    @Test
    public void freeRewardIsGivenOnceAndPageTurnsTakePoints() {
        // The reader is set up first so its first run stores its starting values before the reward
        // screen reads them.
        DisplayActivity reader = Robolectric.setupActivity(DisplayActivity.class);
        RewardActivity reward = Robolectric.setupActivity(RewardActivity.class);
        TextView points = reward.findViewById(R.id.tvRewardPoints);
        assertEquals(reward.getString(R.string.reward_points, "0"), points.getText().toString());

        reward.findViewById(R.id.btnFreeReward).performClick();
        // The 10 points are free_reward_points added to the starting 0, and FreeRewarded is now
        // "1".
        assertEquals("10", reader.GetSpData("RewardPoints"));
        assertEquals("1", reader.GetSpData("FreeRewarded"));
        assertEquals(reward.getString(R.string.reward_points, "10"), points.getText().toString());

        // A turn in the reader spends one of the points shown on the reward screen, leaving 9.
        reader.findViewById(R.id.btnNext).performClick();
        assertEquals("9", reader.GetSpData("RewardPoints"));

        reward.findViewById(R.id.btnFreeReward).performClick();
        assertEquals(reward.getString(R.string.free_reward_taken), ShadowToast.getTextOfLatestToast());
        // The second claim leaves the points unchanged.
        assertEquals("9", reader.GetSpData("RewardPoints"));
    }
}
