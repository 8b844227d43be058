/*
 * Shows one backend-held text, chosen by type, under a top bar with a back button. newInstance
 * stores the title and type in the arguments. initView reads the title and finds the text view.
 * initData asks getAgreementByType for that type, and AgreementCallback then writes the content
 * into the text view or shows the error message as a toast.
 */
package com.pelrevel.nim.module.mine.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.AgreementInfo;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.mvp.mine.presenter.MineCalls;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.network.callback.ApiCallback;

import lib.common.core.base.BaseFragment;

/**
 * A text the backend keeps by type (getAgreementByType): the privacy statement or the user
 * agreement.
 */
public class AgreementFragment extends BaseFragment {

    /**
     * Type values to pass to newInstance: "2" for the privacy statement and "3" for the user
     * agreement.
     */
    static final String PRIVACY = "2";
    static final String USER_AGREEMENT = "3";
    private static final String TITLE_KEY = "TITLE_KEY";
    private static final String TYPE_KEY = "TYPE_KEY";
    TextView mTvContent;

    /**
     * Arguments survive the fragment being recreated, which plain fields would not.
     */
    public static AgreementFragment newInstance(String title, String type) {
        Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        args.putString(TYPE_KEY, type);
        AgreementFragment fragment = new AgreementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_text_page;
    }

    @Override
    protected void initView() {
        // Reads through getView(), so this can run only once the fragment's view exists.
        TopBar topBar = getView().findViewById(R.id.top_bar);
        topBar.setTitle(getArguments().getString(TITLE_KEY));
        topBar.addLeftBackImageButton().setOnClickListener(new TopBarBackListener(this));
        mTvContent = getView().findViewById(R.id.tv_content);
    }

    @Override
    protected void initData() {
        MineCalls.run(this, TeamApiService.getInstance().getAgreementByType(getArguments().getString(TYPE_KEY)),
                new AgreementCallback(this));
    }

    /**
     * Shows the text, or why it could not be had.
     */
    static class AgreementCallback extends ApiCallback<AgreementInfo> {
        final AgreementFragment fragment;

        AgreementCallback(AgreementFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(AgreementInfo data) {
            // Writes to mTvContent, the view that initView looks up.
            fragment.mTvContent.setText(data.getContent());
        }

        @Override
        public void onFailed(String code, String msg) {
            fragment.showToast(msg);
        }

        @Override
        public void onError(String msg) {
            fragment.showToast(msg);
        }
    }
}
