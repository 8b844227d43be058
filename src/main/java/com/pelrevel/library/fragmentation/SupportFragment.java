package com.pelrevel.library.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pelrevel.library.fragmentation.core.anim.FragmentAnimator;
import java.util.List;

/**
 * A fragment in a stack: started fragments are added on top of it in its container and hide it;
 * popping removes the top one and shows the one below. Tells when it becomes visible to the user
 * (onSupportVisible, with onLazyInitView once before the first time) and passes a result back to
 * the fragment that started it with startForResult.
 */
public class SupportFragment extends Fragment {
    /** Launch mode: a fragment whose class is already in the stack is popped to, not added again. */
    public static final int SINGLETASK = 2;
    /** The animations used when this fragment was started; their pop half runs when it is popped. */
    FragmentAnimator mAnimator = new FragmentAnimator(0, 0, 0, 0);
    private SupportFragment mResultTarget;
    private int mRequestCode;
    private int mResultCode = Activity.RESULT_CANCELED;
    private Bundle mResultData;
    private Bundle mSavedInstanceState;
    private Bundle mNewBundle;
    private boolean mSupportVisible;
    private boolean mLazyInitDone;
    private boolean mSwipeBackEnable = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        Fragment parent = getParentFragment();
        if (!isHidden() && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).mSupportVisible)) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchSupportVisible(!hidden);
        }
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInitDone) {
                mLazyInitDone = true;
                onLazyInitView(mSavedInstanceState);
            }
            if (mNewBundle != null) {
                Bundle newBundle = mNewBundle;
                mNewBundle = null;
                onNewBundle(newBundle);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment && !child.isHidden() && child.isResumed()) {
                    ((SupportFragment) child).dispatchSupportVisible(visible);
                }
            }
        }
    }

    /** Called once, just before this fragment is visible for the first time. */
    protected void onLazyInitView(Bundle savedInstanceState) {
    }

    /** Called each time this fragment becomes visible to the user. */
    public void onSupportVisible() {
    }

    /** Called each time this fragment stops being visible to the user. */
    public void onSupportInvisible() {
    }

    /**
     * Hands a bundle to this fragment: onNewBundle gets it now if the fragment is visible, or else
     * when it is next shown.
     */
    public void putNewBundle(Bundle newBundle) {
        if (mSupportVisible) {
            onNewBundle(newBundle);
        } else {
            mNewBundle = newBundle;
        }
    }

    /** Receives a bundle given with putNewBundle. */
    public void onNewBundle(Bundle args) {
    }

    /** Handles the back key; true when handled, false to let the activity pop this fragment. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Adds the fragment on top of this one's container. */
    public void start(SupportFragment to) {
        FragmentStack.change(getFragmentManager(), getId(), FragmentStack.of(getFragmentManager(), getId()).size(), to, animator());
    }

    /** Starts the fragment in the given launch mode (SINGLETASK). */
    public void start(SupportFragment to, int launchMode) {
        FragmentStack.start(getFragmentManager(), getId(), to, launchMode, animator());
    }

    /** Starts the fragment; when it is popped, this one's onFragmentResult gets its result. */
    public void startForResult(SupportFragment to, int requestCode) {
        to.setResultTarget(this, requestCode);
        start(to);
    }

    void setResultTarget(SupportFragment target, int requestCode) {
        mResultTarget = target;
        mRequestCode = requestCode;
    }

    /** Starts the fragment in place of the top one. */
    public void startWithPop(SupportFragment to) {
        FragmentStack.change(getFragmentManager(), getId(), FragmentStack.of(getFragmentManager(), getId()).size() - 1, to, animator());
    }

    /** Pops down to the last fragment of targetClass (and it too if includeTarget), then starts the fragment. */
    public void startWithPopTo(SupportFragment to, Class<?> targetClass, boolean includeTarget) {
        FragmentStack.startWithPopTo(getFragmentManager(), getId(), to, targetClass, includeTarget, animator());
    }

    /** Removes the top fragment of this one's container and shows the one below. */
    public void pop() {
        FragmentStack.change(getFragmentManager(), getId(), FragmentStack.of(getFragmentManager(), getId()).size() - 1, null, animator());
    }

    /** Removes the fragments above the last fragment of targetClass, and it too if includeTarget. */
    public void popTo(Class<?> targetClass, boolean includeTarget) {
        FragmentStack.popTo(getFragmentManager(), getId(), targetClass, includeTarget, animator());
    }

    /** The fragment below this one in its container, or null. */
    public SupportFragment getPreFragment() {
        List<SupportFragment> stack = FragmentStack.of(getFragmentManager(), getId());
        int index = stack.indexOf(this);
        return index > 0 ? stack.get(index - 1) : null;
    }

    /** The last fragment of the class in this one's fragment manager, or null. */
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getFragmentManager(), fragmentClass);
    }

    /** Shows showFragment and hides hideFragment, two children of the same container. */
    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        if (showFragment == hideFragment) {
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction().show(showFragment);
        if (hideFragment != null) {
            ft.hide(hideFragment);
        }
        ft.commitNowAllowingStateLoss();
    }

    /** A start with its own animations. */
    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(this);
    }

    /** The result the fragment that started this one for a result gets when this one is popped. */
    public void setFragmentResult(int resultCode, Bundle data) {
        mResultCode = resultCode;
        mResultData = data;
    }

    /** Receives the result of a fragment started with startForResult, after it was popped. */
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    void deliverFragmentResult() {
        if (mResultTarget != null && mResultTarget.isAdded()) {
            mResultTarget.onFragmentResult(mRequestCode, mResultCode, mResultData);
        }
    }

    /** Whether the screen may be closed with a swipe from its edge. */
    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
    }

    public void hideSoftInput() {
        View view = getActivity() == null ? null : getActivity().getCurrentFocus();
        if (view != null) {
            inputMethodManager().hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showSoftInput(View view) {
        view.requestFocus();
        inputMethodManager().showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private FragmentAnimator animator() {
        return ((SupportActivity) getActivity()).getFragmentAnimator();
    }
}
