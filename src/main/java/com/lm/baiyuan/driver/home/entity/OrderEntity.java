package com.lm.baiyuan.driver.home.entity;

/**
 * Reply of the "Dorder" 1014 time check of a loading or unloading step.
 */
public class OrderEntity {

    /**
     * "1" when confirming now is earlier than the agreed time, so the screen asks once more; "0"
     * otherwise. Kept as text; null when the reply leaves it out.
     */
    private String is_sort_time;

    public String getIs_sort_time() {
        return is_sort_time;
    }

    public void setIs_sort_time(String is_sort_time) {
        this.is_sort_time = is_sort_time;
    }
}
