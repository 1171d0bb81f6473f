/*
 * Shows the chat conversation list. Local conversations from the EMClient chat manager are sorted
 * newest first and turned into ConversationItems. Their type and id go as JSON to the
 * getConImageList service, whose reply fills in names and avatars before a new adapter is set.
 * initData runs that whole cycle and is called from view creation, onResume, pull-to-refresh, the
 * "com.jalmetor.message" broadcast, the REFRESHCON event and the return from login with request
 * code 111. A header row above the list shows the pending friend-request count and opens
 * FriendApplyActivity.
 */
package com.jalmetor.togethertravel.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.core.util.Pair;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.ease.ChatActivity;
import com.jalmetor.togethertravel.activity.home.FriendApplyActivity;
import com.jalmetor.togethertravel.adapter.ConversationAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.ConImageListBean;
import com.jalmetor.togethertravel.entity.ConversationItem;
import com.jalmetor.togethertravel.entity.MessageCountBean;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 消息
 */
public class ConversationFragment extends BaseFragment {
    /**
     * Root view from onCreateView; the delayed reloads post their work to it.
     */
    private View    view;
    @Bind(R.id.listview)
    SwipeMenuListView listview;
    /**
     * Replaced on each successful initData reply and null until the first one arrives.
     */
    ConversationAdapter adapter;
    private ReceiveBoradCast receiveBoradCast;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;
    @Bind(R.id.background)
    View background;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.convertsation_fragment, null);
        ButterKnife.bind(this, view);
        // initView runs before any data work: it adds the header and sets applyNum, which
        // getMyMessageCount later writes to.
        initView();
        // Registered with the host activity here and unregistered from it in onDestroyView.
        registerBroadcast();
        initData();
        // Registered here and unregistered in onDestroyView, so the subscription lives as long as
        // the view.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a 500 ms wait on this background thread, initData runs on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                    // initData rebuilds the list that the shown adapter holds, so it runs on the
                    // main thread.
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            initData();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // The friend-request badge is refreshed on each resume, alongside the delayed list reload.
        getMyMessageCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only REFRESHCON starts a reload; other MessageEvent values are ignored here.
        if(event==MessageEvent.REFRESHCON) {
            // Same delayed reload as onResume (initData on the main thread), with a 300 ms wait.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(300);
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                initData();
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    private void registerBroadcast() {
        receiveBoradCast = new ReceiveBoradCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.jalmetor.message");
        getActivity().registerReceiver(receiveBoradCast, filter);
    }

    public class ReceiveBoradCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A receiver registered without a handler runs on the main thread, so initData can
            // change the shown list directly here.
            initData();
            getMyMessageCount();
        }
    }

    /**
     * Badge inside the list header, set in initView.
     */
    private TextView applyNum;

    /**
     * Sends the stored user id and token. Only a result of "1" updates the badge: friend_count is
     * parsed as an int, so "3" shows the badge with "3" and "0" hides it. Failures are ignored and
     * leave the badge as it was.
     */
    public void getMyMessageCount() {
        API.SERVICE.getMessageCount(Utils.getUserId(getActivity()), Utils.getUserToken(getActivity())).enqueue(new Callback<MessageCountBean>() {
            @Override
            public void onResponse(Call<MessageCountBean> call, Response<MessageCountBean> response) {
                if (response.body() != null && response.body().getResult().equals("1")) {
                    int converNum = Integer.parseInt(response.body().getData().getFriend_count());
                    if (converNum == 0) {
                        applyNum.setVisibility(View.GONE);
                    } else {
                        applyNum.setVisibility(View.VISIBLE);
                        applyNum.setText("" + converNum);
                    }
                }
            }

            @Override
            public void onFailure(Call<MessageCountBean> call, Throwable t) {
            }
        });
    }

    public void hidebackground() {
        background.setVisibility(View.GONE);
    }

    /**
     * Where the current touch went down on the list; used to tell horizontal drags from vertical
     * ones.
     */
    float xstart, ystart;

    private void initView() {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.conversation_header, listview, false);
        applyNum = (TextView) header.findViewById(R.id.apply_num);
        listview.addHeaderView(header);
        // A mostly horizontal drag disables pull-to-refresh so the left swipe menu can open
        // without the frame taking the gesture. A mostly vertical drag enables it again.
        listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        xstart = event.getX();
                        ystart = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Distances from the down point are cut to whole pixels: a move 40.7 right
                        // and 10.2 down gives x=40 and y=10, so the drag counts as horizontal and
                        // refresh is switched off.
                        int x = (int) Math.abs(event.getX() - xstart);
                        int y = (int) Math.abs(event.getY() - ystart);
                        if (x > y) {
                            ptrFrame.setEnabled(false);
                        } else {
                            ptrFrame.setEnabled(true);
                        }
                        break;
                }
                // Returning false lets the list still handle the touch, so scrolling and swiping
                // work as usual.
                return false;
            }
        });
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the list view instead of the frame's content view, so a refresh starts
                // only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listview, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The refresh ends when initData's successful reply calls
                // ptrFrame.refreshComplete.
                initData();
            }
        });
        initSwipeMenu(listview);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the header added above. Conversation rows start at 1, so i - 1
                // indexes the adapter and itemlist; a tap on position 3 opens itemlist entry 2.
                if (i == 0) {
                    Intent intent = new Intent(getActivity(), FriendApplyActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                } else {
                    ConversationItem data = adapter.getItem(i - 1);
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("userId", data.getId());
                    intent.putExtra("avatar", data.getAvatar());
                    intent.putExtra("nickname", data.getName());
                    intent.putExtra("myavatar", Utils.getAvatar(getActivity()));
                    intent.putExtra("myname", Utils.getUserName(getActivity()));
                    // The type set in initData becomes chatType: "2" for group conversations, "1"
                    // for all others.
                    if (itemlist.get(i - 1).getType().equals("2")) {
                        intent.putExtra("chatType", 2);
                    }
                    if (itemlist.get(i - 1).getType().equals("1")) {
                        intent.putExtra("chatType", 1);
                    }
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                }
            }
        });
        // The animated header from BaseFragment replaces the frame's default header.
        setRefreshHeader(ptrFrame);
    }

    /**
     * Gives each row one red delete item, 90 dp wide, that opens on a left swipe.
     */
    private void initSwipeMenu(SwipeMenuListView listview) {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity());
                deleteItem.setBackground(new ColorDrawable(Color.parseColor("#E51C23")));
                deleteItem.setWidth(Utils.dip2px(getActivity(), 90));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(16);
                deleteItem.setTitleColor(Color.parseColor("#FFFFFF"));
                menu.addMenuItem(deleteItem);
            }
        };
        listview.setMenuCreator(creator);
        listview.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        listview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only menu item. The conversation is deleted from the chat manager
                // by its id, then its row is removed from the adapter.
                switch (index) {
                    case 0:
                        EMClient.getInstance().chatManager().deleteConversation(itemlist.get(position).getId(), false);
                        adapter.remove(position);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * initData clears and refills all three lists together. itemlist is the list handed to the
     * adapter; itemjsonlist carries only the type and id for the request.
     */
    private List<EMConversation> conversationlist = new ArrayList<>();
    List<ConversationItem> itemjsonlist = new ArrayList<>();
    List<ConversationItem> itemlist = new ArrayList<>();

    public void initData() {
        conversationlist.clear();
        itemlist.clear();
        itemjsonlist.clear();
        conversationlist.addAll(loadConversationList());
        for (EMConversation conversation : conversationlist) {
            String type;
            if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
                type = "2";
            } else {
                type = "1";
            }
            // For example, a last message sent on 3 March at 14:05 shows as "03.03 14:05".
            SimpleDateFormat formatter = new SimpleDateFormat("MM.dd HH:mm");
            String date = formatter.format(conversation.getLastMessage().getMsgTime());
            boolean unread;
            // Only whether any message is unread is kept, not how many.
            if (conversation.getUnreadMsgCount() > 0) {
                unread = true;
            } else {
                unread = false;
            }
            itemlist.add(new ConversationItem(type, conversation.getUserName(), conversation.getLastMessage(), date, unread, ""));
            itemjsonlist.add(new ConversationItem(type, conversation.getUserName()));
        }
        // fastjson turns itemjsonlist into the single string the request sends, in the
        // newest-first order from loadConversationList.
        String str = JSON.toJSONString(itemjsonlist);
        API.SERVICE.getConImageList(str).enqueue(new Callback<ConImageListBean>() {
            @Override
            public void onResponse(Call<ConImageListBean> call, Response<ConImageListBean> response) {
                // A response that arrives after onDestroyView unbound the views is ignored.
                if (listview == null) {
                    return;
                }
                // Only a result of "1" installs an adapter and ends a pull-to-refresh. An empty
                // data list still installs the adapter, with names and avatars left unset.
                if (response.body() != null && response.body().getResult().equals("1")) {
                    if (response.body().getData() != null && response.body().getData().size() != 0) {
                        // The reply is matched to itemlist by position, in the request's order;
                        // entries beyond the list (one deleted since the request) are skipped.
                        for (int i = 0; i < response.body().getData().size() && i < itemlist.size(); i++) {
                            ConImageListBean.DataBean data = response.body().getData().get(i);
                            itemlist.get(i).setAvatar(data.getImage_url());
                            itemlist.get(i).setName(data.getName());
                            itemlist.get(i).setUserid(data.getUser_id());
                            // The "yuebankefu" conversation gets a fixed name and avatar in place
                            // of the server's values.
                            if (itemlist.get(i).getId().equals("yuebankefu")) {
                                itemlist.get(i).setName("约伴客服");
                                itemlist.get(i).setAvatar("http://app.example/public/image/501-logo.png");
                            }
                            // A group that got no avatar from the server gets the value "group" as
                            // its avatar.
                            if (itemlist.get(i).getType().equals("2") && TextUtils.isEmpty(itemlist.get(i).getAvatar())) {
                                itemlist.get(i).setAvatar("group");
                            }
                        }
                    }
                    // Each reply builds a new adapter on itemlist instead of notifying the old
                    // one.
                    adapter = new ConversationAdapter(itemlist, getActivity());
                    listview.setAdapter(adapter);
                    ptrFrame.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<ConImageListBean> call, Throwable t) {
                // Same late-reply guard as in onResponse.
                if (listview == null) {
                    return;
                }
                dismissLoading();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                Logger.d(t.getMessage());
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Undoes what onCreateView registered. After ButterKnife.unbind the bound fields are null,
        // which the initData callbacks check.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        getActivity().unregisterReceiver(receiveBoradCast);
    }

    /**
     * Keeps only conversations that hold at least one message, keyed by their last message time,
     * and returns them newest first.
     */
    protected List<EMConversation> loadConversationList() {
        // get all conversations
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // The loop holds the map's own lock, so any other code that synchronizes on the same map
        // cannot change it during the loop.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        sortConversationByLastChatTime(sortList);
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    /**
     * sort conversations according time stamp of last message
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        // Sorts by descending time: compare on times 100 and 200 returns 1, which puts 200 first.
        // Equal times return 0 and keep their order, since Collections.sort is stable.
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                if (con1.first.equals(con2.first)) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 111 is the request code BaseFragment uses to open LoginActivity, so coming back from
        // login reloads the list.
        if (requestCode == 111) {
            initData();
        }
    }
}
