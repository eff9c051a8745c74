/*
 * Checks ChargesActivity's charge texts for the default city, then for a hot city picked on
 * screen.
 */
package com.lm.baiyuan.driver.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lm.baiyuan.driver.R;
import com.lm.baiyuan.driver.host.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChargesActivityTest extends AppTest {

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void defaultCityChargesThenAChosenHotCitys() {
        ChargesActivity screen = Robolectric.buildActivity(ChargesActivity.class).setup().get();
        // Each charge kind shows one line per entry joined with newlines, so two goods give two
        // lines.
        waitFor(() -> text(screen.findViewById(R.id.tv_car)).contains("小面包车：起步价30.00元(5公里)，超出每公里2.50元"));
        assertEquals("家电(件)：20.00元\n家具(件)：30.00元", text(screen.findViewById(R.id.tv_goods)));
        assertEquals("搬运费：50.00元\n等候费(每30分钟)：20.00元", text(screen.findViewById(R.id.tv_extra)));

        LinearLayout hot = screen.findViewById(R.id.ll_hot_city);
        // Six hot cities are expected, and the sixth, at index 5, is 成都. Tapping it sets the city
        // label and reloads the charges, which then have one line each for extra and goods.
        waitFor(() -> hot.getChildCount() == 6);
        View chengdu = hot.getChildAt(5);
        assertEquals("成都", text(chengdu));
        click(chengdu);
        assertEquals("成都", text(screen.findViewById(R.id.tv_city)));
        waitFor(() -> text(screen.findViewById(R.id.tv_extra)).equals("搬运费：60.00元"));
        assertEquals("家电(件)：20.00元", text(screen.findViewById(R.id.tv_goods)));
    }
}
