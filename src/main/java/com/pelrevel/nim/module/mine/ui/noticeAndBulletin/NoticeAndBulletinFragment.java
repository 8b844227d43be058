package com.pelrevel.nim.module.mine.ui.noticeAndBulletin;

import android.view.View;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.jdwl.R;

import lib.common.core.base.BaseMvpFragment;
import lib.common.core.base.BasePresenter;

/**
 * Notices and bulletins: two buttons switch between the notice list and the bulletin list, both
 * children of this screen, which opens their details.
 */
public class NoticeAndBulletinFragment extends BaseMvpFragment<BasePresenter> {

    private NoticeFragment noticeFragment;
    private BulletinFragment bulletinFragment;

    public static NoticeAndBulletinFragment newInstance() {
        return new NoticeAndBulletinFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_and_bulletin;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        TopBar topBar = getView().findViewById(R.id.top_bar);
        topBar.setTitle("消息通知");
        topBar.addLeftBackImageButton().setOnClickListener(new TabClickListener());
        noticeFragment = NoticeFragment.newInstance();
        bulletinFragment = new BulletinFragment();
        getChildFragmentManager().beginTransaction()
                .add(R.id.layout_container, noticeFragment)
                .add(R.id.layout_container, bulletinFragment)
                .hide(bulletinFragment)
                .commitNow();
        getView().findViewById(R.id.btn_notice).setOnClickListener(new TabClickListener());
        getView().findViewById(R.id.btn_bulletin).setOnClickListener(new TabClickListener());
    }

    /**
     * The two tab buttons show their list and hide the other; the back button pops this screen.
     */
    private class TabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_notice) {
                showHideFragment(noticeFragment, bulletinFragment);
            } else if (v.getId() == R.id.btn_bulletin) {
                showHideFragment(bulletinFragment, noticeFragment);
            } else {
                pop();
            }
        }
    }
}
