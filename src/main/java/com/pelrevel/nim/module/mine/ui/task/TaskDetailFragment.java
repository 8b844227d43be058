/*
 * Shows a task-centre task and takes its completion note. initView shows the task's name and coins
 * right away and fetches the description through request. request runs each call on an IO thread
 * and delivers on the main thread, bound to the lifecycle. The click listener either pops the page
 * or submits the note and pops on success.
 */
package com.pelrevel.nim.module.mine.ui.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.ApiResult;
import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.api.result.entity.TaskDetailEntity;
import com.pelrevel.nim.api.result.entity.TaskCenterEntity;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.mvp.mine.presenter.ToastCallback;
import com.pelrevel.nim.network.TeamApiService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.common.core.base.BaseFragment;

/**
 * A task of the task centre: its name and coins at once, what to do from getTaskItemDetails, and a
 * note the user hands in (submitTaskFinished) when done.
 */
public class TaskDetailFragment extends BaseFragment {

    /**
     * Set in initView from the arguments; the submit path reads its id, so it must be set before
     * any click.
     */
    private TaskCenterEntity task;
    private EditText mEtDesc;

    public static TaskDetailFragment newInstance(TaskCenterEntity task) {
        Bundle args = new Bundle();
        args.putSerializable("task", task);
        TaskDetailFragment fragment = new TaskDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_detail;
    }

    @Override
    protected void initView() {
        // Needs the task put in by newInstance.
        task = (TaskCenterEntity) getArguments().getSerializable("task");
        TopBar topBar = getView().findViewById(R.id.top_bar);
        topBar.setTitle("任务详情");
        topBar.addLeftBackImageButton().setOnClickListener(new TaskDetailClickListener());
        ((TextView) getView().findViewById(R.id.tv_title)).setText(task.getTaskName());
        ((TextView) getView().findViewById(R.id.tv_amount)).setText(task.getCoin() + "金币");
        mEtDesc = getView().findViewById(R.id.et_desc);
        getView().findViewById(R.id.btn_submit).setOnClickListener(new TaskDetailClickListener());
        request(TeamApiService.getInstance().getTaskItemDetails(task.getId()), new ToastCallback<TaskDetailEntity>(this) {
            @Override
            public void onSuccess(TaskDetailEntity data) {
                ((TextView) getView().findViewById(R.id.tv_content)).setText(data.getTaskDesc());
            }
        });
    }

    /**
     * Used by both the detail fetch and the submit: network on an IO thread, callback on the main
     * thread, dropped once the fragment's lifecycle ends.
     */
    private <T> void request(Observable<ApiResult<T>> call, ToastCallback<T> callback) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ApiResult<T>>bindToLifecycle())
                .subscribe(callback);
    }

    /**
     * Back pops the screen; submit hands in the note (required) and pops on success.
     */
    private class TaskDetailClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Any view but btn_submit, here the back button, just pops.
            if (v.getId() != R.id.btn_submit) {
                pop();
                return;
            }
            // Not trimmed, so a note of only spaces passes the empty check and is sent.
            String desc = mEtDesc.getText().toString();
            if (TextUtils.isEmpty(desc)) {
                showToast("请填写完成说明");
                return;
            }
            // Sends the note, an empty string, then the task's id; the page stays open until the
            // server answers.
            request(TeamApiService.getInstance().submitTaskFinished(desc, "", task.getId()),
                    new ToastCallback<EmptyData>(TaskDetailFragment.this) {
                        @Override
                        public void onSuccess(EmptyData data) {
                            showToast("提交成功");
                            pop();
                        }
                    });
        }
    }
}
