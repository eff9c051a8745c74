/*
 * Registers the five order screens as activity routes of the "order" group, which
 * ARouter$$Root$$app maps to this class. Each entry pairs a camel-case key with a lower-case path
 * argument and the screen class to open.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lm.baiyuan.driver.order.DriverOrderDataActivity;
import com.lm.baiyuan.driver.order.OrderCancelActivity;
import com.lm.baiyuan.driver.order.OrderConfirmCertification;
import com.lm.baiyuan.driver.order.OrderDetailActivity;
import com.lm.baiyuan.driver.order.PriceDetailActivity;

import java.util.Map;

/**
 * Route table in the form ARouter's annotation processor generates, written by hand because this
 * build runs no annotation processor.
 */
public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // All five entries share the last two arguments, -1 and 1001. The key keeps the camel-case
    // path that callers navigate with, while the path argument is its lower-case form.
    atlas.put("/order/confirmCertificationActivity", RouteMeta.build(RouteType.ACTIVITY, OrderConfirmCertification.class, "/order/confirmcertificationactivity", "order", null, -1, 1001));
    atlas.put("/order/dataActivity", RouteMeta.build(RouteType.ACTIVITY, DriverOrderDataActivity.class, "/order/dataactivity", "order", null, -1, 1001));
    atlas.put("/order/orderCancelActivity", RouteMeta.build(RouteType.ACTIVITY, OrderCancelActivity.class, "/order/ordercancelactivity", "order", null, -1, 1001));
    // Only this route declares a parameter. The double-brace HashMap is an anonymous subclass
    // filled in its instance initializer, so the route carries the key order_id with its type
    // code.
    atlas.put("/order/orderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/order/orderdetailactivity", "order", new java.util.HashMap<String, Integer>(){{put("order_id", 8); }}, -1, 1001));
    atlas.put("/order/priceDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PriceDetailActivity.class, "/order/pricedetailactivity", "order", null, -1, 1001));
  }
}
