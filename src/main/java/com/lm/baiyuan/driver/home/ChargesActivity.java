/*
 * Shows a city's charges as three text blocks: car types, goods and extra fees. Each block is
 * built from a presenter callback, one line per item. It first loads the city stored in the model
 * and asks the presenter for hot cities. Each hot city becomes a tappable label that reloads the
 * charges for that city.
 */
package com.lm.baiyuan.driver.home;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.home.entity.AppointCarTypeEntity;
import com.lm.baiyuan.driver.home.entity.ChargesNormalEntity;
import com.lm.baiyuan.driver.home.mvp.contract.ChargesContract;
import com.lm.baiyuan.driver.home.mvp.presenter.ChargesPresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.zaaach.citypicker.model.HotCity;

import java.util.List;

/**
 * Charges standard of a city: car types, goods and extra fees. It opens on the driver's city and
 * the hot cities below switch to another one.
 */
public class ChargesActivity extends BaseMvpAcitivity<ChargesContract.ChargesView, ChargesContract.ChargesPresenter> implements ChargesContract.ChargesView {

    private TextView tvCity;
    private LinearLayout llHotCity;

    @Override
    public int getContentId() {
        return R.layout.charges_activity;
    }

    @Override
    protected void initWidget() {
        ((CommonTitleBar) findViewById(R.id.title_bar)).setListener((view, action, s) -> {
            // Only the left button closes the screen; other title bar actions are ignored.
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        tvCity = findViewById(R.id.tv_city);
        llHotCity = findViewById(R.id.ll_hot_city);
    }

    @Override
    protected void processLogic() {
        // The stored city is "" if no location has been saved, and that empty city is still sent
        // to the presenter.
        showCity(App.getModel().getCity());
        mPresenter.getHotCity();
    }

    /**
     * Shared by the first load and every hot city tap, so the shown name and the requested city
     * always match.
     */
    private void showCity(String city) {
        tvCity.setText(city);
        mPresenter.setData(city, "");
    }

    @Override
    public void setBannerData(List<AppointCarTypeEntity> carTypeList) {
        StringBuilder text = new StringBuilder();
        for (AppointCarTypeEntity car : carTypeList) {
            // For a car named Van with start price 30, start distance 5 and km price 2, the line
            // reads "Van：起步价30元(5公里)，超出每公里2元".
            text.append(car.getName()).append("：起步价").append(car.getStart_price()).append("元(")
                    .append(car.getStart_distance()).append("公里)，超出每公里").append(car.getKm_price()).append("元\n");
        }
        ((TextView) findViewById(R.id.tv_car)).setText(text.toString().trim());
    }

    @Override
    public void setNoAppointData(List<ChargesNormalEntity.GoodsBean> goodsList) {
        StringBuilder text = new StringBuilder();
        for (ChargesNormalEntity.GoodsBean goods : goodsList) {
            // An item named Sofa priced 50 gives the line "Sofa：50元".
            text.append(goods.getName()).append("：").append(goods.getPrice()).append("元\n");
        }
        ((TextView) findViewById(R.id.tv_goods)).setText(text.toString().trim());
    }

    @Override
    public void setExtraData(List<ChargesNormalEntity.ExtraBean> extra) {
        StringBuilder text = new StringBuilder();
        for (ChargesNormalEntity.ExtraBean bean : extra) {
            text.append(bean.getName()).append("：").append(bean.getPrice()).append("元\n");
        }
        ((TextView) findViewById(R.id.tv_extra)).setText(text.toString().trim());
    }

    @Override
    public void setHotCity(List<HotCity> hotCities) {
        // Clearing first keeps repeated results from stacking duplicate labels.
        llHotCity.removeAllViews();
        for (HotCity city : hotCities) {
            // Inflated without attaching, so the returned view is the TextView itself and is added
            // below once.
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.charges_hot_city, llHotCity, false);
            item.setText(city.getName());
            item.setOnClickListener(v -> showCity(city.getName()));
            llHotCity.addView(item);
        }
    }

    @Override
    public ChargesContract.ChargesPresenter createPresenter() {
        return new ChargesPresenter();
    }

    @Override
    public ChargesContract.ChargesView createView() {
        return this;
    }
}
