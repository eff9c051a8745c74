package com.lm.baiyuan.driver.order.entity;

import com.lm.baiyuan.driver.home.entity.AddressItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One order as the order detail ("Dorder" 1002) and grab detail (1010) requests return it. Field
 * names match the response keys; nothing is checked or converted.
 */
public class OrderDetailEntity {

    private String order_sn;        //  订单编号
    private String use_time;        //  用车时间
    private String goods_type;      //  货物类型
    private List<String> note;      //  备注(多段)
    private String weight;          //  重量
    private String spec;            //  规格
    private String car_type;        //  所需车型，空则不限
    private String extra_demand;    //  额外需求
    private String safe;            //  保价，空串表示未保价
    private String money;           //  运费(元)
    private String distance;        //  里程(公里)
    private String is_highway;      //  是否走高速 "1" 是 "0" 否
    /**
     * Next action of the driver: 1 confirm arrival at the loading place, 2 confirm loading, 3
     * confirm arrival at the destination, 4 confirm completion (with photos), 5 finished; 0 none.
     */
    private int btn;
    /**
     * Route points in order, start first. An ArrayList because the screens pass it on as a
     * Parcelable list extra.
     */
    private ArrayList<AddressItemEntity> point;
    private ContactPeopleBean contact_people;   //  货主联系人
    private List<MoneyListBean> money_list;     //  费用明细
    private List<StepBean> step;                //  订单进度
    private List<String> img_list;              //  送达确认照片地址

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public List<String> getNote() {
        return note;
    }

    public void setNote(List<String> note) {
        this.note = note;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getExtra_demand() {
        return extra_demand;
    }

    public void setExtra_demand(String extra_demand) {
        this.extra_demand = extra_demand;
    }

    public String getSafe() {
        return safe;
    }

    public void setSafe(String safe) {
        this.safe = safe;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getIs_highway() {
        return is_highway;
    }

    public void setIs_highway(String is_highway) {
        this.is_highway = is_highway;
    }

    public int getBtn() {
        return btn;
    }

    public void setBtn(int btn) {
        this.btn = btn;
    }

    public ArrayList<AddressItemEntity> getPoint() {
        return point;
    }

    public void setPoint(ArrayList<AddressItemEntity> point) {
        this.point = point;
    }

    public ContactPeopleBean getContact_people() {
        return contact_people;
    }

    public void setContact_people(ContactPeopleBean contact_people) {
        this.contact_people = contact_people;
    }

    public List<MoneyListBean> getMoney_list() {
        return money_list;
    }

    public void setMoney_list(List<MoneyListBean> money_list) {
        this.money_list = money_list;
    }

    public List<StepBean> getStep() {
        return step;
    }

    public void setStep(List<StepBean> step) {
        this.step = step;
    }

    public List<String> getImg_list() {
        return img_list;
    }

    public void setImg_list(List<String> img_list) {
        this.img_list = img_list;
    }

    /**
     * The shipper to contact about the order.
     */
    public static class ContactPeopleBean {
        private String avatar;      //  头像地址
        private String nick_name;   //  昵称
        private String mobile;      //  手机号

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    /**
     * One line of the price breakdown.
     */
    public static class MoneyListBean {
        private String name;    //  费用名称
        private String money;   //  金额(元)

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }

    /**
     * One progress entry: what happened and when.
     */
    public static class StepBean {
        private String title;   //  进度说明
        private String time;    //  时间

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
