package com.welvano.Chat.fragment;

import com.welvano.Base.BaseFragment;

/**
 * The chat tab's message page: the recent IM sessions. The IM service that holds them is a plain
 * stand-in here with no sessions, so the page shows the base fragment's empty view.
 */
public class RecordFragment extends BaseFragment {
}
