package com.pelrevel.nim.mvp.mine.view;

import com.pelrevel.nim.api.result.entity.EmptyData;
import com.pelrevel.nim.api.result.entity.QNYInfo;

/**
 * What ComplaintPresenter reports to the complaint form.
 */
public interface ComplaintView {

    void onUploadTokenSuccess(QNYInfo qnyInfo);

    void onSubmitSuccess(EmptyData emptyData);
}
