package lib.common.core.base;

/**
 * A screen's presenter: holds the fragment (for bindToLifecycle and context) and the view it
 * reports to.
 */
public class BasePresenter<V> {
    protected final BaseFragment mFragment;
    protected final V mView;

    public BasePresenter(BaseFragment fragment, V view) {
        mFragment = fragment;
        mView = view;
    }
}
