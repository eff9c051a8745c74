/*
 * Copies the "order_id" intent extra into the activity's public order_id field when inject runs;
 * it also looks up the ARouter SerializationService.
 */
package com.lm.baiyuan.driver.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderConfirmCertification$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an OrderConfirmCertification, or this cast throws ClassCastException.
    OrderConfirmCertification substitute = (OrderConfirmCertification)target;
    // getStringExtra returns null when the launching intent has no "order_id" extra.
    substitute.order_id = substitute.getIntent().getStringExtra("order_id");
  }
}
