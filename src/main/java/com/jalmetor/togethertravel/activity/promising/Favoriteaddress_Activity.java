/*
 * Lets the user sort a list of destinations into 'quguo' and 'want go' groups one card at a time,
 * by dragging the front card near either screen edge or pressing a button. initData fetches the
 * list, initImage fills the front card and a waiting card at the right edge, and
 * onWindowFocusChanged caches the geometry that the touch handler and slide threads rely on. Each
 * swipe records the front item's id, slides that card off screen on a MainImageThread and slides
 * the waiting card forward on a NextImageThread, which then inflates a new waiting card and calls
 * initImage again. Swiping the last item sends both id lists onward and closes this screen.
 */
package com.jalmetor.togethertravel.activity.promising;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mmin18.widget.RealtimeBlurView;
import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.ImageListBean;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Favoriteaddress_Activity extends BaseActivity {
	private Context mContext;
	@Bind(R.id.back)
	ImageView back;
	@Bind(R.id.img_back)
	ImageView imgBack;
	@Bind(R.id.quguo)
	TextView quguo;
	@Bind(R.id.want_go)
	TextView wantGo;
	@Bind(R.id.img_next)
	ImageView imgNext;
	@Bind(R.id.tv_next_name)
	TextView tvNextName;
	@Bind(R.id.tv_next_content)
	TextView tvNextContent;
	@Bind(R.id.card_next)
	RelativeLayout cardNext;
	@Bind(R.id.img_main1)
	ImageView imgMain1;
	@Bind(R.id.tv_main_name)
	TextView tvMainName;
	@Bind(R.id.tv_main_content)
	TextView tvMainContent;
	@Bind(R.id.card_main1)
	RelativeLayout cardMain1;
	@Bind(R.id.activity_main)
	RelativeLayout activityMain;
	@Bind(R.id.blurView)
	RealtimeBlurView blurView;
	@Bind(R.id.blutView)
	RealtimeBlurView blurNext;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favoriteaddress_activity);
		// Binding must follow setContentView, because the generated binder looks up every
		// annotated view and fails if one is missing.
		ButterKnife.bind(this);
		mContext=this;
		initData();
	}
	/**
	 * Card that the quguo and want-go buttons act on; set by initImage and again when
	 * NextImageThread promotes a waiting card.
	 */
	RelativeLayout moveView;
	int top;

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Sizes and positions are read here rather than in onCreate, because views have no
		// measured size before layout. This runs on every focus change, but the values are
		// cached only once, from the first measured layout.
		if(img_width!=0){
			return;
		}
		// All sizes are in pixels, and img_width doubles as the 'already measured' flag checked
		// above, so a front card measuring zero width would be read again on the next focus
		// change.
		img_height = cardMain1.getHeight();
		img_width = cardMain1.getWidth();
		img_height_next = cardNext.getHeight();
		img_width_next = cardNext.getWidth();
		img_x = cardMain1.getX();
		img_y = cardMain1.getY();
		WindowManager wm = this.getWindowManager();
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		w = outMetrics.widthPixels;
		h = outMetrics.heightPixels;
		// Parks the waiting card at nine tenths of the screen width so only its left part shows;
		// with integer division, w = 1080 gives 108 * 9 = 972.
		cardNext.setX(w/10*9);

		// Read back after setX so that each waiting card inflated later in NextImageThread can be
		// placed at the same spot.
		img_next_x = cardNext.getX();
		img_next_y = cardNext.getY();
		//获取状态栏高度
		Rect frame = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		top = frame.top;
	}

	private void initData() {
		showLoading();
		// Retrofit delivers this callback on the main thread, so the views are updated directly
		// here.
		API.SERVICE.getImageList().enqueue(new Callback<ImageListBean>() {
			@Override
			public void onResponse(Call<ImageListBean> call, Response<ImageListBean> response) {
				dismissLoading();
				// A null body only dismisses the loading indicator and leaves the screen without
				// cards.
				if(response.body()!=null){
					// Only a result of "1" counts as success; any other value shows the server's
					// message instead.
					if(response.body().getResult().equals("1")){
						imgList = response.body().getData();
						initImage(cardMain1,cardNext,imgMain1,imgNext,tvMainName,tvNextName,tvMainContent,tvNextContent,blurNext);
					}else{
						showToast(response.body().getMsg());
					}
				}
			}

			@Override
			public void onFailure(Call<ImageListBean> call, Throwable t) {
				dismissLoading();
				showToast(RetroUtil.getErrorMsg(t.getMessage()));
				Logger.d(t.getMessage());
			}
		});
	}


	/**
	 * Fills a front card (main) and a waiting card (next) from the first two list items, on first
	 * load and each time NextImageThread promotes the waiting card. With two or more items it also
	 * builds, without starting, the NextImageThread that will later slide next into place; with
	 * one item the waiting card is hidden and no thread is built, so goLeft and goRight take their
	 * finishing branch.
	 */
	private void initImage(RelativeLayout main, RelativeLayout next, ImageView main_img, ImageView next_img, TextView main_name
							,TextView next_name,TextView main_content,TextView sub_content,RealtimeBlurView sub_blur) {
		if(imgList.size()>1){
			cardNext.setVisibility(View.VISIBLE);
			cardMain1.setVisibility(View.VISIBLE);
			Picasso.with(mContext).load(imgList.get(0).getDes_image()).into(main_img);
			// The front item's image is also loaded into the full-screen backdrop imgBack.
			Picasso.with(mContext).load(imgList.get(0).getDes_image()).into(imgBack);
			Picasso.with(mContext).load(imgList.get(1).getDes_image()).into(next_img);
			main_name.setText(imgList.get(0).getDes_name());
			main_content.setText(imgList.get(0).getDes_introduce());
			next_name.setText(imgList.get(1).getDes_name());
			sub_content.setText(imgList.get(1).getDes_introduce());
			main.setOnTouchListener(onTouchListener);
			// A Thread can be started only once, so each call prepares a fresh one for the coming
			// swipe.
			thread = new NextImageThread(next,next_img,next_name,sub_content,sub_blur);
			moveView = main;
			quguo.setEnabled(true);
			wantGo.setEnabled(true);
		}else if(imgList.size()==1){
			Picasso.with(mContext).load(imgList.get(0).getDes_image()).into(main_img);
			Picasso.with(mContext).load(imgList.get(0).getDes_image()).into(imgBack);
			main_name.setText(imgList.get(0).getDes_name());
			main_content.setText(imgList.get(0).getDes_introduce());
			moveView = main;
			cardNext.setVisibility(View.GONE);
			cardMain1.setVisibility(View.VISIBLE);
			main.setOnTouchListener(onTouchListener);
		}else if(imgList.size()==0){
			cardNext.setVisibility(View.GONE);
			cardMain1.setVisibility(View.GONE);
		}
	}

	/**
	 * Where the waiting card is parked, cached in onWindowFocusChanged and reused for each newly
	 * inflated card.
	 */
	float img_next_x;
	float img_next_y;
	/**
	 * Number of waiting cards promoted so far; 0 means the card being promoted is the layout's own
	 * card_next, not an inflated wrapper.
	 */
	int index;
	/**
	 * Records the front item as 'quguo' and starts both slides. The id is read from index 0 before
	 * NextImageThread removes that item, so this order matters. Card and buttons stay disabled
	 * until initImage or NextImageThread enable them again, which blocks a second swipe while
	 * cards are moving.
	 */
	private void goLeft(RelativeLayout img){
		img.setEnabled(false);
		quguo.setEnabled(false);
		wantGo.setEnabled(false);
		arrayQuGuo.put(imgList.get(0).getDes_id());
		MainImageThread thread1 = new MainImageThread(true,img);
		thread1.start();
		// With one item left there is no waiting card, so both id lists are passed on as JSON
		// array strings and this screen closes while the last card is still sliding out.
		if(imgList.size()>1){
			thread.start();
		}else{
			Intent intent = new Intent(Favoriteaddress_Activity.this, UserSelectDestinationActivity.class);
			intent.putExtra("want",arrayWant.toString());
			intent.putExtra("quGuo",arrayQuGuo.toString());
			startActivity(intent);
			onBackPressed();
		}
	}
	/**
	 * Mirror of goLeft that records the front item in arrayWant and slides the card off to the
	 * right.
	 */
	private void goRight(RelativeLayout img){
		img.setEnabled(false);
		quguo.setEnabled(false);
		wantGo.setEnabled(false);
		arrayWant.put(imgList.get(0).getDes_id());
		MainImageThread thread1 = new MainImageThread(false,img);
		thread1.start();
		if(imgList.size()>1){
			thread.start();
		}else{
			Intent intent = new Intent(Favoriteaddress_Activity.this, UserSelectDestinationActivity.class);
			intent.putExtra("want",arrayWant.toString());
			intent.putExtra("quGuo",arrayQuGuo.toString());
			startActivity(intent);
			onBackPressed();
		}
	}

	/**
	 * Converts dp to pixels rounding to nearest: 250 dp at density 3.0 gives 750.5, cast down to
	 * 750.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}




	/**
	 * Raw pointer position and the view's position at ACTION_DOWN, used to move the card by the
	 * finger's offset.
	 */
	float x,y;
	float viewX,viewY;
	/**
	 * Screen size, front and waiting card sizes and the front card's position, all in pixels and
	 * cached once in onWindowFocusChanged.
	 */
	int w,h;
	int img_width,img_height;
	int img_width_next,img_height_next;
	float img_x,img_y;
	/**
	 * Pixels moved per animation step; each step also sleeps PX / 2 = 10 ms, about 2000 px per
	 * second.
	 */
	final int PX = 20;
	/**
	 * Slides a swiped card off screen from a background thread, posting each 20 px move to the UI
	 * thread, then removes the card from the root layout. With w = 1080 and a card at x = 100
	 * moving left, it takes about (100 + 1080) / 20 = 59 steps, roughly 0.6 s.
	 */
	class MainImageThread extends Thread{
		boolean isLeft;
		RelativeLayout img;
		public MainImageThread(boolean isLeft,RelativeLayout img){
			this.isLeft = isLeft;
			this.img = img;
		}
		@Override
		public void run() {
			super.run();
			if(isLeft){
				// Stops once the card's left edge is a full screen width off to the left, which
				// puts the whole card out of view.
				while(img.getX()>-w){
					try {
						Thread.sleep(PX/2);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					Favoriteaddress_Activity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							img.setX(img.getX() - PX);
						}
					});
				}
			}else{
				while(img.getX()<w){
					try {
						Thread.sleep(PX/2);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					Favoriteaddress_Activity.this.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							img.setX(img.getX() + PX);
						}
					});
				}
			}

			Favoriteaddress_Activity.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activityMain.removeView(img);
				}
			});

		}
	}

	/**
	 * Ids of the items sorted into each group, in swipe order, sent on as strings when the list
	 * runs out.
	 */
	JSONArray arrayQuGuo = new JSONArray();
	JSONArray arrayWant = new JSONArray();
	/**
	 * Items not yet swiped; index 0 belongs to the current front card.
	 */
	List<ImageListBean.DataBean> imgList = new ArrayList<>();

	/**
	 * Slides the waiting card left toward the front position, then on the UI thread turns it into
	 * the front card: drops the swiped item from imgList, resizes the card to 250 x 320 dp, hides
	 * its blur overlay and moves it to the cached front position.
	 */
	class NextImageThread extends Thread{
		RelativeLayout img;
		ImageView imageView;
		TextView name;
		TextView content;
		RealtimeBlurView blur;
		public NextImageThread(RelativeLayout img,ImageView imageView,TextView name,TextView content,RealtimeBlurView blur){
			this.img = img;
			this.imageView = imageView;
			this.name = name;
			this.content = content;
			this.blur = blur;
		}
		@Override
		public void run() {
			super.run();
			// Target x centres the narrower waiting card on the front card: img_x = 80, img_width
			// = 900 and img_width_next = 700 give 80 + 100 = 180, the difference being divided as
			// an int.
			float endX = img_x+(img_width-img_width_next)/2;
			while (img.getX()>endX){
				try {
					Thread.sleep(PX/2);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Favoriteaddress_Activity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						img.setX(img.getX()-PX);
					}
				});
			}
			Favoriteaddress_Activity.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					imgList.remove(0);
					// The first promoted card is card_next itself; later ones are inflated
					// wrappers whose inner R.id.card carries the size.
					if(index==0){
						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img.getLayoutParams();
						params.width = dip2px(mContext,250);
						params.height = dip2px(mContext,320);
						img.setLayoutParams(params);
					}else{
						RelativeLayout card = (RelativeLayout) img.findViewById(R.id.card);
						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) card.getLayoutParams();
						params.width = dip2px(mContext,250);
						params.height = dip2px(mContext,320);
						card.setLayoutParams(params);
					}
					content.setMaxLines(4);
					blur.setVisibility(View.GONE);
					index++;
					Logger.d(img_x+"  "+img_y);
					// Snaps to the front card's exact position, which differs from the centred
					// endX the slide stopped at.
					img.setX(img_x);
					img.setY(img_y);
					// With two or more items left a new waiting card is inflated; inside this
					// block img names the new ImageView, so the promoted card is reached through
					// NextImageThread.this.img.
					if(imgList.size()>1){

						RelativeLayout r = (RelativeLayout) getLayoutInflater().inflate(R.layout.layout,null);
						RelativeLayout rr  = (RelativeLayout) r.findViewById(R.id.card);
						ImageView img = (ImageView) r.findViewById(R.id.img);
						TextView tv = (TextView) r.findViewById(R.id.name);
						TextView tvv = (TextView) r.findViewById(R.id.content);
						RealtimeBlurView blur = (RealtimeBlurView) r.findViewById(R.id.blut);
						// Inserted at child index 5 of the root layout, which fixes its drawing
						// order among the root's children.
						activityMain.addView(r,5);
						Log.d("x,y",img_next_x+"  "+img_next_y);
						Log.d("w,h",w+"   "+h);
						r.setX(img_next_x);
						r.setY(img_next_y);
						// Reuses initImage with the promoted card as main and the new card as
						// next, which also enables the buttons again and builds the
						// NextImageThread for the next swipe.
						initImage(NextImageThread.this.img,r,imageView,img,name,tv,content,tvv,blur);
					}else{
						// Exactly one item remains here, since this thread is started only when
						// two or more were left; the promoted card becomes draggable with no
						// waiting card behind it, so the next swipe finishes the screen.
						Picasso.with(mContext).load(imgList.get(0).getDes_image()).into(imgBack);
						if(imgList.size()>0){
							NextImageThread.this.img.setOnTouchListener(onTouchListener);
							moveView = NextImageThread.this.img;
							quguo.setEnabled(true);
							wantGo.setEnabled(true);
						}
					}
				}
			});
		}
	}
	/**
	 * Drag handler for the front card; it returns true so the card keeps receiving the gesture,
	 * including its MOVE and UP events.
	 */
	View.OnTouchListener onTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()){
				case MotionEvent.ACTION_DOWN:
					x = event.getRawX();
					y = event.getRawY();
					viewX = v.getX();
					viewY = v.getY();
					break;
				case MotionEvent.ACTION_UP:
					quguo.setScaleX(1f);
					quguo.setScaleY(1f);
					wantGo.setScaleX(1f);
					wantGo.setScaleY(1f);
					// Decides by the card's centre: with w = 1080, a centre at or left of 270
					// swipes left, at or right of 810 swipes right, and anything between snaps
					// back to the front position.
					if((v.getX()+img_width/2)<=w/4){
						goLeft((RelativeLayout) v);
					}else if((v.getX()+img_width/2)>=w/4*3){
						goRight((RelativeLayout) v);
					}else{
						v.setX(img_x);
						v.setY(img_y);
					}
					break;
				case MotionEvent.ACTION_MOVE:
					// The card follows the finger by its offset since ACTION_DOWN, so the card
					// does not jump its origin to the finger.
					v.setX(viewX+(event.getRawX()-x));
					// Scales the button on the finger's side by up to 1.5: with w = 1080, a finger
					// at x = 270 gives sr = 270, sr1 = 0.25 and a quguo scale of 1.25, while x =
					// 810 gives sr1 = -0.25 and scales wantGo to 1.25. The other button keeps its
					// last scale until ACTION_UP resets both.
					float sr = w/2-event.getRawX();
					float sr1 = 0.5f*sr/(w/2);
					if(sr>0){
						quguo.setScaleX(sr1+1f);
						quguo.setScaleY(sr1+1f);
					}else if(sr<0){
						wantGo.setScaleX(-sr1+1f);
						wantGo.setScaleY(-sr1+1f);
					}
					v.setY(viewY+(event.getRawY()-y));
					break;
			}
			return true;
		}
	};
	NextImageThread thread;
	/**
	 * The two choice buttons do nothing once imgList is empty and are disabled while a swipe
	 * animates; they act on moveView, the current front card.
	 */
	@OnClick({R.id.back,R.id.quguo,R.id.want_go})
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.back:
				onBackPressed();
				break;
			case R.id.quguo:
				if(imgList.size()>0){
					quguo.setEnabled(false);
					wantGo.setEnabled(false);
					goLeft(moveView);
				}
				break;
			case R.id.want_go:
				if(imgList.size()>0){
					quguo.setEnabled(false);
					wantGo.setEnabled(false);
					goRight(moveView);
				}
				break;
		}
	}
}
