/*
 * Starts a fragment on top of the starting fragment's container. Its animations default to the
 * activity's and can be replaced before the start; startForResult also records who receives the
 * result.
 */
package com.pelrevel.library.fragmentation;

import com.pelrevel.library.fragmentation.core.anim.FragmentAnimator;

/**
 * A start from a fragment with animations of its own instead of the activity's.
 */
public class ExtraTransaction {
    private final SupportFragment from;
    private FragmentAnimator animator;

    ExtraTransaction(SupportFragment from) {
        this.from = from;
        this.animator = ((SupportActivity) from.getActivity()).getFragmentAnimator();
    }

    public ExtraTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        animator = new FragmentAnimator(enter, exit, popEnter, popExit);
        return this;
    }

    public void start(SupportFragment to) {
        // Keeping the whole current stack removes nothing, so the new fragment goes on top and the
        // old top is hidden.
        FragmentStack.change(from.getFragmentManager(), from.getId(),
                FragmentStack.of(from.getFragmentManager(), from.getId()).size(), to, animator);
    }

    public void startForResult(SupportFragment to, int requestCode) {
        to.setResultTarget(from, requestCode);
        start(to);
    }
}
