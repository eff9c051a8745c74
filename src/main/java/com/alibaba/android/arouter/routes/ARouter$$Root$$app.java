package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route table in the form ARouter's annotation processor generates, written by hand because this
 * build runs no annotation processor.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("login", ARouter$$Group$$login.class);

    // goodsLaLa
    routes.put("goodsLaLa", ARouter$$Group$$goodsLaLa.class);

    // order
    routes.put("order", ARouter$$Group$$order.class);
  }
}
