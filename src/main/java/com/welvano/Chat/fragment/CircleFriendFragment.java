package com.welvano.Chat.fragment;

/**
 * The chat tab's friend circle page: CircleFragment in its friend circle mode ("1").
 */
public class CircleFriendFragment extends CircleFragment {

    public CircleFriendFragment() {
        // Set in the constructor, so every instance, including a recreated one, runs in mode "1".
        setArguments(CircleFragment.newInstance("1", null).getArguments());
    }
}
