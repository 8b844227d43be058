/*
 * Shows one notice or bulletin. open stores the type and id as arguments and pushes the page on
 * its parent. initView picks the API call by type, fetches on an IO thread, and fills the title,
 * time and content on the main thread.
 */
package com.pelrevel.nim.module.mine.ui.noticeAndBulletin;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.ApiResult;
import com.pelrevel.nim.api.result.entity.NoticeInfo;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.mvp.mine.presenter.ToastCallback;
import com.pelrevel.nim.network.TeamApiService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BaseFragment;
import lib.common.core.base.BaseMvpFragment;

/**
 * One notice (type "1") or bulletin (type "0"): title, send time and HTML content, fetched by id.
 */
public class NoticeDetailFragment extends BaseFragment {

    public static void open(BaseMvpFragment parent, String type, String id) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("id", id);
        NoticeDetailFragment fragment = new NoticeDetailFragment();
        fragment.setArguments(args);
        parent.start(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_detail;
    }

    @Override
    protected void initView() {
        // Only the string "1" means notice; any other value, null included, gets the bulletin
        // title and getNewsById.
        boolean notice = "1".equals(getArguments().getString("type"));
        TopBar topBar = getView().findViewById(R.id.top_bar);
        topBar.setTitle(notice ? "通知详情" : "公告详情");
        topBar.addLeftBackImageButton().setOnClickListener(new NoticeDetailClickListener(this));
        String id = getArguments().getString("id");
        Observable<ApiResult<NoticeInfo>> call = notice ? TeamApiService.getInstance().getNoticeById(id)
                : TeamApiService.getInstance().getNewsById(id);
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ApiResult<NoticeInfo>>bindToLifecycle())
                .subscribe(new ToastCallback<NoticeInfo>(this) {
                    @Override
                    public void onSuccess(NoticeInfo data) {
                        ((TextView) getView().findViewById(R.id.tv_title)).setText(data.getTitle());
                        ((TextView) getView().findViewById(R.id.tv_time)).setText(data.getSendTime());
                        ((TextView) getView().findViewById(R.id.tv_content)).setText(Html.fromHtml(data.getContent()));
                    }
                });
    }

    /**
     * Pops this page off the stack, back to the screen that opened it.
     */
    void onBackClicked() {
        pop();
    }
}
