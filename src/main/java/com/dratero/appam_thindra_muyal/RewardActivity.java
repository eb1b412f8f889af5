package com.dratero.appam_thindra_muyal;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the reward points and gives the free reward once. While there are points the reader
 * shows no interstitial ads, and each page turn takes one.
 */
public class RewardActivity extends AppCompatActivity {

    SharedPreferences sh_Pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);

        sh_Pref = getSharedPreferences("InAppData", MODE_PRIVATE);
        ShowRewardPoints();

        Button button = findViewById(R.id.btnFreeReward);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetFreeReward();
            }
        });
    }

    public void GetFreeReward() {
        // FreeRewarded "0" (seeded by the reader's first run) means the free reward is still there.
        if (sh_Pref.getString("FreeRewarded", "0").equals("0")) {
            int points = Integer.parseInt(sh_Pref.getString("RewardPoints", "0"))
                    + Integer.parseInt(getString(R.string.free_reward_points));
            sh_Pref.edit()
                    .putString("RewardPoints", Integer.toString(points))
                    .putString("FreeRewarded", "1")
                    .commit();
            ShowRewardPoints();
        } else {
            Toast.makeText(this, R.string.free_reward_taken, Toast.LENGTH_SHORT).show();
        }
    }

    public void ShowRewardPoints() {
        TextView tvRewardPoints = findViewById(R.id.tvRewardPoints);
        tvRewardPoints.setText(getString(R.string.reward_points, sh_Pref.getString("RewardPoints", "0")));
    }
}
