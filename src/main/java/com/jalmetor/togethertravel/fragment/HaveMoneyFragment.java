/*
 * Shows a paged list of items fetched from the server, with pull to refresh, and opens a detail
 * screen when a row is tapped. onCreateView builds the list and its adapter, requests page 1 and
 * installs the pull handler. Pulling down resets the page to 1, pulling up advances it, and both
 * go through initData. The reply either replaces the shared list (page 1) or appends to it, and it
 * decides whether loading more is offered. The page field is shared by the handler and the
 * callbacks, so it is stepped back when a later page does not arrive.
 */
package com.jalmetor.togethertravel.fragment;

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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.promising.HaveMoney_Activity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.Havemoneybean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.squareup.picasso.Picasso;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HaveMoneyFragment extends BaseFragment {

    private Context mContext;
    private PtrClassicFrameLayout ptrFrame;
    private ListView listview;
    /**
     * Both the adapter and the click handler read this field. It is replaced on page 1, so they
     * always use the field rather than a saved reference.
     */
    private List<Havemoneybean.DataBean> list = new ArrayList<>();
    private HaveMoneyAdapter haveadapter;
    /**
     * The 1-based page number sent with each request. The rollbacks below never take it under 1.
     */
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.havemoney_fragment, null);

        mContext = getActivity();
        listview = (ListView) view.findViewById(R.id.listview);
        ptrFrame = (PtrClassicFrameLayout) view.findViewById(R.id.ptr_frame);
        haveadapter = new HaveMoneyAdapter();
        listview.setAdapter(haveadapter);
        // The first request is sent before the pull handler is installed. Its callback only needs
        // ptrFrame and the adapter, and both are assigned above.
        initData();
        setload();
        setRefreshHeader(ptrFrame);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, HaveMoney_Activity.class);
                // The tapped position indexes list directly, because the adapter's rows are the
                // list entries in the same order.
                intent.putExtra("id", list.get(position).getYouqiantu_id());
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
            }
        });
        return view;

    }

    private void setload() {
        ptrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes the reply replace the list instead of being appended to it.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The page counter is advanced before the request and is rolled back when the
                // request fails.
                page++;
                initData();
            }
        });
    }

    private void initData() {
        // Only the page number changes between calls; it goes as text, so page 3 is sent as "3".
        API.SERVICE.postyouqiantuList("", "", page + "", "")
                .enqueue(new Callback<Havemoneybean>() {
                    @Override
                    public void onResponse(Call<Havemoneybean> call, Response<Havemoneybean> response) {
                        ptrFrame.refreshComplete();
                        // Example: a pull-up moves the page from 1 to 2. If the reply has no body
                        // or a result other than "1", the page goes back to 1, so the next pull
                        // asks for page 2 again.
                        if (page > 1 && (response.body() == null || !"1".equals(response.body().getResult()))) {
                            page--;
                        }
                        if (response.body() != null) {
                            if (response.body().getResult().equals("3")) {
                                showDialog();
                            } else if (response.body().getResult().equals("1")) {

                                // The old list object is emptied, and then the field is pointed at
                                // the reply's list.
                                if (page == 1) {
                                    list.clear();
                                    // If the server omits data, an empty list is used instead.
                                    list = response.body().getData() != null ? response.body().getData() : new ArrayList<Havemoneybean.DataBean>();
                                } else if (response.body().getData() != null) {
                                    list.addAll(response.body().getData());
                                }

                                // Ten or more items enable pull-up loading; fewer items, or no
                                // data at all, leave only pull-down refresh. For example, 10 rows
                                // give BOTH and 7 give REFRESH.
                                if (response.body().getData() != null && response.body().getData().size() >= 10) {
                                    ptrFrame.setMode(PtrFrameLayout.Mode.BOTH);

                                } else {
                                    ptrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
                                }
                                // The adapter reads the list field on every call, so after this it
                                // redraws from whichever list object the field now holds.
                                haveadapter.notifyDataSetChanged();

                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<Havemoneybean> call, Throwable t) {
                        ptrFrame.refreshComplete();
                        // A failure on page 1 leaves it at 1. Later pages step back so that the
                        // same page is asked for again.
                        if (page > 1) {
                            page--;
                        }
                        showToast(RetroUtil.getErrorMsg(t.getMessage()));
                        Logger.d(t.getMessage());

                    }
                });

    }


    /**
     * Holds no data of its own. The count and the rows come from the enclosing fragment's list
     * field each time.
     */
    class HaveMoneyAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the entry. The row data is read with
            // list.get(position) instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Row views are reused. A new view and holder are created only when no recycled view
            // is supplied, and the holder is stored in the view's tag for later calls.
            if (convertView == null) {
                convertView = getLayoutInflater(getArguments()).inflate(R.layout.havemoney_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Picasso ties the request to this ImageView, so on a recycled row the new load takes
            // the place of the earlier one.
            Picasso.with(mContext).load(list.get(position).getYouqiantu_image())
                    .into(holder.hImg);
            holder.hText.setText(list.get(position).getYouqiantu_title());
            // The amount is prefixed with a yuan sign; for example, 199 is shown as ¥199.
            holder.hMoney.setText("¥" + list.get(position).getMoney());
            holder.hPic.setText(list.get(position).getImage_num());
            holder.hYh.setText(list.get(position).getMember_num());
            holder.hTime.setText(list.get(position).getEnd_text());
            Logger.d(list.get(position).getYouqiantu_id());
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.h_img)
            ImageView hImg;
            @Bind(R.id.h_text)
            TextView hText;
            @Bind(R.id.h_money)
            TextView hMoney;
            @Bind(R.id.h_yh)
            TextView hYh;
            @Bind(R.id.lyyh)
            LinearLayout lyyh;
            @Bind(R.id.h_pic)
            TextView hPic;
            @Bind(R.id.lyimg)
            LinearLayout lyimg;
            @Bind(R.id.h_time)
            TextView hTime;
            @Bind(R.id.lytime)
            LinearLayout lytime;

            /**
             * Binding here fills every field at once, so a holder is complete as soon as it is
             * constructed.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


}
