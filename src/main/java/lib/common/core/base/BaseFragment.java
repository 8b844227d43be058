package lib.common.core.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pelrevel.library.fragmentation.SupportFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

/**
 * The app's base screen: inflates getLayoutId(), binds its views with the screen's _ViewBinding,
 * then calls initView, initListener and initData. Gives toasts, a loading dialog and
 * bindToLifecycle, which ends a request when the view is destroyed.
 */
public abstract class BaseFragment extends SupportFragment {
    public Context mContext;
    public FragmentActivity mActivity;
    private Unbinder mUnbinder;
    private ProgressDialog mLoadingDialog;
    private final PublishSubject<Object> mViewDestroyed = PublishSubject.create();

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    /** Called when the view is destroyed, after requests bound to it have ended. */
    protected void releaseResources() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = (FragmentActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
        mActivity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }

    @Override
    public void onDestroyView() {
        mViewDestroyed.onNext(this);
        releaseResources();
        mUnbinder.unbind();
        super.onDestroyView();
    }

    public void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(mActivity);
        }
        mLoadingDialog.show();
    }

    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /** Ends the stream it is composed into when this fragment's view is destroyed. */
    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        return new LifecycleTransformer<>(mViewDestroyed);
    }

    /**
     * Completes the upstream when the lifecycle signal fires.
     */
    private static class LifecycleTransformer<T> implements ObservableTransformer<T, T> {
        private final Observable<Object> end;

        LifecycleTransformer(Observable<Object> end) {
            this.end = end;
        }

        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            return upstream.takeUntil(end);
        }
    }
}
