/*
 * Loads the user's trip notices once, when the view is built, and lists each notice's title,
 * content and time, with no row click or refresh. getData sends the user id and token. On success
 * the callback replaces the shared list, redraws NoticeAdapter and shows the empty view when no
 * notices came back.
 */
package com.jalmetor.togethertravel.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.SetoffnoticeBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 出行通知: the trip notices of the user's orders (last tab of MyOrderActivity).
 */
public class SetoffNoticeFragment extends BaseFragment {

    private View empty;
    private List<SetoffnoticeBean.DataBean> list = new ArrayList<>();
    /**
     * Reads list directly; its rows change only after getData calls notifyDataSetChanged.
     */
    private NoticeAdapter adapter = new NoticeAdapter();

    public static SetoffNoticeFragment newInstance() {
        return new SetoffNoticeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setoffnotice_fragment, container, false);
        empty = view.findViewById(R.id.empty);
        ((ListView) view.findViewById(R.id.listview)).setAdapter(adapter);
        // Runs on each view creation, so returning to this tab after its view was destroyed
        // fetches the notices again.
        getData();
        return view;
    }

    private void getData() {
        API.SERVICE.getSetoffNotice(Utils.getUserId(getActivity()), Utils.getUserToken(getActivity())).enqueue(new Callback<SetoffnoticeBean>() {
            @Override
            public void onResponse(Call<SetoffnoticeBean> call, Response<SetoffnoticeBean> response) {
                // Skips all view work if the fragment is no longer attached when the reply
                // arrives.
                if (getActivity() == null) {
                    return;
                }
                if (response.body() != null) {
                    // Result "1" fills the list, "3" calls the base class's showDialog, and other
                    // results toast the server's msg; a null body does nothing at all.
                    if (response.body().getResult().equals("1")) {
                        // Cleared first so a second load replaces the rows; null data leaves the
                        // list empty, and the empty view appears.
                        list.clear();
                        if (response.body().getData() != null) {
                            list.addAll(response.body().getData());
                        }
                        adapter.notifyDataSetChanged();
                        empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    } else if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<SetoffnoticeBean> call, Throwable t) {
                // On failure the list keeps its previous rows and only a toast is shown, guarded
                // like onResponse against a detached fragment.
                if (getActivity() != null) {
                    showToast(RetroUtil.getErrorMsg(t.getMessage()));
                }
            }
        });
    }

    class NoticeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public SetoffnoticeBean.DataBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when no recycled row is given; all three texts below are set every
            // time, so a reused row shows no stale notice.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.setoffnotice_item, parent, false);
            }
            SetoffnoticeBean.DataBean data = list.get(position);
            ((TextView) convertView.findViewById(R.id.title)).setText(data.getNotice_title());
            ((TextView) convertView.findViewById(R.id.content)).setText(data.getNotice_content());
            ((TextView) convertView.findViewById(R.id.date)).setText(data.getNotice_time());
            return convertView;
        }
    }
}
