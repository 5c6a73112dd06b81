/*
 * Shows four images in a ViewPager with a row of four indicator images whose selected state
 * follows the current page. Tapping an image closes this screen and opens LoginActivity. onCreate
 * collects the indicators into imageViews so that a page position indexes its indicator. The index
 * field remembers which indicator is selected, so only that one is cleared when the page changes.
 */
package com.quarotro.customer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quarotro.customer.AppManager;
import com.quarotro.customer.R;
import com.quarotro.customer.adapter.ImageAdapter;
import com.quarotro.customer.common.ConstantValue;
import com.quarotro.customer.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class IndicatorActivity extends BaseActivity {

    @Bind(R.id.indicator_viewpage)
    ViewPager viewPager;
    @Bind(R.id.indicator_img0)
    ImageView img0;
    @Bind(R.id.indicator_img1)
    ImageView img1;
    @Bind(R.id.indicator_img2)
    ImageView img2;
    @Bind(R.id.indicator_img3)
    ImageView img3;

    /**
     * Indexed by page position, so it holds one entry per drawable added below, four in all.
     */
    private ImageView[] imageViews;
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indicator);
        AppManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        imageViews = new ImageView[4];
        imageViews[0] = img0;
        imageViews[1] = img1;
        imageViews[2] = img2;
        imageViews[3] = img3;

        List<Integer> indicatorArray = new ArrayList<>();
        indicatorArray.add(R.drawable.indicator_1);
        indicatorArray.add(R.drawable.indicator_2);
        indicatorArray.add(R.drawable.indicator_3);
        indicatorArray.add(R.drawable.indicator_4);
        ImageAdapter imageAdapter = new ImageAdapter<>(context, indicatorArray, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(IndicatorActivity.this, LoginActivity.class);
                finish();
                startActivity(intent);
            }
        }, ConstantValue.IMAGE_PHOTO_VIEW_INDICATOR_DISPLAY);
        viewPager.setAdapter(imageAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                LogUtils.debug("The i is :" + i + ", the index is :" + index);
                // Swaps the selection: moving from page 0 to page 2 selects img2, clears img0 and
                // sets index to 2; reselecting the current page changes nothing.
                if (index != i) {
                    imageViews[i].setSelected(true);
                    imageViews[index].setSelected(false);
                    index = i;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With four pages, a limit of 4 keeps every page alive instead of recreating pages as they
        // are swiped away.
        viewPager.setOffscreenPageLimit(4);
        // Matches index's start value of 0, so the first page's indicator shows as selected before
        // any swipe.
        imageViews[0].setSelected(true);
    }
}
