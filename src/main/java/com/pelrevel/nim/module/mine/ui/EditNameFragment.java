/*
 * Edits a name in one of three modes chosen by the type argument. Nickname and real-name modes
 * start from the stored user info and can be left with back. Register mode starts empty and blocks
 * going back. The finish button goes through EditNameFinishClickListener. On reported success,
 * register mode moves on to MainFragment, while the other modes save the name to the session,
 * return it as a fragment result and close.
 */
package com.pelrevel.nim.module.mine.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import lib.common.core.base.BaseMvpFragment;
import butterknife.BindView;
import butterknife.OnClick;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.main.ui.MainFragment;
import com.pelrevel.nim.module.main.ui.UserSessionManager;
import com.pelrevel.nim.mvp.mine.presenter.EditNamePresenter;
import com.pelrevel.nim.mvp.mine.view.EditNameView;

public class EditNameFragment extends BaseMvpFragment<EditNamePresenter> implements EditNameView {

    private static final String TYPE_ARG = "TYPE_KEY";
    private static final String NAME_ARG = "NAME_KEY";
    /**
     * Mode values for newInstance; any other value leaves the title, text and hint as laid out.
     */
    public static final String NICK_NAME_TYPE = "NICK_NAME_KEY";
    public static final String REAL_NAME_TYPE = "REAL_NAME_KEY";
    public static final String REGISTER_TYPE = "REGISTER_KEY";

    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.tv_des)
    TextView mTvDes;


    private String initialName = "";

    String type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_name;
    }

    @Override
    protected void initView() {
        // Without arguments, type stays null and none of the mode branches below match.
        if (getArguments() != null) {
            type = getArguments().getString(TYPE_ARG);
            initialName = getArguments().getString(NAME_ARG);
        }

        if (NICK_NAME_TYPE.equals(type)) {
            mTopBar.setTitle("昵称");
            mEdtName.setText(UserSessionManager.getInstance().getUserName());
            mEdtName.setHint(R.string.hint_enter_nick_name);
            mTvDes.setVisibility(View.VISIBLE);
        } else if (REAL_NAME_TYPE.equals(type)) {
            mTopBar.setTitle("真实姓名");
            mEdtName.setText(UserSessionManager.getInstance().getUserInfo().getRealName());
            mEdtName.setHint(R.string.hint_enter_real_name);
            mTvDes.setVisibility(View.GONE);
        } else if (REGISTER_TYPE.equals(type)) {
            mTopBar.setTitle("昵称");
            mEdtName.setText("");
            mEdtName.setHint(R.string.hint_enter_nick_name);
            mTvDes.setVisibility(View.VISIBLE);
        }
        // Register mode gets no back button and has swipe back turned off, and
        // onBackPressedSupport also swallows the back key.
        if (REGISTER_TYPE.equals(type)) {
            setSwipeBackEnable(false);
        } else {
            mTopBar.addLeftBackImageButton().setOnClickListener(new TopBarBackListener(this));
        }

        mTopBar.addRightTextButton(R.string.finish, R.id.topbar_item_right_text1).setOnClickListener(new EditNameFinishClickListener(this));
        mTopBar.setTextButtonTextColor(getResources().getColor(R.color.app_color));
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.iv_edit_delete)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_delete:
                mEdtName.setText("");
                break;
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        if (REGISTER_TYPE.equals(type)) {
            // Returning true marks the back press as handled, so nothing is popped.
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onEditSuccess() {
        if (REGISTER_TYPE.equals(type)) {
            start(MainFragment.newInstance(true));
        } else {
            // The name is read from the field when success is reported, then saved to the session
            // user info and to the result under NICK_KEY or REAL_KEY, depending on the mode.
            String name = mEdtName.getText().toString();
            Bundle result = new Bundle();
            if (NICK_NAME_TYPE.equals(type)) {
                UserSessionManager.getInstance().getUserInfo().setUserName(name);
                result.putString("NICK_KEY", name);
            } else if (REAL_NAME_TYPE.equals(type)) {
                UserSessionManager.getInstance().getUserInfo().setRealName(name);
                result.putString("REAL_KEY", name);
            }
            // The result is set before pop so the fragment being returned to can receive it;
            // updateUserInfo stores the edited user info in the session manager.
            setFragmentResult(Activity.RESULT_OK, result);
            UserSessionManager.getInstance().updateUserInfo(UserSessionManager.getInstance().getUserInfo());
            pop();
        }
    }

    public static EditNameFragment newInstance(String type, String currentName) {
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_ARG, type);
        bundle.putString(NAME_ARG, currentName);
        EditNameFragment fragment = new EditNameFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected EditNamePresenter createPresenter() {
        return new EditNamePresenter(this, this);
    }

}
