/*
 * Drives the member's order screens through the stub server and checks both what the UI shows and
 * what the server records. setUp starts the server, logs in the seeded member and waits for the
 * order list's adapter, so each test begins on a loaded list. The helpers detail and subOrder
 * click a row, take the started intent and build the next activity from it. Results are handed
 * back by hand with receiveResult, then the list is paused and resumed so that it picks up the
 * changed status.
 */
package com.talretix;

import static com.talretix.AddressTest.SEED_PHONE;
import static com.talretix.AddressTest.login;
import static com.talretix.AddressTest.nextActivity;
import static com.talretix.AddressTest.row;
import static com.talretix.AddressTest.text;
import static com.talretix.AddressTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.talretix.activity.G_CancelGoodsActivity;
import com.talretix.activity.G_CancelOrderActivity;
import com.talretix.activity.G_CommentActivity;
import com.talretix.activity.G_OrderActivity;
import com.talretix.activity.G_OrderDetailActivity;
import com.talretix.activity.G_SubOrderDetailActivity;
import com.talretix.activity.Go_WriteCommentActivity;
import com.talretix.activity.ZF_OnlinePaymentActivity;
import com.talretix.activity.ZF_PaymentSuccessActivity;
import com.talretix.bean.G_Order;
import com.talretix.server.GoodsRoutes;
import com.talretix.server.StubServer;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The order list, the order detail and cancel, return or exchange and the goods review,
 * on the seeded member's orders (latest first): 0 unpaid, 1 signed (two goods, the second off the
 * shelf), 2 paid, 3 cancelled. Each test changes an order that the others do not read.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

	/**
	 * The member's record as the stub server holds it; order reads the server-side state of orders
	 * from it after each change.
	 */
	JSONObject member;
	/**
	 * Controller of the order list, kept so tests can pause and resume it and make it re-read
	 * statuses.
	 */
	ActivityController<G_OrderActivity> screen;
	ListView orders;

	@Before
	public void setUp() throws Exception {
		// The server must be running before login and before the list requests its data.
		StubServer.start();
		StartApp.onWifi(RuntimeEnvironment.getApplication());
		// Logging in returns the live server record, so later asserts on it see what the app's
		// requests wrote.
		member = login(SEED_PHONE);
		screen = Robolectric.buildActivity(G_OrderActivity.class).setup();
		orders = (ListView) screen.get().findViewById(R.id.listView_order);
		// The list fills asynchronously; row and detail would fail on a null adapter without this
		// wait.
		Waits.until(() -> orders.getAdapter() != null);
	}

	/** The member's orders with their states; only the unpaid one pays, and that opens payment. */
	@Test
	public void orderListShowsTheStatesAndPaysTheUnpaidOne() {
		// Adapter count minus header and footer views leaves the four seeded orders.
		assertEquals(4, orders.getAdapter().getCount() - orders.getHeaderViewsCount() - orders.getFooterViewsCount());
		assertEquals("未付款", text(row(orders, 0), R.id.textView_orderList_status));
		assertEquals("89.00", text(row(orders, 0), R.id.textView_orderList_money));
		assertEquals("已签收", text(row(orders, 1), R.id.textView_orderList_status));
		assertEquals("697.00", text(row(orders, 1), R.id.textView_orderList_money));
		assertEquals("已取消", text(row(orders, 3), R.id.textView_orderList_status));
		// The signed order's pay button is hidden, while the unpaid row's button is clicked below.
		assertEquals(View.GONE, row(orders, 1).findViewById(R.id.button_orderList_pay).getVisibility());

		row(orders, 0).findViewById(R.id.button_orderList_pay).performClick();
		Intent pay = nextActivity();
		assertEquals(ZF_OnlinePaymentActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(1, pay.getIntExtra("type", 0));
		// The payment screen gets the order as a serialized G_Order whose number matches the
		// server's first order.
		assertEquals(order(0).getString("orderNo"), ((G_Order) pay.getSerializableExtra("order")).getOrderNo());
	}

	/** The paid order's detail; "取消订单" with a reason asks to cancel it, and the list shows the new state. */
	@Test
	public void cancellingAnOrderShowsItsNewStateInTheList() {
		// Order 2 is the paid one, the only order this test changes.
		G_OrderDetailActivity detail = detail(2);
		assertEquals("已付款", ((TextView) detail.findViewById(R.id.textView_orderDetail_status)).getText().toString());
		ListView subOrders = (ListView) detail.findViewById(R.id.listView_orderDetail_subOrder);
		assertEquals("绿茶", text(row(subOrders, 0), R.id.textView_orderDetail_suborder_name));

		// The detail's right title button starts the cancel screen; its intent is reused below as
		// the request when handing the result back.
		detail.findViewById(R.id.textView_right).performClick();
		Intent cancel = nextActivity();
		G_CancelOrderActivity c = Robolectric.buildActivity(G_CancelOrderActivity.class, cancel).setup().get();
		c.findViewById(R.id.button_cancelOrder_sumbit).performClick();
		// Submitting with no reason checked stops at a toast and does not finish the screen.
		assertEquals("请选择取消原因", toast());
		ListView reasons = (ListView) c.findViewById(R.id.listView_cancelOrder_reason);
		((CheckBox) row(reasons, 1).findViewById(R.id.checkBox_reason_Right)).setChecked(true);
		((EditText) c.findViewById(R.id.editText_cancelOrder_reasonExplain)).setText("买多了");
		// The second submit has a checked reason and an explanation, so the request goes to the
		// server.
		c.findViewById(R.id.button_cancelOrder_sumbit).performClick();
		Waits.until(c::isFinishing);
		// Robolectric does not pass results between separately built activities, so the cancel
		// screen's result code and intent are delivered to the detail by hand.
		shadowOf(detail).receiveResult(cancel, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
		assertEquals("取消申请中", ((TextView) detail.findViewById(R.id.textView_orderDetail_status)).getText().toString());
		assertEquals("取消申请中", text(row(subOrders, 0), R.id.textView_orderDetail_suborder_status));

		// Pausing and resuming the list makes it show the status the detail handed on, without a
		// reload.
		screen.pause().resume();
		assertEquals("取消申请中", text(row(orders, 2), R.id.textView_orderList_status));
		// The server record holds the new status, the cause from the checked second reason and the
		// typed explanation.
		assertEquals("3", order(2).getString("orderStatus"));
		assertEquals("3", order(2).getString("orderCause"));
		assertEquals("买多了", order(2).getString("orderCause1"));
	}

	/** Goods off the shelf say so; a return of one of two goods with its reason; a review of the goods joins its comments and my reviews. */
	@Test
	public void subOrderReturnsGoodsAndOpensTheReview() {
		// Order 1 is signed and has two goods; the second is off the shelf.
		G_OrderDetailActivity detail = detail(1);
		ListView subOrders = (ListView) detail.findViewById(R.id.listView_orderDetail_subOrder);
		G_SubOrderDetailActivity offShelf = subOrder(subOrders, 1);
		offShelf.findViewById(R.id.layout_suborder_goods).performClick();
		// Tapping the off-shelf goods gives a toast rather than opening it.
		assertEquals("该商品已下架", toast());

		G_SubOrderDetailActivity sub = subOrder(subOrders, 0);
		sub.findViewById(R.id.button_orderDetail_refund).performClick();
		Intent ret = nextActivity();
		assertEquals("退货", ret.getStringExtra("type"));
		G_CancelGoodsActivity g = Robolectric.buildActivity(G_CancelGoodsActivity.class, ret).setup().get();
		EditText num = (EditText) g.findViewById(R.id.editText_cancelGodds_num);
		// The count starts at 2, the amount of the first goods bought.
		assertEquals("2", num.getText().toString());
		num.setText("");
		g.findViewById(R.id.button_cancelGodds_sumbit).performClick();
		assertEquals("如需退货，请至少选择一款商品", toast());
		// Eleven digits exceed int range; the screen still answers with the too-many toast rather
		// than failing.
		num.setText("99999999999");
		g.findViewById(R.id.button_cancelGodds_sumbit).performClick();
		assertEquals("退货数量超过订单商品数量", toast());
		g.findViewById(R.id.imageView_cancelGodds_minus).performClick();
		// After the oversized entry, minus leaves the field at 2, the count bought.
		assertEquals("2", num.getText().toString());
		num.setText("");
		// From an empty field add gives 1, which is why the server later records returnNum 1.
		g.findViewById(R.id.imageView_cancelGodds_add).performClick();
		g.findViewById(R.id.button_cancelGodds_sumbit).performClick();
		// With a valid count, a missing reason is the next check.
		assertEquals("请选择退货原因", toast());
		ListView reasons = (ListView) g.findViewById(R.id.listView_cancelGodds_reason);
		((CheckBox) row(reasons, 0).findViewById(R.id.checkBox_reason_left)).setChecked(true);
		g.findViewById(R.id.button_cancelGodds_sumbit).performClick();
		Waits.until(g::isFinishing);

		// The return screen's result goes back to the sub-order detail, whose status then shows a
		// pending return.
		shadowOf(sub).receiveResult(ret, shadowOf(g).getResultCode(), shadowOf(g).getResultIntent());
		assertEquals("退货申请中", ((TextView) sub.findViewById(R.id.textView_subOrderDetail_status)).getText().toString());
		JSONObject held = order(1).getJSONArray("subOrders").getJSONObject(0);
		assertEquals("7", held.getString("orderStatus"));
		assertEquals("1", held.getString("returnNum"));
		// Only the returned goods change on the server; the second goods keeps its stored status.
		assertEquals("6", order(1).getJSONArray("subOrders").getJSONObject(1).getString("orderStatus"));

		sub.findViewById(R.id.button_orderDetail_comment).performClick();
		Intent review = nextActivity();
		// The review screen is given the goods id and name from the sub-order.
		assertEquals(Go_WriteCommentActivity.class.getName(), review.getComponent().getClassName());
		assertEquals("1005", review.getStringExtra("goodsId"));
		assertEquals("蓝牙耳机", review.getStringExtra("goodsName"));
		Go_WriteCommentActivity w = Robolectric.buildActivity(Go_WriteCommentActivity.class, review).setup().get();
		((RatingBar) w.findViewById(R.id.rb_comment_star)).setRating(4);
		((EditText) w.findViewById(R.id.et_comment)).setText("音质不错，退一副送朋友的");
		w.findViewById(R.id.bt_done).performClick();
		// Finishing only means the screen closed, so the next wait checks that the comment reached
		// the server's list.
		Waits.until(w::isFinishing);
		Waits.until(() -> GoodsRoutes.critics.stream().anyMatch(c -> "1005".equals(c.getString("criticGoodsId"))
				&& "音质不错，退一副送朋友的".equals(c.getString("criticContent"))));
		G_CommentActivity mine = Robolectric.buildActivity(G_CommentActivity.class).setup().get();
		// Lets the comment screen finish its start-up work before the goods tab is clicked.
		AccountTest.settle(mine);
		mine.findViewById(R.id.textView_commentList_title_goods).performClick();
		ListView lv = (ListView) mine.findViewById(R.id.listView_commentList);
		// Waits until the first row is a comment row with a content view, not just any adapter
		// view.
		Waits.until(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > lv.getHeaderViewsCount()
				&& row(lv, 0).findViewById(R.id.textView_goodsComment_content) != null);
		assertEquals("音质不错，退一副送朋友的", text(row(lv, 0), R.id.textView_goodsComment_content));
		// The review's date is today's, formatted as yyyy-MM-dd.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(row(lv, 0), R.id.textView_goodsComment_date));

		// Handing the sub-order's result to the detail updates the first sub-order row there as
		// well.
		shadowOf(detail).receiveResult(sub.getIntent(), shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
		assertEquals("退货申请中", text(row(subOrders, 0), R.id.textView_orderDetail_suborder_status));
	}

	/** A status the detail or a payment hands back lands on its own order only, not on the next one opened. */
	@Test
	public void aStatusLandsOnlyOnTheOrderItBelongsTo() {
		// Order 0 is unpaid; a fabricated result with status 4 stands for what the cancel screen
		// would return.
		G_OrderDetailActivity detail = detail(0);
		detail.findViewById(R.id.textView_right).performClick();
		shadowOf(detail).receiveResult(nextActivity(), 1, new Intent().putExtra("status", "4"));
		screen.pause().resume();
		assertEquals("已取消", text(row(orders, 0), R.id.textView_orderList_status));

		// Opening order 1 without handing back any result must leave its row as it was.
		detail(1);
		screen.pause().resume();
		assertEquals("已签收", text(row(orders, 1), R.id.textView_orderList_status));

		// an order paid from the cart, then the list opened and an order looked at
		G_Order paid = new G_Order();
		paid.setOrderAmount("10.00");
		// A payment success screen built on its own, for an order not opened from this list.
		Robolectric.buildActivity(ZF_PaymentSuccessActivity.class, new Intent().putExtra("order", paid).putExtra("code", "1000")).setup();
		// A fresh list is built after the payment, as if the member opened orders afterwards.
		screen = Robolectric.buildActivity(G_OrderActivity.class).setup();
		orders = (ListView) screen.get().findViewById(R.id.listView_order);
		Waits.until(() -> orders.getAdapter() != null);
		detail(1);
		screen.pause().resume();
		assertEquals("已签收", text(row(orders, 1), R.id.textView_orderList_status));
		// The shared static status is empty afterwards, so no later list applies a stale value.
		assertNull(G_OrderActivity.updatedStatus);
	}

	/** Only an order not yet shipped can be cancelled, only signed goods returned or exchanged, 1 to the count bought. */
	@Test
	public void cancelAndReturnOnlyWhereTheStateAllows() {
		// Order 3 is already cancelled, so cancel stops at a toast.
		detail(3).findViewById(R.id.textView_right).performClick();
		assertEquals("目前的订单状态不可进行取消订单操作，如需帮助请拨打客服电话", toast());

		G_OrderDetailActivity unpaid = detail(0);
		Activity sub = subOrder((ListView) unpaid.findViewById(R.id.listView_orderDetail_subOrder), 0);
		sub.findViewById(R.id.button_orderDetail_refund).performClick();
		// The unpaid order's goods cannot be returned or exchanged; each button answers with its
		// own toast.
		assertEquals("只有已收货的订单才可以进行退货操作", toast());
		sub.findViewById(R.id.button_orderDetail_replace).performClick();
		assertEquals("只有已收货的订单才可以进行换货操作", toast());

		// the signed order's second goods, one bought
		G_OrderDetailActivity signed = detail(1);
		// The signed order's second goods, with one bought, bounds the count to exactly 1.
		subOrder((ListView) signed.findViewById(R.id.listView_orderDetail_subOrder), 1)
				.findViewById(R.id.button_orderDetail_replace).performClick();
		Activity g = Robolectric.buildActivity(G_CancelGoodsActivity.class, nextActivity()).setup().get();
		g.findViewById(R.id.imageView_cancelGodds_add).performClick();
		// Add past the count bought gives a toast.
		assertEquals("已选定订单内全部商品", toast());
		g.findViewById(R.id.imageView_cancelGodds_minus).performClick();
		assertEquals("如需换货，请至少选择一款商品", toast());
		// The count stays 1 after both refused steps.
		assertEquals("1", ((EditText) g.findViewById(R.id.editText_cancelGodds_num)).getText().toString());
	}

	/** Order I of the list, as the server holds it. */
	JSONObject order(int i) {
		// The server appends orders, so list position i maps to index size - 1 - i; with 4 orders,
		// 0 maps to 3.
		return member.getJSONArray("orders").getJSONObject(member.getJSONArray("orders").size() - 1 - i);
	}

	/** The detail of order I, opened from its row. */
	G_OrderDetailActivity detail(int i) {
		// ListView positions count header views, so they are added to i; the returned activity is
		// built from the intent that click started.
		orders.performItemClick(row(orders, i), i + orders.getHeaderViewsCount(), 0);
		return Robolectric.buildActivity(G_OrderDetailActivity.class, nextActivity()).setup().get();
	}

	/** The sub-order I of a detail, opened from its row. */
	static G_SubOrderDetailActivity subOrder(ListView subOrders, int i) {
		// The position is passed as given, without adding header views.
		subOrders.performItemClick(row(subOrders, i), i, 0);
		return Robolectric.buildActivity(G_SubOrderDetailActivity.class, nextActivity()).setup().get();
	}
}
