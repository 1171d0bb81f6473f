/*
 * Paged list of 有钱兔 works with pull-to-refresh and load-more. onCreate fixes whose works to show,
 * wires row taps, the long-press delete (own works only) and the PtrFrame handler, then shows
 * loading and fetches page 1. getData asks for ten works of the current page for peopleId. A
 * refresh resets the shared page counter to 1, so the response replaces the list; the counter
 * advances only when a page brings items. delete removes one work on the server and, on success,
 * drops that same object from the list.
 */
package com.jalmetor.togethertravel.activity.promising;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.BaseBean;
import com.jalmetor.togethertravel.entity.Havemoneylistbean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A user's 有钱兔 works. "type" "1" (mine tab) lists the user's own works, which a long press
 * deletes; "type" "2" (a profile) lists the works of the user "id". A row opens the work.
 */
public class MyHaveMoney_Activity extends BaseActivity {

    /**
     * Both getData callbacks call refreshComplete on it, so the pull header or load-more footer
     * always stops spinning.
     */
    private PtrClassicFrameLayout ptrFrame;
    private View empty;
    private List<Havemoneylistbean.DataBean> list = new ArrayList<>();
    private WorkAdapter adapter = new WorkAdapter();
    /**
     * True only for type "1". A missing or different type is treated as another user's list, and
     * that list gets no delete.
     */
    private boolean own;
    /**
     * Whose works are requested. For another user it is the "id" extra and is sent as is, even
     * when it is absent.
     */
    private String peopleId;
    /**
     * Next page to request, starting at 1. After two full pages it is 3.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myhavemoney_activity);
        own = "1".equals(getIntent().getStringExtra("type"));
        peopleId = own ? Utils.getUserId(this) : getIntent().getStringExtra("id");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        empty = findViewById(R.id.empty);
        ptrFrame = (PtrClassicFrameLayout) findViewById(R.id.ptr_frame);
        ListView listview = (ListView) findViewById(R.id.listview);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyHaveMoney_Activity.this, HaveMoneyDetailActivity.class);
                // No header views are added, so the click position indexes list directly.
                intent.putExtra("id", list.get(position).getWork_id());
                startActivity(intent);
                overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);
            }
        });
        if (own) {
            listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                    new AlertDialog.Builder(MyHaveMoney_Activity.this)
                            .setMessage("确定删除该作品吗？")
                            .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The work is looked up by the position of the long press when
                                    // delete is confirmed.
                                    delete(list.get(position));
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                    // Returning true consumes the long press, so no item click follows it.
                    return true;
                }
            });
        }
        ptrFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting before the request makes the response clear the list. Until that
                // response arrives, the old rows stay visible.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                getData();
            }
        });
        setRefreshHeader(ptrFrame);
        // The centered loading indicator is shown only for the first load; later loads rely on the
        // pull header and footer.
        showLoading();
        getData();
    }

    private void getData() {
        // Type "200" is the plain (unranked) work list, as in HaveMoney_Activity.
        API.SERVICE.postv3_youqiantuWorkList(Utils.getUserId(this), Utils.getUserToken(this), "", "200", "10", "" + page, peopleId).enqueue(new Callback<Havemoneylistbean>() {
            @Override
            public void onResponse(Call<Havemoneylistbean> call, Response<Havemoneylistbean> response) {
                dismissLoading();
                ptrFrame.refreshComplete();
                if (response.body() != null) {
                    if (response.body().getResult().equals("1")) {
                        List<Havemoneylistbean.DataBean> data = response.body().getData();
                        // A page-1 response always starts a new list, even if it brings no items.
                        if (page == 1) {
                            list.clear();
                        }
                        if (data != null && data.size() > 0) {
                            list.addAll(data);
                            // An empty page leaves page unchanged, so a later load-more asks for
                            // the same page again.
                            page++;
                        }
                        // Load-more is enabled only after a full page. For example, 10 items
                        // switch to BOTH, while 7 items or null switch to refresh-only.
                        ptrFrame.setMode(data != null && data.size() >= 10 ? PtrFrameLayout.Mode.BOTH : PtrFrameLayout.Mode.REFRESH);
                        adapter.notifyDataSetChanged();
                        // Visible only when no works are left after this response.
                        empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    } else if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Havemoneylistbean> call, Throwable t) {
                dismissLoading();
                ptrFrame.refreshComplete();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }

    private void delete(final Havemoneylistbean.DataBean work) {
        showLoading();
        // The work id alone identifies the work to delete, along with the user's id and token.
        API.SERVICE.getv3_workDelete(Utils.getUserId(this), Utils.getUserToken(this), work.getWork_id()).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissLoading();
                if (response.body() != null) {
                    if (response.body().getResult().equals("1")) {
                        showToast("删除成功");
                        // List.remove(Object) drops the element equal to work rather than an
                        // index, so rows that moved in the meantime do not shift the target.
                        list.remove(work);
                        adapter.notifyDataSetChanged();
                        // Deleting the last remaining work brings back the empty view.
                        empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                    } else if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else {
                        showToast(response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissLoading();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
            }
        });
    }

    class WorkAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Havemoneylistbean.DataBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused; new ones are inflated without being attached.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.myhavemoney_item, parent, false);
            }
            Havemoneylistbean.DataBean data = list.get(position);
            ImageView image = (ImageView) convertView.findViewById(R.id.image);
            // A null image or empty thumb url clears the ImageView, so a recycled row does not
            // keep the previous work's picture.
            if (data.getWork_image() != null && !TextUtils.isEmpty(data.getWork_image().getThumb_image_url())) {
                Picasso.with(MyHaveMoney_Activity.this).load(data.getWork_image().getThumb_image_url()).into(image);
            } else {
                image.setImageDrawable(null);
            }
            ((TextView) convertView.findViewById(R.id.name)).setText(data.getUser_nickname());
            ((TextView) convertView.findViewById(R.id.likenum)).setText("赞 " + data.getWork_likeNum());
            return convertView;
        }
    }
}
