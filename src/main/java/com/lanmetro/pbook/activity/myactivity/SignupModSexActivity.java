/*
 * Lets the user pick a sex by tapping one of two rows, showing the pressed checkbox image on the
 * chosen row and the normal image on the other. Each tap records a code and posts REQUEST_SEX. The
 * handler case for REQUEST_SEX writes the matching label under "babysex" in the static sexParams
 * map, shows a toast and closes the screen.
 */
package com.lanmetro.pbook.activity.myactivity;

import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.BaseActivity;
import com.lanmetro.pbook.entity.LoginBackVo;

import app.util.AppCache;

import java.util.HashMap;
import java.util.Map;

public class SignupModSexActivity extends BaseActivity {
    private LinearLayout layoutMan;
    private LinearLayout layoutWomen;
    private ImageView radioMan;
    private ImageView radioWoman;
    private RadioGroup radioGroup;
    /**
     * Static, so it is shared by every instance and stays set after this activity finishes; only
     * the "babysex" key is written here.
     */
    public static Map<String, String> sexParams = new HashMap<>();
    private LoginBackVo userInfo;
    /**
     * "1" after the man row is tapped, "2" after the women row; it stays empty until a row is
     * tapped.
     */
    private String sex = "";
    private static final int REQUEST_SEX = 1;

    @Override

    public void onClick(int id) {
        super.onClick(id);
        if (id == R.id.layout_man) {
            radioMan.setBackgroundResource(R.drawable.ic_checkbox_pressed);
            radioWoman.setBackgroundResource(R.drawable.ic_checkbox_normal);
            sex = "1";
            // The map is not written here; handleMessage's REQUEST_SEX case does that.
            sendHandlerMessage(REQUEST_SEX);
        } else if (id == R.id.layout_women) {
            radioWoman.setBackgroundResource(R.drawable.ic_checkbox_pressed);
            radioMan.setBackgroundResource(R.drawable.ic_checkbox_normal);
            sex = "2";
            sendHandlerMessage(REQUEST_SEX);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case REQUEST_SEX:
                // Maps the code to its label: "1" stores 男 and "2" stores 女. Any other value
                // leaves the map unchanged, yet the toast still shows and the activity still
                // closes.
                if (sex.equals("1"))
                    sexParams.put("babysex", "男");
                if (sex.equals("2"))
                    sexParams.put("babysex", "女");
                Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
                finish();
        }

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_sex_mod);
        setHeaderTitle("性别");
        initHeaderBack();
        layoutMan = findViewById(R.id.layout_man);
        layoutWomen = findViewById(R.id.layout_women);
        radioMan = findViewById(R.id.radio_man);
        radioWoman = findViewById(R.id.radio_woman);
        userInfo = AppCache.getMember();
        layoutMan.setOnClickListener(this);
        layoutWomen.setOnClickListener(this);
    }
}
