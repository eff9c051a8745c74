package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lm.baiyuan.driver.base.WebViewActivity;
import com.lm.baiyuan.driver.home.MainActivity;

import java.util.Map;

/**
 * Route table in the form ARouter's annotation processor generates, written by hand because this
 * build runs no annotation processor.
 */
public class ARouter$$Group$$goodsLaLa implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/goodsLaLa/mainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/goodslala/mainactivity", "goodslala", null, -1, 1001));
    atlas.put("/goodsLaLa/webViewActivity", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/goodslala/webviewactivity", "goodslala", null, -1, -2147483648));
  }
}
