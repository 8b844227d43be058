/*
 * Shows one subscription account's details and lets the user follow it, enter it, share it,
 * unfollow it or complain about it. initView reads the title, id and type arguments and asks the
 * presenter for the info. The presenter answers through showInfo, which stores info and fills the
 * views, and through onFollowResult after updateFollow. btn_operation does nothing until info is
 * stored, and type decides where a followed account's button leads.
 */
package com.pelrevel.nim.module.contact.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.library.widget.aplhawidget.AlphaImageButton;
import com.pelrevel.nim.api.result.entity.SubNumInfo;
import com.pelrevel.nim.dialog.ActionSheetDialog;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.chat.ui.ForwardFragment;
import com.pelrevel.nim.module.find.ui.SubscriptionActivity;
import com.pelrevel.nim.module.main.ui.MainFragment;
import com.pelrevel.nim.mvp.contact.presenter.SubscriptionInfoPresenter;
import com.pelrevel.nim.mvp.contact.view.SubscriptionInfoView;

import java.util.ArrayList;
import java.util.List;

import lib.common.core.base.BaseMvpFragment;
import lib.common.core.util.ActivityStack;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class SubscriptionInfoFragment extends BaseMvpFragment<SubscriptionInfoPresenter> implements SubscriptionInfoView {
    /**
     * Argument keys written by newInstance and read back in initView.
     */
    private static final String titleKey = "KEY_TITLE";
    private static final String idKey   = "KEY_ID";
    private static final String typeKey = "KEY_TYPE";
    @BindView(R.id.top_bar)
    TopBar              mTopBar;
    @BindView(R.id.iv_portrait)
    RoundedImageView    mIvPortrait;
    @BindView(R.id.tv_name)
    TextView            mTvName;
    @BindView(R.id.tv_des)
    TextView            mTvDes;
    @BindView(R.id.btn_operation)
    Button              mBtnOperation;
    @BindView(R.id.iv_more)
    AlphaImageButton    mIvMore;
    private String title;
    private String id;
    /**
     * Entry mode chosen by the caller: for a followed account, 0 and 2 make the button open the
     * detail screen, any other value pops back, and 2 also turns off swipe-back.
     */
    int type;
    SubNumInfo info;

    @Override
    protected SubscriptionInfoPresenter createPresenter() {
        return new SubscriptionInfoPresenter(this, this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new InfoTopBarClickListener(this));
        title = getArguments().getString(titleKey, "");
        id = getArguments().getString(idKey, "");
        type = getArguments().getInt(typeKey, 0);
        if (type == 2) {
            setSwipeBackEnable(false);
        }
        // Loads by id; the result arrives in showInfo, which fills the views and makes them
        // visible.
        mPresenter.loadInfo(id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subscription_info;
    }

    @OnClick({R.id.iv_more, R.id.btn_operation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_operation:
                // Nothing to act on until showInfo has stored the info.
                if (info == null) {
                    break;
                }
                // getIsForce 1 is the followed state, which onFollowResult sets after a follow, so
                // the button enters the account instead of following it.
                if (info.getIsForce() == 1) {
                    if (type == 0 || type == 2) {
                        // The detail screen replaces this one instead of stacking on top of it.
                        startWithPop(SubscriptionDetailFragment.newInstance(info));
                    } else {
                        pop();
                    }
                } else {
                    // Otherwise the button follows, passing 1 as the flag, and the outcome comes
                    // back in onFollowResult.
                    doOperation(1);
                }
                break;
            case R.id.iv_more:
                List<String> list = new ArrayList<String>();
                list.add("分享给好友");
                list.add("不再关注");
                list.add("投诉");
                ActionSheetDialog dialog = new ActionSheetDialog(mActivity);
                // The entries are shown under an empty title, and the chosen one goes to
                // MoreMenuItemListener, which is given this fragment.
                dialog.setData("", list, new MoreMenuItemListener(this));

                dialog.show();
                break;
        }
    }

    final void forwardInfo() {
        ForwardFragment.start(this, info);
    }

    /**
     * The flag goes to the presenter unchanged; onFollowResult treats 0 as an unfollow and any
     * other value as a follow.
     */
    final void doOperation(int follow) {
        mPresenter.updateFollow(id, follow);
    }

    /**
     * The values travel in the arguments Bundle so they survive recreation of the fragment;
     * initView reads them back with "" and 0 as defaults.
     */
    public static SubscriptionInfoFragment newInstance(String title, String id, int type) {
        Bundle args = new Bundle();
        args.putString(titleKey, title);
        args.putString(idKey, id);
        args.putInt(typeKey, type);
        SubscriptionInfoFragment fragment = new SubscriptionInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showInfo(SubNumInfo info) {
        this.info = info;
        // A null info leaves the views unchanged and keeps btn_operation inert.
        if (info != null) {
            Glide.with(mContext).load(info.getIcon())
                    .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.ic_default_portrait).error(R.mipmap.ic_default_portrait)).into(mIvPortrait);
            mTvName.setText(info.getName());
            mTvDes.setText(info.getDesc());
            if (info.getIsForce() == 1) {
                mBtnOperation.setText("进入公众号");
                // The more button is only made visible for a followed account; for other accounts
                // its visibility stays as laid out.
                mIvMore.setVisibility(View.VISIBLE);
            } else {
                mBtnOperation.setText("关注");
            }
            mIvPortrait.setVisibility(View.VISIBLE);
            mTvName.setVisibility(View.VISIBLE);
            mTvDes.setVisibility(View.VISIBLE);
            mBtnOperation.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFollowResult(int follow) {
        // An unfollow (0) leaves the screen. It finishes the activity when the topmost activity is
        // a SubscriptionActivity, and otherwise pops back to MainFragment, keeping that fragment.
        // A follow marks the subscription as followed and updates the button locally.
        if (follow == 0) {
            Activity lastActivity = ActivityStack.getInstance().currentActivity();
            if (lastActivity != null && lastActivity instanceof SubscriptionActivity) {
                getActivity().finish();
            } else {
                popTo(MainFragment.class, false);
            }
        } else {
            // Changing info in place means the next button tap takes the followed branch without a
            // reload.
            info.setIsForce(1);
            mBtnOperation.setText("进入公众号");
            mIvMore.setVisibility(View.VISIBLE);
        }
    }
}
