/*
 * Copies the launching Intent's "order_id" string extra into OrderDetailActivity.order_id when
 * ARouter runs injection. It also fetches the SerializationService first. The cast means target
 * must be an OrderDetailActivity, or inject throws ClassCastException.
 */
package com.lm.baiyuan.driver.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    substitute.order_id = substitute.getIntent().getStringExtra("order_id");
  }
}
