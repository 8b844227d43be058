/*
 * Robolectric tests of the fragment stack inside a host activity whose only view is a FrameLayout
 * container. Each test starts from one root Page loaded there and pushes further pages. It then
 * checks the stack read back from the fragment manager, the hidden state, the visibility and
 * lazy-init counters each Page keeps, results passed on pop, and how the back key is shared
 * between the top fragment and the activity.
 */
package com.pelrevel.library.fragmentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The fragment stack in a bare activity: start, pop, results and the back key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentStackTest {
    /**
     * Fixed view id for the host's container; loadRootFragment and FragmentStack.of both address
     * the stack through it.
     */
    private static final int CONTAINER = 0x7f0f0001;

    private Host activity;
    private Page root;

    public static class Host extends SupportActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The container is built in code, not from a layout, so it gets its id here before
            // setUp loads the root into it.
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER);
            setContentView(container);
        }
    }

    /**
     * Counts the callbacks it receives so tests can check them; handlesBack decides what
     * onBackPressedSupport answers.
     */
    public static class Page extends SupportFragment {
        int lazyInits;
        int timesVisible;
        boolean handlesBack;
        /**
         * Stays -1 until onFragmentResult runs, so an undelivered result shows as -1.
         */
        int requestCode = -1;
        int resultCode;
        Bundle result;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A bare View is enough, because the tests look only at fragment state and never at
            // layout.
            return new View(inflater.getContext());
        }

        @Override
        protected void onLazyInitView(Bundle savedInstanceState) {
            lazyInits++;
        }

        @Override
        public void onSupportVisible() {
            timesVisible++;
        }

        @Override
        public boolean onBackPressedSupport() {
            return handlesBack;
        }

        @Override
        public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.result = data;
        }
    }

    /**
     * A distinct class, so that popTo and findFragment, which match by class, can pick it out of a
     * stack of plain Pages.
     */
    public static class OtherPage extends Page {
    }

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it is resumed before the
        // root is loaded.
        activity = Robolectric.buildActivity(Host.class).setup().get();
        root = new Page();
        activity.loadRootFragment(CONTAINER, root);
    }

    /**
     * The tests read index 0 as the bottom of the stack and the last index as the top.
     */
    private List<SupportFragment> stack() {
        return FragmentStack.of(activity.getSupportFragmentManager(), CONTAINER);
    }

    @Test
    public void startHidesTheTopAndPopShowsItAgainWithoutASecondLazyInit() {
        Page second = new Page();
        root.start(second);
        // Starting hides the page below rather than removing it, and the new page has become
        // visible exactly once.
        assertSame(second, stack().get(1));
        assertTrue(root.isHidden());
        assertEquals(1, second.timesVisible);

        second.pop();
        assertEquals(1, stack().size());
        assertFalse(root.isHidden());
        // root became visible once after loading and again after the pop, giving 2, while its lazy
        // init ran only the first time.
        assertEquals(2, root.timesVisible);
        assertEquals(1, root.lazyInits);
    }

    @Test
    public void startForResultGetsTheResultSetBeforeThePop() {
        Page child = new Page();
        root.startForResult(child, 7);
        Bundle data = new Bundle();
        data.putString("name", "x");
        // The result is set before pop and reaches root with request code 7 only when child leaves
        // the stack.
        child.setFragmentResult(Activity.RESULT_OK, data);
        child.pop();
        assertEquals(7, root.requestCode);
        assertEquals(Activity.RESULT_OK, root.resultCode);
        assertEquals("x", root.result.getString("name"));
    }

    @Test
    public void popToAndStartWithPopLeaveTheExpectedStack() {
        OtherPage other = new OtherPage();
        root.start(other);
        other.start(new Page());
        other.start(new Page());
        // The stack is root, other, page, page; popping to OtherPage with false keeps OtherPage
        // itself, which leaves 2.
        activity.findFragment(OtherPage.class).popTo(OtherPage.class, false);
        assertEquals(2, stack().size());

        Page replacement = new Page();
        // startWithPop removes other and pushes replacement in its place, so the size stays 2 and
        // no OtherPage remains.
        other.startWithPop(replacement);
        assertEquals(2, stack().size());
        assertSame(replacement, stack().get(1));
        assertTrue(activity.findFragment(OtherPage.class) == null);
    }

    @Test
    public void backGoesToTheTopFragmentThenPopsThenFinishes() {
        Page second = new Page();
        root.start(second);
        second.handlesBack = true;
        // second consumes the back key, so nothing is popped.
        activity.onBackPressed();
        assertEquals(2, stack().size());

        second.handlesBack = false;
        // Now the activity pops the top fragment; with only the root left, the next back press
        // finishes the activity instead.
        activity.onBackPressed();
        assertEquals(1, stack().size());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
