package com.pelrevel.library.fragmentation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.pelrevel.library.fragmentation.core.anim.FragmentAnimator;

import java.util.List;

/**
 * An activity holding a stack of SupportFragments in one container. The back key goes to the top
 * fragment's onBackPressedSupport; when that does not handle it, the top fragment is popped, and
 * the activity finishes when only one fragment is left.
 */
public class SupportActivity extends AppCompatActivity {
    private FragmentAnimator mFragmentAnimator;
    private int mContainerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentAnimator = onCreateFragmentAnimator();
    }

    /** The animations of fragment starts and pops; none unless overridden. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator(0, 0, 0, 0);
    }

    public FragmentAnimator getFragmentAnimator() {
        return mFragmentAnimator;
    }

    /** Makes the fragment the only one in the container: the root of the stack. */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        mContainerId = containerId;
        FragmentStack.change(getSupportFragmentManager(), containerId, 0, toFragment, new FragmentAnimator(0, 0, 0, 0));
    }

    /** The last fragment of the class in the activity's fragment manager, or null. */
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getSupportFragmentManager(), fragmentClass);
    }

    /** Starts the fragment on top of the activity's stack in the given launch mode (SupportFragment.SINGLETASK). */
    public void start(SupportFragment to, int launchMode) {
        FragmentStack.start(getSupportFragmentManager(), mContainerId, to, launchMode, mFragmentAnimator);
    }

    /** Pops the activity's stack down to the last fragment of targetClass, then starts the fragment. */
    public void startWithPopTo(SupportFragment to, Class<?> targetClass, boolean includeTarget) {
        FragmentStack.startWithPopTo(getSupportFragmentManager(), mContainerId, to, targetClass, includeTarget, mFragmentAnimator);
    }

    /** Pops the activity's stack down to the last fragment of targetClass, and it too if includeTarget. */
    public void popTo(Class<?> targetClass, boolean includeTarget) {
        FragmentStack.popTo(getSupportFragmentManager(), mContainerId, targetClass, includeTarget, mFragmentAnimator);
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        List<SupportFragment> stack = FragmentStack.of(getSupportFragmentManager(), mContainerId);
        if (stack.isEmpty()) {
            finish();
            return;
        }
        SupportFragment top = stack.get(stack.size() - 1);
        if (top.onBackPressedSupport()) {
            return;
        }
        if (stack.size() > 1) {
            top.pop();
        } else {
            finish();
        }
    }
}
