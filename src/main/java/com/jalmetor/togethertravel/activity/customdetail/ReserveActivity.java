/*
 * Lets the user pick a departure day from a six-week price calendar for one of three consecutive
 * months, along with adult and child counts, then passes the choice on for confirmation. onCreate
 * reads a ConfirmProductBean from the intent and prepares the grid. getMonthData fetches one
 * month's day-and-price list from the server, paints the 42 cells and tags each painted cell with
 * its position. onClick turns a tapped tag into the selected index; on next it writes price,
 * counts, date and total into the bean and starts ConfirmProductActivity. The four parallel view
 * lists, datelist and index share one grid position, so cell i, datelist entry i and tag "i" name
 * the same day.
 */
package com.jalmetor.togethertravel.activity.customdetail;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseAppCompatActivity;
import com.jalmetor.togethertravel.api.API;
import com.jalmetor.togethertravel.entity.ConfirmProductBean;
import com.jalmetor.togethertravel.entity.DateListBean;
import com.jalmetor.togethertravel.entity.MessageEvent;
import com.jalmetor.togethertravel.util.RetroUtil;
import com.jalmetor.togethertravel.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReserveActivity extends BaseAppCompatActivity {
    /**
     * Product bean received under the "cdata" extra. Its product id is sent with the price
     * request, and next fills in the chosen date, counts and prices before passing this same
     * object on.
     */
    ConfirmProductBean cdata;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.month1)
    TextView month1;
    @Bind(R.id.month2)
    TextView month2;
    @Bind(R.id.month3)
    TextView month3;
    @Bind(R.id.ll0)
    LinearLayout ll0;
    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.ll2)
    LinearLayout ll2;
    @Bind(R.id.ll3)
    LinearLayout ll3;
    @Bind(R.id.ll4)
    LinearLayout ll4;
    @Bind(R.id.ll5)
    LinearLayout ll5;
    /**
     * The 42 cells of a six-row, seven-column grid, numbered in reading order. initView puts dateN
     * at list index N-1, and the _date, _money_icon and _money groups below use the same
     * numbering.
     */
    @Bind(R.id.date1)
    RelativeLayout date1;
    @Bind(R.id.date2)
    RelativeLayout date2;
    @Bind(R.id.date3)
    RelativeLayout date3;
    @Bind(R.id.date4)
    RelativeLayout date4;
    @Bind(R.id.date5)
    RelativeLayout date5;
    @Bind(R.id.date6)
    RelativeLayout date6;
    @Bind(R.id.date7)
    RelativeLayout date7;
    @Bind(R.id.date8)
    RelativeLayout date8;
    @Bind(R.id.date9)
    RelativeLayout date9;
    @Bind(R.id.date10)
    RelativeLayout date10;
    @Bind(R.id.date11)
    RelativeLayout date11;
    @Bind(R.id.date12)
    RelativeLayout date12;
    @Bind(R.id.date13)
    RelativeLayout date13;
    @Bind(R.id.date14)
    RelativeLayout date14;
    @Bind(R.id.date15)
    RelativeLayout date15;
    @Bind(R.id.date16)
    RelativeLayout date16;
    @Bind(R.id.date17)
    RelativeLayout date17;
    @Bind(R.id.date18)
    RelativeLayout date18;
    @Bind(R.id.date19)
    RelativeLayout date19;
    @Bind(R.id.date20)
    RelativeLayout date20;
    @Bind(R.id.date21)
    RelativeLayout date21;
    @Bind(R.id.date22)
    RelativeLayout date22;
    @Bind(R.id.date23)
    RelativeLayout date23;
    @Bind(R.id.date24)
    RelativeLayout date24;
    @Bind(R.id.date25)
    RelativeLayout date25;
    @Bind(R.id.date26)
    RelativeLayout date26;
    @Bind(R.id.date27)
    RelativeLayout date27;
    @Bind(R.id.date28)
    RelativeLayout date28;
    @Bind(R.id.date29)
    RelativeLayout date29;
    @Bind(R.id.date30)
    RelativeLayout date30;
    @Bind(R.id.date31)
    RelativeLayout date31;
    @Bind(R.id.date32)
    RelativeLayout date32;
    @Bind(R.id.date33)
    RelativeLayout date33;
    @Bind(R.id.date34)
    RelativeLayout date34;
    @Bind(R.id.date35)
    RelativeLayout date35;
    @Bind(R.id.date36)
    RelativeLayout date36;
    @Bind(R.id.date37)
    RelativeLayout date37;
    @Bind(R.id.date38)
    RelativeLayout date38;
    @Bind(R.id.date39)
    RelativeLayout date39;
    @Bind(R.id.date40)
    RelativeLayout date40;
    @Bind(R.id.date41)
    RelativeLayout date41;
    @Bind(R.id.date42)
    RelativeLayout date42;
    @Bind(R.id.date1_date)
    TextView date1Date;
    @Bind(R.id.date2_date)
    TextView date2Date;
    @Bind(R.id.date3_date)
    TextView date3Date;
    @Bind(R.id.date4_date)
    TextView date4Date;
    @Bind(R.id.date5_date)
    TextView date5Date;
    @Bind(R.id.date6_date)
    TextView date6Date;
    @Bind(R.id.date7_date)
    TextView date7Date;
    @Bind(R.id.date8_date)
    TextView date8Date;
    @Bind(R.id.date9_date)
    TextView date9Date;
    @Bind(R.id.date10_date)
    TextView date10Date;
    @Bind(R.id.date11_date)
    TextView date11Date;
    @Bind(R.id.date12_date)
    TextView date12Date;
    @Bind(R.id.date13_date)
    TextView date13Date;
    @Bind(R.id.date14_date)
    TextView date14Date;
    @Bind(R.id.date15_date)
    TextView date15Date;
    @Bind(R.id.date16_date)
    TextView date16Date;
    @Bind(R.id.date17_date)
    TextView date17Date;
    @Bind(R.id.date18_date)
    TextView date18Date;
    @Bind(R.id.date19_date)
    TextView date19Date;
    @Bind(R.id.date20_date)
    TextView date20Date;
    @Bind(R.id.date21_date)
    TextView date21Date;
    @Bind(R.id.date22_date)
    TextView date22Date;
    @Bind(R.id.date23_date)
    TextView date23Date;
    @Bind(R.id.date24_date)
    TextView date24Date;
    @Bind(R.id.date25_date)
    TextView date25Date;
    @Bind(R.id.date26_date)
    TextView date26Date;
    @Bind(R.id.date27_date)
    TextView date27Date;
    @Bind(R.id.date28_date)
    TextView date28Date;
    @Bind(R.id.date29_date)
    TextView date29Date;
    @Bind(R.id.date30_date)
    TextView date30Date;
    @Bind(R.id.date31_date)
    TextView date31Date;
    @Bind(R.id.date32_date)
    TextView date32Date;
    @Bind(R.id.date33_date)
    TextView date33Date;
    @Bind(R.id.date34_date)
    TextView date34Date;
    @Bind(R.id.date35_date)
    TextView date35Date;
    @Bind(R.id.date36_date)
    TextView date36Date;
    @Bind(R.id.date37_date)
    TextView date37Date;
    @Bind(R.id.date38_date)
    TextView date38Date;
    @Bind(R.id.date39_date)
    TextView date39Date;
    @Bind(R.id.date40_date)
    TextView date40Date;
    @Bind(R.id.date41_date)
    TextView date41Date;
    @Bind(R.id.date42_date)
    TextView date42Date;
    @Bind(R.id.date1_money_icon)
    TextView date1MoneyIcon;
    @Bind(R.id.date2_money_icon)
    TextView date2MoneyIcon;
    @Bind(R.id.date3_money_icon)
    TextView date3MoneyIcon;
    @Bind(R.id.date4_money_icon)
    TextView date4MoneyIcon;
    @Bind(R.id.date5_money_icon)
    TextView date5MoneyIcon;
    @Bind(R.id.date6_money_icon)
    TextView date6MoneyIcon;
    @Bind(R.id.date7_money_icon)
    TextView date7MoneyIcon;
    @Bind(R.id.date8_money_icon)
    TextView date8MoneyIcon;
    @Bind(R.id.date9_money_icon)
    TextView date9MoneyIcon;
    @Bind(R.id.date10_money_icon)
    TextView date10MoneyIcon;
    @Bind(R.id.date11_money_icon)
    TextView date11MoneyIcon;
    @Bind(R.id.date12_money_icon)
    TextView date12MoneyIcon;
    @Bind(R.id.date13_money_icon)
    TextView date13MoneyIcon;
    @Bind(R.id.date14_money_icon)
    TextView date14MoneyIcon;
    @Bind(R.id.date15_money_icon)
    TextView date15MoneyIcon;
    @Bind(R.id.date16_money_icon)
    TextView date16MoneyIcon;
    @Bind(R.id.date17_money_icon)
    TextView date17MoneyIcon;
    @Bind(R.id.date18_money_icon)
    TextView date18MoneyIcon;
    @Bind(R.id.date19_money_icon)
    TextView date19MoneyIcon;
    @Bind(R.id.date20_money_icon)
    TextView date20MoneyIcon;
    @Bind(R.id.date21_money_icon)
    TextView date21MoneyIcon;
    @Bind(R.id.date22_money_icon)
    TextView date22MoneyIcon;
    @Bind(R.id.date23_money_icon)
    TextView date23MoneyIcon;
    @Bind(R.id.date24_money_icon)
    TextView date24MoneyIcon;
    @Bind(R.id.date25_money_icon)
    TextView date25MoneyIcon;
    @Bind(R.id.date26_money_icon)
    TextView date26MoneyIcon;
    @Bind(R.id.date27_money_icon)
    TextView date27MoneyIcon;
    @Bind(R.id.date28_money_icon)
    TextView date28MoneyIcon;
    @Bind(R.id.date29_money_icon)
    TextView date29MoneyIcon;
    @Bind(R.id.date30_money_icon)
    TextView date30MoneyIcon;
    @Bind(R.id.date31_money_icon)
    TextView date31MoneyIcon;
    @Bind(R.id.date32_money_icon)
    TextView date32MoneyIcon;
    @Bind(R.id.date33_money_icon)
    TextView date33MoneyIcon;
    @Bind(R.id.date34_money_icon)
    TextView date34MoneyIcon;
    @Bind(R.id.date35_money_icon)
    TextView date35MoneyIcon;
    @Bind(R.id.date36_money_icon)
    TextView date36MoneyIcon;
    @Bind(R.id.date37_money_icon)
    TextView date37MoneyIcon;
    @Bind(R.id.date38_money_icon)
    TextView date38MoneyIcon;
    @Bind(R.id.date39_money_icon)
    TextView date39MoneyIcon;
    @Bind(R.id.date40_money_icon)
    TextView date40MoneyIcon;
    @Bind(R.id.date41_money_icon)
    TextView date41MoneyIcon;
    @Bind(R.id.date42_money_icon)
    TextView date42MoneyIcon;
    @Bind(R.id.date1_money)
    TextView date1Money;
    @Bind(R.id.date2_money)
    TextView date2Money;
    @Bind(R.id.date3_money)
    TextView date3Money;
    @Bind(R.id.date4_money)
    TextView date4Money;
    @Bind(R.id.date5_money)
    TextView date5Money;
    @Bind(R.id.date6_money)
    TextView date6Money;
    @Bind(R.id.date7_money)
    TextView date7Money;
    @Bind(R.id.date8_money)
    TextView date8Money;
    @Bind(R.id.date9_money)
    TextView date9Money;
    @Bind(R.id.date10_money)
    TextView date10Money;
    @Bind(R.id.date11_money)
    TextView date11Money;
    @Bind(R.id.date12_money)
    TextView date12Money;
    @Bind(R.id.date13_money)
    TextView date13Money;
    @Bind(R.id.date14_money)
    TextView date14Money;
    @Bind(R.id.date15_money)
    TextView date15Money;
    @Bind(R.id.date16_money)
    TextView date16Money;
    @Bind(R.id.date17_money)
    TextView date17Money;
    @Bind(R.id.date18_money)
    TextView date18Money;
    @Bind(R.id.date19_money)
    TextView date19Money;
    @Bind(R.id.date20_money)
    TextView date20Money;
    @Bind(R.id.date21_money)
    TextView date21Money;
    @Bind(R.id.date22_money)
    TextView date22Money;
    @Bind(R.id.date23_money)
    TextView date23Money;
    @Bind(R.id.date24_money)
    TextView date24Money;
    @Bind(R.id.date25_money)
    TextView date25Money;
    @Bind(R.id.date26_money)
    TextView date26Money;
    @Bind(R.id.date27_money)
    TextView date27Money;
    @Bind(R.id.date28_money)
    TextView date28Money;
    @Bind(R.id.date29_money)
    TextView date29Money;
    @Bind(R.id.date30_money)
    TextView date30Money;
    @Bind(R.id.date31_money)
    TextView date31Money;
    @Bind(R.id.date32_money)
    TextView date32Money;
    @Bind(R.id.date33_money)
    TextView date33Money;
    @Bind(R.id.date34_money)
    TextView date34Money;
    @Bind(R.id.date35_money)
    TextView date35Money;
    @Bind(R.id.date36_money)
    TextView date36Money;
    @Bind(R.id.date37_money)
    TextView date37Money;
    @Bind(R.id.date38_money)
    TextView date38Money;
    @Bind(R.id.date39_money)
    TextView date39Money;
    @Bind(R.id.date40_money)
    TextView date40Money;
    @Bind(R.id.date41_money)
    TextView date41Money;
    @Bind(R.id.date42_money)
    TextView date42Money;

    /**
     * Decrement and increment buttons with the counters they drive. onClick keeps adults at 1 or
     * more and childs at 0 or more.
     */
    @Bind(R.id.adultlow)
    ImageView adultlow;
    @Bind(R.id.adultnum)
    TextView adultnum;
    @Bind(R.id.adultup)
    ImageView adultup;
    @Bind(R.id.childlow)
    ImageView childlow;
    @Bind(R.id.childnum)
    TextView childnum;
    @Bind(R.id.childup)
    ImageView childup;
    @Bind(R.id.next)
    TextView next;

    /**
     * Four parallel lists with one entry per grid cell, filled by initView in the same order.
     * getMonthData and onClick index all four with one position, so their order must stay
     * identical.
     */
    List<RelativeLayout> daterllist = new ArrayList<>();
    List<TextView> datetvlist = new ArrayList<>();
    List<TextView> priceiconlist = new ArrayList<>();
    List<TextView> pricetvlist = new ArrayList<>();

    /**
     * selectedyear starts at currentyear and moves to nextyear only when a tab lying past the year
     * end is tapped. next uses it to build the departure date.
     */
    int selectedyear;
    int currentyear;
    int nextyear;

    /**
     * currentmonth, nextmonth and lastmonth are the three tabs as month numbers 1 to 12.
     * selectedmonth is the month last requested by getMonthData.
     */
    int currentmonth;
    int nextmonth;
    int selectedmonth;
    int lastmonth;

    /**
     * Today's day of month as a plain number, used to find today's cell and gray out the days
     * before it.
     */
    int currentday;

    /**
     * Grid position of the selected cell, or -1 while nothing has been picked. getMonthData resets
     * it on every load, and next refuses to go on while it is -1.
     */
    private int index;

    /**
     * Traveller counts shown in adultnum and childnum. The starting values match the texts that
     * initView writes.
     */
    private int adults=1;
    private int childs=0;

    /**
     * Views of the currently highlighted cell, null until the first date tap. onClick and
     * getMonthData use them to undo that highlight before another is drawn or a new month is
     * shown.
     */
    private RelativeLayout lastDaterl;
    private TextView lastDatetv;
    private TextView lastMoneyIcon;
    private TextView lastMoneytv;

    /**
     * Day entries of the displayed month as returned by the server, one per grid cell. The list is
     * replaced on each successful load.
     */
    private List<DateListBean.DateBean> datelist = new ArrayList<>();

    /**
     * Registers with EventBus before initView, so a PAYDONE event sent from then on closes the
     * screen. The intent must carry the bean, because initView leads straight into getMonthData,
     * which reads its product id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reserve_activity);
        // bind must come after setContentView, since it looks up the @Bind ids in the inflated
        // layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        cdata= (ConfirmProductBean) getIntent().getSerializableExtra("cdata");

        EventBus.getDefault().register(this);

        initView();
    }

    /**
     * Closes this screen when payment completes elsewhere. Delivery is on the main thread, and any
     * other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if(event==MessageEvent.PAYDONE){
            finish();
        }
    }

    /**
     * Unregisters, matching the register call in onCreate, so events stop reaching a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fills the four cell lists, works out today's date and the three month tabs, selects the
     * first tab and loads the current month.
     */
    private void initView() {
        adultnum.setText("1");
        childnum.setText("0");
        // Order matters: list index i must be grid cell i, because tags and datelist positions use
        // the same number.
        daterllist.add(date1);
        daterllist.add(date2);
        daterllist.add(date3);
        daterllist.add(date4);
        daterllist.add(date5);
        daterllist.add(date6);
        daterllist.add(date7);
        daterllist.add(date8);
        daterllist.add(date9);
        daterllist.add(date10);
        daterllist.add(date11);
        daterllist.add(date12);
        daterllist.add(date13);
        daterllist.add(date14);
        daterllist.add(date15);
        daterllist.add(date16);
        daterllist.add(date17);
        daterllist.add(date18);
        daterllist.add(date19);
        daterllist.add(date20);
        daterllist.add(date21);
        daterllist.add(date22);
        daterllist.add(date23);
        daterllist.add(date24);
        daterllist.add(date25);
        daterllist.add(date26);
        daterllist.add(date27);
        daterllist.add(date28);
        daterllist.add(date29);
        daterllist.add(date30);
        daterllist.add(date31);
        daterllist.add(date32);
        daterllist.add(date33);
        daterllist.add(date34);
        daterllist.add(date35);
        daterllist.add(date36);
        daterllist.add(date37);
        daterllist.add(date38);
        daterllist.add(date39);
        daterllist.add(date40);
        daterllist.add(date41);
        daterllist.add(date42);

        datetvlist.add(date1Date);
        datetvlist.add(date2Date);
        datetvlist.add(date3Date);
        datetvlist.add(date4Date);
        datetvlist.add(date5Date);
        datetvlist.add(date6Date);
        datetvlist.add(date7Date);
        datetvlist.add(date8Date);
        datetvlist.add(date9Date);
        datetvlist.add(date10Date);
        datetvlist.add(date11Date);
        datetvlist.add(date12Date);
        datetvlist.add(date13Date);
        datetvlist.add(date14Date);
        datetvlist.add(date15Date);
        datetvlist.add(date16Date);
        datetvlist.add(date17Date);
        datetvlist.add(date18Date);
        datetvlist.add(date19Date);
        datetvlist.add(date20Date);
        datetvlist.add(date21Date);
        datetvlist.add(date22Date);
        datetvlist.add(date23Date);
        datetvlist.add(date24Date);
        datetvlist.add(date25Date);
        datetvlist.add(date26Date);
        datetvlist.add(date27Date);
        datetvlist.add(date28Date);
        datetvlist.add(date29Date);
        datetvlist.add(date30Date);
        datetvlist.add(date31Date);
        datetvlist.add(date32Date);
        datetvlist.add(date33Date);
        datetvlist.add(date34Date);
        datetvlist.add(date35Date);
        datetvlist.add(date36Date);
        datetvlist.add(date37Date);
        datetvlist.add(date38Date);
        datetvlist.add(date39Date);
        datetvlist.add(date40Date);
        datetvlist.add(date41Date);
        datetvlist.add(date42Date);

        priceiconlist.add(date1MoneyIcon);
        priceiconlist.add(date2MoneyIcon);
        priceiconlist.add(date3MoneyIcon);
        priceiconlist.add(date4MoneyIcon);
        priceiconlist.add(date5MoneyIcon);
        priceiconlist.add(date6MoneyIcon);
        priceiconlist.add(date7MoneyIcon);
        priceiconlist.add(date8MoneyIcon);
        priceiconlist.add(date9MoneyIcon);
        priceiconlist.add(date10MoneyIcon);
        priceiconlist.add(date11MoneyIcon);
        priceiconlist.add(date12MoneyIcon);
        priceiconlist.add(date13MoneyIcon);
        priceiconlist.add(date14MoneyIcon);
        priceiconlist.add(date15MoneyIcon);
        priceiconlist.add(date16MoneyIcon);
        priceiconlist.add(date17MoneyIcon);
        priceiconlist.add(date18MoneyIcon);
        priceiconlist.add(date19MoneyIcon);
        priceiconlist.add(date20MoneyIcon);
        priceiconlist.add(date21MoneyIcon);
        priceiconlist.add(date22MoneyIcon);
        priceiconlist.add(date23MoneyIcon);
        priceiconlist.add(date24MoneyIcon);
        priceiconlist.add(date25MoneyIcon);
        priceiconlist.add(date26MoneyIcon);
        priceiconlist.add(date27MoneyIcon);
        priceiconlist.add(date28MoneyIcon);
        priceiconlist.add(date29MoneyIcon);
        priceiconlist.add(date30MoneyIcon);
        priceiconlist.add(date31MoneyIcon);
        priceiconlist.add(date32MoneyIcon);
        priceiconlist.add(date33MoneyIcon);
        priceiconlist.add(date34MoneyIcon);
        priceiconlist.add(date35MoneyIcon);
        priceiconlist.add(date36MoneyIcon);
        priceiconlist.add(date37MoneyIcon);
        priceiconlist.add(date38MoneyIcon);
        priceiconlist.add(date39MoneyIcon);
        priceiconlist.add(date40MoneyIcon);
        priceiconlist.add(date41MoneyIcon);
        priceiconlist.add(date42MoneyIcon);

        pricetvlist.add(date1Money);
        pricetvlist.add(date2Money);
        pricetvlist.add(date3Money);
        pricetvlist.add(date4Money);
        pricetvlist.add(date5Money);
        pricetvlist.add(date6Money);
        pricetvlist.add(date7Money);
        pricetvlist.add(date8Money);
        pricetvlist.add(date9Money);
        pricetvlist.add(date10Money);
        pricetvlist.add(date11Money);
        pricetvlist.add(date12Money);
        pricetvlist.add(date13Money);
        pricetvlist.add(date14Money);
        pricetvlist.add(date15Money);
        pricetvlist.add(date16Money);
        pricetvlist.add(date17Money);
        pricetvlist.add(date18Money);
        pricetvlist.add(date19Money);
        pricetvlist.add(date20Money);
        pricetvlist.add(date21Money);
        pricetvlist.add(date22Money);
        pricetvlist.add(date23Money);
        pricetvlist.add(date24Money);
        pricetvlist.add(date25Money);
        pricetvlist.add(date26Money);
        pricetvlist.add(date27Money);
        pricetvlist.add(date28Money);
        pricetvlist.add(date29Money);
        pricetvlist.add(date30Money);
        pricetvlist.add(date31Money);
        pricetvlist.add(date32Money);
        pricetvlist.add(date33Money);
        pricetvlist.add(date34Money);
        pricetvlist.add(date35Money);
        pricetvlist.add(date36Money);
        pricetvlist.add(date37Money);
        pricetvlist.add(date38Money);
        pricetvlist.add(date39Money);
        pricetvlist.add(date40Money);
        pricetvlist.add(date41Money);
        pricetvlist.add(date42Money);



        // The pattern gives the month without a leading zero and the day with two digits. For
        // example, the ninth of March formats as year-3-09, and parseInt turns "09" into 9, so
        // currentday holds a plain number.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-dd");
        Date curDate = new Date(System.currentTimeMillis());
        String[] temp = formatter.format(curDate).split("-");
        currentyear = Integer.parseInt(temp[0]);
        currentmonth = Integer.parseInt(temp[1]);
        currentday = Integer.parseInt(temp[2]);


        // nextyear matters only when the second or third tab falls in the following calendar year.
        nextyear = currentyear + 1;
        selectedyear = currentyear;

        // Wraps the next two months across the year end: a current month of 10 gives 11 and 12, 11
        // gives 12 and 1, and 12 gives 1 and 2. Without the two special cases the tabs would read
        // 12 and 13, or 13 and 14.
        if (currentmonth == 11) {
            nextmonth = 12;
            lastmonth = 1;
        } else if (currentmonth == 12) {
            nextmonth = 1;
            lastmonth = 2;
        } else {
            nextmonth = currentmonth + 1;
            lastmonth = currentmonth + 2;
        }

        month1.setText(currentmonth + "月");
        month2.setText(nextmonth + "月");
        month3.setText(lastmonth + "月");

        // The first tab starts selected to match the month loaded next, and selectedyear already
        // equals currentyear.
        month1.setSelected(true);
        getMonthData("" + currentmonth);

    }

    /**
     * Fetches the day-and-price list for one month and repaints the whole grid from it. month is a
     * plain number such as "3" and must parse as an int. index goes back to -1 before the request,
     * so a position picked in the previously shown month can't be sent against the new list.
     */
    private void getMonthData(final String month) {
        selectedmonth = Integer.parseInt(month);
        index = -1;

        Logger.d(Utils.getUserId(this)+" "+cdata.getProductid()+" "+month+" "+"1");

        // Arguments: user id and token from Utils, the bean's product id, the month number and a
        // fixed "1".
        Call<DateListBean> call = API.SERVICE.getCustomDatePriceList(Utils.getUserId(this), Utils.getUserToken(this), cdata.getProductid(), month, "1");
        call.enqueue(new Callback<DateListBean>() {
            @Override
            public void onResponse(Call<DateListBean> call, Response<DateListBean> response) {
                // A response for a month other than the one requested last is dropped.
                if (!month.equals(selectedmonth + "")) {
                    return;
                }
                // A null body paints nothing and leaves the previous grid on screen. Result "3"
                // shows a dialog, result "1" repaints, and any other result does nothing.
                if (response.body() != null) {
                    if (response.body().getResult().equals("3")) {
                        showDialog();
                    } else if (response.body().getResult().equals("1")) {
                        // The painting below needs at least 42 entries, one per grid cell and in
                        // the same order as the view lists. It reads entry 0 first and then
                        // positions 0 through 41, so a shorter list makes get throw.
                        datelist = response.body().getData();
                        Resources resource = getBaseContext().getResources();
                        // Day-text selectors: red for the first and last grid columns, black for
                        // other priced days. Both change the text color when the view is set
                        // selected.
                        ColorStateList cslred = resource.getColorStateList(R.color.text_selector_red);
                        ColorStateList cslblack = resource.getColorStateList(R.color.text_selector_white_black);
                        resource.getColorStateList(R.color.text_selector_white);

                        // Stays 0 when today's day number isn't found. In that case no cell counts
                        // as lying before today.
                        int currentdayindex=0;
                        // Day number of the top-left cell. For example, it is 28 when the grid
                        // opens on the previous month's 28th, and 1 when it opens on this month's
                        // first.
                        int firstday=Integer.parseInt(datelist.get(0).getDay());
                        for (int i=0;i<datelist.size();i++) {
                            DateListBean.DateBean data = datelist.get(i);
                            // When the grid starts inside this month, the first matching day
                            // number is taken. Otherwise the first match after the previous
                            // month's leading cells is taken, so that neither a leading cell from
                            // the previous month nor a trailing one from the next month wins.
                            if(firstday<=20){
                                if (data.getDay().equals(currentday+"")) {
                                    currentdayindex=i;
                                    break;
                                }
                            }else{
                                // For example, today is the 29th and the grid opens on the
                                // previous month's 27th, 28th and 29th. Position 2 holds 29 but is
                                // passed over, being under 8 with a day of 20 or more, so this
                                // month's 29th further down is taken.
                                if (data.getDay().equals(currentday+"") && !(i<8 && Integer.parseInt(data.getDay())>=20)) {
                                    currentdayindex=i;
                                    break;
                                }
                            }
                        }

                        // Paints each cell in turn. Cells that reach a continue keep any tag an
                        // earlier load gave them, but they are set unclickable.
                        for (int i = 0; i < 42; i++) {
                            RelativeLayout daterl = daterllist.get(i);
                            TextView datetv = datetvlist.get(i);
                            TextView priceicon = priceiconlist.get(i);
                            TextView pricetv = pricetvlist.get(i);

                            DateListBean.DateBean data = datelist.get(i);
                            int day=Integer.parseInt(data.getDay());
                            datetv.setText(day+"");
                            // In the current month, cells before today's cell are grayed and
                            // unclickable but still show a non-zero price. Trailing next-month
                            // cells are grayed with no price. Every other cell falls through to
                            // the shared painting below.
                            if (month.equals(currentmonth + "")) {
                                if (i<currentdayindex) {
                                    Logger.d(i+"  "+currentdayindex);
                                    daterl.setClickable(false);
                                    datetv.setClickable(false);
                                    priceicon.setClickable(false);
                                    pricetv.setClickable(false);
                                    datetv.setTextColor(Color.GRAY);
                                    // Only the exact texts "0" and "0.0" hide the price views; any
                                    // other text is shown as it arrives.
                                    if (data.getAdult_price().equals("0") || data.getAdult_price().equals("0.0")) {
                                        priceicon.setVisibility(View.INVISIBLE);
                                        pricetv.setVisibility(View.INVISIBLE);
                                        continue;
                                    } else {
                                        priceicon.setVisibility(View.VISIBLE);
                                        pricetv.setVisibility(View.VISIBLE);
                                        pricetv.setText(data.getAdult_price());
                                        continue;
                                    }
                                }else if(i>28&&day<=14){
                                    Logger.d(" <= 14 "+i+"  "+currentdayindex);
                                    daterl.setClickable(false);
                                    datetv.setClickable(false);
                                    priceicon.setClickable(false);
                                    pricetv.setClickable(false);
                                    datetv.setTextColor(Color.GRAY);
                                    priceicon.setVisibility(View.INVISIBLE);
                                    pricetv.setVisibility(View.INVISIBLE);
                                    continue;
                                }

                            } else {
                                // Showing another month drops the old highlight. lastDaterl and
                                // its companions keep pointing at the same views, so a later tap
                                // just unhighlights them again. This runs for every cell and
                                // repeats the same reset each time.
                                if (lastDaterl!=null){
                                    lastDaterl.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                    lastDatetv.setSelected(false);
                                    lastMoneyIcon.setSelected(false);
                                    lastMoneytv.setSelected(false);
                                }

                                // Index 7 holds at most day 8 of this month, when the month starts
                                // at index 0. So a day of 20 or more before index 8 can only be a
                                // trailing day of the previous month, and such cells are grayed
                                // with their price hidden.
                                if(i<8&&day>=20){

                                    daterl.setClickable(false);
                                    datetv.setClickable(false);
                                    priceicon.setClickable(false);
                                    pricetv.setClickable(false);
                                    datetv.setTextColor(Color.GRAY);
                                    priceicon.setVisibility(View.INVISIBLE);
                                    pricetv.setVisibility(View.INVISIBLE);
                                    continue;
                                }else if(i>28&&day<=14){
                                    daterl.setClickable(false);
                                    datetv.setClickable(false);
                                    priceicon.setClickable(false);
                                    pricetv.setClickable(false);
                                    datetv.setTextColor(Color.GRAY);
                                    priceicon.setVisibility(View.INVISIBLE);
                                    pricetv.setVisibility(View.INVISIBLE);
                                    continue;
                                }
                            }

                            // Cells reaching this point belong to the shown month and, in the
                            // current month, fall on or after today. Clickability is restored
                            // because an earlier load may have turned it off for this position.
                            daterl.setClickable(true);
                            datetv.setClickable(true);
                            priceicon.setClickable(true);
                            pricetv.setClickable(true);

                            // An adult price of zero marks a day with no offer. The cell is grayed
                            // and can't be tapped, just like out-of-month cells.
                            if (data.getAdult_price().equals("0") || data.getAdult_price().equals("0.0")) {
                                daterl.setClickable(false);
                                datetv.setClickable(false);
                                priceicon.setClickable(false);
                                pricetv.setClickable(false);
                                datetv.setTextColor(Color.GRAY);
                                priceicon.setVisibility(View.INVISIBLE);
                                pricetv.setVisibility(View.INVISIBLE);
                            } else {
                                priceicon.setVisibility(View.VISIBLE);
                                pricetv.setVisibility(View.VISIBLE);
                                pricetv.setText(data.getAdult_price());
                                datetv.setTextColor(cslblack);
                            }

                            // Positions 0, 7, 14 and so on, and 6, 13, 20 and so on, form the
                            // first and last grid columns. Their day text uses the red selector,
                            // set after the price branch so it replaces both the black and the
                            // gray color.
                            if (i % 7 == 0 || i % 7 == 6) {
                                datetvlist.get(i).setTextColor(cslred);
                            }
                            // Every view of the cell carries its grid position as a string, so a
                            // tap on any of the four leads to the same index in onClick.
                            daterl.setTag("" + i);
                            datetv.setTag("" + i);
                            priceicon.setTag("" + i);
                            pricetv.setTag("" + i);
                        }

                    }
                }
            }

            // On a network or conversion failure, the grid keeps its previous contents and the
            // text from RetroUtil is shown as a toast.
            @Override
            public void onFailure(Call<DateListBean> call, Throwable t) {
                dismissLoading();
                showToast(RetroUtil.getErrorMsg(t.getMessage()));
                Logger.d(t.getMessage());
            }
        });

    }

    /**
     * Handles every bound button. A tagged view, meaning a date cell painted by getMonthData,
     * first moves the highlight to its cell and records its position in index. The switch then
     * handles the other controls by id: month tabs reload data and set selectedyear, the counters
     * keep their lower bounds, and next builds the order details.
     */
    @OnClick({R.id.back, R.id.date1, R.id.date1_date, R.id.date1_money_icon, R.id.date1_money, R.id.date2, R.id.date2_date, R.id.date2_money_icon, R.id.date2_money, R.id.date3, R.id.date3_date, R.id.date3_money_icon, R.id.date3_money, R.id.date4, R.id.date4_date, R.id.date4_money_icon, R.id.date4_money, R.id.date5, R.id.date5_date, R.id.date5_money_icon, R.id.date5_money, R.id.date6, R.id.date6_date, R.id.date6_money_icon, R.id.date6_money, R.id.date7, R.id.date7_date, R.id.date7_money_icon, R.id.date7_money, R.id.month1, R.id.date8, R.id.date8_date, R.id.date8_money_icon, R.id.date8_money, R.id.date9, R.id.date9_date, R.id.date9_money_icon, R.id.date9_money, R.id.date10, R.id.date10_date, R.id.date10_money_icon, R.id.date10_money, R.id.date11, R.id.date11_date, R.id.date11_money_icon, R.id.date11_money, R.id.date12, R.id.date12_date, R.id.date12_money_icon, R.id.date12_money, R.id.date13, R.id.date13_date, R.id.date13_money_icon, R.id.date13_money, R.id.month2, R.id.date14, R.id.date14_date, R.id.date14_money_icon, R.id.date14_money, R.id.date15, R.id.date15_date, R.id.date15_money_icon, R.id.date15_money, R.id.date16, R.id.date16_date, R.id.date16_money_icon, R.id.date16_money, R.id.date17, R.id.date17_date, R.id.date17_money_icon, R.id.date17_money, R.id.date18, R.id.date18_date, R.id.date18_money_icon, R.id.date18_money, R.id.date19, R.id.date19_date, R.id.date19_money_icon, R.id.date19_money, R.id.date20, R.id.date20_date, R.id.date20_money_icon, R.id.date20_money, R.id.month3, R.id.date21, R.id.date21_date, R.id.date21_money_icon, R.id.date21_money, R.id.date22, R.id.date22_date, R.id.date22_money_icon, R.id.date22_money, R.id.date23, R.id.date23_date, R.id.date23_money_icon, R.id.date23_money, R.id.date24, R.id.date24_date, R.id.date24_money_icon, R.id.date24_money, R.id.date25, R.id.date25_date, R.id.date25_money_icon, R.id.date25_money, R.id.date26, R.id.date26_date, R.id.date26_money_icon, R.id.date26_money, R.id.date27, R.id.date27_date, R.id.date27_money_icon, R.id.date27_money, R.id.date28, R.id.date28_date, R.id.date28_money_icon, R.id.date28_money, R.id.date29, R.id.date29_date, R.id.date29_money_icon, R.id.date29_money, R.id.date30, R.id.date30_date, R.id.date30_money_icon, R.id.date30_money, R.id.date31, R.id.date31_date, R.id.date31_money_icon, R.id.date31_money, R.id.date32, R.id.date32_date, R.id.date32_money_icon, R.id.date32_money, R.id.date33, R.id.date33_date, R.id.date33_money_icon, R.id.date33_money, R.id.date34, R.id.date34_date, R.id.date34_money_icon, R.id.date34_money, R.id.date35, R.id.date35_date, R.id.date35_money_icon, R.id.date35_money, R.id.date36, R.id.date36_date, R.id.date36_money_icon, R.id.date36_money, R.id.date37, R.id.date37_date, R.id.date37_money_icon, R.id.date37_money, R.id.date38, R.id.date38_date, R.id.date38_money_icon, R.id.date38_money, R.id.date39, R.id.date39_date, R.id.date39_money_icon, R.id.date39_money, R.id.date40, R.id.date40_date, R.id.date40_money_icon, R.id.date40_money, R.id.date41, R.id.date41_date, R.id.date41_money_icon, R.id.date41_money, R.id.date42, R.id.date42_date, R.id.date42_money_icon, R.id.date42_money, R.id.adultlow, R.id.adultup, R.id.childlow, R.id.childup, R.id.next})
    public void onClick(View view) {

        String tag = (String) view.getTag();
        if (!TextUtils.isEmpty(tag)) {

            // Unhighlights the previous cell before its references are replaced, otherwise two
            // cells would stay orange.
            if (lastDaterl!=null){
                lastDaterl.setBackgroundColor(Color.parseColor("#FFFFFF"));
                lastDatetv.setSelected(false);
                lastMoneyIcon.setSelected(false);
                lastMoneytv.setSelected(false);
            }


            // For example, tag "12" selects grid position 12, which is entry 12 of datelist and of
            // all four view lists.
            index=Integer.parseInt(tag);

            lastDaterl=daterllist.get(index);
            lastDatetv=datetvlist.get(index);
            lastMoneyIcon=priceiconlist.get(index);
            lastMoneytv=pricetvlist.get(index);

            lastDaterl.setBackgroundColor(Color.parseColor("#FFB824"));
            lastDatetv.setSelected(true);
            lastMoneyIcon.setSelected(true);
            lastMoneytv.setSelected(true);
            
        }

        // Date views have no case here, so after the highlight step they pass through the switch
        // with no further effect.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            // The first tab is the current month, so its year is currentyear.
            case R.id.month1:
                getMonthData("" + currentmonth);
                month1.setSelected(true);
                month2.setSelected(false);
                month3.setSelected(false);
                selectedyear=currentyear;

                break;
            case R.id.month2:
                getMonthData("" + nextmonth);
                month1.setSelected(false);
                month2.setSelected(true);
                month3.setSelected(false);

                // In November the second tab is December of this year, and in December it is
                // January of next year. In months 1 to 10 selectedyear is left unchanged, and it
                // stays currentyear because only the November and December branches ever move it.
                if (currentmonth == 11) {
                    selectedyear=currentyear;
                }

                if (currentmonth == 12) {
                    selectedyear=nextyear;
                }

                break;
            case R.id.month3:
                getMonthData("" + lastmonth);
                month1.setSelected(false);
                month2.setSelected(false);
                month3.setSelected(true);
                // The third tab crosses the year end in both November (January) and December
                // (February).
                if (currentmonth == 11) {
                    selectedyear=nextyear;
                }
                if (currentmonth == 12) {
                    selectedyear=nextyear;
                }
                break;
            case R.id.adultlow:
                // Adults can't drop below 1. Neither counter has an upper bound.
                if(adults!=1){
                    adults--;
                    adultnum.setText(""+adults);
                }

                break;
            case R.id.adultup:
                adults++;
                adultnum.setText(""+adults);

                break;
            case R.id.childlow:
                // Children can't drop below 0.
                if(childs!=0){
                    childs--;
                    childnum.setText(""+childs);
                }
                break;
            case R.id.childup:
                childs++;
                childnum.setText(""+childs);

                break;
            case R.id.next:

                // -1 means no day has been tapped since the last month load. A short toast asks
                // for a date and nothing is sent.
                if(index==-1){
                    Toast.makeText(this,"请选择正确的日期",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Reads from the list of the month most recently painted, at the tapped position.
                DateListBean.DateBean data = datelist.get(index);

                // Both prices must parse as doubles, or parseDouble throws. The bean receives the
                // per-person prices, the counts, the departure date and the total.
                cdata.setPrice(Double.parseDouble(data.getAdult_price()));
                cdata.setPricechild(Double.parseDouble(data.getChild_price()));
                cdata.setAdults(adults);
                cdata.setChilds(childs);
                // Built as year-month-day, with the month unpadded and the day exactly as the
                // server sent it. For example, selected year Y, selectedmonth 3 and day "15" give
                // Y-3-15.
                cdata.setSetoffdate(selectedyear+"-"+selectedmonth+"-"+data.getDay());
                // The total is adults times the adult price plus children times the child price.
                // For example, 2 × 100.0 + 1 × 60.0 = 260.0.
                cdata.setTotalprice(adults*Double.parseDouble(data.getAdult_price())+childs*Double.parseDouble(data.getChild_price()));

                // The filled-in bean goes on to ConfirmProductActivity. This screen stays open
                // underneath until a PAYDONE event finishes it.
                Intent intent = new Intent(this, ConfirmProductActivity.class);
                intent.putExtra("cdata", cdata);
                startActivity(intent);
                // Replaces the default animation for this start with the two custom ones.
                overridePendingTransition(R.anim.out_from_left, R.anim.in_from_right);

                break;
        }
    }

    /**
     * For request code 111 the current month is fetched again, which also resets index to -1. Only
     * the data changes: the tab selection and selectedyear stay as they were. Any other request
     * code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==111){
            getMonthData("" + currentmonth);
        }
    }
}
