/*
 * Shows one help topic as a title plus up to three numbered steps, each a text above a screenshot,
 * chosen by the integer "helpType" argument. onViewCreated reads that argument and fills the bound
 * views. onClick handles the back arrow in the title bar by leaving through backFragment. Types 1
 * to 4 fill two steps and type 5 fills three. Any other value leaves the views as the layout
 * defines them.
 */
package com.quarotro.customer.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.quarotro.customer.R;

public class EmployHelpDetailFragment extends BaseFragment {

    @Bind(R.id.title_center)
    TextView titleCenterTxt;
    @Bind(R.id.title_left)
    TextView titleLeftTxt;

    @Bind(R.id.help_text_1)
    TextView mHelpT1;
    @Bind(R.id.help_imageview_1)
    ImageView mHelpI1;
    @Bind(R.id.help_text_2)
    TextView mHelpT2;
    @Bind(R.id.help_imageview_2)
    ImageView mHelpI2;
    @Bind(R.id.help_text_3)
    TextView mHelpT3;
    @Bind(R.id.help_imageview_3)
    ImageView mHelpI3;
    /**
     * Selects the topic: 1 is paying, 2 parking records, 3 the profile, 4 plate numbers and 5
     * appeals.
     */
    private int mHelpType;
    private Bundle mBundle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_help_detail_adapter, container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Places the back drawable at the start of the left title view, which the click handler
        // treats as the back button.
        titleLeftTxt.setCompoundDrawablesWithIntrinsicBounds(context.getResources()
                .getDrawable(R.drawable.back_img), null, null, null);
        titleLeftTxt.setOnClickListener(this);
        // Arguments must be set before the view is created. With no Bundle, the getInt call below
        // throws, and a Bundle without "helpType" yields 0, which matches no case.
        mBundle = getArguments();
        mHelpType = mBundle.getInt("helpType");
        switch (mHelpType) {
            case 1:
                titleCenterTxt.setText("如何缴费");
                mHelpT1.setText("1、在APP主页点击“车场” - “泊位停车”。");
                mHelpI1.setImageResource(R.drawable.how_pay_order_img1);
                mHelpT2.setText("2、输入泊位号，选择购买时长，点击“确认”。");
                mHelpI2.setImageResource(R.drawable.how_pay_order_img2);
                break;
            case 2:
                titleCenterTxt.setText("如何查看停车记录");
                mHelpT1.setText("1、在APP主页点击“我的” - “停车记录”。");
                mHelpI1.setImageResource(R.drawable.how_check_history_image1);
                mHelpT2.setText("2、“已缴”可查看无欠费的正常的停车记录，“欠费”可查看有欠费的停车记录，并可进行欠费补缴。");
                mHelpI2.setImageResource(R.drawable.how_check_history_image2);
                break;
            case 3:
                titleCenterTxt.setText("如何查看个人资料");
                mHelpT1.setText("1、在APP主页点击“我的”,点击顶部个人头像进入个人资料页面。");
                mHelpI1.setImageResource(R.drawable.how_change_user_profile_image_1);
                mHelpT2.setText("2、用户可修改个人头像，昵称，密码和车牌管理");
                mHelpI2.setImageResource(R.drawable.how_change_user_profile_image_2);
                break;
            case 4:
                titleCenterTxt.setText("如何修改车牌");
                mHelpT1.setText("1、在APP主页点击“我的”,点击顶部个人头像进入个人资料页面。");
                mHelpI1.setImageResource(R.drawable.how_change_car_no_image1);
                mHelpT2.setText("2、点击“管理车牌”，可绑定之多3个车牌，并可更改默认车牌号码，删除车牌号码。");
                mHelpI2.setImageResource(R.drawable.how_change_car_no_image2);
                break;
            // Only this case uses the third text and image pair. For types 1 to 4, those views
            // keep their layout content.
            case 5:
                titleCenterTxt.setText("如何申诉");
                mHelpT1.setText("1、在APP主页点击“我的” - “帮助”。");
                mHelpI1.setImageResource(R.drawable.how_send_suggest_image1);
                mHelpT2.setText("2、系统默认显示最近一次停车订单，点击“报告此次停车问题”，可对本次停车订单进行申诉。可选择常见问题或手动填写问题进行提交。");
                mHelpI2.setImageResource(R.drawable.how_send_suggest_image2);
                mHelpT3.setText("3、如需要对其他停车订单进行申诉，点击“停车订单问题”，选择需要申诉的停车订单，重复步骤2进行操作。");
                mHelpI3.setImageResource(R.drawable.how_send_suggest_image3);
                break;
        }
    }


    /**
     * Only the left title view is handled here. Other ids fall through after BaseFragment's own
     * onClick has run.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.title_left:
                backFragment(this);
                break;
        }
    }

}
