package com.welvano.Chat.fragment;

import com.welvano.Base.BaseFragment;

/**
 * The chat tab's friend page: the IM friend list. The IM service that holds it is a plain stand-in
 * here with no friends, so the page shows the base fragment's empty view.
 */
public class FriendFragment extends BaseFragment {
}
