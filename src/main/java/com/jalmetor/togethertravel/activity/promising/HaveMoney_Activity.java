/*
 * Shows one money activity: a header with its image, title, text, prize and end state, above a
 * paged grid of works submitted to it, with two tabs and a like button on each row. The first
 * onResume calls setview, which wires the views and starts two parallel requests. initData fills
 * the header and records money and is_tag, while getData loads works for the current type and page
 * into list. Refresh, load-more, tab taps and a FABU event all change page or type, then call
 * getData again. Have_Adapter draws list and reads type and money, so both requests end by calling
 * notifyDataSetChanged.
 */
package com.jalmetor.togethertravel.activity.promising;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.GetHavemoneybean;
import com.jalmetor.togethertravel.entity.Havemoneylistbean;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.entity.MoneyLikeBean;
import com.jalmetor.togethertravel.photoview.PhotoViewActivity;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;
import com.jalmetor.togethertravel.view.CircleImageView;
import com.jalmetor.togethertravel.view.GridViewWithHeaderAndFooter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HaveMoney_Activity extends BaseActivity {
    private GridViewWithHeaderAndFooter listview;
    private ImageView back;
    /**
     * Starts false and becomes true only when a detail response arrives whose end text lacks 已结束.
     * Until then, tapping the join button shows the ended toast.
     */
    private boolean is_tag;
    private PtrClassicFrameLayout ptrFrame;
    private Have_Adapter adapter;
    RelativeLayout rl_btn;
    /**
     * Expand state of the header text: "1" shows tvText and "2" shows tv_textt. Both views receive
     * the same information text, and the toggle in mlistener flips between them.
     */
    private String push="1";
    private Context mContext;
    ImageView hImg;
    TextView hText;
    TextView hMoney;
    TextView hTime;
    TextView hPic;
    TextView hYh;
    TextView tvText;
    TextView tv_textt;
    ImageView imgPush;
    LinearLayout lyOne;
    LinearLayout lyTwo;
    View viewone;
    View viewtwo;
    TextView textOne;
    TextView textTwo;
    LinearLayout lyimg;
    LinearLayout lytime;
    LinearLayout lyyh;
    /**
     * Activity id from the intent extra "id". It is sent with both the detail and work-list
     * requests and is passed on to ReleaseHaveMoneyActivity.
     */
    private String id = "";
    /**
     * One-based page of the work list. Refresh, tab switch and FABU reset it to 1, and load-more
     * adds one. When a later page fails, the getData callbacks take the step back.
     */
    private int page = 1;
    /**
     * Tab selector sent with the list request: "100" for the ly_one tab and "200" for ly_two.
     * "100" also makes the adapter show rank badges and the prize on the first three rows.
     */
    private String type = "100";
    /**
     * Prize amount taken from the detail response. It stays empty until that response arrives, so
     * money rows drawn earlier show just "¥".
     */
    private String money="";

    /**
     * Rows behind the adapter. A page-1 response replaces the contents, and later pages are
     * appended in order.
     */
    private List<Havemoneylistbean.DataBean> list = new ArrayList<>();

    /**
     * Image URLs handed to PhotoViewActivity. Each successful detail response appends the header
     * image.
     */
    ArrayList<String> piclist = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.havemoney_activity);
        mContext=this;
        // Registers for MessageEvent posts. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * Makes the first onResume build the screen and start the requests. Later resumes, such as
     * returning from a detail screen, do not repeat this.
     */
    private boolean isFirst = true;
    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            setview();
            isFirst = false;
        }

    }

    /**
     * Builds the screen once. It finds the views, inflates the header with the grid as parent but
     * unattached, then adds it as the grid header and binds the header's child views. It routes
     * the header and button clicks to mlistener, installs the adapter, starts both requests and
     * sets up pull handling.
     */
    private void setview() {
        showLoading();
        listview = (GridViewWithHeaderAndFooter) findViewById(R.id.listview);
        ptrFrame = (PtrClassicFrameLayout) findViewById(R.id.ptr_frame);
        back = (ImageView) findViewById(R.id.back);
        rl_btn = (RelativeLayout) findViewById(R.id.rl_btn);
        View headview = LayoutInflater.from(mContext).inflate(R.layout.havemoneyheadview_item, listview,false);
        listview.addHeaderView(headview);
        hImg = (ImageView) headview.findViewById(R.id.h_img);
        hText = (TextView) headview.findViewById(R.id.h_text);
        hMoney = (TextView) headview.findViewById(R.id.h_money);
        hTime = (TextView) headview.findViewById(R.id.h_time);
        hPic = (TextView) headview.findViewById(R.id.h_pic);
        hYh = (TextView) headview.findViewById(R.id.h_yh);
        tvText= (TextView) headview.findViewById(R.id.tv_text);
        tv_textt= (TextView) headview.findViewById(R.id.tv_textt);
        imgPush= (ImageView) headview.findViewById(R.id.img_push);
        lyOne= (LinearLayout) headview.findViewById(R.id.ly_one);
        lyTwo= (LinearLayout) headview.findViewById(R.id.ly_two);
        viewone=  headview.findViewById(R.id.viewone);
        viewtwo=  headview.findViewById(R.id.viewtwo);
        textOne= (TextView) headview.findViewById(R.id.text_one);
        textTwo= (TextView) headview.findViewById(R.id.text_two);
        back.setOnClickListener(mlistener);
        imgPush.setOnClickListener(mlistener);
        lyOne.setOnClickListener(mlistener);
        lyTwo.setOnClickListener(mlistener);
        rl_btn.setOnClickListener(mlistener);
        hImg.setOnClickListener(mlistener);
        tvText.setOnClickListener(mlistener);
        tv_textt.setOnClickListener(mlistener);
        // Marks the first tab as selected, to match the starting type "100".
        textOne.setSelected(true);
        // The id is read here, before the requests that need it. If the extra is missing, id
        // becomes null and is sent as such.
        id = getIntent().getStringExtra("id");
        adapter = new Have_Adapter();
        listview.setAdapter(adapter);
        // The detail and work list requests run in parallel. Money rows may draw with an empty
        // amount until the detail arrives and redraws them.
        initData();
        getData();
        setload();
        setRefreshHeader(ptrFrame);
        Logger.d("" + Utils.getUserId(mContext));
        // Opens the work detail screen using the work id of the list row at the clicked position.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, HaveMoneyDetailActivity.class);
                intent.putExtra("id", list.get(position).getWork_id());
                startActivity(intent);
            }
        });


    }

    /**
     * Called on the main thread, so it can touch the views. A FABU event reloads page 1 of the
     * current tab, replacing the list. Other event values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == MessageEvent.FABU) {
            page = 1;
            getData();
        }
    }

    /**
     * Pull down sets page to 1 and reloads. Pull up moves to the next page before fetching.
     * Load-more is only offered while the last response held a full page, because getData switches
     * the frame mode.
     */
    private void setload() {
        ptrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                page++;
                getData();
            }
        });
    }

    /**
     * Fetches the activity detail once. A "1" result fills the header and sets money and is_tag,
     * then redraws the grid so the top rows pick up the prize. A "3" result opens showDialog, and
     * any other result shows the server message. A failure only shows a toast, so is_tag stays
     * false.
     */
    private void initData() {

        API.SERVICE.postv3_youqiantuDetail(id).enqueue(new Callback<GetHavemoneybean>() {
            @Override
            public void onResponse(Call<GetHavemoneybean> call, Response<GetHavemoneybean> response) {
                if (response.body() != null) {
                    if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else if (response.body().getResult().equals("1")) {

                        GetHavemoneybean.DataBean data = new GetHavemoneybean.DataBean();
                        data = response.body().getData();
                        Glide.with(mContext).load(data.getYouqiantu_image()).into(hImg);
                        // Appended on every successful response, so the viewer opens at index 0 on
                        // this image.
                        piclist.add(data.getYouqiantu_image());
                        hText.setText(data.getYouqiantu_title());
                        tvText.setText(data.getYouqiantu_infomation());
                        tv_textt.setText(data.getYouqiantu_infomation());
                        hMoney.setText("¥"+data.getMoney());
                        hTime.setText(data.getEnd_text());
                        if (data.getEnd_text().contains("已结束")) {
                            is_tag = false;
                        } else {
                            is_tag = true;
                        }
                        // The second tab label shows the total work count from the detail.
                        textTwo.setText("全部(" + data.getYouqiantu_work_count() + ")");
                        hPic.setText(data.getImage_num());
                        hYh.setText(data.getMember_num());
                        money=data.getMoney();
                        adapter.notifyDataSetChanged();

                    } else {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetHavemoneybean> call, Throwable t) {
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                Logger.d(t.getMessage());
            }
        });
    }


    /**
     * Requests one page of works for the current id, type and page, sending the user id and token,
     * with blank strings for the other parameters. The response is applied to list according to
     * the page that is current when it returns.
     */
    private void getData() {
        API.SERVICE.postv3_youqiantuWorkList(Utils.getUserId(mContext),
                Utils.getUserToken(mContext), id, type, "", "" + page,"").enqueue(new Callback<Havemoneylistbean>() {
            @Override
            public void onResponse(Call<Havemoneylistbean> call, Response<Havemoneylistbean> response) {
                // Loading and the pull indicator are dismissed before the result is checked, so a
                // dialog or toast path also hides them. A failed load-more gives its page back.
                dismissLoading();
                ptrFrame.refreshComplete();
                // For example, a load-more that moved page from 2 to 3 and got a non-"1" result or
                // an empty body sets page back to 2. The next pull then asks for page 3 again.
                // Page 1 is never decremented.
                if (page > 1 && (response.body() == null || !"1".equals(response.body().getResult()))) {
                    page--;
                }
                if (response.body() != null) {
                    if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else if (response.body().getResult().equals("1")) {
                        Logger.d(JSON.toJSON(response.body()));
                        if (page == 1) {
                            list.clear();
                            // Page 1 refills the list with the new data. Null data leaves it empty.
                            if (response.body().getData() != null) {
                                list.addAll(response.body().getData());
                            }
                        } else {
                            list.addAll(response.body().getData());
                        }

                        // Ten or more rows counts as a full page and turns on pull-up load-more
                        // (BOTH). For example, a page of 7 rows, or no data, leaves only pull-down
                        // refresh, which ends paging.
                        if (response.body().getData() != null && response.body().getData().size() >= 10) {
                            ptrFrame.setMode(PtrFrameLayout.Mode.BOTH);
                        } else {
                            ptrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Havemoneylistbean> call, Throwable t) {
                dismissLoading();
                ptrFrame.refreshComplete();
                // Same rollback as in onResponse: a failed load-more gives its page back so a
                // retry asks for the same page.
                if (page > 1) {
                    page--;
                }
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                Logger.d(t.getMessage());
            }
        });
    }

    //赞
    private void zanData(String id, final int pos) {
        API.SERVICE.postzan
                (Utils.getUserId(mContext), Utils.getUserToken(mContext), id).enqueue(new Callback<MoneyLikeBean>() {
            @Override
            public void onResponse(Call<MoneyLikeBean> call, Response<MoneyLikeBean> response) {
                dismissLoading();
                if (response.body() != null) {
                    if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else if (response.body().getResult().equals("1")) {
                        Logger.d(JSON.toJSON(response.body()));

                        list.get(pos).setIs_like(response.body().getData().getWork_status());
                        list.get(pos).setWork_likeNum(response.body().getData().getWork_countLike());
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<MoneyLikeBean> call, Throwable t) {
                dismissLoading();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                Logger.d(t.getMessage());
            }
        });
    }


    /**
     * Draws one grid cell per entry in list. getItem and getItemId both return the position
     * itself, not the row object.
     */
    class Have_Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Recycles cells: a row layout is inflated and bound to a new holder only when no view
            // is passed in. Otherwise the holder kept in the view's tag is reused.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.have_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The avatar and work thumbnail are loaded only when their URLs are non-empty. The
            // thumbnail check tests image_url, but the image loaded is thumb_image_url.
            if (list.get(position).getUser_image().length() > 0) {
                Glide.with(mContext).load(list.get(position).getUser_image()).into(holder.haveHead);
            }

            if (list.get(position).getWork_image().getImage_url().length() > 0) {
                Glide.with(mContext).load(list.get(position).getWork_image().getThumb_image_url()).into(holder.haveImg);
            }

            // Example: in tab "100", positions 0, 1 and 2 show the money row as "¥" plus money,
            // and position 3 onward hides it. In tab "200", every row hides it.
            if(type.equals("100")){
                if(position<3){
                    holder.rlMoney.setVisibility(View.VISIBLE);
                    holder.tvMoney.setText("¥"+money);
                }else{
                    holder.rlMoney.setVisibility(View.GONE);
                }
            }else{
                holder.rlMoney.setVisibility(View.GONE);
            }

            // An is_like of "100" shows the like icon unselected. Any other value shows it
            // selected.
            if (list.get(position).getIs_like().equals("100")) {
                holder.imgZan.setSelected(false);
            } else {
                holder.imgZan.setSelected(true);
            }
            holder.tvZan.setText(list.get(position).getWork_likeNum());
            holder.tvName.setText(list.get(position).getUser_nickname());
            // The listener is set again on every draw, so a recycled cell sends the work id and
            // position of the row it now shows.
            holder.lyZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    zanData(list.get(position).getWork_id(), position);

                }
            });

            // In tab "100", the first three positions get the one, two and three badges. Other
            // positions, and every row in tab "200", hide the badge with INVISIBLE, which keeps
            // its space in the layout.
            if(type.equals("100")){
                if(position==0){
                    holder.imgtop.setVisibility(View.VISIBLE);
                    holder.imgtop.setImageResource(R.drawable.one);
                }else if(position==1){
                    holder.imgtop.setVisibility(View.VISIBLE);
                    holder.imgtop.setImageResource(R.drawable.two);
                }else if(position==2){
                    holder.imgtop.setVisibility(View.VISIBLE);
                    holder.imgtop.setImageResource(R.drawable.three);
                }else{
                    holder.imgtop.setVisibility(View.INVISIBLE);
                }
            }else{
                holder.imgtop.setVisibility(View.INVISIBLE);
            }
            // A user_is_realname of "100" hides the level icon. Any other value shows it.
            if(list.get(position).getUser_is_realname().equals("100")){
                holder.img_level.setVisibility(View.GONE);
            }else{
                holder.img_level.setVisibility(View.VISIBLE);
            }


            return convertView;
        }


        /**
         * Holds one cell's views. The constructor binds them through ButterKnife, which fills
         * every annotated field from the row layout.
         */
        class ViewHolder {
            @Bind(R.id.have_img)
            ImageView haveImg;
            @Bind(R.id.img_level)
            ImageView img_level;
            @Bind(R.id.imgtop)
            ImageView imgtop;
            @Bind(R.id.img_zan)
            ImageView imgZan;
            @Bind(R.id.tv_zan)
            TextView tvZan;
            @Bind(R.id.ly_zan)
            LinearLayout lyZan;
            @Bind(R.id.rl_rl)
            RelativeLayout rlRl;
            @Bind(R.id.tv_money)
            TextView tvMoney;
            @Bind(R.id.rl_money)
            RelativeLayout rlMoney;
            @Bind(R.id.have_head)
            CircleImageView haveHead;
            @Bind(R.id.tv_name)
            TextView tvName;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * One click handler for the header, back and join views, which picks its action from the
     * clicked view's id. Ids with no case do nothing.
     */
    private View.OnClickListener mlistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    onBackPressed();
                    break;
                case R.id.rl_btn:
                    // Joining opens ReleaseHaveMoneyActivity with the activity id only while
                    // is_tag is true. Before the detail arrives, or once the activity has ended,
                    // it shows a toast.
                    if (is_tag) {
                        Intent intent = new Intent(mContext, ReleaseHaveMoneyActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                    } else {
                       showToast("活动已结束无法参加");
                    }
                    break;
                case R.id.h_img:
                    imgOnClick(hImg, piclist, 0);
                    break;
                case R.id.tv_text:
                case R.id.tv_textt:
                case R.id.img_push:
                    // Flips between the two text views and the arrow icon: "2" goes back to tvText
                    // with xiala and "1", and anything else goes to tv_textt with shangla and "2".
                    if(push.equals("2"))
                    {
                        tvText.setVisibility(View.VISIBLE);
                        tv_textt.setVisibility(View.GONE);
                        imgPush.setImageResource(R.drawable.xiala);
                        adapter.notifyDataSetChanged();
                        push="1";

                    }else{
                        tvText.setVisibility(View.GONE);
                        tv_textt.setVisibility(View.VISIBLE);
                        imgPush.setImageResource(R.drawable.shangla);
                        adapter.notifyDataSetChanged();
                        push="2";
                    }

                    break;

                // Switches to tab "100": it updates the selected label and underline, then reloads
                // from page 1 behind the loading indicator. The ly_two case does the same with
                // "200".
                case R.id.ly_one:
                    showLoading();
                    textOne.setSelected(true);
                    textTwo.setSelected(false);
                    viewone.setVisibility(View.VISIBLE);
                    viewtwo.setVisibility(View.INVISIBLE);
                    type="100";
                    page=1;
                    getData();


                    break;
                case R.id.ly_two:
                    showLoading();
                    textOne.setSelected(false);
                    textTwo.setSelected(true);
                    viewone.setVisibility(View.INVISIBLE);
                    viewtwo.setVisibility(View.VISIBLE);
                    type="200";
                    page=1;
                    getData();
                    break;

            }
        }
    };

    /**
     * Sets a click listener on the given image that opens PhotoViewActivity with the URL list and
     * starting index, then plays the slide transition. mContext is this activity, so the cast to
     * Activity holds.
     */
    private void imgOnClick(ImageView imageview, final ArrayList<String> piclist, final int current) {
        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                intent = new Intent(mContext, PhotoViewActivity.class);
                intent.putExtra("piclist", piclist);
                intent.putExtra("current", current);
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
            }
        });

    }

}
