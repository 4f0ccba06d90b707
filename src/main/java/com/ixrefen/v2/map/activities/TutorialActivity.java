package com.ixrefen.v2.map.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

import me.relex.circleindicator.CircleIndicator;

public class TutorialActivity extends AppCompatActivity {

    private static final int[] pageImages = new int[]{R.drawable.tutorial1, R.drawable.tutorial2, R.drawable.tutorial3, R.drawable.tutorial4, R.drawable.tutorial5};
    private static final String[] pageTitles = new String[]{
            "\u0110i m\u1ecdi n\u01a1i",
            "Ti\u1ebft ki\u1ec7m th\u1eddi gian v\u00e0 ti\u1ec1n b\u1ea1c",
            "\u0110i c\u00f9ng \u0111\u1ed3ng \u0111\u1ed9i",
            "D\u1ecbch v\u1ee5 ch\u1ea5t l\u01b0\u1ee3ng cao",
            "G\u1ee3i \u00fd \u0111\u1ecba \u0111i\u1ec3m, d\u1ecbch v\u1ee5, \u0103n u\u1ed1ng \u0111\u01b0\u1ee3c \u0111\u00e1nh gi\u00e1 cao t\u1eeb c\u1ed9ng \u0111\u1ed3ng"
    };

    private static final String[] pageNotes = new String[]{
            "D\u1eabn \u0111\u01B0\u1EDDng v\u1EC7 tinh GPS r\u00F5 r\u00E0ng qua t\u1EEBng kh\u00FAc ngo\u1EB7t b\u1EB1ng gi\u1ECDng n\u00F3i.",
            "C\u1EA3nh b\u00E1o th\u00F4ng tin giao th\u00F4ng ph\u00EDa tr\u01B0\u1EDBc\nv\u1EDBi \u0111\u1ED9 ch\u00EDnh x\u00E1c cao t\u1EEB c\u1ED9ng \u0111\u1ED3ng ng\u01B0\u1EDDi s\u1EED d\u1EE5ng",
            "Tr\u1EF1c tuy\u1EBFn th\u1EDDi gian th\u1EF1c v\u1ECB tr\u00ED c\u1EE7a nh\u00F3m.",
            "G\u1EE3i \u00fd \u0111\u1ecba \u0111i\u1ec3m, d\u1ecbch v\u1ee5, \u0103n u\u1ed1ng \u0111\u01b0\u1ee3c \u0111\u00e1nh gi\u00e1 cao t\u1eeb c\u1ed9ng \u0111\u1ed3ng",
            ""
    };

    static final int[] nextIcons = {
            R.drawable.bt_tutorial_next,
            R.drawable.bt_tutorial_next,
            R.drawable.bt_tutorial_next,
            R.drawable.bt_tutorial_next,
            R.drawable.bt_tutorial_start,
    };
    ViewPager pager;

    ImageView nextButton;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        if (pager.getCurrentItem() == 0) {
            // If the user is currently looking at the first step, allow the system to handle the
            // Back button. This calls finish() on this activity and pops the back stack.
            super.onBackPressed();
        } else {
            // Otherwise, select the previous step.
            pager.setCurrentItem(pager.getCurrentItem() - 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorial_layout);

        nextButton = findViewById(R.id.iv_next);
        Glide.with(this).load(nextIcons[0]).into(nextButton);
        nextButton.setOnClickListener(new TutorialClickListener(this));
        pager = findViewById(R.id.pager);

        TutorialPagerAdapter adapter = new TutorialPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new TutorialPageListener(this));
        CircleIndicator indicator = findViewById(R.id.indicator);
        indicator.setViewPager(pager);
    }

    private class TutorialPagerAdapter extends FragmentPagerAdapter {

        public TutorialPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pageImages.length;
        }

        @Override
        public Fragment getItem(int position) {
            if (position >= 0 && position < pageImages.length) {
                return TutorialPageFragment.newInstance(pageImages[position], pageTitles[position], pageNotes[position]);
            }
            return null;
        }
    }

    public static class TutorialPageFragment extends Fragment {

        int imageRes = 0;
        String title, note;

        public static TutorialPageFragment newInstance(int res, String title, String note) {
            TutorialPageFragment pageFragment = new TutorialPageFragment();
            pageFragment.imageRes = res;
            pageFragment.title = title;
            pageFragment.note = note;
            return pageFragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_tutorial, container, false);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            ImageView imageView = (ImageView) view.findViewById(R.id.ivTutorial);
            CustomFontTextView customTextView1 = (CustomFontTextView) view.findViewById(R.id.tv_title);
            CustomFontTextView customTextView2 = (CustomFontTextView) view.findViewById(R.id.tv_note);

            Glide.with(getContext()).load(imageRes).into(imageView);
            customTextView1.setText(this.title);
            customTextView2.setText(this.note);
        }
    }
}
