/*
 * Calls each UtilsModel request against BackendServer and checks the reply or error message, plus
 * the backend's state wherever a request changes it. Reply records what a callback receives, and
 * await holds the test until one of its callbacks has run, so each step reads a finished reply.
 * DRIVER names the driver whose backend record the code, location and push checks use.
 */
package com.lm.baiyuan.driver.configuration;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.lm.baiyuan.driver.base.App;
import com.lm.baiyuan.driver.configuration.entity.CarTypeEntity;
import com.lm.baiyuan.driver.configuration.entity.SpecialSpecification;
import com.lm.baiyuan.driver.configuration.entity.UpdateEntity;
import com.lm.baiyuan.driver.home.entity.AddressItemEntity;
import com.lm.baiyuan.driver.home.entity.ChargesNormalEntity;
import com.lm.baiyuan.driver.host.AppTest;
import com.lm.component_base.util.UploadEntity;
import com.zaaach.citypicker.model.CityEntity;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import backend.BackendServer;

import org.junit.Test;

public class UtilsModelTest extends AppTest {

    private static final String DRIVER = "13800000001";

    /** Collects one reply: the data, or the backend's error. */
    static class Reply<T> extends SimpleCallBack<T> {
        /**
         * Filled by onSuccess; it stays null when the backend answered with an error.
         */
        T data;
        /**
         * Filled by onError; the tests compare its message with the backend's wording.
         */
        ApiException error;
        /**
         * Set last in both callbacks, after data or error, and polled by await.
         */
        boolean done;

        @Override
        public void onSuccess(T t) {
            data = t;
            done = true;
        }

        @Override
        public void onError(ApiException e) {
            error = e;
            done = true;
        }

        /**
         * Returns this, so a test can write reply.await().error in one expression.
         */
        Reply<T> await() {
            waitFor(() -> done);
            return this;
        }
    }

    private final UtilsModel model = UtilsModel.getInstance();

    @Test
    public void codesAreIssuedPerTypeForWellFormedPhones() {
        // The empty braces make an anonymous subclass, whose generic superclass keeps T readable
        // at runtime; the diamond on an anonymous class needs Java 9 or later.
        Reply<Object> login = new Reply<>() {};
        model.getCode(DRIVER, UtilsModel.CODE_TYPE_VERIFICATION, login);
        assertNull(login.await().error);
        Reply<Object> forget = new Reply<>() {};
        model.getCode(DRIVER, UtilsModel.CODE_TYPE_FORGET_OR_MODIFY, forget);
        assertNull(forget.await().error);
        // Codes are kept per phone and type, so a code issued for VERIFICATION fails when checked
        // as CHANGE_PHONE_NUM.
        String code = BackendServer.state().code(DRIVER, UtilsModel.CODE_TYPE_VERIFICATION);
        assertTrue(code.matches("\\d{6}"));
        assertTrue(BackendServer.state().checkCode(DRIVER, UtilsModel.CODE_TYPE_VERIFICATION, code));
        assertFalse(BackendServer.state().checkCode(DRIVER, UtilsModel.CODE_TYPE_CHANGE_PHONE_NUM, code));

        Reply<Object> bad = new Reply<>() {};
        // Five digits are not a well-formed phone, and the refusal arrives through onError with
        // the backend's message about the phone format.
        model.getCode("12345", UtilsModel.CODE_TYPE_VERIFICATION, bad);
        assertEquals("手机号格式不正确", bad.await().error.getMessage());
    }

    @Test
    public void updateIsOfferedOnlyToOlderVersions() {
        Reply<UpdateEntity> old = new Reply<>() {};
        // 1.0.0 counts as older than the backend's version and gets status 1 with a download URL;
        // sending the backend's own version back gets status 0.
        model.checkUpdate("1.0.0", old);
        assertEquals("1", old.await().data.getStatus());
        assertEquals("https://app.example/driver.apk", old.data.getUrl());
        Reply<UpdateEntity> current = new Reply<>() {};
        model.checkUpdate(old.data.getVersion(), current);
        assertEquals("0", current.await().data.getStatus());
    }

