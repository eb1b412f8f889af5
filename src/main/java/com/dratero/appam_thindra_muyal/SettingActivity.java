package com.dratero.appam_thindra_muyal;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Chooses the reader's font size, read mode (colours) and font format. The choices and the
 * spinner positions are kept in "InAppData", where the reader reads them on every page load.
 */
public class SettingActivity extends AppCompatActivity {

    SharedPreferences sh_Pref;
    Spinner spFontSize;
    Spinner spReadMode;
    Spinner spFontFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        sh_Pref = getSharedPreferences("InAppData", MODE_PRIVATE);
        spFontSize = findViewById(R.id.spFontSize);
        spReadMode = findViewById(R.id.spReadMode);
        spFontFormat = findViewById(R.id.spFontFormat);
        spFontSize.setSelection(Integer.parseInt(sh_Pref.getString("FontSizeSpinnerIndex", "2")));
        spReadMode.setSelection(Integer.parseInt(sh_Pref.getString("ReadModeSpinnerIndex", "0")));
        spFontFormat.setSelection(Integer.parseInt(sh_Pref.getString("FontFormatSpinnerIndex", "0")));

        Button button = findViewById(R.id.btnSave);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveSettings();
            }
        });
    }

    /**
     * Read mode 0 is white text on black, 1 black text on white. The reader is started again
     * (CLEAR_TOP replaces the one below), so it shows the current page in the new style.
     */
    public void SaveSettings() {
        boolean darkMode = spReadMode.getSelectedItemPosition() == 0;
        sh_Pref.edit()
                .putString("FontSize", spFontSize.getSelectedItem().toString())
                .putString("FontSizeSpinnerIndex", Integer.toString(spFontSize.getSelectedItemPosition()))
                .putString("FontColor", Integer.toString(darkMode ? Color.WHITE : Color.BLACK))
                .putString("BGColor", Integer.toString(darkMode ? Color.BLACK : Color.WHITE))
                .putString("ReadModeSpinnerIndex", Integer.toString(spReadMode.getSelectedItemPosition()))
                .putString("FontFormatSpinnerIndex", Integer.toString(spFontFormat.getSelectedItemPosition()))
                .commit();
        Intent k = new Intent(this, DisplayActivity.class);
        k.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(k);
    }
}
