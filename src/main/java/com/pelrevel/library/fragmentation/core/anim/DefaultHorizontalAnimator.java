package com.pelrevel.library.fragmentation.core.anim;

import com.pelrevel.nim.jdwl.R;

/**
 * Slides a started fragment in from the right and a popped one out to the right.
 */
public class DefaultHorizontalAnimator extends FragmentAnimator {

    public DefaultHorizontalAnimator() {
        super(R.anim.h_fragment_enter, R.anim.h_fragment_exit, R.anim.h_fragment_pop_enter, R.anim.h_fragment_pop_exit);
    }
}
