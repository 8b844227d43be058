package com.pelrevel.library.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.pelrevel.library.fragmentation.core.anim.FragmentAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of one container: the SupportFragments added to it, oldest first. Only the top one is
 * shown; the ones below are hidden. Every change is one transaction, committed at once.
 */
final class FragmentStack {

    private FragmentStack() {
    }

    /** The fragments in the container, the root first and the top last. */
    static List<SupportFragment> of(FragmentManager fm, int containerId) {
        List<SupportFragment> stack = new ArrayList<>();
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof SupportFragment && fragment.getId() == containerId && !fragment.isRemoving()) {
                stack.add((SupportFragment) fragment);
            }
        }
        return stack;
    }

    /** The last fragment of the given class in the manager, or null. */
    static <T extends SupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).getClass() == fragmentClass) {
                return fragmentClass.cast(fragments.get(i));
            }
        }
        return null;
    }

    /**
     * How many fragments stay when popping to the last fragment of targetClass, or -1 when the
     * container holds none.
     */
    private static int keepCount(List<SupportFragment> stack, Class<?> targetClass, boolean includeTarget) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getClass() == targetClass) {
                return includeTarget ? i : i + 1;
            }
        }
        return -1;
    }

    /**
     * Starts {@code to}; with SINGLETASK, when a fragment of its class is already in the container,
     * pops to that one instead.
     */
    static void start(FragmentManager fm, int containerId, SupportFragment to, int launchMode, FragmentAnimator animator) {
        List<SupportFragment> stack = of(fm, containerId);
        int keep = keepCount(stack, to.getClass(), false);
        if (launchMode == SupportFragment.SINGLETASK && keep >= 0) {
            change(fm, containerId, keep, null, animator);
        } else {
            change(fm, containerId, stack.size(), to, animator);
        }
    }

    /** Pops down to the last fragment of targetClass (and it too if includeTarget); nothing when there is none. */
    static void popTo(FragmentManager fm, int containerId, Class<?> targetClass, boolean includeTarget, FragmentAnimator animator) {
        int keep = keepCount(of(fm, containerId), targetClass, includeTarget);
        if (keep >= 0) {
            change(fm, containerId, keep, null, animator);
        }
    }

    /** Pops down to the last fragment of targetClass (and it too if includeTarget), then adds {@code to}. */
    static void startWithPopTo(FragmentManager fm, int containerId, SupportFragment to, Class<?> targetClass,
                               boolean includeTarget, FragmentAnimator animator) {
        List<SupportFragment> stack = of(fm, containerId);
        int keep = keepCount(stack, targetClass, includeTarget);
        change(fm, containerId, keep < 0 ? stack.size() : keep, to, animator);
    }

    /**
     * Keeps the first {@code keep} fragments of the container and removes the rest, then adds
     * {@code to} on top (hiding the one below) or, when {@code to} is null, shows the new top.
     * Each removed fragment hands its result to the fragment that started it for a result.
     */
    static void change(FragmentManager fm, int containerId, int keep, SupportFragment to, FragmentAnimator animator) {
        List<SupportFragment> stack = of(fm, containerId);
        List<SupportFragment> removed = new ArrayList<>(stack.subList(keep, stack.size()));
        FragmentTransaction ft = fm.beginTransaction();
        if (to != null) {
            to.mAnimator = animator;
            ft.setCustomAnimations(animator.getEnter(), animator.getExit());
        } else if (!removed.isEmpty()) {
            FragmentAnimator top = removed.get(removed.size() - 1).mAnimator;
            ft.setCustomAnimations(top.getPopEnter(), top.getPopExit());
        }
        for (SupportFragment fragment : removed) {
            ft.remove(fragment);
        }
        if (to != null) {
            ft.add(containerId, to, to.getClass().getName());
            if (keep > 0) {
                ft.hide(stack.get(keep - 1));
            }
        } else if (keep > 0) {
            ft.show(stack.get(keep - 1));
        }
        ft.commitNowAllowingStateLoss();
        for (SupportFragment fragment : removed) {
            fragment.deliverFragmentResult();
        }
    }
}
