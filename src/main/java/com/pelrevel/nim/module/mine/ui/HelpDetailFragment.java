/*
 * Opened with a document id stored in its arguments under ID_KEY. initData asks TeamApiService for
 * that document, and HelpDetailCallback puts its title in the top bar and its text in the text
 * view. Failures are toasted and leave the page untitled and empty. initView looks the views up
 * before any answer can use them.
 */
package com.pelrevel.nim.module.mine.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.HelpInfo;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.mvp.mine.presenter.MineCalls;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.network.callback.ApiCallback;

import lib.common.core.base.BaseFragment;

/**
 * One help document: its title and text.
 */
public class HelpDetailFragment extends BaseFragment {

    private static final String ID_KEY = "ID_KEY";
    TopBar mTopBar;
    TextView mTvContent;

    /**
     * The id travels in the arguments Bundle, so it is still there if the system recreates the
     * fragment.
     */
    public static HelpDetailFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString(ID_KEY, id);
        HelpDetailFragment fragment = new HelpDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_text_page;
    }

    @Override
    protected void initView() {
        mTopBar = getView().findViewById(R.id.top_bar);
        // No title is set here; the top bar stays untitled until the document arrives.
        mTopBar.addLeftBackImageButton().setOnClickListener(new HelpDetailClickListener(this));
        mTvContent = getView().findViewById(R.id.tv_content);
    }

    @Override
    protected void initData() {
        // Reads the id saved by newInstance; a fragment made without it has no arguments to read.
        MineCalls.run(this, TeamApiService.getInstance().getHelpDocumentDetail(getArguments().getString(ID_KEY)),
                new HelpDetailCallback(this));
    }

    /**
     * Shows the document, or why it could not be had.
     */
    static class HelpDetailCallback extends ApiCallback<HelpInfo> {
        final HelpDetailFragment fragment;

        HelpDetailCallback(HelpDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(HelpInfo data) {
            // The title comes from the document itself.
            fragment.mTopBar.setTitle(data.getTitle());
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
