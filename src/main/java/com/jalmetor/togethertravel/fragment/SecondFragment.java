/*
 * Hosts two child pages, conversations and friends, inside second_container and switches between
 * them by showing one and hiding the other rather than replacing them. When the view is rebuilt,
 * it looks up children already restored under the tags second_tab_0 and second_tab_1 and reuses
 * them, adding only the missing ones. It then selects the first page.
 */
package com.jalmetor.togethertravel.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.newfragment.FriendFragment;

/**
 * 首页第二个标签：消息（ConversationFragment）和好友（FriendFragment）两页，用 show/hide 切换
 */
public class SecondFragment extends BaseFragment implements View.OnClickListener {

    private TextView message;
    private TextView friend;
    private Fragment[] frlist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.second_fragment, container, false);
        message = (TextView) view.findViewById(R.id.message);
        friend = (TextView) view.findViewById(R.id.friend);
        message.setOnClickListener(this);
        friend.setOnClickListener(this);

        frlist = new Fragment[]{new ConversationFragment(), new FriendFragment()};
        FragmentTransaction trans = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < frlist.length; i++) {
            // Without this lookup a restored fragment and a new one would both sit in the
            // container; when one is found, the new instance made above is dropped.
            Fragment existing = getChildFragmentManager().findFragmentByTag("second_tab_" + i);
            if (existing != null) {
                frlist[i] = existing;
            } else {
                trans.add(R.id.second_container, frlist[i], "second_tab_" + i);
            }
        }
        trans.commit();
        setTab(0);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Any click that is not on message selects index 1, the friends page.
        setTab(view == message ? 0 : 1);
    }

    private void setTab(int index) {
        FragmentTransaction trans = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < frlist.length; i++) {
            if (i == index) {
                trans.show(frlist[i]);
            } else {
                trans.hide(frlist[i]);
            }
        }
        trans.commit();
        // Keeps the two labels' selected state in step with the visible page.
        message.setSelected(index == 0);
        friend.setSelected(index == 1);
    }
}