    @Test
    public void listsAndChargesComeFromTheBackend() {
        Reply<List<SpecialSpecification>> specs = new Reply<>() {};
        model.specialSpecification(specs);
        assertFalse(specs.await().data.isEmpty());
        Reply<List<CarTypeEntity>> cars = new Reply<>() {};
        model.carType(cars);
        assertFalse(cars.await().data.isEmpty());
        Reply<List<CityEntity>> hot = new Reply<>() {};
        model.hotCityList(hot);
        assertTrue(hot.await().data.stream().anyMatch(c -> "重庆".equals(c.getCity())));

        Reply<ChargesNormalEntity> charges = new Reply<>() {};
        // 重庆 has car, goods and extra charges, while 拉萨 is a city the backend has not opened, so
        // its reply is an error rather than empty data.
        model.getChargesNormal("重庆", charges);
        assertFalse(charges.await().data.getCar().isEmpty());
        assertFalse(charges.data.getGoods().isEmpty());
        assertFalse(charges.data.getExtra().isEmpty());
        Reply<ChargesNormalEntity> closed = new Reply<>() {};
        model.getChargesNormal("拉萨", closed);
        assertEquals("该城市暂未开通", closed.await().error.getMessage());
    }

    @Test
    public void carNumbersAreCheckedForFormAndUse() {
        Reply<Object> free = new Reply<>() {};
        // There are three outcomes: a free plate passes, a too-short one is malformed, and 渝A12345
        // is already registered.
        model.verificationCarNum("渝B54321", free);
        assertNull(free.await().error);
        Reply<Object> malformed = new Reply<>() {};
        model.verificationCarNum("B54", malformed);
        assertEquals("车牌号格式不正确", malformed.await().error.getMessage());
        Reply<Object> taken = new Reply<>() {};
        model.verificationCarNum("渝A12345", taken);
        assertEquals("该车牌号已被注册", taken.await().error.getMessage());
    }

    @Test
    public void locationAndPushNeedALoggedInDriver() throws Exception {
        AddressItemEntity here = new AddressItemEntity();
        here.setPro("重庆市");
        here.setCity("重庆市");
        here.setArea("渝中区");
        here.setLatitude(29.56);
        here.setLongitude(106.55);
        // saveLocate takes no callback, so there is nothing to await. The 300 ms pause gives a
        // request time to arrive before the absence of a location is asserted.
        model.saveLocate(here);
        Thread.sleep(300);
        JsonObject driver = BackendServer.state().driverByMobile(DRIVER);
        assertNull(driver.get("location"));

        App.model.setAccess_token(BackendServer.state().login(DRIVER));
        // Once logged in, the same call stores the location, which is read back by its area.
        model.saveLocate(here);
        waitFor(() -> BackendServer.state().driverByMobile(DRIVER).get("location") != null);
        assertEquals("渝中区", BackendServer.state().driverByMobile(DRIVER).getAsJsonObject("location").get("area").getAsString());

        App.model.setDeviceToken("device-1");
        Reply<Object> push = new Reply<>() {};
        // bindPush sends the device token set on App.model, and the backend keeps it in
        // device_tokens.
        model.bindPush(push);
        assertNull(push.await().error);
        assertEquals("device-1", BackendServer.state().driverByMobile(DRIVER).get("device_tokens").getAsString());

        // An unknown token is refused with the login-expired message.
        App.model.setAccess_token("stale");
        Reply<Object> refused = new Reply<>() {};
        model.bindPush(refused);
        assertEquals("登录已失效，请重新登录", refused.await().error.getMessage());
    }

    @Test
    public void uploadReturnsTheStoredFilesAddress() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        // Arbitrary bytes; the download must return exactly these.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(photo.toPath(), bytes);
        Reply<UploadEntity> upload = new Reply<>() {};
        model.upload(photo.getPath(), upload);
        // The first address in upload_list is fetched with a plain URL stream and compared byte
        // for byte; readAllBytes needs Java 9 or later.
        String url = upload.await().data.getUpload_list().get(0);
        assertNotNull(url);
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
