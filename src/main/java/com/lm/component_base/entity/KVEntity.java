/*
 * Holds one key with either an int value or a string value plus a name; the constructors fill one
 * set or the other, and the setters can change any field on its own.
 */
package com.lm.component_base.entity;

public class KVEntity {
    private String mKey;
    private String mStrValue;
    private int mIntValue;
    private String name;


    public KVEntity() {
    }

    /**
     * Leaves mStrValue and name null, while the three-argument constructor instead leaves
     * mIntValue at 0.
     */
    public KVEntity(String key, int intValue) {
        this.mKey = key;
        this.mIntValue = intValue;
    }

    public KVEntity(String key, String strValue, String name) {
        this.mKey = key;
        this.mStrValue = strValue;
        this.name = name;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String mKey) {
        this.mKey = mKey;
    }

    public String getStrValue() {
        return mStrValue;
    }

    public void setStrValue(String mStrValue) {
        this.mStrValue = mStrValue;
    }

    public int getIntValue() {
        return mIntValue;
    }

    public void setIntValue(int intValue) {
        this.mIntValue = intValue;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
