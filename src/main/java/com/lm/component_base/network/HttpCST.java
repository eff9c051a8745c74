/*
 * Shared string constants for the network layer: an upload base address, numbered request codes,
 * parameter key names and a few fixed parameter values. Each is a static final String set from a
 * literal, so it is a compile-time constant that Java copies into every class that uses it;
 * changing a value means those classes must be recompiled too.
 */
package com.lm.component_base.network;

public class HttpCST {
    /**
     * Ends with a slash, so a path can be appended to it directly.
     */
    public static final String UPLOAD = "https://upload.example/";//上传地址

    //网络指令标识
    public static final String INTFC_1001 = "1001";
    /**
     * Each INTFC_ constant holds its own numeric suffix as text, running without gaps from 1001 to
     * 1032.
     */
    public static final String INTFC_1002 = "1002";
    public static final String INTFC_1003 = "1003";
    public static final String INTFC_1004 = "1004";
    public static final String INTFC_1005 = "1005";
    public static final String INTFC_1006 = "1006";
    public static final String INTFC_1007 = "1007";
    public static final String INTFC_1008 = "1008";
    public static final String INTFC_1009 = "1009";
    public static final String INTFC_1010 = "1010";
    public static final String INTFC_1011 = "1011";
    public static final String INTFC_1012 = "1012";
    public static final String INTFC_1013 = "1013";
    public static final String INTFC_1014 = "1014";
    public static final String INTFC_1015 = "1015";
    public static final String INTFC_1016 = "1016";
    public static final String INTFC_1017 = "1017";
    public static final String INTFC_1018 = "1018";
    public static final String INTFC_1019 = "1019";
    public static final String INTFC_1020 = "1020";
    public static final String INTFC_1021 = "1021";
    public static final String INTFC_1022 = "1022";
    public static final String INTFC_1023 = "1023";
    public static final String INTFC_1024 = "1024";
    public static final String INTFC_1025 = "1025";
    public static final String INTFC_1026 = "1026";
    public static final String INTFC_1027 = "1027";
    public static final String INTFC_1028 = "1028";
    public static final String INTFC_1029 = "1029";
    public static final String INTFC_1030 = "1030";
    public static final String INTFC_1031 = "1031";
    public static final String INTFC_1032 = "1032";

    //通用
    public static final String DATA = "data";//数据
    public static final String PARAMS = "params";//参数
    public static final String FROM = "from";
    public static final String LEVEL = "level";
    /**
     * Unlike the others, this constant is named in lower case; its value is the literal key
     * bundle.
     */
    public static final String bundle = "bundle";
    public static final String NUM = "num";//数量


    //分组
    public static final String GROUP_ID = "group_id";

    /**
     * Module values are capitalised words as written here; MODULE_ORDER holds Dorder, not Order.
     */
    public static final String MODULE_STORE = "Store"; //商城
    public static final String MODULE_DRIVER = "Driver"; //司机
    public static final String MODULE_MEMBER = "Member"; //用户类
    public static final String MODULE_NOTICE = "Notice"; //公告
    public static final String MODULE_LOG = "Log";
    public static final String MODULE_NEWS = "News"; //新闻
    public static final String MODULE_WISDOM = "Wisdom";
    public static final String MODULE_ORDER = "Dorder";
    public static final String MODULE_UTILS = "Utils"; //工具类

    //关键词
    public static final String KEYWORD = "keyword"; //关键词

    //排序
    public static final String SORT = "sort"; //排序

    public static final String _id = "_id";
    /**
     * SORT_1 to SORT_5 and the TYPE_ values below reuse the strings 1 to 3, so a value alone does
     * not tell which key it belongs to.
     */
    public static final String SORT_1 = "1";
    public static final String SORT_2 = "2";
    public static final String SORT_3 = "3";
    public static final String SORT_4 = "4";
    public static final String SORT_5 = "5";


    //最小价格
    public static final String MIN_PRICE = "min_price"; //最小价格
    //最大价格
    public static final String MAX_PRICE = "max_price"; //最大价格

    //goods_id
    public static final String GOODS_ID = "goods_id"; //商品id

    //spec_id
    public static final String SPEC_ID = "spec_id"; //商品规格


    /**
     * TYPE is the key name, while TYPE_REG, TYPE_LOGIN and TYPE_FORGET below hold the plain values
     * 1, 2 and 3.
     */
    public static final String TYPE = "type"; //类型
    //注册
    public static final String TYPE_REG = "1"; //注册
    //登录
    public static final String TYPE_LOGIN = "2"; //登录
    //忘记密码
    public static final String TYPE_FORGET = "3"; //忘记密码

    public static final String PAY_DESCRIPTION = "pay_description";
    //交易状态
    public static final String PAY_STATUS = "pay_status";
    public static final String COIN = "coin";
    //订单
    public static final String ORDER_ID = "order_id";
    public static final String IMG_URL = "img_url";
    public static final String TITLE = "title";

    //token
    public static final String ACCESS_TOKEN = "access_token"; //token key
    public static final String PAGE = "page"; //page
    public static final String PAGE_SIZE = "page_size";

    public static final String USER_ID = "user_id"; //用户id
    public static final String PRODUCT_ID = "product_id"; //商品id

    /**
     * PRICE and ORIGINAL_PRICE are separate keys from the min_price and max_price range keys
     * above.
     */
    public static final String ORIGINAL_PRICE = "original_price"; //商品原价
    public static final String PRICE = "price"; //价格
    public static final String CATEGORY_ID = "category_id"; //产品分类id

    /**
     * The key text is car_id, not cart_id, so anything reading or writing this field must use that
     * exact spelling.
     */
    public static final String CART_ID = "car_id";//购物车id


}
