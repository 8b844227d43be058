// Stand-in for the NIM UI kit's TFragment.
package com.netease.nim.uikit.common.fragment;

import android.support.v4.app.Fragment;

/**
 * The kit's base fragment: a plain support Fragment.
 */
public class TFragment extends Fragment {
}
