/*
 * Shows a two-column grid of products for one destination, fetched from getProductList.
 * newInstance stores setoffid, the destination bean and two counts in the fragment's arguments,
 * and onCreate reads them back. onCreateView builds the grid and sends the request. The reply
 * installs a new adapter, shows or hides the empty view and adds a header row, which the item
 * decoration leaves without spacing.
 */
package com.jalmetor.togethertravel.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.adapter.HomeNewAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.DestinationListBean;
import com.jalmetor.togethertravel.entity.ProductListBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CountryFragment extends BaseFragment {
    private View view;
    private HomeNewAdapter adapter;
    private int totalnum;
    private int setoffid;
    private int currentnum;

    private DestinationListBean.DataBean country;

    /**
     * Everything travels in the arguments Bundle, with the destination as a Serializable, so a
     * fragment recreated from its arguments gets the same values back.
     */
    public static CountryFragment newInstance(int setoffid, DestinationListBean.DataBean country, int totalnum, int currentnum) {

        Bundle args = new Bundle();
        args.putInt("setoffid", setoffid);
        args.putSerializable("country", country);
        args.putInt("totalnum", totalnum);
        args.putInt("currentnum", currentnum);
        CountryFragment fragment = new CountryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() holds these keys only when the fragment was made through newInstance.
        setoffid = getArguments().getInt("setoffid");
        country = (DestinationListBean.DataBean) getArguments().getSerializable("country");
        totalnum = getArguments().getInt("totalnum");
        currentnum = getArguments().getInt("currentnum");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.home_fragment, container, false);
        initView();
        initData();
        return view;
    }

    RecyclerView recyclerview;
    private LinearLayout emptyview;

    private void initView() {
        recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerview.addItemDecoration(new SpaceItemDecoration());
        emptyview = (LinearLayout) view.findViewById(R.id.emptyview);
    }

    /**
     * Offsets are in pixels. Position 0, the header, gets none. Each later item gets 10 below and
     * alternates between 30 on the left (1, 3, 5...) and 10 left with 30 right (2, 4...). For
     * example, position 4 gives (4 - 1) % 2 = 1, so left 10 and right 30.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildLayoutPosition(view) != 0) {
                outRect.bottom = 10;
                if ((parent.getChildLayoutPosition(view) - 1) % 2 == 0) {
                    outRect.left = 30;
                } else {
                    outRect.left = 10;
                    outRect.right = 30;
                }
            }
        }
    }

    private List<ProductListBean.ProductBean> productList = new ArrayList<>();

    private void initData() {
        emptyview.setVisibility(View.GONE);
        // Logs the request values in the order they are sent.
        Logger.d(Utils.getUserId(getActivity())+" "+country.getDestination_id()+" 1 "+setoffid);
        // setoffid goes out as a string, with "1" as the fourth argument.
        API.SERVICE.getProductList(Utils.getUserId(getActivity()),Utils.getUserToken(getActivity()),country.getDestination_id(),"1",""+setoffid).enqueue(new Callback<ProductListBean>() {
            @Override
            public void onResponse(Call<ProductListBean> call, Response<ProductListBean> response) {
                // A reply that arrives after the fragment has left its activity is dropped, since
                // the adapter and header both need getActivity().
                if (getActivity() == null) {
                    return;
                }
                if (response.body() != null && response.body().getResult().equals("1")) {
                    // The reply's list replaces productList outright. The adapter also gets the
                    // empty view, the destination and the counts.
                    productList = response.body().getData();
                    adapter=new HomeNewAdapter(getActivity(),productList,country,totalnum,currentnum,setoffid,emptyview);
                    recyclerview.setAdapter(adapter);
                    if(productList.size()>0){
                        emptyview.setVisibility(View.GONE);
                    }else{
                        emptyview.setVisibility(View.VISIBLE);
                    }
                    // The header is inflated against the grid without being attached, then set on
                    // the adapter once the adapter is in place.
                    View header = LayoutInflater.from(getActivity()).inflate(R.layout.home_new_header, recyclerview, false);
                    adapter.setHeaderView(header);
                }
            }

            @Override
            public void onFailure(Call<ProductListBean> call, Throwable t) {
                // On failure the loading dialog is closed and a message built from the error text
                // is shown.
                dismissLoading();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                Logger.d(t.getMessage());
            }
        });
    }
}
