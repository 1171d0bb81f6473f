/*
 * Shows the signed-in user's friend list from the server, sorted by the first pinyin letter of
 * each nickname, with sticky letter headers and a side index bar. initData sends an asynchronous
 * request. Its callback replaces the shared `list` field and calls initView, which sorts the list,
 * puts two placeholder rows in front and hands everything to the adapter. The adapter is built on
 * the first successful response and only refreshed after that. Requests are sent when the view is
 * created, on every resume, and when an activity returns with request code 111.
 */
package com.jalmetor.togethertravel.newfragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnora.android.lib.adapter.expand.StickyRecyclerHeadersDecoration;
import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.adapter.MyFriendAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.FriendBean;
import com.jalmetor.togethertravel.entity.FriendListBean;
import com.jalmetor.togethertravel.fragment.BaseFragment;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import telvinia.pinyin.CharacterParser;
import telvinia.pinyin.PinyinComparator;
import telvinia.widget.TouchableRecyclerView;
import telvinia.widget.ZSideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FriendFragment extends BaseFragment {
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding has to happen before initData, because the response callback checks
        // `recyclerview` to tell whether the view still exists.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.friend_fragment, null);
        ButterKnife.bind(this, view);
        initData();
        return view;

    }

    private boolean isFirst=true;
    @Override
    public void onResume() {

        super.onResume();
        // Runs on every return to the fragment, so changes made on other screens appear. Together
        // with onCreateView, a first show sends two requests.
        initData();

    }

    @Bind(R.id.recyclerview)
    TouchableRecyclerView recyclerview;

    @Bind(R.id.contact_dialog)
    TextView contactDialog;
    @Bind(R.id.contact_zsidebar)
    ZSideBar contactZsidebar;

    @Bind(R.id.framlayout)
    FrameLayout framlayout;

    @Bind(R.id.emptyview)
    LinearLayout emptyview;


    private CharacterParser characterParser;// 汉字转换成拼音的类
    private PinyinComparator pinyinComparator;// 根据拼音来排列列表里面的数据类
    private MyFriendAdapter adapter;
    /**
     * 重新定制的，把监听序号和悬停头部写在了一起
     */
    private void initView(){

        // These are created here, before seperatelist, which needs both of them.
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        contactZsidebar.setVisibility(View.VISIBLE);
        seperatelist();
        // These two placeholder entries, with ids "-1" and "-2", get their sort letter "%" set
        // directly. They are added only after seperatelist has sorted the list, so they stay at
        // the top. After the two add(0, …) calls, data1 is at index 0 and data2 at index 1.
        FriendBean data1=new FriendBean();
        data1.setUser_nickname("   ");
        data1.setUser_id("-1");
        data1.setSorletter("%");

        FriendBean data2=new FriendBean();
        data2.setUser_nickname("   ");
        data2.setUser_id("-2");
        data2.setSorletter("%");
        list.add(0,data2);
        list.add(0,data1);
        // The adapter, layout manager, header decoration and observer are set up once. Later
        // responses only pass the new list to the existing adapter.
        if(adapter==null){
            adapter = new MyFriendAdapter(this,getContext(), list);
            int orientation = LinearLayoutManager.VERTICAL; //设置为横或者竖
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), orientation, false);
            recyclerview.setLayoutManager(layoutManager);
            recyclerview.setAdapter(adapter);
            if (adapter.getItemCount()==0){
                framlayout.setVisibility(View.GONE);
            }
            final StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
            recyclerview.addItemDecoration(headersDecor);

            // Full data-set changes, such as the notifyDataSetChanged below, clear the cached
            // sticky headers so they match the new order.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headersDecor.invalidateHeaders();
                }
            });
        }
        else{
            adapter.refresh(list);
            adapter.notifyDataSetChanged();
        }
        // Called after every update so the index bar works on the current contents of the
        // recycler.
        contactZsidebar.setupWithRecycler(recyclerview);
    }

    List<FriendBean> list=new ArrayList<FriendBean>();

    /**
     * 负责把列表的数据重新排列一下，方便进行悬停头部和分类
     */
    private void seperatelist(){
        // Each entry gets a sort letter from the first letter of its nickname's pinyin. For
        // example, pinyin "zhang" gives "Z", and pinyin that starts with "3" gives "#" because it
        // fails the [A-Z] test.
        for (int i=0;i<list.size();i++){
            FriendBean data=list.get(i);
            String pinyin=characterParser.getSelling(data.getUser_nickname());

            // An empty pinyin string goes into the "#" group.
            String sortstring = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
            if (sortstring.matches("[A-Z]")) {
                list.get(i).setSorletter(sortstring.toUpperCase());
            } else {
                list.get(i).setSorletter("#");
            }
        }
        // 根据拼音来排列列表里面的数据
        Collections.sort(list,pinyinComparator);
    }

    public void initData(){
        API.SERVICE.getFriendList(Utils.getUserId(getActivity()),Utils.getUserToken(getActivity()),"1","")
                .enqueue(new Callback<FriendListBean>() {
                    @Override
                    public void onResponse(Call<FriendListBean> call, Response<FriendListBean> response) {
                        // A result other than "1", or an empty body, returns without a change, and
                        // the list on screen stays as it was.
                        if (response.body()==null||!response.body().getResult().equals("1")){
                            return;
                        }
                        // The response can arrive after onDestroyView has unbound the views.
                        if (recyclerview==null){
                            return;
                        }
                        // Only the member list of the first data element is used. It replaces the
                        // list reference, so the placeholders from the last run are dropped before
                        // initView adds them again.
                        list=response.body().getData().get(0).getMember_list();
                        initView();
                    }

                    @Override
                    public void onFailure(Call<FriendListBean> call, Throwable t) {
                        // On a network failure the loading indicator is closed and a readable
                        // error message is shown. The current list is left as it is.
                        dismissLoading();
                        showToast(RetroUtil.getErrorMsg(t.getMessage()));
                        Logger.d(t.getMessage());
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Any result for request code 111 triggers a new fetch, whatever resultCode
                    // is.
                    if (requestCode==111){
                        initData();
                    }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. A response that arrives after this is ignored.
        ButterKnife.unbind(this);
    }
}
