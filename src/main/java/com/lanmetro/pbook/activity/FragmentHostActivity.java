package com.lanmetro.pbook.activity;

import androidx.fragment.app.Fragment;

import com.lanmetro.pbook.R;

/**
 * Hosts the fragments that no screen of the app holds (the found page, the recommended papers, the
 * dictionary home): shows the fragment whose class name is the "fragment" extra.
 */
public class FragmentHostActivity extends BaseActivity {

    public static final String FRAGMENT_KEY = "fragment";

    @Override
    public void initView() {
        setContentView(R.layout.activity_fragment_host);
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), getIntent().getStringExtra(FRAGMENT_KEY));
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
    }
}
