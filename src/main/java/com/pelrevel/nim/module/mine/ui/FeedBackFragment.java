/*
 * Loads the feedback types and adds one radio button per type, with id equal to its index plus
 * one, so the checked id maps back into types. Submitting needs a checked type and non-blank
 * trimmed text. It then sends the type id, the text, the trimmed contact, an empty string and the
 * device brand and model joined by a space. SubmitCallback thanks the user and leaves; every
 * failure is toasted. FeedBackFragment_ViewBinding sets the views and routes the submit button
 * here.
 */
package com.pelrevel.nim.module.mine.ui;

import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.pelrevel.library.widget.TopBar;
import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.api.result.entity.FeedBackInfo;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.mvp.mine.presenter.MineCalls;
import com.pelrevel.nim.network.TeamApiService;
import com.pelrevel.nim.network.callback.ApiCallback;

import java.util.List;

import lib.common.core.base.BaseFragment;
import lib.common.core.util.DeviceUtils;

/**
 * Feedback: pick a type (from getFeedBackTypes), write the text and a contact, submit.
 */
public class FeedBackFragment extends BaseFragment {

    TopBar mTopBar;
    RadioGroup mRgType;
    EditText mEdContent;
    EditText mEdContact;
    /**
     * Filled by TypesCallback; onViewClicked indexes it with the checked radio id minus one. Radio
     * buttons exist only once this list is set, so a checked type implies it is loaded.
     */
    List<FeedBackInfo> types;

    public static FeedBackFragment newInstance() {
        return new FeedBackFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void initView() {
        mTopBar.setTitle("意见反馈");
        mTopBar.addLeftBackImageButton().setOnClickListener(new TopBarBackListener(this));
    }

    @Override
    protected void initData() {
        MineCalls.run(this, TeamApiService.getInstance().getFeedBackTypes(), new TypesCallback(this));
    }

    /**
     * The submit button: a type and a text are required.
     */
    public void onViewClicked(View view) {
        String content = mEdContent.getText().toString().trim();
        // View.NO_ID is -1, which no added button uses, so it means nothing is checked.
        if (mRgType.getCheckedRadioButtonId() == View.NO_ID) {
            showToast("请选择反馈类型");
        } else if (TextUtils.isEmpty(content)) {
            showToast("请输入反馈内容");
        } else {
            // Example: the second button has id 2, so this reads types.get(1).
            String type = types.get(mRgType.getCheckedRadioButtonId() - 1).getId();
            MineCalls.run(this, TeamApiService.getInstance().insertFeedback(type, content,
                    mEdContact.getText().toString().trim(), "", DeviceUtils.getDeviceBrand() + " " + DeviceUtils.getDeviceModel()),
                    new SubmitCallback(this));
        }
    }

    /**
     * Shows the feedback types as choices (the n-th has id n).
     */
    static class TypesCallback extends ApiCallback<List<FeedBackInfo>> {
        final FeedBackFragment fragment;

        TypesCallback(FeedBackFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(List<FeedBackInfo> data) {
            fragment.types = data;
            // Ids start at 1 so that id minus one is the list index; three types give ids 1, 2 and
            // 3. An empty list adds no buttons, and every submit then asks for a type.
            for (int i = 0; i < data.size(); i++) {
                AppCompatRadioButton button = new AppCompatRadioButton(fragment.mContext);
                button.setId(i + 1);
                button.setText(data.get(i).getName());
                fragment.mRgType.addView(button);
            }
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

    /**
     * Thanks the user and leaves once the feedback is in, or shows why not.
     */
    static class SubmitCallback extends ApiCallback<EmptyData> {
        final FeedBackFragment fragment;

        SubmitCallback(FeedBackFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(EmptyData data) {
            fragment.showToast("提交成功，感谢您的反馈");
            // Leaves the form only after the backend confirms; on failure the user stays with the
            // text intact.
            fragment.pop();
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
