/*
 * Loads the signed-in user's comments once, when the view is built, and lists each comment's text
 * and time; tapping a row opens the travel post that was commented on. getData sends the user id
 * and token. Its callback refills the shared list, tells CommentAdapter to redraw, and shows the
 * empty view when nothing came back. The adapter reads that same list directly, so it is the only
 * store the two share.
 */
package com.jalmetor.togethertravel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.travelcircle.TravelCricleDetailActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.MyCommentListBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的评论: the user's comments on travel-circle posts (tab of MineTravelCricleActivity); a row
 * opens the post.
 */
public class MyCommentFragment extends BaseFragment {

    /**
     * Placeholder for an empty list; it is assigned in onCreateView before getData runs, so the
     * callback can reach it.
     */
    private View empty;
    /**
     * Backing data for CommentAdapter; it is only replaced wholesale on a successful reply, never
     * appended to.
     */
    private List<MyCommentListBean.DataBean> list = new ArrayList<>();
    private CommentAdapter adapter = new CommentAdapter();

    public static MyCommentFragment newInstance() {
        return new MyCommentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mycomment_fragment, container, false);
        empty = view.findViewById(R.id.empty);
        ListView listview = (ListView) view.findViewById(R.id.listview);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), TravelCricleDetailActivity.class);
                // Passes the tapped row's travel id under the extra key travelid, taken from the
                // adapter's item at that position.
                intent.putExtra("travelid", adapter.getItem(position).getTravel_id());
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
            }
        });
        getData();
        return view;
    }

    private void getData() {
        API.SERVICE.getMyCommentList(Utils.getUserId(getActivity()), Utils.getUserToken(getActivity())).enqueue(new Callback<MyCommentListBean>() {
            @Override
            public void onResponse(Call<MyCommentListBean> call, Response<MyCommentListBean> response) {
                // The reply may arrive after the fragment has left its activity; returning here
                // avoids touching views or getActivity() when there is no host.
                if (getActivity() == null) {
                    return;
                }
                if (response.body() != null) {
                    // Result "1" fills the list, "3" goes to the base class's showDialog, and any
                    // other value shows the server's msg as a toast; a null body does nothing.
                    if (response.body().getResult().equals("1")) {
                        // Clearing before adding means a repeated call replaces rows rather than
                        // duplicating them; a null data field leaves the list empty, so the empty
                        // view shows.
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
            public void onFailure(Call<MyCommentListBean> call, Throwable t) {
                // On a network or conversion failure only a toast is shown, and the current rows
                // stay as they were.
                if (getActivity() != null) {
                    showToast(RetroUtil.getErrorMsg(t.getMessage()));
                }
            }
        });
    }

    class CommentAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public MyCommentListBean.DataBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused: a recycled view keeps its layout, and only the two texts below are
            // rewritten.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.mycomment_item, parent, false);
            }
            MyCommentListBean.DataBean data = list.get(position);
            ((TextView) convertView.findViewById(R.id.content)).setText(data.getComment_content());
            ((TextView) convertView.findViewById(R.id.date)).setText(data.getComment_time());
            return convertView;
        }
    }
}
