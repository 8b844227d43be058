/*
 * Shows a title and HTML text passed in through newInstance's arguments, with a back button that
 * pops the page.
 */
package com.pelrevel.nim.module.mine.ui.wallet;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

import lib.common.core.base.BaseFragment;

/**
 * An explanation page (recharge or withdrawal): a title and the server's HTML text.
 */
public class DocumentationFragment extends BaseFragment {

    /**
     * Both strings travel in the arguments, so they are kept when the fragment is recreated.
     */
    public static DocumentationFragment newInstance(String title, String content) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        DocumentationFragment fragment = new DocumentationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_documentation;
    }

    @Override
    protected void initView() {
        TopBar topBar = getView().findViewById(R.id.top_bar);
        topBar.setTitle(getArguments().getString("title"));
        topBar.addLeftBackImageButton().setOnClickListener(new DocumentationBackClickListener(this));
        ((TextView) getView().findViewById(R.id.tv_content)).setText(Html.fromHtml(getArguments().getString("content")));
    }
}
