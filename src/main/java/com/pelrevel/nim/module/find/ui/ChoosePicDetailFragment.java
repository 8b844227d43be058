/*
 * Full-screen, swipeable preview of a list of picture paths, opened at a chosen index. newInstance
 * puts the paths and the index into the arguments, and initView copies them into pathList and
 * builds the pager. Tapping a photo or pressing back clears pathList before leaving, and no
 * presenter is used.
 */
package com.pelrevel.nim.module.find.ui;

import android.os.Bundle;

import butterknife.BindView;

import com.netease.nim.uikit.photoview.HackyViewPager;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.nim.ui.adapter.PicPagerAdapter;
import lib.common.core.base.BaseFragment;
import lib.common.core.base.BaseMvpFragment;
import lib.common.core.base.BasePresenter;
import lib.common.core.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class ChoosePicDetailFragment extends BaseMvpFragment {
    /**
     * Argument keys shared by newInstance, which writes them, and initView, which reads them.
     */
    private static final String EXTRA_DATA = "EXTRA_DATA";
    private static final String INTENT_POSITION = "INTENT_POSITION";

    @BindView(R.id.view_pager)
    HackyViewPager mViewPager;
    private List<String> extraPaths;
    List<String> pathList;
    private int position = 0;

    /**
     * Builds the pager adapter with a tap listener that closes the screen, then jumps to the
     * stored start index.
     */
    private void setupPager(List<String> list, int pos) {
        if (list == null || list.size() < 0) {
            return;
        }
        PicPagerAdapter mAdapter = new PicPagerAdapter(list, this, null);
        mAdapter.setOnPhotoTapListener(new PicPhotoTapListener(this));
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_pic_detail;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        pathList = new ArrayList<>();
        // The arguments come from newInstance; a fragment created without them fails here.
        extraPaths = getArguments().getStringArrayList(EXTRA_DATA);
        // A missing list leaves pathList empty rather than null.
        if (extraPaths != null) {
            pathList.addAll(extraPaths);
        }
        position = getArguments().getInt(INTENT_POSITION);
        setupPager(pathList, position);
    }

    public static ChoosePicDetailFragment newInstance(ArrayList<String> extraData, int position) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(EXTRA_DATA, extraData);
        bundle.putInt(INTENT_POSITION, position);
        ChoosePicDetailFragment choosePicDetailFragment = new ChoosePicDetailFragment();
        choosePicDetailFragment.setArguments(bundle);
        return choosePicDetailFragment;
    }

    /**
     * Convenience entry that pushes the preview onto the host's fragment stack.
     */
    public static void show(BaseFragment host, ArrayList<String> paths, int position) {
        host.start(ChoosePicDetailFragment.newInstance(paths, position));
    }

    @Override
    public boolean onBackPressedSupport() {
        if (pathList != null) {
            pathList.clear();
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Re-applies the status bar setup each time the screen becomes visible again.
        StatusBarUtils.setup(mActivity);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this screen has no presenter.
        return null;
    }

}
