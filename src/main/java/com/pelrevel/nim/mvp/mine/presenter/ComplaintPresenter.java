/*
 * Runs the complaint form's two requests through MineCalls, which puts each on the io scheduler,
 * answers on the main thread and binds it to the fragment's lifecycle. The callbacks expect
 * getUploadToken to come first and submitComplaint to follow once the view has the QNYInfo.
 * TokenCallback opens the loading dialog and closes it only on failure; SubmitCallback closes it
 * when the submit ends. Any failure shows the server or error message as a toast.
 */
package com.pelrevel.nim.mvp.mine.presenter;

import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.api.result.entity.QNYInfo;
import com.pelrevel.nim.mvp.mine.view.ComplaintView;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.network.callback.ApiCallback;

import lib.common.core.base.BaseFragment;
import lib.common.core.base.BasePresenter;

/**
 * The complaint form's calls: the upload token for its pictures and sending the complaint.
 */
public class ComplaintPresenter extends BasePresenter<ComplaintView> {

    public ComplaintPresenter(BaseFragment fragment, ComplaintView view) {
        super(fragment, view);
    }

    public void getUploadToken() {
        MineCalls.run(mFragment, TeamApiService.getInstance().getQnyInfo(), new TokenCallback(mFragment, mView));
    }

    public void submitComplaint(String complaintObject, String contact, String content, String picList, String type,
                                String problemUrl, String deviceInfo) {
        // All seven strings go to insertComplaint unchanged and in the same order.
        MineCalls.run(mFragment, TeamApiService.getInstance().insertComplaint(complaintObject, contact, content, picList,
                type, problemUrl, deviceInfo), new SubmitCallback(mFragment, mView));
    }

    /**
     * Hands the token on for the uploads; the loading dialog stays up until the complaint is sent.
     */
    static class TokenCallback extends ApiCallback<QNYInfo> {
        final BaseFragment fragment;
        final ComplaintView view;

        TokenCallback(BaseFragment fragment, ComplaintView view) {
            this.fragment = fragment;
            this.view = view;
        }

        @Override
        public void onStart() {
            fragment.showLoading();
        }

        @Override
        public void onSuccess(QNYInfo data) {
            // hideLoading is not called here: the dialog opened in onStart stays up while the view
            // moves on toward submitComplaint.
            view.onUploadTokenSuccess(data);
        }

        @Override
        public void onFailed(String code, String msg) {
            fragment.hideLoading();
            fragment.showToast(msg);
        }

        @Override
        public void onError(String msg) {
            fragment.hideLoading();
            fragment.showToast(msg);
        }
    }

    /**
     * Tells the form the complaint is sent, or shows why not.
     */
    static class SubmitCallback extends ApiCallback<EmptyData> {
        final BaseFragment fragment;
        final ComplaintView view;

        SubmitCallback(BaseFragment fragment, ComplaintView view) {
            this.fragment = fragment;
            this.view = view;
        }

        @Override
        public void onSuccess(EmptyData data) {
            view.onSubmitSuccess(data);
        }

        @Override
        public void onFailed(String code, String msg) {
            // The dialog is closed in onFinish, not here.
            fragment.showToast(msg);
        }

        @Override
        public void onError(String msg) {
            fragment.showToast(msg);
        }

        @Override
        public void onFinish() {
            // Closes the dialog that TokenCallback left open on its success path.
            fragment.hideLoading();
        }
    }
}
