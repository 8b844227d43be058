package lib.common.core.base;

import android.os.Bundle;

/**
 * A base screen with a presenter, made by createPresenter when the fragment is created.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {
    public P mPresenter;

    protected abstract P createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
    }
}
