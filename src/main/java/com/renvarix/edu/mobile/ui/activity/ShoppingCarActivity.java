/*
 * Shows the signed-in user's cart and lets them tick rows, see the total, delete items and submit
 * an order. Loading starts in onCreate and after an "addshopping" event: getShoppingCarData posts
 * userId and siteId, rebuilds the adapter through dataLoad, replaces dataBean and reapplies
 * check-all. Ticks live in inCartMap keyed by each row's id, and every change runs
 * notifyCheckedChanged, which recomputes price, num and the comma list cids that the delete and
 * order requests send. A successful delete or order reloads the list through handler, and a code
 * of "100" from any of the three requests posts a "100" event and closes the screen.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.renvarix.edu.mobile.R;
import com.renvarix.edu.mobile.bean.MessageDataEvent;
import com.renvarix.edu.mobile.bean.ShoppingCarListBean;
import com.renvarix.edu.mobile.callback.JsonGenericsSerializator;
import com.renvarix.edu.mobile.constant.Constant;
import com.renvarix.edu.mobile.okHttp.OkHttpUtils;
import com.renvarix.edu.mobile.okHttp.callback.GenericsCallback;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.utils.Utils;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.xiaopan.android.preference.PreferencesUtils;
import me.xiaopan.android.widget.ToastUtils;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingCarActivity extends BaseActivity {

    @BindView(R.id.more_back)
    LinearLayout more_back;
    @BindView(R.id.shopping_car_list)
    SwipeMenuListView shoppingCarList;
    @BindView(R.id.btn_pay)
    RelativeLayout pay;
    @BindView(R.id.edit_delete)
    LinearLayout edit_delete;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_check_all)
    CheckBox btn_check_all;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.shopping_car)
    RelativeLayout shoppingCar;
    @BindView(R.id.tv_add_all)
    TextView tv_add_all;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.btn_delete)
    Button btn_delete;
    @BindView(R.id.layout_pay_bar)
    RelativeLayout layout_pay_bar;
    @BindView(R.id.layout_edit_bar)
    RelativeLayout layout_edit_bar;
    @BindView(R.id.edit_delete_text)
    TextView edit_delete_text;
    @BindView(R.id.btn_check_all_deit)
    CheckBox btn_check_all_deit;
    @BindView(R.id.progressbars)
    ProgressBar progressbar;
    @BindView(R.id.shopping_car_layout)
    RelativeLayout shoppingcar_layout;
    @BindView(R.id.add_course_re)
    RelativeLayout add_course_re;
    @BindView(R.id.add_course)
    TextView addCourse;
    @BindView(R.id.relativelayout)
    RelativeLayout relativelayout;
    @BindView(R.id.linearlayout)
    LinearLayout linearlayout;


    /**
     * Comma-separated course ids sent by the delete and order requests. notifyCheckedChanged
     * rebuilds it from the ticked rows in list order, and deleteItem sets it to one row's course
     * id.
     */
    String cids;
    /**
     * userId and token are filled from the login bean on each getShoppingCarData call, so the body
     * builders below see null until the first load starts.
     */
    String userId;
    String siteId = Constant.SITEID;
    String token;
    /**
     * Sum of getPrice() and count of the ticked rows, both recomputed from zero by
     * notifyCheckedChanged; pay refuses to submit while num is 0.
     */
    private double price;
    private int num;
    ShoppingCarAdapter shoppingCarAdapter;
    //数据bean
    List<ShoppingCarListBean.DataBean> dataBean = new ArrayList<>();
    //选中的购物车中的商品集合
    Map<String, Boolean> inCartMap = new HashMap<>();
    /**
     * True while the edit bar replaces the pay bar; editInCart flips it, and getCount forces it
     * back to false when the cart is empty.
     */
    private boolean isEdit;

    @Override
    protected int getLayoutResId() {
        return R.layout.shopping_car_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any use of the @BindView fields below.
        ButterKnife.bind(this);
        more_back.setVisibility(View.VISIBLE);
        shoppingCar.setVisibility(View.GONE);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives events only
        // while the activity exists.
        EventBus.getDefault().register(this);
        title.setVisibility(View.VISIBLE);
        title.setText("购物车");
        edit_delete.setVisibility(View.VISIBLE);
        // The progress bar stays up until the list request answers, whether it succeeds or fails.
        progressbar.setVisibility(View.VISIBLE);
        getShoppingCarData();
        // Both check-all boxes share one listener, which copies the state of either box onto the
        // other.
        btn_check_all.setOnCheckedChangeListener(checkAllListener);
        btn_check_all_deit.setOnCheckedChangeListener(checkAllListener);
    }

    @OnClick(R.id.more_back)
    public void back() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageDataEvent event) {
        // Only the "addshopping" message reloads the cart; any other message is ignored here.
        if ("addshopping".equals(event.message)) {
            getShoppingCarData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("购物车");
    }

    //友盟统计
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("购物车");
    }

    /**
     * 获取购物车列表
     */
    public String toString() {
        // Overrides Object.toString to build the body of the list request. userId must already be
        // set, and the values are inserted as they are, so anything that logs the activity prints
        // this text too.
        return "{"
                + "siteId='" + siteId + '\''
                + ", userId='" + userId + '\''

                + '}';
    }

    /**
     * 刪除購物車
     */
    public String toStrings() {
        // Body of the delete request, sending cids under the key cids. It reads cids at call time,
        // so cids must be set before deleteShoppingCar runs.
        return "{" +
                "userId=\"" + userId + "\", " +
                "siteId=\"" + siteId + "\", " +
                "cids=\"" + cids + "\"" +

                "}";
    }

    /**
     * 結算
     */
    public String toStringss() {
        // Body of the order request, with the same fields as the delete body except that cids goes
        // under the key cidStr.
        return "{" +
                "userId=\"" + userId + "\", " +
                "siteId=\"" + siteId + "\", " +
                "cidStr=\"" + cids + "\"" +
                "}";
    }

    @OnClick({R.id.edit_delete, R.id.btn_pay, R.id.add_course, R.id.btn_delete})
    public void SweatOnClick(View view) {
        // Routes the four bound clicks; the add-course button posts a MessageDataEvent and closes
        // the cart.
        switch (view.getId()) {
            case R.id.edit_delete:
                editInCart();
                break;
            case R.id.btn_pay:
                pay();
                break;
            case R.id.add_course:
                EventBus.getDefault().post(new MessageDataEvent("去选购"));
                finish();
                break;
            case R.id.btn_delete:
                deleteInCart();
                break;
        }
    }

    /**
     * 全选
     */
    private void checkAll() {
        // Puts true for every current row's getId(); existing keys are overwritten, so running it
        // twice leaves the same map.
        for (int i = 0; i < dataBean.size(); i++) {
            inCartMap.put(dataBean.get(i).getId(), true);
        }
    }

    /**
     * 全选监听
     */
    private CompoundButton.OnCheckedChangeListener checkAllListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // setChecked only calls the listener when the state really changes, so this re-enters
            // at most once, for the other box, and then stops. Either way the map ends fully
            // ticked or empty before the totals and rows are redrawn.
            btn_check_all.setChecked(isChecked);
            btn_check_all_deit.setChecked(isChecked);
            if (isChecked) {
                checkAll();
            } else {
                inCartMap.clear();
            }
            notifyCheckedChanged();
            // shoppingCarAdapter is assigned only in dataLoad, after the first successful list
            // response.
            shoppingCarAdapter.notifyDataSetChanged();
        }
    };

    /**
     * 选中的商品变化
     */
    private void notifyCheckedChanged() {
        // The totals start from zero and are rebuilt by walking dataBean in order, so cids lists
        // course ids in list order, not tick order: ticking rows A and C of A, B, C gives "A,C". A
        // row with no map entry counts as unticked.
        price = 0;
        num = 0;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < dataBean.size(); i++) {
            Boolean isChecked = inCartMap.get(dataBean.get(i).getId());
            if (isChecked != null && isChecked) {
                ShoppingCarListBean.DataBean bean = dataBean.get(i);
                num++;
                // Example: two checked rows at 30.0 and 12.5 give num 2 and price 42.5.
                price += bean.getPrice();
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(dataBean.get(i).getCourseid());
                // cids is written only inside this branch, so when no row is ticked it keeps
                // whatever was last built.
                cids = sb.toString();
            }
        }
        // Both price labels and the count label are refreshed from the new totals, showing 0 when
        // nothing is ticked.
        tv_add_all.setText("合计:" + Utils.formatPrice(price));
        tv_total.setText(Utils.formatPrice(price));
        tv_count.setText("(" + num + ")");
    }

    /**
     * 获取购物车列表
     */
    public void getShoppingCarData() {
        // userId and token are read again on each call, so a changed login is picked up by the
        // next load.
        userId = App.getInstance().getLoginBean().getData().getUserinfo().getId();
        token = App.getInstance().getLoginBean().getData().getToken();
        Map<String, String> map = new HashMap<>();
        map.put("body", toString());
        map.put("token", token);
        OkHttpUtils.post()
                .params(map)
                .url(Constant.SHOPPINGCARLIST)
                .build().execute(new GenericsCallback<ShoppingCarListBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the spinner is hidden; dataBean and the list keep their previous
                // contents.
                progressbar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(ShoppingCarListBean response, int id) {
                // Code "100" means the account is signed in elsewhere: the toast, the "100" event
                // and finish happen instead of any list update.
                if ("100".equals(response.getCode())) {
                    ToastUtils.toastS(ShoppingCarActivity.this, "您的账号在其它端口登录,请重新登录");
                    EventBus.getDefault().post(new MessageDataEvent("100"));
                    finish();
                } else {
                    progressbar.setVisibility(View.GONE);
                    add_course_re.setVisibility(View.GONE);
                    shoppingcar_layout.setVisibility(View.VISIBLE);
                    // Posts the new item count in an "updateshopping" event and stores the same
                    // count in preferences under "shoppingNum".
                    EventBus.getDefault().post(new MessageDataEvent("updateshopping", response.getData().size()));
                    PreferencesUtils.putInt(ShoppingCarActivity.this, "shoppingNum", response.getData().size());
                    // dataLoad creates a fresh adapter and re-attaches the swipe menu and click
                    // listeners on every successful load, before dataBean is refilled; the
                    // notifyDataSetChanged below then draws the new rows.
                    dataLoad();
                    dataBean.clear();
                    dataBean.addAll(response.getData());
                    //全选
                    if (btn_check_all.isChecked()) {
                        checkAll();
                        notifyCheckedChanged();
                    }
                    shoppingCarAdapter.notifyDataSetChanged();
                    //购物车商品数量为零时
                    if (dataBean.size() == 0) {
                        edit_delete_text.setVisibility(View.VISIBLE);
                        shoppingcar_layout.setVisibility(View.GONE);
                    } else {
                        shoppingcar_layout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Replaces the list's adapter and sets up its swipe-to-delete menu and row clicks. The
     * listeners look up rows in dataBean by position at click time, so they follow later changes
     * to the list.
     */
    public void dataLoad() {
        shoppingCarAdapter = new ShoppingCarAdapter();
        shoppingCarList.setAdapter(shoppingCarAdapter);
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(ShoppingCarActivity.this);
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // The delete button is a third of the screen width wide.
                deleteItem.setWidth(Utils.getScreenWidth(ShoppingCarActivity.this) / 3);
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(18);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
        shoppingCarList.setMenuCreator(creator);
        shoppingCarList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, com.baoyz.swipemenulistview.SwipeMenu menu, int index) {
                // The menu has one item, so index 0 is the delete button; returning false lets the
                // list close the swiped row's menu.
                switch (index) {
                    case 0:
                        deleteItem(position);
                        break;
                }
                return false;
            }
        });
        shoppingCarList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the course details for the tapped row's course id, with "from" set to "1".
                Bundle bundle = new Bundle();
                bundle.putString("courseId", dataBean.get(position).getCourseid());
                bundle.putString("from", "1");
                startActivity(new Intent(ShoppingCarActivity.this, CourseDetailsActivity.class).putExtras(bundle));
            }
        });
    }

    /**
     * Holds one row's views, bound once per inflated row and kept as the row view's tag, so
     * recycled rows skip the lookups.
     */
    class ViewHolder {
        @BindView(R.id.btn_check)
        CheckBox btnCheck;
        @BindView(R.id.img_goods)
        ImageView imgGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_goods_type)
        TextView tvGoodsType;
        @BindView(R.id.tv_goods_time)
        TextView tvGoodsTime;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * 购物车列表的适配器
     */
    class ShoppingCarAdapter extends BaseAdapter {

        /**
         * Besides returning the row count, getCount switches the screen. An empty cart hides the
         * list, the edit button and both bars, shows the add-course view and leaves edit mode; a
         * non-empty cart shows the list and the bar that matches isEdit. It runs whenever the list
         * asks for its count, for example after notifyDataSetChanged.
         */
        @Override
        public int getCount() {
            if (dataBean.size() == 0) {
                shoppingCarList.setVisibility(View.GONE);
                edit_delete.setVisibility(View.GONE);
                layout_edit_bar.setVisibility(View.GONE);
                layout_pay_bar.setVisibility(View.GONE);
                add_course_re.setVisibility(View.VISIBLE);
                isEdit = false;
            } else {
                shoppingCarList.setVisibility(View.VISIBLE);
                edit_delete.setVisibility(View.VISIBLE);
                add_course_re.setVisibility(View.GONE);
                if (isEdit) {
                    layout_edit_bar.setVisibility(View.VISIBLE);
                } else {
                    layout_pay_bar.setVisibility(View.VISIBLE);
                }
            }
            return dataBean.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated and bound only when no recycled view is passed in; otherwise
            // the holder comes from the tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.shopping_car_itme, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.btnCheck.setOnCheckedChangeListener(null);     //先移除监听，防止复用时设置选中状态触发回调
            // The tick state comes from inCartMap, not from the recycled CheckBox, so a reused row
            // shows its own row's state.
            Boolean isChecked = inCartMap.get(dataBean.get(position).getId());
            if (isChecked != null && isChecked) {
                holder.btnCheck.setChecked(true);
            } else {
                holder.btnCheck.setChecked(false);
            }
            // The image URL is Constant.HOST followed by the row's image path.
            Picasso.with(ShoppingCarActivity.this).load(Constant.HOST + dataBean.get(position).getCimage()).into(holder.imgGoods);
            holder.tvGoodsName.setText(dataBean.get(position).getCoursename());
            holder.tvGoodsPrice.setText("￥" + dataBean.get(position).getCprice());
            holder.tvGoodsType.setText(dataBean.get(position).getCnoName());
            holder.tvGoodsTime.setText(dataBean.get(position).getCreditnum() + "学时");
            holder.btnCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Ticking adds the row's id. Once the map holds as many entries as there are
                    // rows, both check-all boxes are ticked, which runs checkAllListener and
                    // redraws the list.
                    if (isChecked) {
                        inCartMap.put(dataBean.get(position).getId(), isChecked);
                        if (inCartMap.size() == dataBean.size()) {
                            btn_check_all.setChecked(true);
                            btn_check_all_deit.setChecked(true);
                        }
                    } else {
                        // Unticking a row in a fully ticked cart must clear the check-all boxes
                        // with their listener detached, because the listener would otherwise empty
                        // the whole map and untick every row. The listener is put back straight
                        // after.
                        if (inCartMap.size() == dataBean.size()) {
                            btn_check_all.setOnCheckedChangeListener(null);
                            btn_check_all_deit.setOnCheckedChangeListener(null);
                            btn_check_all.setChecked(false);
                            btn_check_all_deit.setChecked(false);
                            btn_check_all.setOnCheckedChangeListener(checkAllListener);
                            btn_check_all_deit.setOnCheckedChangeListener(checkAllListener);
                        }
                        inCartMap.remove(dataBean.get(position).getId());
                    }
                    // The totals are refreshed after every single tick change.
                    notifyCheckedChanged();
                }
            });
            return convertView;
        }
    }

    /**
     * 编辑状态切换
     */
    private void editInCart() {
        // Switches between edit mode, which shows the delete bar and the done label, and normal
        // mode, which shows the pay bar.
        isEdit = !isEdit;
        if (isEdit) {
            edit_delete_text.setText("完成");
            layout_pay_bar.setVisibility(View.GONE);
            layout_edit_bar.setVisibility(View.VISIBLE);
        } else {
            edit_delete_text.setText("编辑");
            layout_pay_bar.setVisibility(View.VISIBLE);
            layout_edit_bar.setVisibility(View.GONE);
        }
    }

    /**
     * 滑删
     */
    private void deleteItem(int position) {
        // Drops the row locally first, so the list updates at once; the server delete is sent
        // with this row's id before notifyCheckedChanged rebuilds cids from the ticked rows, and
        // the reload follows.
        ShoppingCarListBean.DataBean row = dataBean.get(position);
        cids = row.getCourseid();
        inCartMap.remove(row.getId());
        // position from the swipe menu indexes dataBean directly, because the adapter shows rows
        // in dataBean order.
        dataBean.remove(position);
        deleteShoppingCar();
        notifyCheckedChanged();
        shoppingCarAdapter.notifyDataSetChanged();
    }

    /**
     * 编辑刪除
     */
    private void deleteInCart() {
        // Nothing is sent when no row is ticked.
        if (inCartMap.size() == 0) {
            ToastUtils.toastS(this, "您还没有选择商品哦！");
        } else {
            // The map is cleared and the boxes unticked before the request. notifyCheckedChanged
            // then leaves cids as last built from the ticked rows, so deleteShoppingCar still
            // sends those ids.
            inCartMap.clear();

            btn_check_all.setChecked(false);
            btn_check_all_deit.setChecked(false);
            notifyCheckedChanged();
            deleteShoppingCar();
            shoppingCarAdapter.notifyDataSetChanged();
            // Reloads at once, in addition to the reload that a successful delete starts through
            // handler.
            getShoppingCarData();
        }
    }

    /**
     * 删除服务器上的购物车数据
     */
    private void deleteShoppingCar() {
        // Sends the current cids. On failure a toast is shown and the list is reloaded from the
        // server, which brings back any row that deleteItem already removed locally.
        Map<String, String> map = new HashMap<>();
        map.put("body", toStrings());
        map.put("token", token);
        OkHttpUtils.post()
                .params(map)
                .url(Constant.DELETESHOPPINGCAR)
                .build().execute(new GenericsCallback<DeleteShoppingCarBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.toastS(ShoppingCarActivity.this, "请求失败");
                getShoppingCarData();
            }

            @Override
            public void onResponse(DeleteShoppingCarBean response, int id) {
                if ("100".equals(response.getCode())) {
                    ToastUtils.toastS(ShoppingCarActivity.this, "您的账号在其它端口登录,请重新登录");
                    EventBus.getDefault().post(new MessageDataEvent("100"));
                    finish();
                } else {
                    // Only code "000" with data "SUCCESS" counts as done; it reloads the list and
                    // shows a toast, and any other reply changes nothing.
                    if ("000".equals(response.getCode())) {
                        if ("SUCCESS".equals(response.getData())) {
                            Message message = new Message();
                            message.what = 2;
                            // handleMessage is called directly rather than through sendMessage, so
                            // the reload starts at once on this thread.
                            handler.handleMessage(message);
                            ToastUtils.toastS(ShoppingCarActivity.this, "删除成功");
                            shoppingCarAdapter.notifyDataSetChanged();
                        }
                    }
                }

            }
        });
    }

    /**
     * 结算
     */
    private void pay() {
        // num reflects the ticks as of the last notifyCheckedChanged, and zero means there is
        // nothing to order.
        if (num == 0) {
            ToastUtils.toastS(this, "您还没有选择商品哦！");
        } else {
            Map<String, String> map = new HashMap<>();
            // The token is read again at submit time, and a null or empty token stops here without
            // a request.
            token = App.getInstance().getLoginBean().getData().getToken();
            if (token == null || "".equals(token)) {
                ToastUtils.toastS(this, "请登录");
                return;
            }
            map.put("body", toStringss());
            map.put("token", token);
            // siteId is sent both inside the body and as its own parameter.
            map.put("siteId", Constant.SITEID);
            progressbar.setVisibility(View.VISIBLE);
            OkHttpUtils.post()
                    .params(map)
                    .url(Constant.SUBMITOREDER)
                    .build().execute(new GenericsCallback<SubmitBean>(new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressbar.setVisibility(View.GONE);
                    ToastUtils.toastS(ShoppingCarActivity.this, "请求失败");
                }

                @Override
                public void onResponse(SubmitBean response, int id) {
                    if ("100".equals(response.getCode())) {
                        ToastUtils.toastS(ShoppingCarActivity.this, "您的账号在其它端口登录,请重新登录");
                        EventBus.getDefault().post(new MessageDataEvent("100"));
                        finish();
                    } else if ("000".equals(response.getCode())) {
                        // On "000" the list is reloaded, PayActivity opens with the order id from
                        // data, and this activity finishes.
                        progressbar.setVisibility(View.GONE);
                        Message message = new Message();
                        message.what = 1;
                        handler.handleMessage(message);
                        startActivityForResult(new Intent(ShoppingCarActivity.this, PayActivity.class).putExtra("orderId", response.getData()), 1);
                        finish();
                    } else if ("400".equals(response.getCode())) {
                        // Code "400" shows the server's own message; no other code is handled.
                        ToastUtils.toastS(ShoppingCarActivity.this, response.getMessage());
                    }
                }
            });

        }
    }

    /**
     * Both message codes, 1 after an order and 2 after a delete, do the same thing and reload the
     * cart. Messages reach this handler only through direct handleMessage calls in this class.
     */
    public Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                getShoppingCarData();
            }
            if (msg.what == 2) {
                getShoppingCarData();
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the PayActivity launch from pay, and its result closes this screen;
        // other codes are ignored.
        switch (requestCode) {
            case 1:
                finish();
                break;
        }
    }

    //刪購物車返回結果
    class DeleteShoppingCarBean {

        /**
         * Reply of the delete request, parsed by JsonGenericsSerializator: code is compared with
         * "100" and "000", and data with "SUCCESS".
         */
        private String code;
        private String data;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }

    //結算返回結果
    class SubmitBean {

        /**
         * Reply of the order request: data carries the order id handed to PayActivity, and message
         * is shown when code is "400".
         */
        private String code;
        private String data;
        private String message;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
