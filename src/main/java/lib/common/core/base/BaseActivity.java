package lib.common.core.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.pelrevel.library.fragmentation.SupportActivity;

import lib.common.core.util.ActivityStack;

/**
 * The app's base activity: sets getLayoutId() as its content, makes its presenter, then calls
 * init. It is on the ActivityStack from create to destroy.
 */
public abstract class BaseActivity extends SupportActivity {
    protected Context mContext;
    protected BasePresenter mPresenter;

    protected abstract BasePresenter createPresenter();

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().add(this);
        mContext = this;
        setContentView(getLayoutId());
        mPresenter = createPresenter();
        init();
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }

    public void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
