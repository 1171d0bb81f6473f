/*
 * Shows a pull-to-refresh list of set-off entries for one city, fetched with the user's id and
 * token. onCreateView binds the views, stores the city id, installs the refresh handler and starts
 * the first load. Each pull runs the same load again. The reply replaces the list, swaps in a new
 * adapter, toggles the empty view, and sets a click listener that opens a detail screen. The list
 * field is shared between the load callback and that listener.
 */
package com.jalmetor.togethertravel.newfragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.setoffdetail.SetOffDetailActivity;
import com.jalmetor.togethertravel.adapter.SetoffAdapter;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.SetoffListBean;
import com.jalmetor.togethertravel.entity.YuebanBean;
import com.jalmetor.togethertravel.fragment.BaseFragment;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetOffFragment extends BaseFragment {

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;
    @Bind(R.id.emptyview)
    LinearLayout emptyview;
    List<SetoffListBean.DataBean> list = new ArrayList<>();
    private String setoffid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.setoff_fragment, null);
        ButterKnife.bind(this, view);
        // The city id is read only here, so each refresh reuses the value taken when the view was
        // created.
        setoffid = YuebanBean.cityId;
        initView();
        initData();
        return view;
    }

    private void initView() {
        ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The list view is checked instead of the supplied content view, so a pull starts
                // only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listview, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // initData shows the loading indicator again, and its callback ends the pull
                // animation.
                initData();
            }
        });
    }

    /**
     * 网络获取数据
     */
    private void initData() {
        showLoading();
        API.SERVICE.getSetoffList(Utils.getUserId(getActivity()), Utils.getUserToken(getActivity()), setoffid).enqueue(new Callback<SetoffListBean>() {
            @Override
            public void onResponse(Call<SetoffListBean> call, Response<SetoffListBean> response) {
                dismissLoading();
                // A reply can arrive after onDestroyView has cleared the bound views or after the
                // fragment has detached. Returning early keeps the code from touching null views.
                if (listview == null || getActivity() == null) {
                    return;
                }
                // The pull animation ends for every reply that gets this far, whatever its result
                // code.
                ptrFrame.refreshComplete();
                if (response.body() != null) {
                    // Result "3" shows a dialog and nothing else; the list is left as it was.
                    if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else if (response.body().getResult().equals("1")) {
                        if (response.body().getData().size() > 0) {
                            emptyview.setVisibility(View.GONE);
                        } else {
                            emptyview.setVisibility(View.VISIBLE);
                        }
                        // The field is replaced rather than filled, so clicks resolve positions
                        // against the newest data. For example, position 2 reads the third entry
                        // of the latest reply.
                        list = response.body().getData();
                        listview.setAdapter(new SetoffAdapter(getActivity(), list));
                        // A listener is set again on every successful load. It reads the field
                        // when the item is clicked, not when the listener is set.
                        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(getActivity(), SetOffDetailActivity.class);
                                intent.putExtra("id", list.get(position).getActivity_id());
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<SetoffListBean> call, Throwable t) {
                dismissLoading();
                // Unbinding clears ptrFrame together with the other views, so a null here means
                // the view is gone.
                if (ptrFrame == null) {
                    return;
                }
                ptrFrame.refreshComplete();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                Logger.d(t.getMessage());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the bound fields here is what the null checks in the network callbacks rely on.
        ButterKnife.unbind(this);
    }
}
