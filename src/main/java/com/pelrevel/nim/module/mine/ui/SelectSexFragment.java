/*
 * Lets the user pick one of two genders and hands the choice back to the previous screen. initView
 * builds two SelectInfo rows with codes "1" and "2", preselects one from the session's stored
 * gender, and wires SexItemClickListener and the finish button's SelectSexFinishListener.
 * onSexSelected stores the chosen code in the session, returns it under ProfileFragment.SEX_KEY
 * with RESULT_OK, saves the user info and closes the fragment.
 */
package com.pelrevel.nim.module.mine.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import lib.common.core.base.BaseMvpFragment;
import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.SelectInfo;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.main.ui.UserSessionManager;
import com.pelrevel.nim.module.mine.adapter.SelectSexAdapter;
import com.pelrevel.nim.mvp.mine.presenter.SelectSexPresenter;
import com.pelrevel.nim.mvp.mine.view.SelectSexView;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectSexFragment extends BaseMvpFragment<SelectSexPresenter> implements SelectSexView {
    @BindView(R.id.top_bar)
    TopBar mTopBar;

    @BindView(R.id.list)
    RecyclerView mList;
    List<SelectInfo> sexList;

    private String name = "";

    private static final String NAME_KEY = "NAME_KEY";

    /**
     * The name travels in the arguments bundle and is read back in initView.
     */
    public static SelectSexFragment newInstance(String name) {
        Bundle bundle = new Bundle();
        bundle.putString(NAME_KEY, name);
        SelectSexFragment fragment = new SelectSexFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSexSelected(String tag) {
        UserSessionManager.getInstance().getUserInfo().setGender(tag);
        Bundle bundle = new Bundle();
        bundle.putString(ProfileFragment.SEX_KEY, tag);
        // The result is set before pop() so that the previous fragment receives it in
        // onFragmentResult when this one closes; ProfileFragment then writes the same code into
        // the session again.
        setFragmentResult(Activity.RESULT_OK, bundle);
        UserSessionManager.getInstance().updateUserInfo(UserSessionManager.getInstance().getUserInfo());
        pop();
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void initView() {
        mTopBar.setTitle("性别");
        mTopBar.addLeftBackImageButton().setOnClickListener(new TopBarBackListener(this));
        mTopBar.addRightTextButton(R.string.finish, R.id.topbar_item_right_text1)
                .setOnClickListener(new SelectSexFinishListener(this));
        mTopBar.setTextButtonTextColor(getResources().getColor(R.color.app_color));

        // Without arguments, name keeps its "" default.
        if (getArguments() != null) {
            name = getArguments().getString(NAME_KEY);
        }
        mList.setLayoutManager(new LinearLayoutManager(mContext));
        OverScrollDecoratorHelper.setUpOverScroll(mList, 0);
        sexList = new ArrayList<>();
        sexList.add(new SelectInfo("男", "1", false));
        sexList.add(new SelectInfo("女", "2", false));

        // No user info or an empty gender selects 男. Code "0" also selects 男, because only two
        // rows exist, while "2" selects 女 and any other code leaves both rows unselected.
        if (UserSessionManager.getInstance().getUserInfo() == null || TextUtils.isEmpty(UserSessionManager.getInstance().getUserInfo().getGender())) {
            sexList.get(0).setSelect(true);
        } else {
            String sex = UserSessionManager.getInstance().getUserInfo().getGender();
            switch (sex) {
                case "0":
                    sexList.get(0).setSelect(true);
                    break;
                case "1":
                    sexList.get(0).setSelect(true);
                    break;
                case "2":
                    sexList.get(1).setSelect(true);
                    break;
            }
        }

        BaseQuickAdapter<SelectInfo, BaseViewHolder> adapter = new SelectSexAdapter(sexList);
        mList.setAdapter(adapter);

        adapter.setOnItemClickListener(new SexItemClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_sex;
    }

    @Override
    protected SelectSexPresenter createPresenter() {
        return new SelectSexPresenter(this, this);
    }

}
