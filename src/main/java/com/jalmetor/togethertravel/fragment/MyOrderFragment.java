/*
 * Shows one order list, page by page, filtered by the type argument, with pull-to-refresh and
 * pull-up load-more through a PtrClassicFrameLayout. page holds the next page to request. Refresh
 * and the PAYDONE event reset it to 1; getData's callback clears the list on page 1, appends
 * non-empty pages and advances page. An empty page switches the frame to refresh-only, so no
 * further load-more is tried until a refresh brings data again. The fragment registers with
 * EventBus when its view is built and unregisters in onDestroyView.
 */
package com.jalmetor.togethertravel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.mine.ProductDetailActivity;
import com.jalmetor.togethertravel.adapter.MyOrderAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.entity.OrderListBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One order tab of MyOrderActivity: type 1 all, 2 unpaid, 3 done, page by page. A row opens the
 * order in ProductDetailActivity; a payment (PAYDONE) reloads the list.
 */
public class MyOrderFragment extends BaseFragment {

    /**
     * Filter sent to the server as text; it is read from the arguments in onCreateView, so the
     * fragment has to be created through newInstance.
     */
    private int type;
    /**
     * Next page to request, starting at 1; it only grows after a non-empty page arrives.
     */
    private int page = 1;
    private PtrClassicFrameLayout ptrFrame;
    private View empty;
    private List<OrderListBean.DataBean> list = new ArrayList<>();
    private MyOrderAdapter adapter;

    public static MyOrderFragment newInstance(int type) {
        MyOrderFragment f = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        type = getArguments().getInt("type");
        View view = inflater.inflate(R.layout.myorder_fragment, container, false);
        empty = view.findViewById(R.id.empty);
        ptrFrame = (PtrClassicFrameLayout) view.findViewById(R.id.ptr_frame);
        ListView listview = (ListView) view.findViewById(R.id.listview);
        adapter = new MyOrderAdapter(getActivity(), list);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OrderListBean.DataBean data = adapter.getItem(position);
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                intent.putExtra("orderid", data.getOrder_id());
                intent.putExtra("type", data.getProduct_type());
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
            }
        });
        ptrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Reset before getData so the reply is handled as page 1 and the old rows are
                // cleared.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Uses page as last advanced: after pages 1 and 2 have arrived, page is 3, so this
                // asks for page 3.
                getData();
            }
        });
        setRefreshHeader(ptrFrame);
        // Registered here and unregistered in onDestroyView, so each view creation is paired with
        // exactly one registration.
        EventBus.getDefault().register(this);
        page = 1;
        getData();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == MessageEvent.PAYDONE) {
            page = 1;
            getData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void getData() {
        // type and page go out as decimal text, e.g. type 2 and page 1 are sent as "2" and "1".
        API.SERVICE.getOrderList(Utils.getUserId(getActivity()), Utils.getUserToken(getActivity()), "" + type, "" + page).enqueue(new Callback<OrderListBean>() {
            @Override
            public void onResponse(Call<OrderListBean> call, Response<OrderListBean> response) {
                if (getActivity() == null) {
                    return;
                }
                // Stops the refresh or load-more indicator before the body is checked, so it ends
                // even on a null body or an error result.
                ptrFrame.refreshComplete();
                if (response.body() != null) {
                    if (response.body().getResult().equals("1")) {
                        List<OrderListBean.DataBean> data = response.body().getData();
                        // Checked before page++ below, so only a page-1 reply clears the old rows.
                        if (page == 1) {
                            list.clear();
                        }
                        if (data != null && data.size() > 0) {
                            page++;
                            adapter.addList(data);
                            ptrFrame.setMode(PtrFrameLayout.Mode.BOTH);
                        } else {
                            adapter.notifyDataSetChanged();
                            ptrFrame.setMode(PtrFrameLayout.Mode.REFRESH);
                        }
                        empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    } else if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<OrderListBean> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                ptrFrame.refreshComplete();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }
}
